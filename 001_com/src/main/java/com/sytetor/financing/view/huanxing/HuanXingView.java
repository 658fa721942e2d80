/*
 * Draws a ring chart of HuanXingBean segments and lets the user pick one by tapping. A size change
 * computes the radius and the outer, inner and clip shapes around the view centre. setData then
 * turns each bean's value into angles and a ring-segment Region using those shapes. onDraw moves
 * the origin to the centre and strokes each arc with a width chosen from its flags, with optional
 * centre text showing the total. A touch-down finds the bean whose Region holds the point, toggles
 * it as the only selection and animates its stroke before notifying the OnSelectListener.
 */
package com.sytetor.financing.view.huanxing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.sytetor.financing.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 自定义圆环View，根据尺寸自适应外边缘
 */
public class HuanXingView extends View {

    private Paint arcPaint;

    private Paint textPaint;


    private int trackColor = Color.parseColor("#E0E0E0");

    private int width;

    private int height;

    private int radius;

    private RectF arcRect;

    private List<HuanXingBean> beans;

    /**
     * Square around the whole ring; each segment's Region is clipped to it when built from its
     * path.
     */
    private Region clipRegion;

    private RectF outerRect;

    private RectF innerRect;

    private String centerText = "Top";

    private int textGap = 10;

    private int textColor = Color.parseColor("#848484");

    private int textSize = 72;

    /**
     * Width of the pressed bean's arc, moved by the selection animation between normalStrokeWidth
     * and normalStrokeWidth plus the selected gap.
     */
    private float highlightStrokeWidth;

    private float baseStrokeWidth = 100;

    private float normalStrokeWidth = 120;

    private float selectedStrokeWidth = 144;

    private boolean showText;

    /**
     * Each bean's value is divided by this to get its share of 360 degrees, and it is shown as the
     * second centre line.
     */
    private float total = 0;

    private boolean animating;

    private OnSelectListener selectListener;

    public HuanXingView(Context context) {
        this(context, null);
    }

    public HuanXingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HuanXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read first, because initPaints copies the resulting colours, text
        // size and base stroke width into the paints.
        readAttributes(context, attrs, defStyleAttr);
        initPaints();
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int contentWidth;
        int contentHeight;

        width = w;
        height = h;
        contentWidth = width - this.getPaddingLeft() - this.getPaddingRight();
        contentHeight = height - this.getPaddingTop() - this.getPaddingBottom();

        // size is the smaller content side, and the radius leaves half the widest stroke inside
        // it. Example with normalStrokeWidth 120: 600x800 with no padding gives size 600, radius
        // 300-72=228 and innerRadius 228-60=168.
        int size = contentWidth > contentHeight ? contentHeight : contentWidth;
        radius = (int) (size / 2 - selectedStrokeWidth / 2);
        arcRect = new RectF(-radius, -radius, radius, radius);
        // Segment regions span from the inner edge of a normal-width stroke out to the edge of
        // this square.
        clipRegion = new Region(-size / 2, -size / 2, size / 2, size / 2);
        outerRect = new RectF(-size / 2, -size / 2, size / 2, size / 2);
        int innerRadius = (int) (radius - normalStrokeWidth / 2);
        innerRect = new RectF(-innerRadius, -innerRadius, innerRadius, innerRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Moves the origin to the view centre, where arcRect and every Region are built.
        canvas.translate(width / 2, height / 2);
        drawArcs(canvas);

        if (showText)
            drawCenterText(canvas);
    }

