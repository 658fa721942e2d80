/*
 * Carries the data for the investment home screen as one response object. It holds
 * flexible-product entries in newFreedList, fixed-term products in termedList, carousel and
 * help-center links, and member popup and anniversary info. Flags are kept as strings rather than
 * booleans, so callers compare text values such as "1" and "0", as the isBannerCard note
 * describes. Every field starts out null, and a list stays null rather than empty until it is set,
 * so readers must check for null before iterating.
 */
package com.sytetor.financing.bean.invest.invest;

import com.sytetor.financing.bean.common.HomeLink;
import com.sytetor.financing.bean.home.home.InvestBean;
import com.sytetor.financing.bean.home.home.MemberAnniversaryVO;
import com.sytetor.financing.bean.home.home.MemberTaskPopBean;

import java.util.ArrayList;

public class InvestHomeResult {
    private String isCanSubscribeFreed;
    private String isCanSubscribeTermed;
    private String cardValues;
    private String isBannerCard;// 是否显示轮播图，1显示，0不显示
    /**
     * Each element wraps a plan together with its day count, its help and contract links and its
     * extra attribute rows; see InvestWalletBean.
     */
    private ArrayList<InvestWalletBean> newFreedList;
    /**
     * Entries are InvestBean, the same type that InvestWalletBean holds as its plan, so both
     * product kinds share one item shape.
     */
    private ArrayList<InvestBean> termedList;
    private ArrayList<HomeLink> bannerList;// 轮播图的数据
    private ArrayList<HomeLink> helpList; // 帮助中心的文章列表
    private MemberTaskPopBean memberTaskPop;// 开通财神卡车成功弹框所需信息。
    private MemberAnniversaryVO memberAnniversaryVO;
    private String isOpenFreedShow;// 是否显示随心投节日标签
    private String isOnSaleRedeemOptimization;// 是否随心投页面显示三省通标签

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the returned
     * list changes this object too. The same holds for the other list getters.
     */
    public ArrayList<HomeLink> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<HomeLink> bannerList) {
        this.bannerList = bannerList;
    }

    public ArrayList<HomeLink> getHelpList() {
        return helpList;
    }

    public void setHelpList(ArrayList<HomeLink> helpList) {
        this.helpList = helpList;
    }

    public ArrayList<InvestWalletBean> getNewFreedList() {
        return newFreedList;
    }

    public void setNewFreedList(ArrayList<InvestWalletBean> newFreedList) {
        this.newFreedList = newFreedList;
    }

    public ArrayList<InvestBean> getTermedList() {
        return termedList;
    }

    public void setTermedList(ArrayList<InvestBean> termedList) {
        this.termedList = termedList;
    }

    public String getIsCanSubscribeFreed() {
        return isCanSubscribeFreed;
    }

    public void setIsCanSubscribeFreed(String isCanSubscribeFreed) {
        this.isCanSubscribeFreed = isCanSubscribeFreed;
    }

    public String getIsCanSubscribeTermed() {
        return isCanSubscribeTermed;
    }

    public void setIsCanSubscribeTermed(String isCanSubscribeTermed) {
        this.isCanSubscribeTermed = isCanSubscribeTermed;
    }

    public MemberTaskPopBean getMemberTaskPop() {
        return memberTaskPop;
    }

    public void setMemberTaskPop(MemberTaskPopBean memberTaskPop) {
        this.memberTaskPop = memberTaskPop;
    }

    public String getIsBannerCard() {
        return isBannerCard;
    }

    public void setIsBannerCard(String isBannerCard) {
        this.isBannerCard = isBannerCard;
    }

    public String getCardValues() {
        return cardValues;
    }

    public void setCardValues(String cardValues) {
        this.cardValues = cardValues;
    }


    public MemberAnniversaryVO getMemberAnniversaryVO() {
        return memberAnniversaryVO;
    }

    public void setMemberAnniversaryVO(MemberAnniversaryVO memberAnniversaryVO) {
        this.memberAnniversaryVO = memberAnniversaryVO;
    }


    public String getIsOpenFreedShow() {
        return isOpenFreedShow;
    }

    public String getIsOnSaleRedeemOptimization() {
        return isOnSaleRedeemOptimization;
    }
}
