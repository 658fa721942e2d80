// Stand-in for the Udesk customer-service SDK's UdeskSDKManager (not served by any registry).
// There is no chat service here: the user data goes nowhere, entryChat opens nothing remote and
// just shows a short Toast, and there are never unread messages.
package cn.udesk;

import android.content.Context;
import android.widget.Toast;

import java.util.Map;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private UdeskSDKManager() {
    }

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void entryChat(Context context) {
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }

    public void setUserInfo(Context context, String sdkToken, Map<String, String> info) {
    }

    public void setCustomerUrl(String url) {
    }

    public int getCurrentConnectUnReadMsgCount() {
        return 0;
    }
}
