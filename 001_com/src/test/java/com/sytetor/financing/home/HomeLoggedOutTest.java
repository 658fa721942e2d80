package com.sytetor.financing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Job 1: the logged-out home: new-user card, products, login and register. */
public class HomeLoggedOutTest extends HomeTab {

    @Test
    public void loggedOutHomeShowsTheNewUserCardAndProductsAndLeadsToRegisterAndLogin() {
        assertEquals("MainActivity", screen());
        // the card sums the new-user cash coupons (20 + 50 + 100); the new-user product leads the list
        assertEquals("新用户注册即送 170 元现金券", text("tv_novice_content"));
        assertNotNull(phone.find("新手专享 第3期"));

        tap("rl_new_user");
        assertEquals("RegActivity", screen());
        back();
        tap("注册");
        assertEquals("RegActivity", screen());
        back();

        loginAndClosePopups(MEMBER);
        assertEquals("MainActivity", screen());
        assertNotNull("the logged-in home", phone.find("iv_home_msg"));
    }
}
