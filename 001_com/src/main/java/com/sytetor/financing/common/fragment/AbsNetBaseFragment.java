/*
 * Adds visibility-driven lazy loading and layered API error handling to the base fragment.
 * setUserVisibleHint keeps userVisible in step with the hint and, on a visible hint, calls
 * onUserVisible, which runs lazyLoad only once hasCreateView is also set. handleException tries
 * the subclass hook handleApiError, then the helper's error-code table, then handleGenericError,
 * and stops at the first that returns true. Both helper calls cast mHelperUtil to
 * NetBaseHelperUtil, the type createHelperUtil returns here.
 */
package com.sytetor.financing.common.fragment;

import com.sytetor.core.base.AbsHelperUtil;
import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.base.BaseView;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.net.IBasePwProgressDialog;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

/**
 * fragment基类完整版，用于需要网络的fragment中 项目中修改则需要继承该AbsBaseFragment
 */
public abstract class AbsNetBaseFragment<P extends BasePresenter, M extends BaseModel> extends AbsBaseFragment<P, M>
		implements BaseView, IBasePwProgressDialog{

	protected boolean userVisible;// 该fragment是否对用户可见

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			userVisible = true;
			onUserVisible();
		} else {
			// onUserInvisible fires only on a visible-to-hidden change, so a first hint of false
			// or repeated false hints do not call it.
			if (userVisible) {
				userVisible = false;
				onUserInvisible();
			}
		}
	}

	protected void onUserVisible() {
		loadDataIfVisible();
	}

	protected void onUserInvisible() {

	}

	public void loadDataIfVisible() {
		// If the visible hint arrives before the view exists, nothing loads here; since the method
		// is public, it can be called again once the view is created.
		if (userVisible && hasCreateView) {
			lazyLoad();
		} else {
			return;
		}
	}

	protected void lazyLoad() {
		
	}

	@Override
	protected AbsHelperUtil createHelperUtil() {
		return new NetBaseHelperUtil(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean handleException(String requestTag, ApiException e) {
		if (handleApiError(requestTag, e)) { // 优先级1：接口业务错误
			return true;
		}
		if (handleNetErrorCode(requestTag, e)) { // 优先级2：统一的错误码处理
			return true;
		}
		return handleGenericError(requestTag, e); // 优先级3：开发者通常统一处理的错误
	}

	private boolean handleNetErrorCode(String requestTag, ApiException e) {
		return ((NetBaseHelperUtil) mHelperUtil).handleApiException(requestTag, e);
	}

	/**
	 * 处理开发者统一处理的ApiException异常，弹出提示框显示错误信息
	 */
	protected boolean handleGenericError(String requestTag, ApiException e) {
		((NetBaseHelperUtil) mHelperUtil).showPromptDialog(e.getDisplayMessage());
		// Returns false even after showing the prompt, so handleException reports the error as not
		// handled.
		return false;
	}

	/**
	 * 处理接口请求中的业务错误，如果处理即返回true 子类可重写这个方法
	 */
	protected boolean handleApiError(String requestTag, ApiException e) {
		return false;
	}

	/**
	 * 获取progressDialog
	 */
	@Override
	public BasePowfullDialog getProgressDialog() {
		// getLoadingDialog rebuilds the dialog on each call, so every call may return a new
		// instance rather than the one currently showing.
		if (mHelperUtil != null && mHelperUtil instanceof AbsBaseHelperUtil) {
			return ((AbsBaseHelperUtil) mHelperUtil).getLoadingDialog();
		} else {
			return null;
		}
	}
}
