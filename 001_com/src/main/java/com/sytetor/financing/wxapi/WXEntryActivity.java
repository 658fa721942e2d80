/*
 * Entry point for WeChat SDK callbacks: WxShareHelper.handleIntent passes each incoming intent to
 * this activity's onReq or onResp, and the activity finishes when an intent is not handled. onResp
 * turns the error code into a logged message and, only on success, has postShareResult post an
 * RxManager event. The event's key and value depend on the transaction string of the original
 * share request. rxManager is created in onCreate and cleared in onDestroy, so posts are valid
 * only between those two calls.
 */
package com.sytetor.financing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sytetor.core.log.PrintLog;
import com.sytetor.core.rxcore.RxManager;
import com.sytetor.financing.wxapi.wxshare.WxShareHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private RxManager rxManager;
    private WxShareHelper wxShareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxManager = new RxManager();
        wxShareHelper = new WxShareHelper(this);
        // handleIntent dispatches synchronously to onReq or onResp with this activity as the
        // handler.
        boolean handler = wxShareHelper.handleIntent(getIntent(), this);
        if (!handler) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest callback.
        setIntent(intent);
        // Only acts once onCreate has created the helper.
        if (wxShareHelper != null) {
            if (!wxShareHelper.handleIntent(intent, this)) {
                finish();
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // No request type is handled; every request falls through to default.
        switch (baseReq.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result;
        int errCode = baseResp.errCode;
        String transaction = baseResp.transaction;
        // Logs the raw response fields before mapping, including the transaction that decides
        // which event is posted.
        PrintLog.d("onResp", "errCode=" + baseResp.errCode + "--errStr=" + baseResp.errStr
                + "--transaction=" + baseResp.transaction + "--openId=" + baseResp.openId + ";");

        switch (errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "分享被拒绝";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "取消分享";
                break;
            case BaseResp.ErrCode.ERR_COMM:
                // ERR_COMM and unknown codes end up with the same message.
                result = "位置错误";
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                // The only branch that posts an event; all other outcomes are just logged.
                postShareResult(transaction);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "分享不被支持";
                break;
            default:
                result = "位置错误";
                break;
        }

        PrintLog.e("onResp", "share result:" + result);
        finish();
        // 不管结果如何都要返回上一级
        onBackPressed();
    }

    private void postShareResult(String transaction) {
        String postKey;
        int value = 0;
        // The transaction is matched against the ids used when the share was sent. A null
        // transaction makes this String switch throw NullPointerException.
        switch (transaction) {
            case "transaction_lottery_friend":
                postKey = "ExperiseMoneyActivity_call_back";
                // The "friend" variant posts 1 and the "friends" variant posts 2, under the same
                // key.
                value = 1;
                break;
            case "transaction_lottery_friends":
                postKey = "ExperiseMoneyActivity_call_back";
                value = 2;
                break;
            case "transaction_web_friend":
                postKey = "web_share_call_back_event";
                value = 1;
                break;
            case "transaction_web_friends":
                postKey = "web_share_call_back_event";
                value = 2;
                break;
            default:
                // An unmatched transaction leaves the key null, so nothing is posted.
                postKey = null;
                PrintLog.e("shareTag", "静态页分享成功");
                break;
        }
        // isEmpty covers both null and "", so only the four known transactions post.
        if (!TextUtils.isEmpty(postKey)) {
            rxManager.post(postKey, value);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the event subscriptions held by this activity's RxManager.
        rxManager.clear();
    }
}
