/*
 * Subscribes to the model's ranking Observable and forwards the result to the view. The
 * subscription is registered with mRxManage. A success ends with onComplete and an error ends with
 * onError, and both stop the view's refresh indicator. setMV and setContext must be called before
 * loading.
 */
package com.sytetor.financing.home.yeasterdayearning;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.home.yesterdayearning.YesterdayEarningResut;
import com.sytetor.financing.common.net.AppProgressSubScriber;

/**
 * 昨日收益排行
 */
public class YesterDayEarningPresenter extends YesterDayEarningContact.Presenter {
    public void loadYesterdayEarning(int offset, int pageSize) {
        // getContext() is handed to the progress subscriber, so setContext has to run before this
        // method.
        mRxManage.add(mModel.fetchYesterdayEarning(offset, pageSize)
                .subscribeWith(new AppProgressSubScriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        // onNext receives an Object, so it is cast here; any other element type
                        // would throw a ClassCastException.
                        showYesterdayEarning((YesterdayEarningResut) o);
                    }

                    // This helper belongs to the anonymous subscriber and not to the presenter; it
                    // only forwards the result to mView.
                    public void showYesterdayEarning(YesterdayEarningResut resut) {
                        mView.showYesterdayEarning(resut);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The base class handles the error first. Then refresh is stopped and the
                        // error is passed to the view under a fixed tag.
                        super.onError(e);
                        mView.stopRefresh();
                        mView.handleException("tag_yesterday_earning",e);
                    }

                    @Override
                    public void onComplete() {
                        // Refresh is also stopped here, so the indicator ends on success as well
                        // as on error.
                        super.onComplete();
                        mView.stopRefresh();
                    }
                }));
    }
}
