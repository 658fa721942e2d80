/*
 * Builds the logout POST for SetContact.LOGOUT_URL without sending it; SetPresenter adds the
 * callback and executes it.
 */
package com.sytetor.financing.mine.set;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.request.PostRequest;

/**
 * 设置页面
 */
public class SetModel implements SetContact.Model {

    @Override
    public PostRequest createLogoutRequest() {
        return EasyHttp.post(SetContact.LOGOUT_URL);
    }
}
