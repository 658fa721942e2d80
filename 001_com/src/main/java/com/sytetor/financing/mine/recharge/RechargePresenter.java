/*
 * Runs the recharge screen's three network requests: sign info, the choice list and the recharge
 * submission. Each method takes an Observable from mModel, subscribes an AppProgressSubScriber
 * built with getContext(), and registers the resulting subscription with mRxManage. A successful
 * item is cast to its bean type and handed to the matching mView show method. An error first runs
 * the subscriber's own onError and then goes to mView.handleException with a tag naming the
 * request. mModel, mView and the context are all dereferenced here, so they must be set before any
 * method is called.
 */
package com.sytetor.financing.mine.recharge;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.mine.recharge.RechargeChoose;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.bean.mine.recharge.SignInfoQuery;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class RechargePresenter extends RechargeContact.Presenter {

    public void loadSignInfo() {
        mRxManage.add(mModel.querySignInfo()
                .subscribeWith(new AppProgressSubScriber(getContext()) {
                    @Override
                    public void onNext(Object baseBean) {
                        // The item arrives as Object, so a value of any other type throws
                        // ClassCastException here rather than reaching the view.
                        onSignInfo((SignInfoQuery) baseBean);
                    }

                    public void onSignInfo(SignInfoQuery info) {
                        mView.showSignInfo(info);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // super.onError runs before the view hears of the error, and the tag lets
                        // the view tell which of the three requests failed.
                        super.onError(e);
                        mView.handleException("SignInfoQuery", e);
                    }
                }));
    }

    public void requestRecharge(String amount, String signId) {
        mRxManage.add(mModel.submitRecharge(amount, signId)
                .subscribeWith(new AppProgressSubScriber(getContext()) {
                    @Override
                    public void onNext(Object reqForm) {
                        onReqForm((ReqForm) reqForm);
                    }

                    public void onReqForm(ReqForm reqForm) {
                        mView.showReqForm(reqForm);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mView.handleException("Recharge", e);
                    }
                }));
    }

    @Override
    void loadChooseList() {
        mRxManage.add(mModel.queryChooseList()
                .subscribeWith(new AppProgressSubScriber(getContext()) {
                    @Override
                    public void onNext(Object baseBean) {
                        // The cast to the raw BaseListBean is unchecked, so the row type is not
                        // verified here; a wrong row type only fails later, where the view reads a
                        // row as RechargeChoose.
                        onChooseList((BaseListBean) baseBean);
                    }

                    public void onChooseList(BaseListBean<RechargeChoose> baseBean) {
                        mView.showChooseList(baseBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mView.handleException("RechargeChoose", e);
                    }
                }));
    }
}
