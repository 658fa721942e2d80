/*
 * Sends paged trade-record requests and passes the replies back. Each request method rebuilds the
 * shared params object with offset and pageSize, then calls executeRequest with its own tag, its
 * own path, and this as the listener. onSuccess hands the tag and response to the stored callback.
 */
package com.sytetor.financing.main.account.traderecorder;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

public class TradeRecoderInteractor extends BaseInteractor {

	/**
	 * Replaced on each putPageParams call, so every request sends the page values passed to that
	 * call.
	 */
	private JSONObject params;
	/**
	 * The same view is given to the super constructor and kept here so that onSuccess can call it.
	 */
	private BaseSuccessResponseView callback;

	public TradeRecoderInteractor(AppFragment fragment, BaseSuccessResponseView callback) {
		super(fragment,callback);
		this.callback=callback;
	}
	public TradeRecoderInteractor(AppActivity activity,BaseSuccessResponseView callback) {
		super(activity,callback);
		this.callback=callback;
	}
	
	public void requestAll(int offset, int pageSize) {
		putPageParams(offset, pageSize);
		executeRequest("TradeRecoder","/tradeinfo/list/v2.0",params,this,false,false,true);
	}

	public void requestInvest(int offset,int pageSize){
		putPageParams(offset,pageSize);
		executeRequest("InvestListRecord","/tradeinfo/orders/v2.0",params,this,false,false,true);
	}

	public void requestRedeem(int offset,int pageSize){
		putPageParams(offset,pageSize);
		executeRequest("RedeemList","/tradeinfo/redeem/v2.0",params,this,false,false,true);
	}

	public void requestExpired(int offset,int pageSize){
		putPageParams(offset,pageSize);
		executeRequest("ExpriedList","/tradeinfo/orders/expried/v2.0",params,this,false,false,true);
	}

	public void requestRecharge(int offset,int pageSize){
		putPageParams(offset,pageSize);
		executeRequest("RechargeList","/tradeinfo/recharge/v2.0",params,this,false,false,true);
	}

	public void requestWithdraw(int offset,int pageSize){
		putPageParams(offset,pageSize);
		executeRequest("WithdrawList","/tradeinfo/withdraw/v2.0",params,this,false,false,true);
	}

	/**
	 * Must run before executeRequest in each request method. Any exception from put is swallowed,
	 * leaving params with whatever keys were already set.
	 */
	void putPageParams(int offset, int pageSize) {
		params = new JSONObject();
		try {
			params.put("offset", offset);
			params.put("pageSize", pageSize);
		} catch (Exception e) {

		}
	}

	@Override
	public void onSuccess(String tag, JSONObject response) {
		// The loading flag is set before onResponse, so the callback already sees it set while it
		// handles the response.
		callback.setLoading(true);
		callback.onResponse(tag, response);
	}
}
