/*
 * Draws a secondary string, such as a symbol, on top of the normal TextView text. It is placed
 * just right of a centred primary string and raised using font metrics. Nothing extra is drawn
 * unless both TextStyle fields are set and the secondary style is visible.
 */
package com.sytetor.financing.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Description：带字母符号样式的文字控件
 */
public class StyleTextView extends AppCompatTextView {

    TextStyle primaryStyle, secondaryStyle;

    public StyleTextView(Context context) {
        super(context);
    }

    public StyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (primaryStyle == null ||secondaryStyle == null || !secondaryStyle.visible) {
            return;
        }

        Paint paint = getPaint();
        paint.setTextSize(primaryStyle.textSize);
        // The top offset is measured at the primary size before the paint switches to the
        // secondary size, so this order matters.
        float width1 = paint.measureText(primaryStyle.text);

        float offset = measureTopOffset(paint);

        paint.setTextSize(secondaryStyle.textSize);
        float width2 = paint.measureText(secondaryStyle.text);

        // x is the right edge of the primary and secondary widths centred together, minus the
        // secondary width. Example: a view 200 wide with widths 60 and 20 gives 100 + 40 - 20 =
        // 120.
        float x = getWidth() / 2.0F + (width1 + width2) / 2 - paint.measureText(secondaryStyle.text);
        float y = offset + (-paint.getFontMetrics().top) - measureBottomOffset(paint);

        paint.setColor(secondaryStyle.color);
        canvas.drawText(secondaryStyle.text, x, y, paint);
    }

    /**
     * 准心需要向上移动的距离
     */
    private float measureTopOffset(Paint paint) {
        //符号的高度
        return paint.getFontMetrics().ascent - paint.getFontMetrics().top + measureBottomOffset(paint);
    }

    /**
     * Extra line height beyond the nominal text size: descent minus ascent minus text size.
     */
    private float measureBottomOffset(Paint paint) {
        return ( paint.getFontMetrics().descent - paint.getFontMetrics().ascent - paint.getTextSize());
    }

    public static class TextStyle {
        int textSize;
        boolean visible;
        String text;
        int color;


    }
}
