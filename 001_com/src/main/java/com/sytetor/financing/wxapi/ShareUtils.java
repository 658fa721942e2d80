/*
 * Wraps a WeChat SDK handle, created and registered in the constructor, to check the installed
 * app's supported API level and to launch WeChat.
 */
package com.sytetor.financing.wxapi;

import android.content.Context;

import com.sytetor.financing.utils.MyToast;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareUtils {
	Context context;
	private IWXAPI api;

	public ShareUtils(Context paramContext) {
		context = paramContext;
		api = WXAPIFactory.createWXAPI(paramContext, "YOUR_WECHAT_APP_ID",
				false);
		// Registration happens right after creation, so both methods work on a registered handle.
		api.registerApp("YOUR_WECHAT_APP_ID");
	}

	// Checks the installed WeChat against the minimum required API level
	public boolean isApiSupported() {
		return api.getWXAppSupportAPI() >= 553779201;
	}

	public void openWeChatApp() {
		// Only a false return from openWXApp shows the failure toast; success does nothing.
		if (api.openWXApp()) {
		} else {
			MyToast.show(context, "打开失败 ");
		}

	}

}
