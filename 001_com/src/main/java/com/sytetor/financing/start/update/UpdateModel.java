/*
 * Builds the version-update request that the presenter subscribes to.
 */
package com.sytetor.financing.start.update;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.core.http.request.PostRequest;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.start.update.VersionUpdate;

import io.reactivex.Observable;

public class UpdateModel implements  UpdateContact.Model {
    @Override
    public Observable<VersionUpdate> requestVersionUpdate(String appH) {
        // Sends appH as the "app_h" form parameter, and the proxy reads the CustomApiResult
        // wrapper so that the Observable emits the VersionUpdate inside it.
        return ((PostRequest) EasyHttp.post(UpdateContact.updateUrl).params("app_h", appH)).execute(new CallClazzProxy<CustomApiResult<VersionUpdate>, VersionUpdate>(VersionUpdate.class) {

        });
    }
}
