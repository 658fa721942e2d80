/*
 * Text measurements from a Paint for custom drawing that centres text. Width comes from
 * measureText; height and baseline offset come from the font metrics, where ascent is negative and
 * descent is positive.
 */
package com.sytetor.financing.common.util;

import android.graphics.Paint;

/**
 * 文字尺寸的计算，供自绘控件居中绘制文字
 */
public class FontUtil {

    /**
     * 文字的宽度
     */
    public static float getTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    /**
     * 文字的高度：descent - ascent
     */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * 从文字的垂直中心到基线的距离；中心 y 加上它就是 drawText 的 y
     */
    public static float getBaselineOffset(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // For example, ascent -20 and descent 5 give a height of 25 and an offset of 12.5 - 5 =
        // 7.5. With a centre y of 50, the baseline is 57.5 and the text spans 37.5 to 62.5.
        return (fm.descent - fm.ascent) / 2 - fm.descent;
    }
}
