/*
 * Sends three JSON requests with no parameters through the inherited executeRequest, each under
 * its own operation tag. Every reply that reaches onSuccess goes, with its tag, to the view given
 * at construction. The two discovery-page requests share one set of boolean flags, and the
 * internal-member check uses a different set.
 */
package com.sytetor.financing.main.found;

import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import org.json.JSONObject;

public class FoundInteractor extends BaseInteractor {
	private BaseSuccessResponseView responseView;
	public FoundInteractor(AppFragment request, BaseSuccessResponseView view){
		super(request, view);
		this.responseView = view;
	}
	
	/**
	 * 获取发现页数据
	 */
	public void getBaseUrl(){
		final JSONObject params=new JSONObject();
		executeRequest("NewFound","/activity/signin/newfindDetail/v2.0",params, this,false,true,false);
	}
	
	/**
	 * 获取发现页数据-未登录
	 */
	public void loadNewFoundNoLogin(){
		final JSONObject params=new JSONObject();
		executeRequest("NewFoundNoLogin", "/activity/signin/noLoginNewfindDetail/v2.0", params, this,false,true,false);
	}
	
	/**
	 * 判断是否是内部用户
	 */
	public void checkMemberInternal(){
		final JSONObject params=new JSONObject();
		executeRequest("IsMemberInternal", "/member/isMemberInternal/v2.0", params, this,true,false,true);
	}
	
	@Override
	public void onSuccess(String operationTag, JSONObject jsonMessage) {
		// The tag is the only thing that lets the view tell the three replies apart.
		responseView.onResponse(operationTag, jsonMessage);
	}
}
