package com.sytetor.financing.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sytetor.smallelement.SwitchButton;

/**
 * On/off switch of the older password screen (layout activity_account_passwordmanager).
 */
public class UISwitchButton extends SwitchButton {

    public UISwitchButton(Context context) {
        super(context);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
