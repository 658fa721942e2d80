/*
 * Builds the envelope sent with every request. "r" is the current time in milliseconds, "h" the
 * security header, "d" the payload and "s" a signature. The payload wraps device details as "x"
 * and the caller's body as "b". When the header's encrypted flag is true, the payload is encrypted
 * with AESUtils under a random 16-character key; that key is encrypted with the public key from
 * jimeijinfu.cer, and "s" becomes an MD5 of time plus payload. Device details are built once into
 * a static object and partly refreshed on each call.
 */
package com.sytetor.financing.executor;

import android.content.Context;
import android.os.Build;

import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.security.AESUtils;
import com.sytetor.financing.security.P2PSecurityRSACoder;
import com.sytetor.financing.security.RSAUtils;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.DeviceInfo;
import com.sytetor.financing.utils.Preference;

import java.net.URLEncoder;

import org.json.JSONObject;

public class RequestParamte {
    /**
     * The fixed device fields are filled only on the first call, while cid, uid, operator and ip
     * are rewritten on every call from preferences and the current network. The same static object
     * is returned each time, so every request body shares it.
     */
    private static JSONObject buildDeviceParams(Context context) {
        try {
            if (deviceParams == null) {
                deviceParams = new JSONObject();
                deviceParams.put("site", 1);            //【site】站点编号
                deviceParams.put("os", "Android"); //【OS】操作系统
                deviceParams.put("app", DeviceInfo.getVersionName(context));//【APP】软件当前版本
                deviceParams.put("model", Build.MODEL == null ? "UNKNOWN" : Build.MODEL);//【MODEL】设备型号
                deviceParams.put("imei", DeviceInfo.getImei(context));//【IMEI】识别设备的唯一值
                deviceParams.put("width", DeviceInfo.getScreenWidth(context));//【width】屏幕宽度
                deviceParams.put("os_version", Build.VERSION.RELEASE == null ? "UNKNOWN" : Build.VERSION.RELEASE);//【os_version】操作系统版本号
                deviceParams.put("height", DeviceInfo.getScreenHeight(context));//【height】屏幕高度
                deviceParams.put("os_id",  DeviceInfo.getOsId(context));//【os_id】操作系统编号
                deviceParams.put("brand", Build.BRAND == null ? "UNKNOWN" : Build.BRAND);//【brand】设备品牌
                deviceParams.put("imsi", DeviceInfo.getImsi(context));//【IMIS】国际用户识别码
                deviceParams.put("sid", DeviceInfo.getSid());//【sid】设备id
                deviceParams.put("dpi", DeviceInfo.getDensityDpi(context));//【dpi】密度
                deviceParams.put("channel", DeviceInfo.getChannel(context));//【channel】渠道
                deviceParams.put("packge", DeviceInfo.getPackageName(context));//【packge】包名
                deviceParams.put("sign",
                        CommonUtil.md5(DeviceInfo.getSignSource(context, DeviceInfo.getPackageName(context))));// 【sign】签名
            }
            deviceParams.put("cid", Preference.getInstance().get("cid", "-1"));
            deviceParams.put("uid", Preference.getInstance().get("uid", "-1"));
            // Type 2 is reported as gprs with the local IP, and type 1 as wifi with the Wi-Fi IP.
            // For any other type, operator and ip keep their values from an earlier call, or stay
            // absent.
            int networkType = DeviceInfo.getNetworkType(context);
            if (networkType == 2) {//【operator】当前网络环境
                deviceParams.put("operator", "gprs");
                deviceParams.put("ip", DeviceInfo.getLocalIpAddress());//【ip】 当前上网IP
            } else if (networkType == 1) {
                deviceParams.put("operator", "wifi");
                deviceParams.put("ip", DeviceInfo.getWifiIpAddress(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceParams;
    }

    /**
     * The encrypted flag comes from JiMeiApplication.logEnabled, and the ticket defaults to "-1"
     * when none is stored. The encryption value starts empty and is filled by buildRequestBody
     * only on the encrypted path.
     */
    private static JSONObject buildSecurityParams() {
        JSONObject params = new JSONObject();
        try {
            //【encrypted】是否加密
            params.put("encrypted", JiMeiApplication.logEnabled);
            //【ticket】票据
            params.put("ticket", Preference.getInstance().get("ticket", "-1"));
            //【encryption】密钥
            String encryption = "";
            params.put("encryption", encryption);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * Static cache of device parameters, null until buildDeviceParams first runs.
     */
    private static JSONObject deviceParams = null;

    /**
     * Any exception is only printed, and params is returned with whatever keys were set before it,
     * possibly none.
     */
    public static JSONObject buildRequestBody(JSONObject body, Context context) {
        JSONObject params = new JSONObject();
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject xParams = buildDeviceParams(context);
        JSONObject hParams = buildSecurityParams();
        JSONObject bodyObj = new JSONObject();
        try {
            if (hParams.getBoolean("encrypted")) {
                bodyObj.put("x", xParams);
                bodyObj.put("b", body);

                //获得证书的密钥
                String certificaetKey = P2PSecurityRSACoder.getCertificateKey("jimeijinfu.cer", context);
                //随机产生16位密钥
                String aesKey = AESUtils.randomString(16);
                //用AES密钥，对正文参数加密：
                byte[] res = AESUtils.encrypt(bodyObj.toString().getBytes("UTF-8"), aesKey);
                String dParams = RSAUtils.encodeBase64(res);
                // The Base64 text is URL-encoded before hashing, so "s" covers exactly the encoded
                // text that is sent as "d".
                dParams = URLEncoder.encode(dParams, "utf-8");
                //通过公钥对AES的密钥进行加密：
                String encryption = RSAUtils.encodeBase64(P2PSecurityRSACoder.encryptByPublicKey(aesKey.getBytes(), certificaetKey));
                hParams.put("encryption", encryption);
                // The signature is CommonUtil.md5 of the timestamp string followed directly by the
                // encoded payload, with no separator.
                String fragment = timestamp + dParams;
                String sParams = CommonUtil.md5(fragment);
                params.put("r", timestamp);
                params.put("h", hParams);
                params.put("d", dParams);
                params.put("s", sParams);
            } else {

                // Without encryption, "d" is the plain JSON object and "s" is a fixed literal
                // rather than a hash.
                bodyObj.put("x", xParams);
                bodyObj.put("b", body);
                params.put("r", timestamp);
                params.put("h", hParams);
                params.put("d", bodyObj);
                params.put("s", "acmefin");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

}
