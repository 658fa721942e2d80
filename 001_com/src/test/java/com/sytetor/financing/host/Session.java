package com.sytetor.financing.host;

import android.app.Activity;

import com.sytetor.financing.stubserver.StubServer;

/**
 * The steps every job test starts with, as a user takes them: from the launcher past the splash and the
 * first-run welcome pages to the main screen, and the login through the app's own login screen with the
 * SMS code the server stand-in sent. No app logic.
 */
public final class Session {

    private Session() {
    }

    /** Launches the app and waits out the splash; on the welcome pages swipes to the last one and taps its start button. */
    public static Activity toMain(Phone phone) {
        phone.launch();
        for (int i = 0; i < 30 && phone.top() != null && phone.top().getClass().getSimpleName().equals("SplashActivity"); i++) {
            phone.run(500);
        }
        if (phone.top() != null && phone.top().getClass().getSimpleName().equals("WelcomeActivity")) {
            for (String before = null; !phone.texts().toString().equals(before); ) {
                before = phone.texts().toString();
                phone.swipe("viewPager", true);
                phone.settle();
            }
            phone.tap("tv_welcome_start");
            phone.settle();
        }
        return phone.top();
    }

    /** On the login screen: types the mobile, asks for the code, types the code the server sent and logs in. */
    public static Activity login(Phone phone, StubServer server, String mobile) {
        phone.type("et_login_mobile", mobile);
        phone.settle();
        phone.tap("tv_login_get_validate_code");
        phone.settle();
        phone.type("et_login_validate_code", server.state().lastSmsCode(mobile));
        phone.settle();
        phone.tap("bt_login");
        phone.settle();
        return phone.top();
    }

    /**
     * On the login screen: opens the register page, accepts the agreement, registers the mobile with
     * the code the server sent, then closes the welcome dialogs the main screen shows a new member.
     */
    public static Activity register(Phone phone, StubServer server, String mobile) {
        phone.tap("tv_title_right");
        phone.settle();
        phone.tap("select_agreement");
        phone.type("et_register_mobile", mobile);
        phone.settle();
        phone.tap("tv_register");
        phone.settle();
        phone.tap("确定");
        phone.settle();
        phone.type("et_login_validate_code", server.state().lastSmsCode(mobile));
        phone.settle();
        phone.tap("tv_register");
        phone.settle();
        for (int i = 0; i < 5 && phone.windows().size() > 1; i++) {
            if (phone.find("iv_dialog_close") == null || !phone.tap("iv_dialog_close")) {
                phone.back();
            }
            phone.settle();
        }
        return phone.top();
    }
}
