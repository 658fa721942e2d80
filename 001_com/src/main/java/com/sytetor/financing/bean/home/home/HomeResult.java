/*
 * Aggregates what a home-screen response carries: a message count, flags held as strings, money
 * figures, investment lists, link lists, and risk, anniversary, task-pop and monthly-bill objects.
 * Most members are a plain getter and setter pair, and several have getters only. getYearRates and
 * getMsgCount substitute "0" when StrOperationUtil.isEmpty reports the stored string empty. No
 * method checks or converts the flag strings, so callers compare them as text.
 */
package com.sytetor.financing.bean.home.home;

import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.bean.common.HomeLink;
import com.sytetor.financing.bean.home.risk.RiskResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable, so default Java serialization of an instance also writes every non-null
 * referenced object, such as the InvestBean, HomeLink and RiskResult values. It fails with
 * NotSerializableException if any of those is not serializable.
 */
public class HomeResult implements Serializable {

	/**
	 * Exposed only through getMsgCount, so JavaBeans introspection sees a property named msgCount,
	 * not messageCount.
	 */
	private String messageCount;// 未读信件数
	
	private String infoUrl;// 消息推送跳转地址 
	private String riskPop;// 是否是风险弹出过
	private String investEndMsg;// 月初月末的提示语

	/**
	 * accountIsOpen, dataStatistic and isOpenFreedShow have getters but no setters, so they stay
	 * null unless written outside these methods; comparing them with the values the comments list
	 * is left to callers.
	 */
	private String accountIsOpen;// [true]有资金托管账户
	private String dataStatistic;// 是否开启数据统计接口

	private String isOpenFreedShow;// [0隐藏] [1可用]
	/**
	 * 会员首页 体验金是否开启
	 */
	private String xSFlag;// 体验金开关 0 ---无体验金 1---有体验金
	/***
	 * 会员首页体验金金额
	 */
	private String xSExperienceMoney;// 体验金金额
	private String expMoney;// 未使用的体验金
	/**
	 * 总投资额
	 */
	private String sumInvestMoney;
	/**
	 * 推广好友赠送奖金，跳转链接
	 */
	private String dropDownAddress;//下拉地址
	/**
	 * 第一次登陆成功后显示风险
	 */
	private RiskResult memberResult;//风险评估
	private String showRedeemRedFlag;
	private String showRedeemRedTime;
	private String showRedeemRedDot;
	/**
	 * Has a getter but no setter. termedList and freedList below are separate lists with their own
	 * setters, and nothing links their contents to this one.
	 */
	private ArrayList<InvestBean> list;
	private ArrayList<InvestBean> termedList;//定期
	private ArrayList<InvestBean> freedList;//活期
	private String yearRates;//年化收益
	private String yesterDayIncome;// 昨日收益
	
	private String aboutUSURl;//关于我们 地址

	/**
	 * 周年庆
	 */
	private MemberAnniversaryVO memberAnniversaryVO;
	private ArrayList<HomeLink> bottomList;// 底部图片集合
	
	private ArrayList<HomeLink> pageNotice;
	
	private MemberTaskPopBean memberTaskPop;//弹层任务
	
	private String centreShowFlag;//我的界面显示标识
	
	private MemberMonthBillBean memberMonthBill;//每月账单
	
	private String taskShowStatus;
	
	private String cardValues;

	public String getCardValues() {
		return cardValues;
	}

	public void setCardValues(String cardValues) {
		this.cardValues = cardValues;
	}

	public String getCentreShowFlag() {
		return centreShowFlag;
	}

	public void setCentreShowFlag(String centreShowFlag) {
		this.centreShowFlag = centreShowFlag;
	}

	public ArrayList<InvestBean> getFreedList() {
		return freedList;
	}

	public void setFreedList(ArrayList<InvestBean> freedList) {
		this.freedList = freedList;
	}

	public ArrayList<HomeLink> getBottomList() {
		return bottomList;
	}

	public void setBottomList(ArrayList<HomeLink> bottomList) {
		this.bottomList = bottomList;
	}

	public String getInvestEndMsg() {
		return investEndMsg;
	}

	public void setInvestEndMsg(String investEndMsg) {
		this.investEndMsg = investEndMsg;
	}

	public MemberMonthBillBean getMemberMonthBill() {
		return memberMonthBill;
	}

