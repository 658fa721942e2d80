/*
 * Declares the model, view and presenter roles for the version-update check, plus the endpoint
 * path shared by them.
 */
package com.sytetor.financing.start.update;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.base.BaseView;
import com.sytetor.financing.bean.start.update.VersionUpdate;
import com.sytetor.financing.common.app.JmAppConfig;

import io.reactivex.Observable;

public interface UpdateContact {

    interface Model extends BaseModel {
        Observable<VersionUpdate> requestVersionUpdate(String valueOf);
    }

    interface View extends BaseView {
        void showVersionUpdate(VersionUpdate versionUpdate);
    }
    abstract class Presenter extends BasePresenter<Model, View> {

    }

    /**
     * Interface fields are static, so the path takes the app version value once, when this
     * interface is first initialised.
     */
    String updateUrl = "common/appupdate/" + JmAppConfig.appVersion;
}
