/*
 * Carries share content, such as a cover, title and url, parsed from JSON, and lets it pass
 * between Android components as a Parcelable. When json is non-empty, the JSON constructor reads
 * the top-level "shareCode". It copies the five strings of the top-level "shared" object only when
 * both "link" and "shared" are non-empty per CommonUtil.isEmpty. The parcel constructor and
 * writeToParcel move the same six strings in the same order, and that is what lets CREATOR rebuild
 * the object.
 */
package com.sytetor.financing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sytetor.financing.utils.CommonUtil;

import org.json.JSONObject;

/**
 * <h1>分享数据实体类</h1>
 *
 */

public class ShareDataInfo extends BaseEntity implements Parcelable {

    private String cover;//封面
    private String statusEnum;
    private String tagLine;
    private String title;
    private String url;
    private String shareCode;//分享码

    public ShareDataInfo(JSONObject json) {
        super(json);

        if (!CommonUtil.isEmpty(json)) {
            setShareCode(json.optString("shareCode"));
            // When either object is absent or empty, cover, statusEnum, tagLine, title and url
            // stay null while shareCode is still set.
            if (!CommonUtil.isEmpty(json.optJSONObject("link")) && !CommonUtil.isEmpty(json.optJSONObject("shared"))) {
                setCover(json.optJSONObject("shared").optString("cover", ""));
                setStatusEnum(json.optJSONObject("shared").optString("statusEnum", ""));
                setTagLine(json.optJSONObject("shared").optString("tagLine", ""));
                setTitle(json.optJSONObject("shared").optString("title", ""));
                setUrl(json.optJSONObject("shared").optString("url", ""));
            }
        }
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; changing one list
     * without the other shifts every later field. Nothing inherited from BaseEntity is carried
     * through the parcel.
     */
    protected ShareDataInfo(Parcel in) {
        cover = in.readString();
        statusEnum = in.readString();
        tagLine = in.readString();
        title = in.readString();
        url = in.readString();
        shareCode = in.readString();
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setStatusEnum(String statusEnum) {
        this.statusEnum = statusEnum;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeString(statusEnum);
        dest.writeString(tagLine);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(shareCode);
    }

    public static final Creator<ShareDataInfo> CREATOR = new Creator<ShareDataInfo>() {
        @Override
        public ShareDataInfo createFromParcel(Parcel in) {
            return new ShareDataInfo(in);
        }

        @Override
        public ShareDataInfo[] newArray(int size) {
            return new ShareDataInfo[size];
        }
    };
}
