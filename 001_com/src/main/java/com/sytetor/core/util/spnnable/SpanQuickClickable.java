package com.sytetor.core.util.spnnable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable piece of text that keeps the color given to it and is not underlined.
 */
public abstract class SpanQuickClickable extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
