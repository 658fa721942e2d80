/*
 * Runs the two detail requests from the model and routes each outcome to the view. Each
 * subscription is added to mRxManage and wrapped in an AppProgressSubScriber built from
 * getContext(), so setContext must come before loading, as initPresenter does. On success the
 * result goes to showDetail. On failure the subscriber's own error handling runs first, and then
 * the exception goes to the view together with the request tag.
 */
package com.sytetor.financing.home.investmoney.projectdetail;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.home.investmoney.InvestmenDetailInfoResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class ProjectDetailPresenter extends ProjectDetailContact.Presenter{


    @Override
    void loadFreeDetail(String url, final String tag, String matchedId) {
            mRxManage.add((mModel.requestFreeDetail(url, tag, matchedId)).subscribeWith(new AppProgressSubScriber<InvestmenDetailInfoResult>(getContext()) {
                @Override
                public void onNext(InvestmenDetailInfoResult data) {
                    mView.showDetail(data);
                }
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    mView.handleException(tag,e);
                }
            }));
    }

    @Override
    void loadTermDetail(String url, final String tag, String moneyManageId, String productType) {
        mRxManage.add((mModel.requestTermDetail(url, tag, moneyManageId, productType))
                .subscribeWith(new AppProgressSubScriber<InvestmenDetailInfoResult>(getContext()) {
                    @Override
                    public void onNext(InvestmenDetailInfoResult data) {
                        mView.showDetail(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        mView.handleException(tag,e);
                    }
                }));
    }
}