	public void setMemberMonthBill(MemberMonthBillBean memberMonthBill) {
		this.memberMonthBill = memberMonthBill;
	}

	public MemberTaskPopBean getMemberTaskPop() {
		return memberTaskPop;
	}

	public void setMemberTaskPop(MemberTaskPopBean memberTaskPop) {
		this.memberTaskPop = memberTaskPop;
	}

	public ArrayList<HomeLink> getPageNotice() {
		return pageNotice;
	}

	public void setPageNotice(ArrayList<HomeLink> pageNotice) {
		this.pageNotice = pageNotice;
	}

	public String getShowRedeemRedDot() {
		return showRedeemRedDot;
	}

	public void setShowRedeemRedDot(String showRedeemRedDot) {
		this.showRedeemRedDot = showRedeemRedDot;
	}

	public String getShowRedeemRedFlag() {
		return showRedeemRedFlag;
	}

	public void setShowRedeemRedFlag(String showRedeemRedFlag) {
		this.showRedeemRedFlag = showRedeemRedFlag;
	}

	public String getShowRedeemRedTime() {
		return showRedeemRedTime;
	}

	public void setShowRedeemRedTime(String showRedeemRedTime) {
		this.showRedeemRedTime = showRedeemRedTime;
	}

	public String getSumInvestMoney() {
		return sumInvestMoney;
	}

	public void setSumInvestMoney(String sumInvestMoney) {
		this.sumInvestMoney = sumInvestMoney;
	}

	public String getTaskShowStatus() {
		return taskShowStatus;
	}

	public void setTaskShowStatus(String taskShowStatus) {
		this.taskShowStatus = taskShowStatus;
	}

	public ArrayList<InvestBean> getTermedList() {
		return termedList;
	}

	public void setTermedList(ArrayList<InvestBean> termedList) {
		this.termedList = termedList;
	}

	public String getxSExperienceMoney() {
		return xSExperienceMoney;
	}

	public void setxSExperienceMoney(String xSExperienceMoney) {
		this.xSExperienceMoney = xSExperienceMoney;
	}

	public String getxSFlag() {
		return xSFlag;
	}

	public void setxSFlag(String xSFlag) {
		this.xSFlag = xSFlag;
	}

	/**
	 * Returns "0" when StrOperationUtil.isEmpty reports yearRates empty; otherwise ""+yearRates
	 * yields a string with the same characters as the stored value. Only the returned value is
	 * defaulted: the field keeps whatever setYearRates stored.
	 */
	public String getYearRates() {
		return  StrOperationUtil.isEmpty(yearRates)?"0":""+yearRates;
	}

	public void setYearRates(String yearRates) {
		this.yearRates = yearRates;
	}

	public String getYesterDayIncome() {
		return yesterDayIncome;
	}

	public void setYesterDayIncome(String yesterDayIncome) {
		this.yesterDayIncome = yesterDayIncome;
	}

	public String getDropDownAddress() {
		return dropDownAddress;
	}

	public void setDropDownAddress(String dropDownAddress) {
		this.dropDownAddress = dropDownAddress;
	}

	public String getExpMoney() {
		return expMoney;
	}

	public void setExpMoney(String expMoney) {
		this.expMoney = expMoney;
	}

	public String getAboutUSURl() {
		return aboutUSURl;
	}

	public void setAboutUSURl(String aboutUSURl) {
		this.aboutUSURl = aboutUSURl;
	}

	public RiskResult getMemberResult() {
		return memberResult;
	}

	public void setMemberResult(RiskResult memberResult) {
		this.memberResult = memberResult;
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

	public String getAccountIsOpen() {
		return accountIsOpen;
	}

	public String getDataStatistic() {
		return dataStatistic;
	}



	/**
	 * Same defaulting as getYearRates: a stored count that StrOperationUtil.isEmpty reports empty
	 * comes back as "0", and anything else is returned unchanged, so a non-numeric string passes
	 * through as is.
	 */
	public String getMsgCount() {
		return StrOperationUtil.isEmpty(messageCount) ? "0" : messageCount;
	}

	/**
	 * infoUrl and riskPop, like list below, have no setter in this class, so they hold null unless
	 * written by other means.
	 */
	public String getInfoUrl() {
		return infoUrl;
	}

	public String getRiskPop() {
		return riskPop;
	}
	public ArrayList<InvestBean> getList() {
		return list;
	}

}
