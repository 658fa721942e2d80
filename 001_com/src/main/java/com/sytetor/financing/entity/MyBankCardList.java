/*
 * Parses a bank card list response. The JSON constructor reads the card count, and parseList
 * builds one MyBankCard per element of the "rows" array, copying twelve string fields by key.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBankCardList extends BaseEntity implements
		BaseParseTool<MyBankCard> {
	// 卡的数量
	private String totalCard;
	private ArrayList<MyBankCard> cards;

	public MyBankCardList() {
	}

	/**
	 * Needs a non-null jsonObject, since optString is called on it after super without a null
	 * check.
	 */
	public MyBankCardList(JSONObject jsonObject) {
		super(jsonObject);
		setTotalCard(jsonObject.optString("totalCard", ""));
	}

	@Override
	public ArrayList<MyBankCard> parseList(JSONObject jsonObject) {
		// A null argument skips parsing and returns the cards field unchanged: the previous call's
		// list, or null if there has been no earlier call.
		if (jsonObject != null) {
			cards = new ArrayList<MyBankCard>();
			JSONArray array = jsonObject.optJSONArray("rows");
			if (!CommonUtil.isEmpty(array)) {
				for (int i = 0; i < array.length(); i++) {
					MyBankCard bankCard = new MyBankCard();
					JSONObject obj = null;
					try {
						obj = (JSONObject) array.get(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (obj != null) {
						bankCard.setCardNum(obj.optString("cardNum",""));
						bankCard.setAccountName(obj.optString("accountName",""));
						bankCard.setAccountType(obj.optString("accountType",""));
						bankCard.setBankName(obj.optString("bankName",""));
						bankCard.setCardID(obj.optString("cardID",""));
						bankCard.setBalance(obj.optString("balance",""));
						bankCard.setColor(obj.optString("color",""));
						bankCard.setLimitDay(obj.optString("limitDay",""));
						bankCard.setLimitSingle(obj.optString("limitSingle",""));
						bankCard.setLogo(obj.optString("logo",""));
						bankCard.setCover(obj.optString("cover",""));
						bankCard.setIsAbleUnbind(obj.optString("isAbleUnbind",""));
					}
					// Added even when get threw JSONException, so there is one card per array
					// element, with unset fields for any element that could not be read.
					cards.add(bankCard);
				}
			}

		}

		return cards;
	}

	public String getTotalCard() {
		return totalCard;
	}

	public void setTotalCard(String totalCard) {
		this.totalCard = totalCard;
	}

}
