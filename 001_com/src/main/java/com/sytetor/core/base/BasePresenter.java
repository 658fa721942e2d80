package com.sytetor.core.base;

import android.content.Context;

import com.sytetor.core.rxcore.RxManager;

/**
 * Presenter of a screen: holds its model and view, and the subscriptions of its requests.
 */
public abstract class BasePresenter<M, V> {

    public Context mContext;
    public M mModel;
    public V mView;
    public RxManager mRxManage = new RxManager();

    public void setMV(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }
}
