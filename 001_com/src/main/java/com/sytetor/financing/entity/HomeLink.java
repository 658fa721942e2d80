package com.sytetor.financing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One link the server sends (banner, icon, help entry, start-up image, share target). A null
 * object gives a link with every field "".
 */
public class HomeLink implements Parcelable {
	private String id;
	private String imgId;
	private String imgUrl;
	private String name;
	private String title;
	private String url;
	private String urlName;
	private String urlContent;
	private String shareable;
	private String action;
	private String cover;
	private String skipType;
	private String tagLine;
	private String icon;

	public HomeLink() {
	}

	public HomeLink(JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		id = json.optString("id", "");
		imgId = json.optString("imgId", "");
		imgUrl = json.optString("imgUrl", "");
		name = json.optString("name", "");
		title = json.optString("title", "");
		url = json.optString("url", "");
		urlName = json.optString("urlName", "");
		urlContent = json.optString("urlContent", "");
		shareable = json.optString("shareable", "");
		action = json.optString("action", "");
		cover = json.optString("cover", "");
		skipType = json.optString("skipType", "");
		tagLine = json.optString("tagLine", "");
		icon = json.optString("icon", "");
	}

	protected HomeLink(Parcel in) {
		id = in.readString();
		imgId = in.readString();
		imgUrl = in.readString();
		name = in.readString();
		title = in.readString();
		url = in.readString();
		urlName = in.readString();
		urlContent = in.readString();
		shareable = in.readString();
		action = in.readString();
		cover = in.readString();
		skipType = in.readString();
		tagLine = in.readString();
		icon = in.readString();
	}

	public static final Creator<HomeLink> CREATOR = new Creator<HomeLink>() {
		@Override
		public HomeLink createFromParcel(Parcel in) {
			return new HomeLink(in);
		}

		@Override
		public HomeLink[] newArray(int size) {
			return new HomeLink[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(imgId);
		dest.writeString(imgUrl);
		dest.writeString(name);
		dest.writeString(title);
		dest.writeString(url);
		dest.writeString(urlName);
		dest.writeString(urlContent);
		dest.writeString(shareable);
		dest.writeString(action);
		dest.writeString(cover);
		dest.writeString(skipType);
		dest.writeString(tagLine);
		dest.writeString(icon);
	}

	public String getId() {
		return id;
	}

	public String getImgId() {
		return imgId;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrlName() {
		return urlName;
	}

	public String getUrlContent() {
		return urlContent;
	}

	public String getShareable() {
		return shareable;
	}

	public void setShareable(String shareable) {
		this.shareable = shareable;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setSkipType(String skipType) {
		this.skipType = skipType;
	}

	public void setTagLine(String tagLine) {
		this.tagLine = tagLine;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
