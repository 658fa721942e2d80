package com.sytetor.core.util.spnnable;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/**
 * The movement method that makes the click spans of a TextView respond to taps.
 */
public class LinkMovementMethodExpand extends LinkMovementMethod {

    private static LinkMovementMethodExpand sInstance;

    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementMethodExpand();
        }
        return sInstance;
    }
}
