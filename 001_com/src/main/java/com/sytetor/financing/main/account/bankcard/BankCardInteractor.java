/*
 * Sends the bank-card requests, one method per endpoint, each with an empty body or a cardID body
 * and the same three flags. Replies arrive in onSuccess under the tag given to executeRequest and
 * go straight to the response view. The activities' onResponse methods must therefore match on
 * these tag strings: "MyBankCard", "SupportBanks", "TouchBank", "ModifyBankMobile", "JieBankCard"
 * and "BindBankCard".
 */
package com.sytetor.financing.main.account.bankcard;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

class BankCardInteractor extends BaseInteractor {
	/**
	 * Kept here because onSuccess forwards every reply to it.
	 */
	private BaseSuccessResponseView responseView;

	BankCardInteractor(AppActivity activity, BaseSuccessResponseView responseView) {
		super(activity, responseView);
		this.responseView = responseView;
	}

	/**
	 * 查询我的银行卡列表
	 */
	void getBaseUrl() {
		executeRequest(
				"MyBankCard",
				"/member/bankcard/list/v2.0",
				new JSONObject(),
				this,
				true,
				false,
				true
		);

	}

	/**
	 * 查询支持的所有银行卡
	 */
	void querySupportBanks() {
		executeRequest(
				"SupportBanks",
				"/bankcard/list/v2.0",
				new JSONObject(),
				this,
				true,
				false,
				true
		);
	}

	/**
	 * 切换银行卡
	 */
	public void changeBankCard(String cardID) {
		JSONObject jsonObject = new JSONObject();
		try {
			// The card id goes in the request body under the key "cardID".
			jsonObject.put("cardID", cardID);
		} catch (Exception e) {
		}
		executeRequest(
				"TouchBank",
				"/bankcard/changeBankCard/v2.0",
				jsonObject,
				this, true, false, true
		);
	}

	/**
	 * 修改银行预留手机号
	 */
	void modifyBankMobile() {
		executeRequest(
				"ModifyBankMobile",
				"/member/modifyBankMobile/v2.0",
				new JSONObject(),
				this,
				true,
				false,
				true
		);
	}

	/**
	 * 解绑银行卡
	 */
	void unbindBankCard(String cardID) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("cardID", cardID);
		} catch (Exception e) {
		}
		executeRequest(
				"JieBankCard",
				"/bankcard/unbindBankcard/v2.0",
				jsonObject,
				this,
				true,
				false,
				true
		);
	}

	/**
	 * 绑定银行卡
	 */
	void bindBankCard() {
		executeRequest(
				"BindBankCard",
				"/recharge/bindBankCard/v2.0",
				new JSONObject(),
				this,
				true,
				false,
				true
		);
	}

	@Override
	public void onSuccess(String tag, JSONObject json) {
		// The tag passes through unchanged, so the view decides what each reply means.
		responseView.onResponse(tag, json);
	}
}
