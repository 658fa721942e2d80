/*
 * Loads one page of projects through the model and hands it to the list view, keeping the
 * subscription in mRxManage.
 */
package com.sytetor.financing.invest.detail.projectdetail.free;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.invest.detail.WalletProjectBean;
import com.sytetor.financing.bean.invest.detail.WalletProjectListBean;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class FreeProjectDetailPresenter extends FreeProjectDetailContact.Presenter {

    /**
     * isRefresh only picks the subscriber's context: the presenter context when true, null when
     * false. The query itself is the same either way. The activity passes false only for a
     * load-more made while a pull-to-refresh is running.
     */
    public void loadProjects(int offset, int pageSize, String productType, final boolean isRefresh) {
        mRxManage.add(
                mModel.loadProjects(offset, pageSize, productType)
                        .subscribeWith(new AppProgressSubScriber<Object>(isRefresh?getContext():null) {
                            @Override
                            public void onNext(Object objectApiResult) {
                                // The emitted object is cast unchecked to the page type, so a
                                // different payload would fail here with ClassCastException.
                                showProjects((WalletProjectListBean<WalletProjectBean>) objectApiResult);
                            }

                            public void showProjects(WalletProjectListBean<WalletProjectBean> list) {
                                // stopRefresh is called on success, error and completion, so the
                                // list always leaves its loading state. It can run twice for one
                                // request (onNext then onComplete) and must tolerate repeats.
                                mView.stopRefresh();
                                mView.showProjects(list);
                            }

                            @Override
                            public void onError(ApiException e) {
                                // The base error handling runs first; then the view stops
                                // refreshing and shows the error under the InvestDebts tag.
                                super.onError(e);
                                mView.stopRefresh();
                                mView.handleException("InvestDebts", e);
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                mView.stopRefresh();
                            }

                        }));
    }

}
