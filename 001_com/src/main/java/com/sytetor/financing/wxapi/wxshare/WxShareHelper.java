/*
 * Wraps the WeChat API object for sharing web pages. shareLink picks a thumbnail URL and then
 * downloads and decodes it through WxShareUtil inside an Observable, falling back to a bundled
 * logo on any error. Either way, it continues through sendLinkWithBitmap, which appends share
 * parameters to the link URL, and sendWebpage, which builds and sends the request. shareLink
 * returns true at once, so whether sending works is known only from WXEntryActivity's onResp.
 * After release sets api to null, none of the methods that call api may be used.
 */
package com.sytetor.financing.wxapi.wxshare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.sytetor.core.rxcore.RxTransform;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.HomeLink;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

public class WxShareHelper {
    //缩略图边长
    private static final int TARGET_SIZE = 150;
    //缩略图最大字节数
    private static final int MAX_THUMB_SIZE_AS_BYTE = 32768;


    /**
     * A scene's value is copied into req.scene in sendWebpage.
     */
    public enum Scene {
        SESSION(0),
        TIMELINE(1),
        FAVORITE(2);

        private int value;

        Scene(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private IWXAPI api;
    private Context context;

    public WxShareHelper(Context context) {
        // Keeps only the application context, so the helper does not hold a reference to the
        // Activity passed in, such as WXEntryActivity.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Unregisters and drops the API object; calling it twice is harmless because of the null
     * check.
     */
    public void release() {
        if (api != null) {
            api.unregisterApp();
            api = null;
        }
    }

    public boolean shareLink(final HomeLink link, final Scene scene, final String transaction) {
        // A null link returns true without sharing anything, the same result as a started share.
        if (link == null) {
            return true;
        }
        String pictureUrl;
        // Only "transaction_web_friends" uses the share icon; every other transaction, including
        // null, uses the cover image.
        if ("transaction_web_friends".equals(transaction)) {
            pictureUrl = link.getShareIcon();
        } else {
            pictureUrl = link.getCover();
        }
        // A null URL becomes "". downloadToCache then returns null, decodeThumbnail's assertion
        // fails inside subscribe, and the error consumer supplies the bundled logo.
        final String iconUrl = pictureUrl == null ? "" : pictureUrl;
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // The blocking download and decode run inside subscribe, on whatever scheduler the
                // composed transformer picks.
                String iconFile = WxShareUtil.downloadToCache(context, iconUrl);
                Bitmap bitmap = WxShareUtil.decodeThumbnail(iconFile, TARGET_SIZE, TARGET_SIZE, false);
                if (bitmap == null) {
                    emitter.onError(new IllegalStateException("图片加载失败"));
                } else {
                    emitter.onNext(bitmap);
                }
            }
        }).compose(RxTransform.io_main()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                handleBitmap((Bitmap) o);
            }

            public void handleBitmap(Bitmap bitmap) {
                sendLinkWithBitmap(link, scene, transaction, iconUrl, bitmap);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleError((Throwable) o);
            }

            public void handleError(Throwable throwable) {
                //上面加载文件失败，做用默认显示
                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.img_share_logo);
                sendLinkWithBitmap(link, scene, transaction, iconUrl, bitmap);
            }
        });
        // true only means the work was started; sendWebpage's result is discarded in both
        // consumers.
        return true;
    }

    /**
     * 组装传递数据
     */
    private boolean sendLinkWithBitmap(HomeLink link, Scene scene, String transaction
            , String iconUrl, Bitmap bitmap) {
        String linkUrl = link.getUrl();
        // An empty or null link URL stops here with false, and nothing is sent.
        if (TextUtils.isEmpty(linkUrl)) {
            return false;
        }
        // Any "=" in the URL is taken as an existing query, so "&" is appended; otherwise "?" is
        // added unless it is already the last character. For example, "a/b" becomes "a/b?" and
        // "a/b?x=1" becomes "a/b?x=1&".
        if (linkUrl.contains("=")) {
            linkUrl += "&";
        } else {
            String prom = linkUrl.substring(linkUrl.length() - 1, linkUrl.length());
            if (!"?".equals(prom)) {
                linkUrl += "?";
            }
        }

        String title = link.getShareTitle();
        // Share-specific title and text take priority; the plain title and tagline are used only
        // when those are empty.
        title = TextUtils.isEmpty(title) ? link.getTitle() : title;
        String desc = link.getShareContext();
        desc = TextUtils.isEmpty(desc) ? link.getTagLine() : desc;
        // Values are encoded with Uri.encode so spaces and reserved characters cannot break the
        // query.
        return sendWebpage(linkUrl + "title=" + Uri.encode(title) + "&content=" + Uri.encode(desc) + "&icon=" + Uri.encode(iconUrl), title, desc, bitmap, TARGET_SIZE, scene, transaction);
    }


    /**
     * 分享网页到微信
     */
    public boolean sendWebpage(String webpageUrl, String webpageTitle, String webpageDesc, Bitmap bitmap, int targetSize, Scene scene, String transaction) {
        // An empty transaction gets a generated id such as "webpage" followed by the current
        // millis, which matches none of WXEntryActivity's known ids.
        if (TextUtils.isEmpty(transaction)) {
            transaction = createTransactionId("webpage");
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = webpageTitle;
        msg.description = webpageDesc;
        // Scales to a square targetSize by targetSize, ignoring aspect ratio; toPngBytes then
        // recycles thumb.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, targetSize, targetSize, true);
        msg.thumbData = WxShareUtil.toPngBytes(thumb, true);

        // 微信限定32KB以下的图片
        if (msg.thumbData.length > MAX_THUMB_SIZE_AS_BYTE) {
            // Divides the side by the byte ratio plus one. For example, 70000 bytes at 150 gives
            // 70000/32768 = 2, then 3, so the side becomes 50. The new bytes are not checked
            // again.
            int newMaxWidth = targetSize / (msg.thumbData.length / MAX_THUMB_SIZE_AS_BYTE + 1);
            msg.thumbData = WxShareUtil.toPngBytes(Bitmap.createScaledBitmap(bitmap, newMaxWidth, newMaxWidth, true), true);
        }

        // The source bitmap is recycled here, so callers must not use it after sendWebpage
        // returns.
        bitmap.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = scene.getValue();
        return api.sendReq(req);
    }

    public void openWeixinApp() {
        // Shows a toast when WeChat cannot be opened.
        if (!api.openWXApp()) {
            Toast.makeText(context, "打开微信失败", Toast.LENGTH_LONG).show();
        }
    }

    public boolean isTimelineSupported() {
        // 支持分享到朋友圈的最低微信SDK版本
        return api.getWXAppSupportAPI() >= 553779201;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler iwxapiEventHandler) {
        // Hands the intent to the SDK, which calls back into iwxapiEventHandler.
        return api.handleIntent(intent, iwxapiEventHandler);
    }

    public static String createTransactionId(String prefix) {
        // A null prefix yields the millis alone; two calls in the same millisecond return the same
        // id.
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }
}
