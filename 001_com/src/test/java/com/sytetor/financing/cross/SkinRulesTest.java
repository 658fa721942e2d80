package com.sytetor.financing.cross;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;

import com.sytetor.financing.R;
import com.sytetor.financing.common.skinframe.core.SkinManager;
import com.sytetor.financing.common.skinframe.sp.SkinSpUtil;
import com.sytetor.financing.host.Session;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * The skin's rules: flag "1" without a URL applies the skin the app ships to the views as they are
 * inflated; any other flag clears it on the next start.
 */
public class SkinRulesTest extends Cross {

    @Before
    @Override
    public void start() throws Exception {
        // A fresh app process: Robolectric keeps the app's statics between the tests of one JVM, and a skin
        // singleton initialised by an earlier test would never load the skin the splash saves.
        ReflectionHelpers.setStaticField(SkinManager.class, "instance", new SkinManager());
        ReflectionHelpers.setStaticField(SkinManager.class, "initialized", false);
        ReflectionHelpers.setStaticField(SkinSpUtil.class, "instance", null);
        super.start();
    }

    @Test
    public void shippedSkinThenCleared() throws Exception {
        server.state().setSkin("1", "");
        Session.toMain(phone);
        RadioButton home = phone.top().findViewById(R.id.rb_home);
        assertEquals(0xFFC62828, home.getCurrentTextColor());

        server.state().setSkin("0", "");
        phone.back();
        phone.back();
        phone.settle();
        Session.toMain(phone);
        home = phone.top().findViewById(R.id.rb_home);
        assertEquals(0xFF1F7EC7, home.getCurrentTextColor());
    }
}
