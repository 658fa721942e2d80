/*
 * Holds a share code, an "isShareBigImg" flag string, and two HomeLink objects built from
 * "link.shared" and "link.sharedBigImg", and makes them parcelable. Each HomeLink is created only
 * when "link" and that child are both non-empty per CommonUtil.isEmpty; otherwise that field stays
 * null. Parceling writes and reads the four values in one fixed order, nesting each HomeLink as
 * its own Parcelable.
 */
package com.sytetor.financing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sytetor.financing.utils.CommonUtil;

import org.json.JSONObject;

/**
 * <h1>分享实体类</h1>
 *
 */

public class ShareInfo extends BaseEntity implements Parcelable{

    private String shareCode;
    /**
     * Package-private, unlike the string fields, so code in this package can read or replace it
     * without the getter.
     */
    HomeLink shared;
    private String isShareBigImg;
    HomeLink sharedBigImg;

    public ShareInfo(JSONObject json) {
        super(json);
        setShareCode(json.optString("shareCode", ""));
        if (!CommonUtil.isEmpty(json)) {
            if (!CommonUtil.isEmpty(json.optJSONObject("link")) && !CommonUtil.isEmpty(json.optJSONObject("link").optJSONObject("shared"))) {
                shared = new HomeLink(json.optJSONObject("link").optJSONObject("shared"));
            }
            setIsShareBigImg(json.optString("isShareBigImg", ""));
            if (!CommonUtil.isEmpty(json.optJSONObject("link")) && !CommonUtil.isEmpty(json.optJSONObject("link").optJSONObject("sharedBigImg"))) {
                sharedBigImg = new HomeLink(json.optJSONObject("link").optJSONObject("sharedBigImg"));
            }
        }

    }

    /**
     * The field order must mirror writeToParcel. The HomeLink class loader is passed so that
     * readParcelable can find that class's creator.
     */
    protected ShareInfo(Parcel in) {
        shareCode = in.readString();
        shared = in.readParcelable(HomeLink.class.getClassLoader());
        isShareBigImg = in.readString();
        sharedBigImg = in.readParcelable(HomeLink.class.getClassLoader());
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public HomeLink getShared() {
        return shared;
    }

    public void setIsShareBigImg(String isShareBigImg) {
        this.isShareBigImg = isShareBigImg;
    }

    public String getIsShareBigImg() {
        return isShareBigImg;
    }

    public HomeLink getSharedBigImg() {
        return sharedBigImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareCode);
        dest.writeParcelable(shared, flags);
        dest.writeString(isShareBigImg);
        dest.writeParcelable(sharedBigImg, flags);
    }
}
