/*
 * With the member logged in, view links are sent to the running app. The link2 link must show
 * MainActivity with the found tab checked, and link112 must open TradeRecordActivity. Each screen
 * is recorded with shot and print.
 */
package com.sytetor.financing.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;

import com.sytetor.financing.R;

import org.junit.Test;

/** Job 3: links from outside (android://app.example?type=...) open the tab or page their type names. */
public class SchemeTest extends Cross {

    @Test
    public void linksOpenTabAndPage() throws Exception {
        Cross.loggedIn(phone, server);
        // The type parameter alone picks the target; no title or url is passed.
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("android://app.example?type=link2")));
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        // The selected tab is read from the checked state of its radio button.
        assertTrue(((RadioButton) phone.top().findViewById(R.id.rb_found)).isChecked());
        phone.shot("scheme-found");
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("android://app.example?type=link112")));
        assertEquals("TradeRecordActivity", phone.top().getClass().getSimpleName());
        phone.print("trade");
    }
}
