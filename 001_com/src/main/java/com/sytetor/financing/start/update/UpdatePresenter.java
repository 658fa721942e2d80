/*
 * Runs the version check through the model and passes the outcome to the view, either the
 * VersionUpdate or the error tagged with the request's name.
 */
package com.sytetor.financing.start.update;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.http.subsciber.BaseSubscriber;
import com.sytetor.financing.bean.start.update.VersionUpdate;

public class UpdatePresenter extends UpdateContact.Presenter {
    public void checkVersionUpdate(String appH) {
        // Adding the subscription to mRxManage lets the presenter's manager dispose it together
        // with its other requests.
        mRxManage.add(((UpdateContact.Model) mModel).requestVersionUpdate(appH).subscribeWith(new BaseSubscriber<VersionUpdate>() {
            @Override
            public void onError(ApiException e) {
                // The "VersionUpdate" tag tells the view's shared exception handler which request
                // failed.
                mView.handleException("VersionUpdate", e);
            }

            @Override
            public void onNext(VersionUpdate versionUpdate) {
                handleResult(versionUpdate);
            }

            public void handleResult(VersionUpdate versionUpdate) {
                mView.showVersionUpdate(versionUpdate);
            }
        }));
    }
}
