/*
 * Sets the skin flag with jm_year.skin on the stub server and goes to the main screen. The test
 * then checks that the downloaded file is byte-for-byte the resource the server serves, and that
 * the tabs' text and icon colours come from it.
 */
package com.sytetor.financing.cross;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;

import com.sytetor.financing.R;
import com.sytetor.financing.common.skinframe.sp.SkinSpUtil;
import com.sytetor.financing.host.Session;
import com.sytetor.financing.stubserver.StubServer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;

/** Job 5: the splash data turns a skin on; the skin file is downloaded and re-colours the tabs. */
public class SkinTest extends Cross {

    /** The colour a drawable shows (the skin's placeholders are solid). */
    static int colour(Drawable d) {
        // Draws into a 4×4 bitmap and reads the pixel at (2, 2). This works only because the
        // placeholders are one solid colour; a border or gradient would give another value.
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 4, 4);
        d.draw(new Canvas(b));
        return b.getPixel(2, 2);
    }

    @Test
    public void downloadedSkinRecoloursTabs() throws Exception {
        server.state().setSkin("1", "jm_year.skin");
        Session.toMain(phone);
        phone.shot("skin-downloaded");
        // The file name is taken from the path that SkinSpUtil saved for the current skin.
        File skin = new File(SkinSpUtil.getInstance().getCurrentPath());
        assertEquals("jm_year.skin", skin.getName());
        // Compares against the very resource the stub server serves from /files.
        try (InputStream served = StubServer.class.getResourceAsStream("/files/jm_year.skin")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(skin.toPath()));
        }
        RadioButton home = phone.top().findViewById(R.id.rb_home);
        RadioButton mine = phone.top().findViewById(R.id.rb_mine);
        assertEquals(0xFFC62828, home.getCurrentTextColor());
        assertEquals(0xFF8D6E63, mine.getCurrentTextColor());
        // Index 1 of getCompoundDrawables is the drawable on top of the text, which is the tab's
        // icon.
        assertEquals(0xFFC62828, colour(home.getCompoundDrawables()[1]));
        assertEquals(0xFF64B5F6, colour(mine.getCompoundDrawables()[1]));
    }
}
