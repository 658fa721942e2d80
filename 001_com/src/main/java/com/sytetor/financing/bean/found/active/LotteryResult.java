/*
 * Groups the results of an invite-and-draw activity: counts and money totals, the invite record
 * list, a QR-code URL, share reward amounts, share info and code, a rule URL and title, and the
 * total draw count. Values are kept as they are set. Only getFriendCashMoney and getTotalNum turn
 * null into an empty string, so those two can go straight into display text, while every other
 * getter may return null.
 */
package com.sytetor.financing.bean.found.active;

import java.util.List;

public class LotteryResult{

	/**完成体验标的笔数*/
	private String finishInvestCount;
	/**累计投资现金费金额*/
	private String friendCashMoney;
	/**邀请人数*/
	private String inviteCount;
	/**邀请记录*/
	private List<LotteryRecordBean> inviteRecordPoList;
	/**二维码图片的url*/
	private String qrcodeUrl;
	/**分享奖励的钱*/
	private String shareAwardMoney;
	/**累计分享奖励*/
	private String shareTotalAwardMoney;
	/**分享信息*/
	private ShareBean shared;
	/**分享码*/
	private String shareCode;
	/**规则的url地址*/
	private String ruleUrl;
	/**规则标题*/
	private String ruleTitle;
	/**抽奖总次数*/
	private String totalNum;
	
	public String getFinishInvestCount() {
		return finishInvestCount;
	}

	public void setFinishInvestCount(String finishInvestCount) {
		this.finishInvestCount = finishInvestCount;
	}

	/**
	 * Returns "" instead of null, so display code can use it without a null check.
	 */
	public String getFriendCashMoney() {
		return friendCashMoney == null ? "" : friendCashMoney;
	}

	public void setFriendCashMoney(String friendCashMoney) {
		this.friendCashMoney = friendCashMoney;
	}

	public String getInviteCount() {
		return inviteCount;
	}

	public void setInviteCount(String inviteCount) {
		this.inviteCount = inviteCount;
	}

	/**
	 * Returns the stored list itself; adding or removing entries through it changes this object,
	 * and it is null until setInviteRecordPoList is called.
	 */
	public List<LotteryRecordBean> getInviteRecordPoList() {
		return inviteRecordPoList;
	}

	public void setInviteRecordPoList(List<LotteryRecordBean> inviteRecordPoList) {
		this.inviteRecordPoList = inviteRecordPoList;
	}

	public String getQrcodeUrl() {
		return qrcodeUrl;
	}

	public void setQrcodeUrl(String qrcodeUrl) {
		this.qrcodeUrl = qrcodeUrl;
	}

	public String getShareAwardMoney() {
		return shareAwardMoney;
	}

	public void setShareAwardMoney(String shareAwardMoney) {
		this.shareAwardMoney = shareAwardMoney;
	}

	public String getShareTotalAwardMoney() {
		return shareTotalAwardMoney;
	}

	public void setShareTotalAwardMoney(String shareTotalAwardMoney) {
		this.shareTotalAwardMoney = shareTotalAwardMoney;
	}
	
	public ShareBean getShared() {
		return shared;
	}

	public void setShared(ShareBean shared) {
		this.shared = shared;
	}

	public String getShareCode() {
		return shareCode;
	}

	public void setShareCode(String shareCode) {
		this.shareCode = shareCode;
	}

	public String getRuleUrl() {
		return ruleUrl;
	}

	public void setRuleUrl(String ruleUrl) {
		this.ruleUrl = ruleUrl;
	}

	public String getRuleTitle() {
		return ruleTitle;
	}

	public void setRuleTitle(String ruleTitle) {
		this.ruleTitle = ruleTitle;
	}

	/**
	 * Follows the same null-to-empty rule as getFriendCashMoney, so a value never set reads as ""
	 * and cannot be told apart from one set to an empty string.
	 */
	public String getTotalNum() {
		return totalNum == null ? "" : totalNum;
	}

	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

}
