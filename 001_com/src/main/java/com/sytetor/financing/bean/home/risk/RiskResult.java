/*
 * Serializable holder for a risk assessment outcome: the result text, its hint, a third-party
 * certification result and the result category, plus color, resultType, istest and suggestionItem.
 * Six fields have getter and setter pairs. istest and suggestionItem have getters only, so nothing
 * in this class assigns them, and they read as null unless something outside these methods sets
 * them.
 */
package com.sytetor.financing.bean.home.risk;

import java.io.Serializable;

public class RiskResult implements Serializable {

	private String resultInvest ; //风险评测结果
	private String riskContent; //风险评测结果提示
	private String threeContent; //第三方机构认证结果
	private String riskResult; //风险测评结果归类
	private String color;
	private String resultType ;
	private String istest;
	private String suggestionItem;

	public String getResultInvest() {
		return resultInvest;
	}

	public void setResultInvest(String resultInvest) {
		this.resultInvest = resultInvest;
	}

	public String getRiskContent() {
		return riskContent;
	}

	public void setRiskContent(String riskContent) {
		this.riskContent = riskContent;
	}

	public String getThreeContent() {
		return threeContent;
	}

	public void setThreeContent(String threeContent) {
		this.threeContent = threeContent;
	}

	public String getRiskResult() {
		return riskResult;
	}

	public void setRiskResult(String riskResult) {
		this.riskResult = riskResult;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getResultType() {
		return resultType;
	}

	public void setResultType(String resultType) {
		this.resultType = resultType;
	}

	public String getIstest() {
		return istest;
	}

	public String getSuggestionItem() {
		return suggestionItem;
	}
}
