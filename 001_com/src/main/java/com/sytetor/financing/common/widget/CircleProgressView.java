/*
 * Draws a progress ring as an arc that starts at twelve o'clock and sweeps clockwise by
 * progress/max of a full turn. Color, stroke width and max come from XML attributes. Measuring
 * forces a square; onSizeChanged builds arc bounds centered on the origin, and onDraw moves the
 * origin to the content center before drawing, so the bounds depend on onSizeChanged having run
 * first. setProgress stores a new value and requests a redraw.
 */
package com.sytetor.financing.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sytetor.financing.R;

public class CircleProgressView extends View {

    /**
     * Used as the divisor for the sweep angle; it is set from progress_max, which defaults to 100.
     */
    private int max = 100;
    /**
     * Only negative values are rejected, so a value above max gives a sweep of more than 360
     * degrees.
     */
    private float progress;
    private int contentWidth, contentHeight;
    // paint
    private float strokeWidth;
    private int color;
    private Paint paint;
    private RectF arcBounds;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        max = array.getInt(R.styleable.CircleProgressView_progress_max, 100);
        // Read as a plain float that defaults to 2; the same value sets the paint width and the
        // inset of the arc bounds.
        strokeWidth = array.getFloat(R.styleable.CircleProgressView_stroke_width, 2);
        color = array.getColor(R.styleable.CircleProgressView_color, Color.BLUE);
        array.recycle();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setDither(true);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 求正方形的边长
        int w = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // 按正方形来显示
        setMeasuredDimension(w, w);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        contentWidth = w - getPaddingLeft() - getPaddingRight();
        contentHeight = h - getPaddingTop() - getPaddingBottom();

        arcBounds = new RectF();
        // The bounds are centered on (0,0) and inset by half the stroke so the whole stroke stays
        // inside the content. For example, contentWidth 200 with stroke 10 spans -95 to 95. The
        // vertical edges also use contentWidth, which keeps the shape a circle.
        arcBounds.left = -contentWidth / 2 + strokeWidth / 2;
        arcBounds.top = -contentWidth / 2 + strokeWidth / 2;
        arcBounds.right = contentWidth / 2 - strokeWidth / 2;
        arcBounds.bottom = contentWidth / 2 - strokeWidth / 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 将坐标系移到中心
        canvas.translate((int) contentWidth / 2, contentHeight / 2);

        // 起始角度
        float startAngle = -90;
        // 扫描的角度
        float sweepAngle = (progress / max) * 360;

        // Passing false for useCenter draws only the arc, with no lines back to the center.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }

    public void setProgress(float progress) {
        // A negative value is ignored without an error, and the view keeps showing the previous
        // progress.
        if (progress >= 0) {
            this.progress = progress;
            invalidate();
        }
    }
}
