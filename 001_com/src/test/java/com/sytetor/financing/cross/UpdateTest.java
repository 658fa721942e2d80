package com.sytetor.financing.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;

import com.sytetor.financing.common.app.JmAppParams;
import com.sytetor.financing.host.Session;
import com.sytetor.financing.stubserver.StubServer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Job 4: the version update, offered by the main screen and the About page, and forced by code 20004. */
public class UpdateTest extends Cross {

    @Before
    public void offerUpdate() {
        server.state().setLatestVersion("120", "1.2.0");
        // the check runs once per process; each test starts the app anew
        JmAppParams.getInstance().needCheckUpdate = true;
    }

    /** The main screen offers 1.2.0; the package is downloaded and, once installs are allowed, handed to the installer. */
    @Test
    public void mainScreenDownloadsAndInstalls() throws Exception {
        Session.toMain(phone);
        assertTrue(shows("发现新版本"));
        assertTrue(shows("1. 优化体验") && shows("2. 修复已知问题"));
        phone.tap("立即更新");
        phone.settle();
        List<Intent> out = phone.outside();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, out.get(out.size() - 2).getAction());
        Intent install = out.get(out.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.sytetor.financing.fileprovider", install.getData().getAuthority());
        File apk = new File(JmAppParams.getInstance().apkFilePath);
        assertTrue(install.getData().getPath().endsWith(apk.getName()));
        try (InputStream served = StubServer.class.getResourceAsStream("/files/app-update.apk")) {
            assertTrue(Arrays.equals(served.readAllBytes(), Files.readAllBytes(apk.toPath())));
        }
    }

    /** The About page marks the newer version and offers it on tap. */
    @Test
    public void aboutPageOffersUpdate() throws Exception {
        Session.toMain(phone);
        phone.tap("以后再说");
        phone.settle();
        phone.tap("rb_mine");
        phone.settle();
        Session.login(phone, server, Cross.MEMBER);
        phone.tap("img_set");
        phone.settle();
        phone.tap("关于我们");
        phone.settle();
        assertTrue(shows("有新版本"));
        phone.tap("检查更新");
        phone.settle();
        assertTrue(shows("发现新版本"));
    }

    /** Below the lowest version served the update call answers 20004: the main screen's check drops it, the About page's shows an update that cannot be put off. */
    @Test
    public void forcedUpdateBlocks() throws Exception {
        server.state().setMinVersion("1.2.0");
        Cross.loggedIn(phone, server);
        phone.tap("img_set");
        phone.settle();
        phone.tap("关于我们");
        phone.settle();
        assertTrue(shows("立即更新"));
        assertFalse(shows("以后再说"));
        phone.back();
        phone.settle();
        assertTrue(shows("立即更新"));
    }
}
