/*
 * Receives callbacks from the Tencent XG push SDK and mostly writes them to the log. Registration,
 * unregistration, tag set and delete, and text-message results are turned into a status text and
 * logged. Showing a notification triggers a fixed broadcast. Clicking a notification parses its
 * custom JSON into a page type, title and URL, which are handed to MainActivity.setPendingResult.
 * Most callbacks return early when context is null.
 */
package com.sytetor.financing.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sytetor.financing.MainActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽推送接收消息广播
 */

public class XGMessageReceiver extends XGPushBaseReceiver {

    /**
     * Created once per receiver instance with only an action set. The same Intent is broadcast for
     * every shown notification.
     */
    private Intent sdkRequestIntent = new Intent("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY");

    /**
     * Prefixes the text with "true" or "false" for whether context is null. Callers that return
     * early on a null context always log "false".
     */
    private void logMessage(Context context, String content) {
        Log.i("push receive", "" + (context == null) + content);
    }

    /**
     * 通知展示
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult showedResult) {
        if (context == null || showedResult == null) {
            return;
        }
        XGNotification notification = new XGNotification();
        notification.setMsgId(showedResult.getMsgId());
        notification.setTitle(showedResult.getTitle());
        notification.setContent(showedResult.getContent());
        notification.setActionType(showedResult.getNotificationActionType());
        notification.setActivity(showedResult.getActivity());

        // 展示时间取本机当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        String dateStr = sdf.format(date);
        notification.setTime(dateStr);

        // Sent once per shown notification, whatever the notification contains.
        context.sendBroadcast(sdkRequestIntent);
        logMessage(context, "您有1条新消息, 通知被展示 ， " + showedResult.toString());
    }

    /**
     * 用于反注册过程中结果的回调
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // Zero means success; any other code is appended to the failure text, as in the tag
        // callbacks below.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d("custom_receive:", text);
        logMessage(context, text);
    }

    /**
     * 设置标签的回调
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d("custom_receive:", text);
        logMessage(context, text);

    }

    /**
     * 删除标签的回调
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d("custom_receive:", text);

        logMessage(context, text);
    }

    /**
     * 处理注册接口对应的回调
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            // message is joined through its toString(). This result goes only to Log.d, not to
            // logMessage.
            text = message + "注册成功";
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }

        Log.d("custom_receive:", text);
    }

    /**
     * 处理通知点击相关回调接口
     */
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        int type = 0;
        // Action type 0 is an open and 2 is a clear. For any other type, text stays empty and only
        // the raw message is logged.
        if (message.getActionType() == 0L) {
            //通知在通知栏被点击
            text = "通知被打开 :" + message.toString();
        } else if (message.getActionType() == 2L) {
            //通知被清除
            text = "通知被清除 :" + message.toString();
        }
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // The custom JSON is acted on only for an open (type 0) with non-empty content, so a clear
        // never navigates.
        if (message.getActionType() == 0L && customContent != null && customContent.length() != 0) {
            try {
                // 对自定义的数据的解析处理：key-value
                JSONObject obj = new JSONObject(customContent);
                // type stays 0 if urlType is missing, JSON null or not an integer string.
                // getString also returns numbers as text, so {"urlType":3} and {"urlType":"3"}
                // both give 3.
                if (!obj.isNull("urlType")) {
                    String value = obj.getString("urlType");
                    if (value != null) {
                        try {
                            type = Integer.parseInt(value);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A missing or null urlTitle or urlString reaches openCustomUrl as null. Malformed
                // JSON skips the call entirely and is only printed.
                String title = null;
                if (!obj.isNull("urlTitle")) {
                    title = obj.getString("urlTitle");
                }
                String urlString = null;
                if (!obj.isNull("urlString")) {
                    urlString = obj.getString("urlString");
                }
                openCustomUrl(type, title, urlString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("custom_receive:", text);
        Log.d("custom_receive:", message.toString());
        logMessage(context, text);
    }

    /**
     * 把通知点击带来的跳转信息交给主界面处理
     *
     * @param type  跳转的页面
     * @param title 标题
     * @param url   跳转的网址
     */
    public void openCustomUrl(int type, String title, String url) {
        MainActivity.setPendingResult(type, title, url);
    }

    /**
     * 收到文本消息的回调
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Unlike the other callbacks, this one has no null check, so message must be non-null
        // here. context is only passed on to logMessage.
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // Only the entry named "key" is read, and its value is just logged.
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d("custom_receive:", "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("custom_receive:", text);

        logMessage(context, text);
    }
}
