/*
 * Draws a main string followed by a smaller tip string, such as an amount and its unit, on a bare
 * View that sizes itself to fit both. The constructor reads sizes, colors, spacing and tip
 * position from XML and then builds one Paint for each string. onMeasure stores the content size
 * in mWidth and mHeight, and onDraw reads those fields to place the text. So after setTexts or
 * setTipPosition, callers should call refresh to re-measure and redraw. With an empty main text
 * the view falls back to default measuring and draws nothing.
 */
package com.sytetor.financing.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.sytetor.financing.R;

/**
 * 角标样式的资产
 */
public class JiaoBiaoTextView extends View {

    /**
     * Fallbacks used when the matching XML attribute is absent; sizes are in pixels, so the main
     * text defaults to 120.
     */
    private static int DEFAULT_TEXT_SIZE = 10 * 12;
    private static int DEFAULT_TEXT_COLOR = Color.BLACK;

    private static int DEFAULT_TIP_TEXT_SIZE = 36;
    private static int DEFAULT_TIP_TEXT_COLOR = Color.BLACK;

    private static int DEFAULT_SPACING = 5;

    /**
     * Index passed to Position.valueOf, so 3 means RIGHT_BOTTOM.
     */
    private static int DEFAULT_POSITION = 3;


    private Position mTipPosition = Position.valueOf(DEFAULT_POSITION);

    private String mText, mTipText;

    private Paint mTextPaint, mTipPaint;

    private int mTextSize = DEFAULT_TEXT_SIZE;
    private int mTextColor = DEFAULT_TEXT_COLOR;


    private int mTipTextSize = DEFAULT_TIP_TEXT_SIZE;
    private int mTipTextColor = DEFAULT_TIP_TEXT_COLOR;


    private int mSpacing = DEFAULT_SPACING;

    /**
     * Content size including padding, written by onMeasure and read by every draw routine.
     */
    private int mWidth, mHeight;


    public JiaoBiaoTextView(Context context) {
        this(context, null);
    }

