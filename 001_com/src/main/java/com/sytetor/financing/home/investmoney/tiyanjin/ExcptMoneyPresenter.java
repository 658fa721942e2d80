/*
 * Loads one page through the model, passes the result to the view, and stops its refresh indicator
 * on success and on error alike.
 */
package com.sytetor.financing.home.investmoney.tiyanjin;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.investmoney.ExceptionMoneyResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class ExcptMoneyPresenter extends ExcptMoneyContact.Presenter {
    @Override
    void loadList(int page, int pageSize, boolean showLoading) {
        // The subscriber gets the context only when showLoading is true, otherwise null. The
        // subscription is added to mRxManage.
        mRxManage.add(mModel.fetchList(page,pageSize).subscribeWith(new AppProgressSubScriber<BaseListBean<ExceptionMoneyResult>>(showLoading?getContext():null) {
            @Override
            public void onNext(BaseListBean<ExceptionMoneyResult> exceptionMoneyResultBaseListBean) {
                showList(exceptionMoneyResultBaseListBean);
            }

            @Override
            public void onError(ApiException e) {
                // After the base handling, the refresh is stopped first, then the error goes to
                // the view tagged "ExceptMoney".
                super.onError(e);
                mView.hideRefresh();
                mView.handleException("ExceptMoney",e);
            }

            // The refresh is stopped before the page is handed over, and mView is cast to this
            // contract's View to reach showList.
            public void showList(BaseListBean<ExceptionMoneyResult>exceptionMoneyResultBaseListBean) {
                mView.hideRefresh();
                ((ExcptMoneyContact.View) mView).showList(exceptionMoneyResultBaseListBean);
            }
        }));
    }
}
