package com.sytetor.financing.mine;

import static org.junit.Assert.assertTrue;

import android.hardware.fingerprint.FingerprintManager;

import com.sytetor.financing.mine.set.password.PasswordGusterActivity;
import com.sytetor.financing.mine.set.password.PasswordManagerActivity;
import com.sytetor.financing.mine.set.password.PwdHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * Job 10: from the settings, the trade password is changed on the depository's page; the fingerprint
 * switch is turned on by a verified finger; on the gesture screen the track switch is turned off.
 */
public class MinePasswordTest extends MineJob {

    @Test
    public void tradePasswordAndSwitches() throws Exception {
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        toMine("13800000002");
        tap("img_set");
        tap("密码管理");
        tap("修改交易密码");
        depository("oldPassword", "123456", "password", "654321", "confirmPassword", "654321");
        phone.shot("trade-password-changed");
        assertTrue(shows("交易密码修改成功"));
        tap("完成");
        assertTrue(phone.top() instanceof PasswordManagerActivity);

        tap("hand_password_finger");
        assertTrue(shows("请验证指纹"));
        sensor.authenticationSucceeds();
        phone.settle();
        assertTrue(PwdHelper.isFingerOpen(phone.top()));

        tap("手势密码");
        assertTrue(phone.top() instanceof PasswordGusterActivity);
        tap("hand_password_guiji");
        assertTrue(PwdHelper.isGestureClosePathEnabled(phone.top()));
    }
}
