/*
 * Callback through which an interactor hands a successful, action-tagged reply to its view.
 */
package com.sytetor.financing.main;

import com.sytetor.financing.base.MvpView;

import org.json.JSONObject;

public interface BaseSuccessResponseView extends MvpView {
    void onResponse(String action, JSONObject json);
}
