/*
 * Holds the data for a discovery screen: weekly and yesterday sign-in rewards, rule and rate-card
 * text, a support number, an about link, sign-in popup and anniversary objects, employee and
 * bank-card display flags, banner links and a bottom link. Every field starts null and is read and
 * written only through its getter and setter pair. No getter converts, defaults or copies a value.
 */
package com.sytetor.financing.bean.found;

import com.sytetor.financing.bean.common.HomeLink;
import com.sytetor.financing.bean.home.home.MemberAnniversaryVO;
import com.sytetor.financing.bean.home.home.MemberTaskPopBean;

import java.util.ArrayList;

import org.json.JSONObject;

public class FoundEntity {
	private String eachReward;//本周累计奖金
	private String regulations;//活动规则文
	private String yesSignMoney;//昨日签到奖金
	private String luckyNum;//昨日签到幸运数字
	private String rateCard;//费率卡文
	private String serviceTel;//客服电话
	private String aboutUSURl;//关于我们
	private MemberTaskPopBean memberTaskPop;//签到弹出框信息
	private MemberAnniversaryVO memberAnniversaryVO;//VO
	/**
	 * This flag and isBankShow are kept as strings, so callers compare text rather than test a
	 * boolean.
	 */
	private String isMemberInternal;//是否员工
	private String isBankShow;//首页是否显示隐藏银行卡
	private ArrayList<HomeLink> bannerList;//存放banner跳转连接
	private HomeLink bottomLink;//底部显示的连接

	
	/**
	 * The body assigns nothing, so every field stays null until its setter runs.
	 */
	public FoundEntity(JSONObject jsonObject){

	}
	
	public String getEachReward() {
		return eachReward;
	}
	
	public void setEachReward(String eachReward) {
		this.eachReward = eachReward;
	}
	
	public String getRegulations() {
		return regulations;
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

	public String getAboutUSURl() {
		return aboutUSURl;
	}

	public void setAboutUSURl(String aboutUSURl) {
		this.aboutUSURl = aboutUSURl;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this object.
	 */
	public ArrayList<HomeLink> getBannerList() {
		return bannerList;
	}

	public HomeLink getBottomLink() {
		return bottomLink;
	}

	public String getIsMemberInternal() {
		return isMemberInternal;
	}

	public void setIsMemberInternal(String isMemberInternal) {
		this.isMemberInternal = isMemberInternal;
	}

	public String getIsBankShow() {
		return isBankShow;
	}

	public void setIsBankShow(String isBankShow) {
		this.isBankShow = isBankShow;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later edits to that list are seen
	 * here.
	 */
	public void setBannerList(ArrayList<HomeLink> bannerList) {
		this.bannerList = bannerList;
	}

	public void setBottomLink(HomeLink bottomLink) {
		this.bottomLink = bottomLink;
	}

	public MemberTaskPopBean getMemberTaskPop() {
		return memberTaskPop;
	}

	public void setMemberTaskPop(MemberTaskPopBean memberTaskPop) {
		this.memberTaskPop = memberTaskPop;
	}

	public MemberAnniversaryVO getMemberAnniversaryVO() {
		return memberAnniversaryVO;
	}

	public void setMemberAnniversaryVO(MemberAnniversaryVO memberAnniversaryVO) {
		this.memberAnniversaryVO = memberAnniversaryVO;
	}
}
