package com.sytetor.financing.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.sytetor.financing.R;
import com.sytetor.financing.host.HostWebView;
import com.sytetor.financing.mine.cunguan.CunGuanWebActivity;
import com.sytetor.financing.start.MainActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;

/**
 * How CunGuanWebActivity handles the depository's pages: a link to another site leaves for the
 * browser, a wrong entry keeps the bank's form, a
 * cancelled recharge comes back to the account by the back key with the balance unchanged, and a done
 * recharge's "去出借" leads to the invest tab.
 */
public class MineDepositoryReturnTest extends MineJob {

    @Test
    public void cancelBackAndGoLend() {
        toMine("13800000001");
        recharge("100");
        // a link to another site opens in the browser; the page beside the app's bridge stays
        WebView web = phone.top().findViewById(R.id.web_view);
        String shown = page();
        ((HostWebView) Shadow.extract(web)).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/");
        phone.settle();
        assertEquals("http://elsewhere.example/", phone.outside().get(phone.outside().size() - 1).getDataString());
        assertEquals(shown, page());
        depository("password", "000000");
        assertTrue(shows("交易密码错误"));
        tap("取消");
        assertTrue(shows("操作已取消"));
        phone.back();
        phone.settle();
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals("¥ 50000.00", text("tv_account_yue"));

        recharge("100");
        depository("password", "123456");
        tap("去出借");
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue("the invest tab", shows("轻松出借"));
        if (phone.windows().size() > 1) {
            tap("iv_dialog_close"); // the invest tab's task reminder
        }
        tap("我的");
        assertEquals("¥ 50100.00", text("tv_account_yue"));
    }

    private void recharge(String amount) {
        tap("tv_recharge");
        tap("快捷充值");
        phone.type("edit_account_money", amount);
        tap("bt_recharge");
        assertTrue(phone.top() instanceof CunGuanWebActivity);
    }
}
