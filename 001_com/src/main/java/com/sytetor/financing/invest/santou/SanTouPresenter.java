/*
 * Requests one page of the optimization list through the model and passes the result to the view.
 * The subscription is added to mRxManage, so it is managed together with the presenter's other
 * requests.
 */
package com.sytetor.financing.invest.santou;

import com.sytetor.core.http.callback.SimpleCallBack;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.invest.invest.SanTouBeanResult;

public class SanTouPresenter extends SanTouContact.Presenter {

    public void loadOptimizationList(String nextKey, int pageSize, int index) {
        mRxManage.add(mModel.queryOptimizations(nextKey, pageSize, index,
                new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // The callback delivers an untyped object, so it is cast to
                        // SanTouBeanResult before the view receives it.
                        showResult((SanTouBeanResult) data);
                    }

                    public void showResult(SanTouBeanResult result) {
                        mView.showOptimizations(result);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // finishLoading is called here on error and again in onCompleted, so the
                        // view's loading state is ended on the error path as well. The
                        // "optimizationList" tag tells handleException which request failed.
                        mView.finishLoading();
                        mView.handleException("optimizationList", ex);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.finishLoading();
                    }
                }));
    }

}
