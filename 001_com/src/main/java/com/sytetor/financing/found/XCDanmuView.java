package com.sytetor.financing.found;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 弹幕区域。FoundFragment only binds it (R.id.danmaku_view); nothing is drawn on it.
 */
public class XCDanmuView extends View {

    public XCDanmuView(Context context) {
        super(context);
    }

    public XCDanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
