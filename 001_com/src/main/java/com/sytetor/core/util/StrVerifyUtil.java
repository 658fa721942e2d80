package com.sytetor.core.util;

import java.util.regex.Pattern;

/**
 * Checks of what the user types.
 */
public class StrVerifyUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NOTE = Pattern.compile("^\\d{4,6}$");

    private StrVerifyUtil() {
    }

    /** A mainland mobile number: 11 digits, starting 13 to 19. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** An SMS verification code: 4 to 6 digits. */
    public static boolean isRightNote(String note) {
        return note != null && NOTE.matcher(note).matches();
    }
}
