/*
 * Holds a page's configuration read from one JSON object: invitation reward, yesterday's
 * new-signing total, rules text, service phone, about-us address, several display strings, one
 * bottom link and a list of banner links. All parsing happens in the constructor, which first runs
 * the BaseEntity constructor with the same object and then fills the rest; there is no separate
 * parse step to call afterwards.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoundEntity extends BaseEntity {

    private String eachReward;//	number	邀请所得
    private String yesSignMoney;//	number	昨日新签投资总额
    private String regulations;//	String	规则说明
    private String luckyNum;
    private String rateCard;
    private String serviceTel;//	String	客服电话
    private String aboutUsUrl;//	String	关于我们网址
    private String memberInternal;

    /**
     * Null until the constructor sees a non-empty object; from then on a list holding only the
     * banner elements that read as non-empty objects.
     */
    private ArrayList<HomeLink> bannerList;//banner列表
    /**
     * Built from "bottomLink" even when that key is absent, in which case optJSONObject hands
     * HomeLink a null.
     */
    private HomeLink bottomLink;

    public String getEachReward() {
        return eachReward;
    }

    public void setEachReward(String eachReward) {
        this.eachReward = eachReward;
    }

    public void setRegulations(String regulations) {
        this.regulations = regulations;
    }

    public String getYesSignMoney() {
        return yesSignMoney;
    }

    public void setYesSignMoney(String yesSignMoney) {
        this.yesSignMoney = yesSignMoney;
    }

    public String getLuckyNum() {
        return luckyNum;
    }

    public void setLuckyNum(String luckyNum) {
        this.luckyNum = luckyNum;
    }

    public String getRateCard() {
        return rateCard;
    }

    public void setRateCard(String rateCard) {
        this.rateCard = rateCard;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    public void setAboutUsUrl(String aboutUsUrl) {
        this.aboutUsUrl = aboutUsUrl;
    }

    public ArrayList<HomeLink> getBannerList() {
        return bannerList;
    }


    public HomeLink getBottomLink() {
        return bottomLink;
    }

    /**
     * Reads mixed-case keys as sent, for example "aboutUSURl" for the about-us address and
     * "isMemberInternal" for memberInternal; the two amounts and regulations default to "0", the
     * other text fields to "".
     */
    public FoundEntity(JSONObject obj) {
        super(obj);
        // If CommonUtil.isEmpty reports obj empty, only the BaseEntity part is set and bannerList
        // and bottomLink stay null.
        if (!CommonUtil.isEmpty(obj)) {
            bannerList = new ArrayList<>();

            setEachReward(obj.optString("eachReward", "0"));//	number	邀请所得
            setYesSignMoney(obj.optString("yesSignMoney", "0"));//	number	昨日新签投资总额
            setRegulations(obj.optString("regulations", "0"));//	String	规则说明
            setLuckyNum(obj.optString("luckyNum", ""));
            setRateCard(obj.optString("rateCard", ""));
            setServiceTel(obj.optString("serviceTel", ""));//	String	客服电话
            setAboutUsUrl(obj.optString("aboutUSURl", ""));//	String	关于我们网址
            setMemberInternal(obj.optString("isMemberInternal", ""));
            JSONArray jsonArrayIconList = obj.optJSONArray("bannerList");//banner列表


            JSONObject jsonObject = obj.optJSONObject("bottomLink");
            bottomLink = new HomeLink(jsonObject);


            // Banners are added in array order; elements that fail to read or that
            // CommonUtil.isEmpty reports empty are dropped, so list indexes need not match the
            // JSON array.
            if (!CommonUtil.isEmpty(jsonArrayIconList)) {
                // Reset to null when get fails below, so a bad element is skipped instead of
                // re-adding the previous banner.
                JSONObject jsIcon = null;
                for (int j = 0; j < jsonArrayIconList.length(); j++) {
                    HomeLink link = new HomeLink();
                    try {
                        jsIcon = (JSONObject) jsonArrayIconList.get(j);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        jsIcon = null;
                    }
                    if (!CommonUtil.isEmpty(jsIcon)) {
                        link.setTitle(jsIcon.optString("title", ""));//标题
                        link.setAction(jsIcon.optString("action", ""));//跳转动作
                        link.setUrl(jsIcon.optString("url", ""));//跳转地址
                        link.setSkipType(jsIcon.optString("skipType", ""));//类型
                        link.setCover(jsIcon.optString("cover", ""));//banner图
                        link.setShareable(jsIcon.optString("shareable", ""));//分享
                        link.setTagLine(jsIcon.optString("tagLine", ""));//说明
                        link.setIcon(jsIcon.optString("icon", ""));//图标
                        {
                            bannerList.add(link);
                        }
                    }
                }
            }

        }
    }

    public String getMemberInternal() {
        return memberInternal;
    }

    public void setMemberInternal(String memberInternal) {
        this.memberInternal = memberInternal;
    }
}
