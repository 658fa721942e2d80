/*
 * Fetches the task list with a progress subscriber that always gets the context, forwards the
 * result to the view, and sends errors to the view's handleException under "NewTask".
 */
package com.sytetor.financing.home.newtask;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.bean.home.newtask.NewTaskBean;
import com.sytetor.financing.bean.home.newtask.NewTaskBeanListResult;
import com.sytetor.financing.common.net.AppProgressSubScriber;

public class NewTaskPresenter extends NewTaskContact.Presenter {

    @Override
    void loadTasks() {
        mRxManage.add(mModel.fetchTasks().subscribeWith(new AppProgressSubScriber<NewTaskBeanListResult>(getContext()) {

            @Override
            public void onNext(NewTaskBeanListResult result) {
                showTasks(result);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The view is not told to stop any loading state here, unlike the refund
                // presenter.
                mView.handleException("NewTask", e);
            }

            public void showTasks(NewTaskBeanListResult<NewTaskBean>  result) {
                ((NewTaskContact.View)mView).showTasks(result);
            }
        }));
    }
}
