/*
 * A radio button that lets taps pass through: touches don't toggle it, so its checked state is set
 * from code.
 */
package com.sytetor.financing.main.account.risk;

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
     * The super call still runs on the first event, but returning false leaves the gesture
     * unconsumed, so Android stops sending the rest of it here and no click completes.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return false;
    }
}
