/*
 * Logs the seeded member in, checks the account figures, then hides and shows them with the eye
 * toggle. It uploads an avatar picked from a faked gallery. The upload is checked end to end by
 * reading the avatar back from the stub server and comparing the bytes with the picture.
 */
package com.sytetor.financing.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the account overview of the mine tab, the eye toggle and the avatar upload. */
public class MineAccountTest extends MineJob {

    @Test
    public void overviewEyeToggleAndAvatar() throws Exception {
        toMine("13800000001");
        // seeded: balance 50000, 35000 lent, 4 usable cards, depository name 王小明, not risk-tested
        assertEquals("¥ 50000.00", text("tv_account_yue"));
        assertEquals("¥ 35000.00", text("tv_account_invest_money"));
        assertTrue(text("tv_account_name"), text("tv_account_name").endsWith("王小明"));
        assertEquals("卡券 4", text("tv_card_number"));
        assertEquals("未测评", text("tv_account_fenxian"));
        assertNotNull("the last month's bill", phone.find("tv_mb_content"));

        tap("rel_show_and_hide");
        // Hidden figures show as four stars in place of both amounts.
        assertEquals("****", text("tv_account_yue"));
        assertEquals("****", text("tv_account_invest_money"));
        phone.run(1000); // taps within a second count once
        // The second toggle shows the amounts again in their first format.
        tap("rel_show_and_hide");
        assertEquals("¥ 50000.00", text("tv_account_yue"));

        // the gallery answers the pick with a picture
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Registering the bytes under this URI lets the app's content resolver open it as if the
        // gallery had stored the picture.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        // The answer is queued before the tap, so the pick the tap starts returns this URI as its
        // result.
        phone.answerNextOutside(Activity.RESULT_OK, new Intent().setData(uri));
        tap("im_account_touxiang");
        // The last intent sent outside the app must be the gallery pick.
        assertEquals(Intent.ACTION_PICK, phone.outside().get(phone.outside().size() - 1).getAction());
        String uid = server.state().member("13800000001").uid;
        // The stub server serves the member's stored avatar by uid. It is read to the end of the
        // stream, where read() gives −1, and compared with the picture, so every byte must have
        // survived the upload.
        try (InputStream in = new URL(server.url() + "member/avatar?uid=" + uid).openStream()) {
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                got.write(b);
            }
            assertArrayEquals(picture, got.toByteArray());
        }
    }
}
