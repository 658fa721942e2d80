package com.sytetor.financing.found;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.List;

import org.junit.Test;

/** Job 6: customer service, online chat or a phone call. */
public class FoundServiceTest extends FoundTab {

    @Test
    public void onlineChatNeedsLoginAndThePhoneDialogCallsTheServiceNumber() {
        tap("ll_found_online");
        assertEquals("LoginActivity", screen());
        login();
        tap("ll_found_online");
        // the Udesk stand-in's answer: no chat service here
        assertEquals("在线客服暂不可用", lastToast());

        tap("tv_found_tel");
        assertEquals("400-000-0000", text("tv_dialog_title"));
        tap("呼叫");
        List<Intent> out = phone.outside();
        Intent call = out.get(out.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }
}
