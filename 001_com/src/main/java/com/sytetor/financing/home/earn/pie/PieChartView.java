/*
 * Draws a pie chart from a list of values and a list of colour resource ids. setData stores both
 * lists, clears the selection and runs computeSlices, which turns each positive value into entries
 * of three parallel lists: value index, start angle and sweep, starting at the top and going
 * clockwise. onDraw paints those arcs and shifts the selected one outward. A tap is mapped to a
 * slice by its angle, toggles that slice and notifies the listener. Slice indexes count drawn
 * slices only, so they differ from value indexes when values are skipped.
 */
package com.sytetor.financing.home.earn.pie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼状图：每个值一块，颜色取自同位置的颜色资源。点一块把它移出（选中），再点一次收回；
 * 每次变化都通知 OnItemChangedListener。Values of 0 or less get no slice.
 */
public class PieChartView extends View {

    /**
     * 选中的一块沿半径方向移出的距离（占半径的比例）
     */
    private static final float SELECTED_OFFSET = 0.08f;
    /**
     * -90° is twelve o'clock in Canvas angles, which increase clockwise.
     */
    private static final float START_ANGLE = -90f;

    /**
     * The paint and the oval are reused on every draw, so onDraw allocates neither.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /**
     * Stored as given by setData; changes the caller makes later are not turned into slices until
     * setData runs again.
     */
    private List<Double> values = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    /**
     * 画出的块：在 values 中的位置，起始角度和扫过的角度
     */
    private final List<Integer> sliceTypes = new ArrayList<>();
    /**
     * sliceStarts and sliceSweeps are indexed like sliceTypes; entry i of each describes the same
     * drawn slice.
     */
    private final List<Float> sliceStarts = new ArrayList<>();
    private final List<Float> sliceSweeps = new ArrayList<>();
    /**
     * Index into the slice lists, or -1 when no slice is pulled out.
     */
    private int selectedSlice = -1;

    private OnItemChangedListener onItemChangedListener;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOnItemChangedListener(OnItemChangedListener onItemChangedListener) {
        this.onItemChangedListener = onItemChangedListener;
    }

    /**
     * @param values 各块的值
     * @param colors 各块的颜色资源id，与 values 一一对应
     */
    public void setData(ArrayList<Double> values, ArrayList<Integer> colors) {
        this.values = values == null ? new ArrayList<Double>() : values;
        this.colors = colors == null ? new ArrayList<Integer>() : colors;
        // New data can change which slice sits at an index, so the old selection is dropped.
        selectedSlice = -1;
        computeSlices();
        invalidate();
    }

    private void computeSlices() {
        sliceTypes.clear();
        sliceStarts.clear();
        sliceSweeps.clear();
        // Only positive values count; for values 30, 0, 10 the total is 40, giving slices for
        // values 0 and 2 with starts -90 and 180 and sweeps 270 and 90.
        double total = 0;
        for (Double value : values) {
            if (value != null && value > 0) {
                total += value;
            }
        }
        // With no positive value the lists stay empty, and onDraw draws a grey circle.
        if (total <= 0) {
            return;
        }
        float start = START_ANGLE;
        for (int i = 0; i < values.size(); i++) {
            Double value = values.get(i);
            if (value == null || value <= 0) {
                continue;
            }
            float sweep = (float) (value / total * 360);
            sliceTypes.add(i);
            sliceStarts.add(start);
            sliceSweeps.add(sweep);
            start += sweep;
        }
    }

    private float getRadius() {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // The radius leaves room for the outward shift: a 216 px square gives 108 / 1.08 = 100,
        // and a selected slice moves 8 px.
        return size / 2f / (1 + SELECTED_OFFSET);
    }

    private float getCenterX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float getCenterY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getRadius();
        if (radius <= 0) {
            return;
        }
        float cx = getCenterX();
        float cy = getCenterY();
        if (sliceTypes.isEmpty()) {
            // 没有数据时画一个灰色的圆
            paint.setColor(Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, paint);
            return;
        }
        for (int i = 0; i < sliceTypes.size(); i++) {
            float start = sliceStarts.get(i);
            float sweep = sliceSweeps.get(i);
            float dx = 0;
            float dy = 0;
            if (i == selectedSlice) {
                // The middle angle of the slice sets the direction of the shift, so dx and dy
                // point straight out from the centre.
                double middle = Math.toRadians(start + sweep / 2);
                dx = (float) (Math.cos(middle) * radius * SELECTED_OFFSET);
                dy = (float) (Math.sin(middle) * radius * SELECTED_OFFSET);
            }
            oval.set(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
            paint.setColor(getSliceColor(sliceTypes.get(i)));
            canvas.drawArc(oval, start, sweep, true, paint);
        }
    }

    private int getSliceColor(int type) {
        // A colour that is missing or null for this value index falls back to grey.
        if (type < colors.size() && colors.get(type) != null) {
            return ContextCompat.getColor(getContext(), colors.get(type));
        }
        return Color.GRAY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The gesture is claimed only when there are slices to tap.
                return !sliceTypes.isEmpty();
            case MotionEvent.ACTION_UP:
                int slice = findSlice(event.getX(), event.getY());
                if (slice != -1) {
                    selectSlice(slice);
                    // Also runs any click listener and the accessibility click handling.
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 点中的块，点在饼外时为 -1
     */
    private int findSlice(float x, float y) {
        float dx = x - getCenterX();
        float dy = y - getCenterY();
        // The hit area includes the shift, so a tap on a pulled-out slice still counts.
        float radius = getRadius() * (1 + SELECTED_OFFSET);
        if (dx * dx + dy * dy > radius * radius) {
            return -1;
        }
        // atan2 returns -180 to 180 degrees with y pointing down, which matches Canvas angles; the
        // loops below turn -135 into 225.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        // 换算到 [START_ANGLE, START_ANGLE + 360)
        while (angle < START_ANGLE) {
            angle += 360;
        }
        while (angle >= START_ANGLE + 360) {
            angle -= 360;
        }
        for (int i = 0; i < sliceTypes.size(); i++) {
            float start = sliceStarts.get(i);
            if (angle >= start && angle < start + sliceSweeps.get(i)) {
                return i;
            }
        }
        // Rounding of the summed sweeps can leave an angle just past the last slice's end, which
        // is then given to the last slice; with no slices this returns -1.
        return sliceTypes.size() - 1;
    }

    private void selectSlice(int slice) {
        // Tapping the slice that is already pulled out closes it again.
        boolean open = slice != selectedSlice;
        selectedSlice = open ? slice : -1;
        invalidate();
        if (onItemChangedListener != null) {
            // The listener gets the value index and the drawn index, plus the original value.
            int type = sliceTypes.get(slice);
            onItemChangedListener.onItemChanged(type, slice, values.get(type), open);
        }
    }

    public interface OnItemChangedListener {
        /**
         * @param type    位置（在 setData 的 values 中）
         * @param index   第几块（只数画出的块）
         * @param value   这一块的值
         * @param openAsk true 选中，false 取消选中
         */
        void onItemChanged(int type, int index, double value, boolean openAsk);
    }
}
