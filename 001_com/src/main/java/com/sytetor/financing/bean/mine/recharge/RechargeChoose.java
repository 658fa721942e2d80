/*
 * Describes one recharge option for display: its name, logo, recommendation flag with matching
 * messages, type code, and links to another recharge route. Codes are kept as strings, except the
 * bank status, which is an int.
 */
package com.sytetor.financing.bean.mine.recharge;

public class RechargeChoose {

	private String isRecommend;					// 充值方式能否被推荐 0-可以 1-不可以
	private String logo;						// 充值方式图标
	private String promptSmg;					// 不能被推荐时的提示语
	private String rechargeType;				// 充值方式类型 1-第三方（支付宝） 2-快捷充值（连连支付）3-银行转账（线下）
	private String recommendSmg;				// 推荐的提示语
	private String title;						// 充值方式名称
	private String otherRechargeUrl;   			//其他充值方式地址(连连支付为h5链接)
	private String otherRechargeTitle;			//其他充值方式描述
	/**
	 * Because it is an int, bankStatus is 0 until assigned, which matches the documented
	 * unavailable code when nothing sets it.
	 */
	private int bankStatus;                     //连连银行状态：0不可用 1可用

	
	public String getIsRecommend() {
		return isRecommend;
	}
	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getPromptSmg() {
		return promptSmg;
	}
	public void setPromptSmg(String promptSmg) {
		this.promptSmg = promptSmg;
	}
	public String getRechargeType() {
		return rechargeType;
	}
	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}
	public String getRecommendSmg() {
		return recommendSmg;
	}
	public void setRecommendSmg(String recommendSmg) {
		this.recommendSmg = recommendSmg;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * The bank status and the two other-recharge fields below have getters but no setters in this
	 * class.
	 */
	public int getBankStatus() {
		return bankStatus;
	}
	public String getOtherRechargeTitle() {
		return otherRechargeTitle;
	}
	public String getOtherRechargeUrl() {
		return otherRechargeUrl;
	}
	
	
}