    public JiaoBiaoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JiaoBiaoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs, defStyleAttr);
        // The paints must be built after the attributes are read, because they take the size and
        // color fields as they stand at that moment.
        initPaints();
    }

    private void initPaints() {
        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setDither(true);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);

        mTipPaint = new Paint();
        mTipPaint.setStyle(Paint.Style.FILL);
        mTipPaint.setDither(true);
        mTipPaint.setAntiAlias(true);
        mTipPaint.setTextSize(mTipTextSize);
        mTipPaint.setColor(mTipTextColor);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {

        // Attributes are read by raw index 0 to 5, so their meaning depends on the order of
        // entries in the JiaoBiaoTextView styleable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JiaoBiaoTextView);

        mTextSize = a.getDimensionPixelSize(0, DEFAULT_TEXT_SIZE);
        mTextColor = a.getColor(1, DEFAULT_TEXT_COLOR);

        mTipTextSize = a.getDimensionPixelSize(2, DEFAULT_TIP_TEXT_SIZE);
        mTipTextColor = a.getColor(3, DEFAULT_TIP_TEXT_COLOR);

        mSpacing = a.getDimensionPixelSize(4, DEFAULT_SPACING);

        mTipPosition = Position.valueOf(a.getInt(5, DEFAULT_POSITION));

        // Recycling hands the array back for reuse; it must not be read after this.
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width adds the tip width plus spacing, and height is the taller of the two line heights
        // (descent minus ascent). Example: main text 50 wide and 30 tall, tip 20 wide and 12 tall,
        // spacing 5, no padding gives 75 by 30. The measure specs are ignored in this branch.
        if (!TextUtils.isEmpty(mText)) {
            float mTextWidth = mTextPaint.measureText(mText);
            Paint.FontMetrics mTextFontMetrics = mTextPaint.getFontMetrics();
            float mTextHeight = mTextFontMetrics.descent - mTextFontMetrics.ascent;

            mWidth = (int) mTextWidth;
            mHeight = (int) mTextHeight;

            if (!TextUtils.isEmpty(mTipText)) {
                float mTipTextWidth = mTipPaint.measureText(mTipText);
                Paint.FontMetrics mTipTextFontMetrics = mTipPaint.getFontMetrics();
                float mTipTextHeight = mTipTextFontMetrics.descent - mTipTextFontMetrics.ascent;

                mWidth += (int) mTipTextWidth + mSpacing;
                mHeight = (int) Math.max(mHeight, mTipTextHeight);
            }

            mWidth = mWidth + getPaddingLeft() + getPaddingRight();
            mHeight = mHeight + getPaddingTop() + getPaddingBottom();

            setMeasuredDimension(mWidth, mHeight);
        } else {
            // With an empty main text, default View measuring applies and mWidth and mHeight keep
            // their earlier values.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {

        if (TextUtils.isEmpty(mText) || TextUtils.isEmpty(mTipText)) {

            // With only the main text, it is centred on mWidth and its top sits at the top
            // padding.
            if (!TextUtils.isEmpty(mText)) {

                float mTextWidth = mTextPaint.measureText(mText);
                float x = (1f * mWidth / 2) - (mTextWidth / 2);
                float y = getPaddingTop() - mTextPaint.getFontMetrics().ascent;
                canvas.drawText(mText, x, y, mTextPaint);//绘制居中

            }


        } else {

            switch (mTipPosition) {


                case LEFT_TOP:
                    drawTipLeftAbove(canvas);
                    break;
                case LEFT_BOTTOM:
                    drawTipLeftBaseline(canvas);
                    break;

                case RIGHT_TOP:
                    drawTextLeftTipRightTop(canvas);
                    break;
                case RIGHT_BOTTOM:
                    drawTextLeftTipRightBaseline(canvas);
                    break;
                default:
                    drawTextLeftTipRightBaseline(canvas);
                    break;
            }

        }
    }

    //text text text tip
    private void drawTextLeftTipRightTop(Canvas canvas) {
        float x1 = getPaddingLeft();
        float y1 = getPaddingTop() - mTextPaint.getFontMetrics().ascent;
        //text text text
        canvas.drawText(mText, x1, y1, mTextPaint);

        // y2 mirrors the main baseline y1 across the view's mid-height (integer half of mHeight),
        // then subtracts the tip ascent so the tip's top lands at that mirrored line. Example:
        // mHeight 40, y1 30 gives 20 - 10 = 10; with a tip ascent of -8 the baseline is 18.
        float x2 = x1 + mTextPaint.measureText(mText) + mSpacing;
        float y2 = (mHeight / 2 - (y1 - mHeight / 2)) - mTipPaint.ascent();
        //tip
        canvas.drawText(mTipText, x2, y2, mTipPaint);
    }


    private void drawTipLeftBaseline(Canvas canvas) {
        // The tip is drawn at the left padding on the main text's baseline, and the main text is
        // shifted right by the tip width plus spacing.
        float toffset = mTipPaint.measureText(mTipText);

        float x1 = getPaddingLeft() + toffset + mSpacing;
        float y = getPaddingTop() - mTextPaint.getFontMetrics().ascent;
        canvas.drawText(mText, x1, y, mTextPaint);

        float x2 = getPaddingLeft();
        canvas.drawText(mTipText, x2, y, mTipPaint);
    }

    /**
     * Same horizontal layout as drawTipLeftBaseline, but the tip's top aligns with the top padding
     * instead of sharing the main baseline.
     */
    private void drawTipLeftAbove(Canvas canvas) {
        float toffset = mTipPaint.measureText(mTipText);

        float x1 = getPaddingLeft() + toffset + mSpacing;
        float y = getPaddingTop() - mTextPaint.getFontMetrics().ascent;
        canvas.drawText(mText, x1, y, mTextPaint);

        float x2 = getPaddingLeft();
        float y2 = getPaddingTop() - mTipPaint.getFontMetrics().ascent;
        canvas.drawText(mTipText, x2, y2, mTipPaint);//顶部
    }


    //123.00 元
    private void drawTextLeftTipRightBaseline(Canvas canvas) {
        // Both strings share one baseline, and the tip starts spacing pixels after the end of the
        // main text.
        float x = getPaddingLeft();
        float y = getPaddingTop() - mTextPaint.getFontMetrics().ascent;

        canvas.drawText(mText, x, y, mTextPaint);

        float toffset = mTextPaint.measureText(mText) + mSpacing;
        canvas.drawText(mTipText, x + toffset, y, mTipPaint);
    }


    //=======interface==========================
    public void setTexts(String text, String tipText) {
        // Only stores the strings; nothing is measured or drawn until refresh or another layout
        // pass.
        this.mText = text;
        this.mTipText = tipText;
    }

    /**
     * Applies one color to both paints; the change appears on the next redraw.
     */
    public void setColor(int textColor) {
        this.mTextColor = textColor;
        this.mTipTextColor = textColor;

        mTextPaint.setColor(mTextColor);
        mTipPaint.setColor(mTipTextColor);
    }

    public void setTipPosition(Position position) {
        this.mTipPosition = position;
    }


    public void refresh() {
        // Re-measuring is needed because the draw routines position text from mWidth and mHeight,
        // which only onMeasure updates.
        requestLayout();
        invalidate();
    }

    public enum Position {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM;

        /**
         * Maps the XML integer to a position: 0 to 3 follow declaration order, and any other value
         * falls back to RIGHT_BOTTOM. This int overload sits beside the enum's built-in
         * valueOf(String).
         */
        public static Position valueOf(int value) {
            switch (value) {
                case 0:
                    return LEFT_TOP;
                case 1:
                    return LEFT_BOTTOM;
                case 2:
                    return RIGHT_TOP;
                case 3:
                    return RIGHT_BOTTOM;
                default:
                    return RIGHT_BOTTOM;
            }
        }
    }
}
