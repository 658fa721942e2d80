/*
 * A radio button that runs the normal touch handling but always reports the touch as unconsumed,
 * so its checked state is meant to be driven from code rather than by tapping it directly.
 */
package com.sytetor.financing.home.risk;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoTouchRadioButton extends AppCompatRadioButton {


    public NoTouchRadioButton(Context context) {
        super(context);
    }

    public NoTouchRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Calling super lets the button react to ACTION_DOWN. Returning false leaves the event
     * unconsumed, so Android stops sending the rest of that gesture to this view and the parent
     * gets to handle it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return false;
    }
}
