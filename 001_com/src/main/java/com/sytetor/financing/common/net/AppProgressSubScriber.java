/*
 * Base subscriber for requests that shows an optional loading dialog when the request starts and
 * hides it when the request completes or fails. Each result in onNext goes to showResult, which
 * subclasses override. onError(Throwable) dismisses the dialog and then passes the error to the
 * base class; subclasses handle the failure in onError(ApiException).
 */
package com.sytetor.financing.common.net;

import android.content.Context;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.http.subsciber.BaseSubscriber;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

/**
 * 请求订阅者：订阅时显示加载框，完成或出错时关闭。null 加载框表示不显示。
 * 结果交给 onNext，默认转给 showResult。
 */
public abstract class AppProgressSubScriber<T> extends BaseSubscriber<T> {

    private final BasePowfullDialog progressDialog;

    public AppProgressSubScriber(BasePowfullDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    /**
     * The context is not needed: the dialog already belongs to its page.
     */
    public AppProgressSubScriber(Context context, BasePowfullDialog progressDialog) {
        this(progressDialog);
    }

    @Override
    protected void onStart() {
        // The base start logic runs before the dialog is shown.
        super.onStart();
        if (progressDialog != null) {
            progressDialog.showDialog();
        }
    }

    @Override
    public void onNext(T t) {
        showResult(t);
    }

    /**
     * 请求结果
     */
    public void showResult(T t) {
    }

    /**
     * Closes the dialog before the error goes on to onError(ApiException).
     */
    @Override
    public void onError(Throwable e) {
        dismissProgress();
        super.onError(e);
    }

    /**
     * 请求失败；加载框已关闭
     */
    @Override
    public void onError(ApiException e) {
    }

    @Override
    public void onComplete() {
        // The base completion logic runs first, and the dialog is hidden afterwards.
        super.onComplete();
        dismissProgress();
    }

    /**
     * Shared by onError and onComplete. A null dialog makes it a no-op.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.miss();
        }
    }
}
