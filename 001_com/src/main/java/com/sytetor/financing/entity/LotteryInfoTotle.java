/*
 * Holds a lottery summary and the list of lottery entries behind it. The JSON constructor reads
 * top-level totals such as differMoney, incomeMoney and luckynum. parseList instead walks the
 * "rows" array of the nested "searchResult" object and builds one LotteryInfo per element. Because
 * the two read different parts of the response, a caller that needs both passes the same object to
 * each.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotteryInfoTotle extends BaseEntity implements BaseParseTool<LotteryInfo> {
	private String differMoney;

	private String incomeMoney;

	private String investMoney;

	private String nextInvestMoney;

	private String luckynum;

	private String singleMax;

	private String weekMax;

	private String dayCount;

	/**
	 * Allows an instance to be made just to call parseList.
	 */
	public LotteryInfoTotle() {

	}

	public LotteryInfoTotle(JSONObject jsonObject) {
		super(jsonObject);
		if (jsonObject != null) {
			setDifferMoney(jsonObject.optString("differMoney", ""));
			// incomeMoney falls back to "0" instead of "", so a missing amount still reads as a
			// number; every other field falls back to "".
			setIncomeMoney(jsonObject.optString("incomeMoney", "0"));
			setInvestMoney(jsonObject.optString("investMoney", ""));
			setNextInvestMoney(jsonObject.optString("nextInvestMoney", ""));
			setLuckynum(jsonObject.optString("luckynum", ""));
			setSingleMax(jsonObject.optString("singleMax", ""));
			setWeekMax(jsonObject.optString("weekMax", ""));
			setDayCount(jsonObject.optString("dayCount", ""));
		}
	}

	@Override
	public ArrayList<LotteryInfo> parseList(JSONObject jsonObject) {
		// A fresh list is made on every call and returned even when nothing is parsed, so a
		// returned value is not null.
		ArrayList<LotteryInfo> lotteryInfos = new ArrayList<LotteryInfo>();
		JSONObject lotteryObject = CommonUtil.isEmpty(jsonObject) ? null
				: jsonObject.optJSONObject("searchResult");
		if (!CommonUtil.isEmpty(lotteryObject)) {
			JSONArray lotteryArray = lotteryObject.optJSONArray("rows");
			if (!CommonUtil.isEmpty(lotteryArray)) {
				for (int j = 0; j < lotteryArray.length(); j++) {
					// Each entry starts as a blank LotteryInfo. If get throws JSONException the
					// blank one is still added, so five rows give five entries whenever the method
					// returns.
					LotteryInfo lotteryInfo = new LotteryInfo();
					JSONObject object = null;
					try {
						object = (JSONObject) lotteryArray.get(j);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (object != null) {
						// Reads the same nine keys as the LotteryInfo JSON constructor, but
						// through setters and without passing data to the BaseEntity constructor.
						lotteryInfo.setShareCode(object.optString(
								"shareCode", ""));
						lotteryInfo.setLottoryId(object.optString(
								"lottoryId", ""));
						lotteryInfo.setInvestIncomeMoney(object.optString(
								"investIncomeMoney", ""));
						lotteryInfo.setShareState(object.optString(
								"shareState", ""));
						lotteryInfo.setShareCount(object
								.optString("shareCount", ""));
						lotteryInfo.setShareAmount(object.optString(
								"shareAmount", ""));
						lotteryInfo.setRate(object.optString("rate", ""));
						lotteryInfo.setDayCount(object
								.optString("dayCount", ""));
						lotteryInfo.setSingleMax(object.optString(
								"singleMax", ""));

					}
					lotteryInfos.add(lotteryInfo);
				}

			}
		}
		return lotteryInfos;
	}

	public String getDifferMoney() {
		return differMoney;
	}

	public void setDifferMoney(String differMoney) {
		this.differMoney = differMoney;
	}

	public String getIncomeMoney() {
		return incomeMoney;
	}

	public void setIncomeMoney(String incomeMoney) {
		this.incomeMoney = incomeMoney;
	}

	public void setInvestMoney(String investMoney) {
		this.investMoney = investMoney;
	}

	public void setNextInvestMoney(String nextInvestMoney) {
		this.nextInvestMoney = nextInvestMoney;
	}

	public String getLuckynum() {
		return luckynum;
	}

	public void setLuckynum(String luckynum) {
		this.luckynum = luckynum;
	}

	public String getSingleMax() {
		return singleMax;
	}

	public void setSingleMax(String singleMax) {
		this.singleMax = singleMax;
	}

	public String getWeekMax() {
		return weekMax;
	}

	public void setWeekMax(String weekMax) {
		this.weekMax = weekMax;
	}

	public String getDayCount() {
		return dayCount;
	}

	public void setDayCount(String dayCount) {
		this.dayCount = dayCount;
	}

}
