/*
 * MVP contract for the beginner-task screen: the list path, a parameterless model fetch, the
 * presenter's load entry and the view callback that receives the header texts and rows.
 */
package com.sytetor.financing.home.newtask;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.home.newtask.NewTaskBean;
import com.sytetor.financing.bean.home.newtask.NewTaskBeanListResult;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.mvp.BaseLoadingPresenter;

import io.reactivex.Observable;

public interface NewTaskContact {

    /**
     * Built once when the interface is initialised, by appending JmAppConfig.h5Version to the
     * fixed path.
     */
    String taskListUrl = "member/xs/taskList/" + JmAppConfig.h5Version;

    interface Model extends BaseModel {
        Observable<NewTaskBeanListResult<NewTaskBean>> fetchTasks();
    }

    abstract class Presenter extends BaseLoadingPresenter<NewTaskContact.Model, NewTaskContact.View> {
        abstract void loadTasks();
    }

    interface View extends BaseView {
        void showTasks(NewTaskBeanListResult<NewTaskBean> result);
    }

}
