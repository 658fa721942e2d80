package com.sytetor.financing.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;

import com.sytetor.financing.R;
import com.sytetor.financing.host.HostWebView;
import com.sytetor.financing.host.Phone;
import com.sytetor.financing.stubserver.StubServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 3: links from outside (android://app.example?type=...) open the tab or page their type names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostWebView.class)
public class SchemeTest {

    private StubServer server;
    private Phone phone;

    @Before
    public void start() throws Exception {
        server = Phone.startServer();
        phone = new Phone(new File("target/screens"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void linksOpenTabAndPage() throws Exception {
        Cross.loggedIn(phone, server);
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("android://app.example?type=link2")));
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        assertTrue(((RadioButton) phone.top().findViewById(R.id.rb_found)).isChecked());
        phone.shot("scheme-found");
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("android://app.example?type=link112")));
        assertEquals("TradeRecordActivity", phone.top().getClass().getSimpleName());
        phone.print("trade");
    }
}
