/*
 * Wraps the account server calls (logout, account fetch, avatar upload and bank card binding) as
 * tagged requests through BaseInteractor. This object is passed as the callback for each call, so
 * each success arrives in onSuccess and is forwarded, tag included, to the view listener. The tag
 * is how the listener tells replies apart; AccountDetailActivity, for example, acts only on
 * "headImgPictureUpload". Either constructor accepts an activity or a fragment as host.
 */
package com.sytetor.financing.main.account.accountdetail;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import java.io.File;

import org.json.JSONObject;

public class AccountInteractor extends BaseInteractor {
    /**
     * Kept here because onSuccess needs the listener to forward replies.
     */
    private BaseSuccessResponseView listener;

    public AccountInteractor(AppFragment fragment, BaseSuccessResponseView viewListener) {
        super(fragment, viewListener);
        listener = viewListener;
    }

    public AccountInteractor(AppActivity activity, BaseSuccessResponseView viewListener) {
        super(activity, viewListener);
        listener = viewListener;
    }

    public void getBaseUrl() {
        JSONObject params = new JSONObject();
        // Sends an empty parameter object to the logout endpoint under the "ExitLogin" tag.
        executeRequest("ExitLogin", "/login/logout/v2.0", params, this, false, false, true);
    }

    public void getAccount() {
        JSONObject params = new JSONObject();
        executeRequest("MyAccount", "/member/account/v2.0", params, this, false, true, false);
    }

    public void uploadHeadImage(File[] images) {
        // The tag is the one the listener checks for avatar replies. The endpoint receives the
        // given files.
        uploadFiles("headImgPictureUpload", "/member/picture/modify/v2.0", images, this);
    }

    public void bindBankCard() {
        JSONObject params = new JSONObject();
        executeRequest("BindBankCard", "/recharge/bindBankCard/v2.0", params, this, true, false, true);
    }

    /**
     * Only successful replies pass through here, and each goes to the same listener with its tag
     * unchanged.
     */
    @Override
    public void onSuccess(String tag, JSONObject response) {
        listener.onResponse(tag, response);
    }
}
