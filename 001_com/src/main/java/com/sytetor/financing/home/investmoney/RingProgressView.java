/*
 * Draws a ring split into colored arcs, one per ProgressBean. setList stores the beans and gives
 * each one an angle in proportion to its value out of the sum. When more than one value is
 * nonzero, it also reserves a gap after each nonzero slice. onDraw walks the beans clockwise from
 * 0 degrees, skipping zero-angle beans and clipping each arc to currentProgress, so that
 * setCurrentProgress can animate the ring filling. When no value is positive, a gray background
 * arc is drawn instead.
 */
package com.sytetor.financing.home.investmoney;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

public class RingProgressView  extends View {
    public RingProgressView(Context context) {
        this(context, null);
    }

    public RingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private List<ProgressBean> progressBeans;

    public RingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // borderWidth starts at 4 and is converted here from dp to pixels. Field initializers have
        // already run by this point, so paint exists and only needs its stroke style set.
        borderWidth = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, context.getResources().getDisplayMetrics()));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }

    private final int defaultSpacing = 5;
    private int spacing = defaultSpacing;
    private Paint paint = new Paint();
    private int totalAngle = 360;
    private int borderWidth = 4;
    private int backgroundColor = Color.parseColor("#A8A8A8");

    public void setList(List<ProgressBean> list) {
        this.progressBeans = list;
        for (ProgressBean bean : list) {
            totalValue += bean.getValue();
        }

        int count = 0;

        for (ProgressBean bean : progressBeans) {
            if (bean.value > 0) {
                hasProgress = true;
                count++;
            }

        }
        // With the default spacing of 5 and four nonzero values of 1 each, totalAngle becomes 360
        // - 5*4 = 340 and each slice gets 0.25*340 = 85. The four slices and four 5-degree gaps
        // then cover 360. With one nonzero value, no gap is taken and spacing becomes 0.
        totalAngle = (count > 1) ? totalAngle - spacing * count : totalAngle;
        spacing = (count > 1) ? defaultSpacing : 0;

        for (ProgressBean bean : list) {

            // A bean with value 0 gets angle 0 and is skipped when drawn. If every value is 0,
            // totalValue is 0 and the angles become NaN, but hasProgress stays false, so onDraw
            // draws the background arc instead.
            bean.setAngle((bean.getValue() * 1.0f / totalValue) * totalAngle);

        }
    }


    boolean hasProgress;
    /**
     * Degrees of the ring currently revealed. Starting at 360 shows the whole ring until an
     * animation sets a lower value.
     */
    private float currentProgress = 360;
    float totalValue = 0;


    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    //是否连接中心
    private boolean useCenter = false;

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setSpacMarigin(int margin) {
        spacing = margin;
    }


    /**
     * Computed on the first draw from the view's size and padding and reused on every later draw.
     */
    RectF arcBounds;
    float startAngle;
    float sweepAngle;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, this.getResources().getDisplayMetrics());
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, this.getResources().getDisplayMetrics());
        }
        // The view is forced square using the smaller side. In AT_MOST mode that side defaults to
        // 100dp.
        setMeasuredDimension(Math.min(widthSize, heightSize), Math.min(widthSize, heightSize));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are inset by borderWidth on every side so the stroke, which is centered on
        // the arc path, stays inside the view. They are not recomputed if the view's size changes
        // later.
        if (arcBounds == null) {
            //画弧形的范围
            arcBounds = new RectF(
                    (0 + getPaddingLeft()) + borderWidth,
                    (0 + getPaddingTop()) + borderWidth,
                    (getWidth() - getPaddingRight()) - borderWidth,
                    (getHeight() - getPaddingBottom()) - borderWidth);
        }

        if (progressBeans == null || progressBeans.size() == 0 || !hasProgress) {
            //背景
            paint.setColor(backgroundColor);
            canvas.drawArc(arcBounds, 0, totalAngle, useCenter, paint);
            return;
        }
        startAngle = 0;
        sweepAngle = 0;
        for (int i = 0; i < progressBeans.size(); i++) {
            ProgressBean progressBean = progressBeans.get(i);
            sweepAngle = progressBean.getAngle();
            if (!(sweepAngle > 0)) {
                continue;
            }
            // With currentProgress at 100 and two 85-degree slices starting at 0 and 90, the first
            // slice draws 85 and the second draws min(85, 10) = 10. A slice that starts beyond
            // currentProgress gets a negative value and is not drawn.
            float curAngle = Math.min(sweepAngle, currentProgress - startAngle);
            if (curAngle >= 0) {
                paint.setColor(progressBean.getColor());
                canvas.drawArc(arcBounds, startAngle, curAngle, useCenter, paint);
            }
            // The start advances by the full slice plus the gap even when the slice was clipped,
            // so no slice shifts position while the animation runs.
            startAngle = startAngle + sweepAngle + spacing;
        }


    }


    /**
     * The value and color are fixed in the constructor; setList fills in the angle.
     */
    static class ProgressBean {
        private float value;
        private float angle;
        private int color;

        public float getValue() {
            return value;
        }

        public float getAngle() {
            return angle;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public int getColor() {
            return color;
        }

        public ProgressBean(float value, int color) {
            this.value = value;
            this.color = color;
        }
    }

}
