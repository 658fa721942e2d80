/*
 * Taps the home's disclosure tile and checks that a web screen titled 信息披露 loads the server's info
 * page, followed by that title.
 */
package com.sytetor.financing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 5: information disclosure, the page the server names. */
public class HomeInfoDisclosureTest extends HomeTab {

    @Test
    public void disclosureTileOpensTheServersPage() {
        tap("rl_home_reveal");
        assertEquals("StaticWebActivity", screen());
        assertEquals("信息披露", text("tv_title_title"));
        assertTrue(page(), page().startsWith("web " + server.url() + "files/info.html | 信息披露"));
    }
}