    private void drawArcs(Canvas canvas) {
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                HuanXingBean bean = beans.get(i);
                arcPaint.setColor(bean.getColor());

                // 判断画笔宽度
                if (bean.isPressed()) {
                    // Pressed outranks selected, so the tapped bean follows the animated width
                    // while the others use fixed widths.
                    arcPaint.setStrokeWidth(highlightStrokeWidth);
                } else if(bean.isSelected()) {
                    arcPaint.setStrokeWidth(selectedStrokeWidth);
                } else {
                    arcPaint.setStrokeWidth(normalStrokeWidth);
                }

                // 画弧线
                canvas.drawArc(arcRect, (float) bean.getStartAngle(), (float) bean.getSweepAngle(), false, arcPaint);
            }
        } else {
            // 画默认圆环
            total = 0;
            // With no data, one full circle is drawn in arcPaint's current colour and width; total
            // is reset so the centre shows 0.00.
            canvas.drawArc(new RectF(-radius, -radius, radius, radius), 0, 360, false, arcPaint);
        }
    }

    /**
     * 绘制文字
     */
    private void drawCenterText(Canvas canvas) {
        Rect bounds;
        int drawX;
        int drawY;

        bounds = new Rect();
        textPaint.measureText(centerText);
        textPaint.getTextBounds(centerText, 0, centerText.length(), bounds);
        // Centres the title on x=0 and sets its baseline so its box sits above the centre by half
        // its height plus half textGap. Subtracting bottom from (bottom-top)/2 turns a box centre
        // into a baseline.
        drawX = (-bounds.width() / 2);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        drawY = -bounds.height() / 2 - textGap / 2 + (fontMetricsInt.bottom - fontMetricsInt.top) / 2
                - fontMetricsInt.bottom;
        canvas.drawText(centerText, drawX, drawY, textPaint);

        String value = formatValue(total);
        bounds = new Rect();
        textPaint.measureText(value);
        textPaint.getTextBounds(value, 0, value.length(), bounds);
        drawX = (-bounds.width() / 2);
        fontMetricsInt = textPaint.getFontMetricsInt();
        // Mirror of the title: the formatted total sits below the centre, textGap apart from the
        // title.
        drawY = bounds.height() / 2 + textGap / 2 + (fontMetricsInt.bottom - fontMetricsInt.top) / 2
                - fontMetricsInt.bottom;
        canvas.drawText(value, drawX, drawY, textPaint);
    }

    /**
     * Puts the view on a software layer, then builds an anti-aliased stroke paint for arcs and a
     * text paint.
     */
    private void initPaints() {
        // 关闭硬件加速
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // 弧线画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setStrokeWidth(baseStrokeWidth);
        arcPaint.setColor(trackColor);
        arcPaint.setStyle(Paint.Style.STROKE);

        // 文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
    }

    private void readAttributes(Context context, AttributeSet attributeSet, int defStyle) {
        // Values are read by index in the styleable's order; any attribute that is absent keeps
        // the default passed here.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HuanXingView);
        try {
            trackColor = typedArray.getColor(0,
                    Color.parseColor("#848484"));

            centerText = typedArray.getString(1);
            // A missing or empty centre text falls back to "Top".
            if (TextUtils.isEmpty(centerText))
                centerText = "Top";

            textGap = typedArray.getDimensionPixelOffset(2, 10);

            textColor = typedArray.getColor(3,
                    Color.parseColor("#848484"));

            textSize =  typedArray.getDimensionPixelSize(4, 72);

            baseStrokeWidth = (float) typedArray.getDimensionPixelSize(5, 100);

            normalStrokeWidth = (float) typedArray.getDimensionPixelSize(6, 100);

            selectedStrokeWidth = (float) typedArray.getDimensionPixelSize(7, 120);

            showText = typedArray.getBoolean(8, true);

        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            typedArray.recycle();
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<HuanXingBean> beans, float total) {
        // Null or empty data, or a zero total, returns early and keeps the previous data; a zero
        // total would otherwise divide by zero.
        if (beans == null || beans.size() == 0 || total == 0)
            return;

        this.beans = beans;
        this.total = total;

        // -90 degrees is the top of the ring, so segments run clockwise from 12 o'clock. Example:
        // values 30 and 70 with total 100 give (-90, 108) and (18, 252).
        double startAngle = -90;
        for (int i = 0; i < this.beans.size(); i++) {
            HuanXingBean bean = this.beans.get(i);
            bean.setStartAngle(startAngle);
            float sweepAngle = (float) bean.getValue() / this.total * 360f;
            bean.setSweepAngle(sweepAngle);
            startAngle += sweepAngle;

            // 计算区域
            Path path = new Path();
            Region region = new Region();
            // Needs outerRect, innerRect and clipRegion from onSizeChanged, so regions match the
            // size at this call and are not rebuilt on a later resize.
            path.addArc(outerRect, (float) bean.getStartAngle(), (float) bean.getSweepAngle());
            // Outer arc forward, then inner arc backward, closes into a ring-segment outline.
            path.arcTo(innerRect, (float) bean.getStartAngle() + (float) bean.getSweepAngle(), -(float) bean.getSweepAngle());
            path.close();
            region.setPath(path, clipRegion);
            bean.setRegion(region);
        }
        // postInvalidate lets setData be called off the UI thread.
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 将坐标点由相对于View距离转化为相对于Canvas圆点距离
                float[] points = new float[]{
                        event.getX(), event.getY()
                };
                // Shifts the touch point into the same centred coordinates as the regions.
                int x = (int) points[0] - width / 2;
                int y = (int) points[1] - height / 2;
                if (beans != null && beans.size() > 0) {
                    for (int i = 0; i < beans.size(); i++) {
                        HuanXingBean bean = beans.get(i);
                        // Every bean is tested; a hit toggles its selection and leaves it marked
                        // pressed.
                        if (null != bean.getRegion() && bean.getRegion().contains(x, y)) {
                            bean.setPressed(true);

                            // 点击切换
                            if (bean.isSelected()) {
                                bean.setSelected(false);
                            } else {
                                bean.setSelected(true);
                            }

                            // 只能选中一个
                            for (int j = 0; j < beans.size(); j++) {
                                // Clears the other beans' flags so at most one is selected and one
                                // pressed.
                                if (beans.get(j) != bean) {
                                    beans.get(j).setSelected(false);
                                    beans.get(j).setPressed(false);
                                }
                            }
                            startSelectAnimation(bean);
                        }
                    }
                }

                break;
        }
        // Returning true keeps the rest of the gesture coming to this view; only ACTION_DOWN does
        // anything.
        return true;
    }

    private void startSelectAnimation(final HuanXingBean bean) {
        ValueAnimator valueAnimator;
        // Example: 144-120 gives a gap of 24, so selecting grows the arc from 120 to 144 and
        // deselecting shrinks it back.
        float gapWidth = selectedStrokeWidth - normalStrokeWidth;
        if (bean.isSelected()) {
            valueAnimator = ValueAnimator.ofFloat(0, gapWidth);
        } else {
            valueAnimator = ValueAnimator.ofFloat(gapWidth, 0);

        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = (float) animator.getAnimatedValue();
                highlightStrokeWidth = value + normalStrokeWidth;
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is told only after the animation ends, and it sees the bean's new
                // selected state.
                animating = false;
                if (selectListener != null) {
                    selectListener.onSelect(bean);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }


    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private String formatValue(double value) {
        // Groups thousands and keeps two decimals, so 1234.5 becomes "1,234.50".
        DecimalFormat format = new DecimalFormat("###,##0.00");
        return format.format(value);
    }

    public interface OnSelectListener {
        void onSelect(HuanXingBean bean);
    }
}
