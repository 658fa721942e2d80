/*
 * Checks the member's profile on the settings screen, then the e-sign agreement. With a PDF viewer
 * installed, the agreement lands in the external cache and is handed to the viewer. Logout is
 * checked in the app and then on the server, using the ticket saved before logging out.
 */
package com.sytetor.financing.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.financing.start.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * Job 9: the settings screen shows the member's profile, opens the e-sign agreement the server links
 * in a PDF viewer, and logs out back to the main screen (the server drops the ticket).
 */
public class MineSettingsTest extends MineJob {

    @Test
    public void profileAgreementAndLogout() throws IOException {
        toMine("13800000001");
        tap("img_set");
        phone.shot("settings");
        assertEquals("王小明", text("tv_account_name"));
        // The id keeps its first four and last four characters; the phone keeps its first three
        // and last four digits.
        assertEquals("1101**********1234", text("tv_account_idcard"));
        assertEquals("138****0001", text("tv_account_phone"));

        // A PDF viewer is installed first so an app exists to take the view intent.
        phone.installViewer("application/pdf");
        tap("电子协议");
        Intent viewed = phone.outside().get(phone.outside().size() - 1);
        assertEquals("application/pdf", viewed.getType());
        // The downloaded copy is named by the URI's last path segment. It is compared with the
        // stub server's file, whose relative path resolves against the working directory.
        File pdf = new File(phone.top().getExternalCacheDir(), viewed.getData().getLastPathSegment());
        assertArrayEquals(Files.readAllBytes(Paths.get("../stubs/server/src/main/resources/files/e-sign-agreement.pdf")),
                Files.readAllBytes(pdf.toPath()));

        // The ticket is read from the preference cache before logging out, while the session is
        // still open.
        String ticket = CacheCoreFactory.getPreferenceCache(phone.top()).load(String.class, "ticket");
        tap("退出登录");
        tap("退出");
        phone.shot("logged-out");
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue("the home page for visitors", shows("新用户注册即送"));
        // Posted straight to the server, the old ticket is answered with state 20006.
        assertTrue(post("member/account/v1.1.0", "", ticket).contains("\"state\":20006"));
    }
}
