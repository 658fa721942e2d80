/*
 * Connects the app to the Udesk customer-service SDK and to phone dialing. startChat calls init
 * every time. init configures Udesk through JmAppConfig, then registers the user built from the
 * cached "currentPhone", "currentName" and "user_avaurl" preferences, and only then is the chat
 * opened. callPhone asks for CALL_PHONE through RxPermissions and dials only when it is granted. A
 * denial is only logged.
 */
package com.sytetor.financing.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.udesk.UdeskSDKManager;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.log.PrintLog;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.common.app.JmAppConfig;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CallKf {

    public static void init(Context context) {
        // UDesk
        JmAppConfig.initUdesk(context);
        // User info is set only after initUdesk has run, so the SDK is already configured when
        // setUserInfo is called.
        setupUdeskUser(context);
    }

    /*调用客服SDK*/
    public static void startChat(Context context) {
        // Re-running init on every chat re-reads the cached phone, name and avatar, so the chat
        // uses whoever is logged in now.
        init(context);
        UdeskSDKManager.getInstance().entryChat(context);
    }

    /*UDSK使用用户信息设置*/
    private static void setupUdeskUser(Context context) {
        String phone = (String) CacheCoreFactory.getPreferenceCache(context).load(String.class, "currentPhone");
        String realName = (String) CacheCoreFactory.getPreferenceCache(context).load(String.class, "currentName");
        // The token is the MD5 of the phone number. When the phone is null or empty it is the MD5
        // of an empty string, so every user without a cached phone gets the same token.
        String token;
        if (phone != null && !"".equals(phone)) {
            token = StrOperationUtil.md5(phone);
        } else {
            token = StrOperationUtil.md5("");
        }
        String nickName;
        // Builds the nickname from whichever values exist. With name "A" and phone "123" it is
        // "SDK用户_A_123". With only the phone it is "SDK用户_123", with only the name "SDK用户_A", and
        // with neither the guest label.
        if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(phone)) {
            nickName = "SDK用户_" + realName + "_" + phone;
        } else if (TextUtils.isEmpty(realName) && !TextUtils.isEmpty(phone)) {
            nickName = "SDK用户_" + phone;
        } else if (!TextUtils.isEmpty(realName) && TextUtils.isEmpty(phone)) {
            nickName = "SDK用户_" + realName;
        } else {
            nickName = "SDK用户_游客";
        }
        Map<String, String> info = buildUserInfoMap(nickName, token, phone);
        UdeskSDKManager.getInstance().setUserInfo(context, token, info);
        // The avatar URL is passed to the SDK only when one is cached. Otherwise the SDK setting
        // is left untouched.
        String userAvaUrl = (String) CacheCoreFactory.getPreferenceCache(context).load(String.class, "user_avaurl");
        if (!TextUtils.isEmpty(userAvaUrl)) {
            UdeskSDKManager.getInstance().setCustomerUrl(userAvaUrl);
        }
    }

    /**
     * Fixed key set for the Udesk user record. "email" is always stored as null, and "cellphone"
     * may be null or empty when no phone is cached.
     */
    private static Map<String, String> buildUserInfoMap(String nickName, String token, String phone) {
        Map<String, String> info = new HashMap<>();
        info.put("sdk_token", token);
        info.put("nick_name", nickName);
        info.put("email", null);
        info.put("cellphone", phone);
        info.put("description", "这填写的是描述信息");
        return info;
    }


    public static void callPhone(final Activity activity, final String phone) {

        /*Rx动态申请*/
        RxPermissions rxPermission = new RxPermissions(activity);
        // requestEach emits one Permission result per requested name. Only CALL_PHONE is requested
        // here, so accept runs once per call.
        rxPermission.requestEach(new String[]{Manifest.permission.CALL_PHONE})
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            PrintLog.d("rxPermission", permission.name + " is granted.");
                            // ACTION_CALL dials right away instead of only opening the dialer,
                            // which is why the CALL_PHONE grant is checked first.
                            Intent intent = new Intent(Intent.ACTION_CALL,
                                    Uri.parse("tel:" + phone));
                            activity.startActivity(intent);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            PrintLog.d("rxPermission", permission.name + " is denied. More info should be provided.");
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            PrintLog.d("rxPermission", permission.name + " is denied.");
                        }
                    }
                });

    }
}
