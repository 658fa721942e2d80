/*
 * Draws one or more line series over a row of x labels that can scroll sideways, with alternating
 * background bands, a grid, y-axis value labels and a bubble around the selected label. setData
 * checks its input, stores the labels and series, runs computeLayout to derive plot bounds, point
 * spacing and scroll limits, and starts a two-second reveal animation. onDraw recomputes every
 * point from scrollOffset on each frame and draws bands and lines in two offscreen layers, where
 * CLEAR rectangles erase what lies left of the y axis or right of the animated reveal edge.
 * Dragging moves scrollOffset between its limits; lifting the finger over a label selects it and
 * sends the listener each series' value at that index.
 */
package com.sytetor.financing.main.home.earnrecorder.line;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sytetor.financing.utils.CommonUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 * 多条折线图
 */

public class LineChartView extends View{

    /**
     * @param bgColor              背景颜色
     * @param evenBandColor        偶数项背景色
     * @param oddBandColor         奇数项背景色
     * @param gridLineColor        网格线颜色
     * @param textColor            文字颜色
     * @param highlightLineColor   高亮线条颜色
     * @param bubbleColor          气泡颜色
     */
    private int bgColor = Color.parseColor("#FFFFFF"),
            evenBandColor = Color.parseColor("#F7FAFC"),
            oddBandColor = Color.parseColor("#FFFFFF"),
            gridLineColor = Color.parseColor("#EBF3F9"),
            textColor = Color.parseColor("#999999"),
            highlightTextColor = Color.parseColor("#026BB5"),
            highlightLineColor = Color.parseColor("#026BB5"),
            bubbleColor = Color.parseColor("#CEE2F0");

    /**
     * @param strokeWidth          线宽
     * @param textSize             字号
     * @param bubblePadding        气泡内间距
     * @param cornerRadius         气泡圆角半径
     * @param pointSpacing         标记点水平间距
     * @param labelGap             纵轴文字与网格线的间距
     * @param yOffset              气泡距横轴的距离
     */
    private int strokeWidth = dpToPx(1),
            textSize = spToPx(12),
            bubblePadding = dpToPx(5),
            cornerRadius = dpToPx(10),
            pointSpacing = dpToPx(50),
            labelGap = dpToPx(5),
            yOffset = dpToPx(10);

    /**
     * @param yDivisions         纵轴刻度数量
     * @param labels             横轴标记
     * @param seriesColors       多条曲线颜色值
     * @param selectedIndex      选中的横轴标记（从1开始）
     * @param minScrollOffset    水平方向滚动范围 - 最小值
     * @param maxScrollOffset    水平方向滚动范围 - 最大值
     * @param scrollOffset       滚动偏移量
     */
    private int yDivisions = 4,selectedIndex = 1;
    /**
     * X-axis labels; their count sets the number of points, the spacing and the scroll range, and
     * setData swaps in the caller's list.
     */
    private List<String> labels = new ArrayList<>();
    /**
     * One color per series, in the same order as dataSeries.
     */
    private List<Integer> seriesColors;
    /**
     * scrollOffset is the x of the first label point; its upper limit is leftOffset, and its lower
     * limit puts the last point half a bubble from the right edge.
     */
    private float minScrollOffset, maxScrollOffset, scrollOffset;



    /**
     * topY and bottomY bound the plot vertically, leftOffset is the x of the y axis, and the
     * content sizes are the view size minus padding.
     */
    private int topY,bottomY,leftOffset,contentWidth,contentHeight;
    /**
     * Updated on every move, so each move scrolls by the distance since the last event, not since
     * the first touch.
     */
    private float touchDownX;
    /**
     * Either 0 or half a bubble width; it lengthens the horizontal grid lines while the chart is
     * scrolled away from its far end.
     */
    private float labelShift;
    /**
     * Largest value in all series, never below 1 once measured; with 4 divisions it lands on the
     * third grid line and the top label reads four thirds of it.
     */
    float maxValue = 0;

    private Paint gridPaint,evenBandPaint,oddBandPaint,xLabelPaint,yLabelPaint,highlightPaint,bubblePaint,clearPaint;
    /**
     * Only the width and height are used; the origin stays at 0,0.
     */
    private Rect bubbleRect;


    /**
     * Each inner list holds one value per label, as setData checks.
     */
    private List<List<Float>> dataSeries;
    /**
     * Each array holds the widest and the tallest label, in that order.
     */
    int[] xLabelSize,yLabelSize;
    /**
     * Appended to the selected label unless the label already contains it.
     */
    private String unit = "日";
    /**
     * How many pixels right of leftOffset the lines are shown; grows from 0 to the plot width
     * during the animation.
     */
    private float animProgress = 0;
    private onTabSelectedListener tabListener;



    /**
     * Paints are made here only; the shorter constructors pass through this one.
     */
    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = measureHeight(heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Layout depends on the size, so it is rebuilt here; a layout computed by setData before
        // the view had a size used a width of 0.
        contentWidth = w - getPaddingLeft() - getPaddingRight();
        contentHeight = h - getPaddingTop() - getPaddingBottom();
        computeLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(bgColor);
        // Points are rebuilt from scrollOffset on every frame, so scrolling only needs invalidate.
        List<PointF> xLablePoints = computeXPoints();
        List<PointF> yLablePoints = computeYPoints();
        drawXLabels(xLablePoints, canvas);
        drawYLabels(yLablePoints, canvas);

        // First layer holds the bands and grid; the labels drawn before it are on the canvas
        // below, so clearing inside the layer leaves them intact.
        int save = canvas.saveLayer(0, 0, contentWidth, contentHeight, null, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        drawBands(xLablePoints, canvas);
        // Top end of the vertical grid lines, half a stroke below topY.
        int y_end = topY + strokeWidth / 2;
        // Starts at 1 because the first point's line is the y axis, drawn last.
        for (int i = 1; i < xLablePoints.size(); i++) {
            PointF point1 = xLablePoints.get(i);
            canvas.drawLine(point1.x, bottomY, point1.x, y_end, gridPaint);
        }

        float x_end;
        // When every point fits, the horizontal lines end half a bubble before the right edge;
        // when the chart scrolls, labelShift can take them to the edge.
        if (pointSpacing * (labels.size() - 1) < contentWidth - leftOffset) {
            x_end = contentWidth - strokeWidth / 2 - bubbleRect.width() / 2;
        } else {
            x_end = contentWidth - strokeWidth / 2 - bubbleRect.width() / 2 + labelShift;
        }


        // Starts at 1 because the bottom line is the x axis, drawn last.
        for (int i = 1; i < yLablePoints.size(); i++) {
            PointF point2 = yLablePoints.get(i);
            canvas.drawLine(leftOffset, point2.y, x_end, point2.y, gridPaint);
        }

        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Erases bands and grid scrolled left of the y axis so they do not cover the y labels.
        canvas.drawRect(new RectF(0, topY - strokeWidth, leftOffset - strokeWidth / 2, bottomY), clearPaint);
        clearPaint.setXfermode(null);
        canvas.restoreToCount(save);

        // Second layer holds the series lines, so the clearing below cannot erase the bands.
        int saveLayer = canvas.saveLayer(0, 0, contentWidth, contentHeight, null, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        List<List<PointF>> data = computeSeriesPoints(xLablePoints);
        drawSeries(canvas, data);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0, topY, leftOffset, bottomY), clearPaint);

        float left = leftOffset + animProgress;
        // Hides everything right of the reveal edge; as animProgress grows, the lines seem to be
        // drawn from left to right.
        canvas.drawRect(new RectF(left, topY, contentWidth, bottomY - strokeWidth / 2), clearPaint);
        clearPaint.setXfermode(null);
        canvas.restoreToCount(saveLayer);
        // Both axes are drawn after the layers, so no clearing or band can cover them.
        canvas.drawLine(leftOffset, bottomY, x_end, bottomY, gridPaint);
        canvas.drawLine(leftOffset, bottomY, leftOffset, y_end, gridPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps a scrolling parent from taking the gesture; released again on up or cancel.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Scrolling works only when the span of all points is wider than the room right of
                // the axis.
                if (pointSpacing * (labels.size() - 1) > contentWidth - leftOffset - bubbleRect.width() / 2) {
                    float deltaX = event.getX() - touchDownX;
                    touchDownX = event.getX();
                    if (scrollOffset + deltaX < minScrollOffset) {
                        scrollOffset = minScrollOffset;
                    } else if (scrollOffset + deltaX > maxScrollOffset) {
                        scrollOffset = maxScrollOffset;
                    } else {
                        scrollOffset = scrollOffset + deltaX;
                    }
                    // Within half a bubble of the far end the grid stops short of the edge;
                    // elsewhere it reaches the edge.
                    if ((scrollOffset - minScrollOffset) < bubbleRect.width() / 2) {
                        labelShift = 0;
                    } else {
                        labelShift = bubbleRect.width() / 2;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                // Selection runs on every finger lift, so a drag that ends over a label also
                // selects it.
                selectPoint(event);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Hit-tests each label's area below the axis. cx is the label's left edge, since the text is
     * centered on its point. With a 40 px label centered at 200 and an 8 px margin, x hits from
     * 152 to 232.
     */
    private void selectPoint(MotionEvent event) {
        int offset = dpToPx(8);
        float x = event.getX();
        float y = event.getY();
        for (int i = 0; i < labels.size(); i++) {
            Rect size = measureText(labels.get(i), xLabelPaint);
            float cx = scrollOffset + pointSpacing * i - size.width() / 2;
            float cy = bottomY + yOffset + size.height();
            if (x >= cx - size.width() / 2 - offset && x <= cx + size.width() + offset / 2 &&
                    y >= cy - offset &&
                    y <= cy + size.height() + offset) {
                // Tapping the label already selected changes nothing.
                if (selectedIndex == (i + 1)) {
                    continue;
                }
                selectedIndex = i + 1;
                invalidate();
                if (tabListener != null){
                    // Each series gives its value at the selected index, in series order.
                    List<Float> values = new ArrayList<>();
                    for (List<Float> data : dataSeries) {
                        values.add(data.get(selectedIndex - 1));
                    }
                    String selectedLabel = labels.get(selectedIndex - 1);
                    tabListener.onTabSelected(selectedIndex, selectedLabel, values);
                }
                break;
            }
        }
    }


    /**
     * Connects neighbouring points of each series with 4 px lines in that series' color.
     */
    private void drawSeries(Canvas canvas, List<List<PointF>> data) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
        for(int series = 0; series < data.size(); series++){
            if (seriesColors != null && seriesColors.get(series) != null) {
                paint.setColor(seriesColors.get(series));
            }
            // With more than 7 points, a series is drawn only up to the current month: in month 5,
            // segments 0 to 3 are drawn, ending at the fifth point. In the year matched by the
            // literal below, drawing starts at the third point.
            if (data.get(series).size() > 7) {
                // 超过7个点时只连线到当前月份
                String now_Year = CommonUtil.formatYear(CommonUtil.formatNow("yyyy-MM-dd"));
                String now_Month = CommonUtil.stripLeadingZero(CommonUtil.convertDate(CommonUtil.formatNow("yyyy-MM-dd"), "yyyy-MM-dd", "MM"));
                int m = 0;
                if ("2017".equals(now_Year)) {
                    m = 2;
                }
                for (int i = m; i < Math.min(Integer.parseInt(now_Month) - 1, data.get(series).size() - 1); i++) {
                    // Lines sit 2 px above their points, half of the 4 px stroke.
                    canvas.drawLine(data.get(series).get(i).x, data.get(series).get(i).y - 2, data.get(series).get(i + 1).x, data.get(series).get(i + 1).y - 2, paint);
                }
            } else {
                for (int i = 0; i < data.get(series).size() - 1; i++) {
                    canvas.drawLine(data.get(series).get(i).x, data.get(series).get(i).y - 2, data.get(series).get(i + 1).x, data.get(series).get(i + 1).y - 2, paint);
                }
            }
        }
    }

    /**
     * Maps values to pixels: x comes from the matching label point, and y rises from the bottom in
     * proportion to the value.
     */
    private List<List<PointF>> computeSeriesPoints(List<PointF> xLablePoints) {
        List<List<PointF>> data = new ArrayList<>();
        for(int series = 0; dataSeries != null && series < dataSeries.size(); series++){
            List<PointF> values = new ArrayList<>();
            for (int index = 0; index < dataSeries.get(series).size(); index++) {
                PointF point = new PointF();
                Float originValue = dataSeries.get(series).get(index);
                point.x = xLablePoints.get(index).x;
                // The plot height is divided by yDivisions with integer division, then three
                // quarters of it are used: with topY 10 and bottomY 410 that is 300 px, so 50 of a
                // max of 100 sits at y 260.
                float proportion2 = (originValue * ((bottomY - topY) / yDivisions * (yDivisions - 1))) / maxValue;
                point.y = xLablePoints.get(index).y - proportion2;
                values.add(point);
            }
            data.add(values);
        }
        return data;
    }

    /**
     * Uses the parent's size for EXACTLY and AT_MOST and fixed pixel defaults otherwise;
     * measureWidth does the same.
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            return specSize;
        } else {
            return 300;
        }
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            return specSize;
        } else {
            return 450;
        }
    }

    private Rect measureText(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    /**
     * Rounds half away from zero: 5 dp at density 2.75 gives 13.75 + 0.5, which becomes 14. Field
     * initializers call this after the View constructor, so getContext() is already set.
     */
    private int dpToPx(int dp) {
        float scale = dp >= 0 ? 0.5F : -0.5F;
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + scale);
    }

    private int spToPx(int sp) {
        float scale = sp >= 0 ? 0.5F : -0.5F;
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + scale);
    }


    /**
     * Colors and widths are copied from the fields here, so changing those fields later does not
     * change the paints.
     */
    private void initPaints() {
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(strokeWidth);
        gridPaint.setStrokeCap(Paint.Cap.ROUND);
        gridPaint.setColor(gridLineColor);

        evenBandPaint = new Paint();
        evenBandPaint.setStyle(Paint.Style.FILL);
        evenBandPaint.setColor(evenBandColor);

        oddBandPaint = new Paint();
        oddBandPaint.setStyle(Paint.Style.FILL);
        oddBandPaint.setColor(oddBandColor);

        xLabelPaint = new Paint();
        xLabelPaint.setAntiAlias(true);
        xLabelPaint.setTextSize(textSize);
        xLabelPaint.setStrokeCap(Paint.Cap.ROUND);
        xLabelPaint.setColor(textColor);
        xLabelPaint.setTextAlign(Paint.Align.CENTER);
        xLabelPaint.setStyle(Paint.Style.STROKE);

        yLabelPaint = new Paint();
        yLabelPaint.setAntiAlias(true);
        yLabelPaint.setTextSize(textSize);
        yLabelPaint.setStrokeCap(Paint.Cap.ROUND);
        yLabelPaint.setColor(textColor);
        yLabelPaint.setStyle(Paint.Style.STROKE);

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStrokeWidth(strokeWidth);
        highlightPaint.setColor(highlightLineColor);
        highlightPaint.setStyle(Paint.Style.STROKE);

        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        bubblePaint.setStrokeWidth(0);
        bubblePaint.setColor(bubbleColor);
        bubblePaint.setStyle(Paint.Style.FILL);

        clearPaint = new Paint();
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setColor(Color.WHITE);
    }

    /**
     * Order matters: measuring the y labels also sets maxValue, and spacing needs leftOffset and
     * the bubble size. scrollOffset is reset to leftOffset each time. With width 1000, leftOffset
     * 60, bubble 80 and 12 labels, spacing is 150 and the lower limit is 1000 - 40 - 1650 = -690.
     */
    private void computeLayout() {
        xLabelSize = measureXLabels();
        yLabelSize = measureYLabels();
        // Leaves half of the tallest y label above the top grid line so it is not cut off.
        topY = yLabelSize[1] / 2 + strokeWidth / 2;
        bubbleRect = new Rect(0, 0, xLabelSize[0] + bubblePadding * 2, xLabelSize[1] + bubblePadding * 2);

        labelShift = bubbleRect.width() / 2;
        leftOffset = yLabelSize[0] + labelGap + strokeWidth / 2;
        scrollOffset = leftOffset;
        // Leaves room below the axis for the bubble and its offset.
        bottomY = contentHeight - (xLabelSize[1] + yOffset + bubblePadding * 2 + strokeWidth / 2);
        pointSpacing = computeSpacing();

        minScrollOffset = contentWidth - bubbleRect.width() / 2 - pointSpacing * (labels.size() - 1);
        maxScrollOffset = scrollOffset;
        float selectedX = (selectedIndex - 1) * pointSpacing;
        float MaxScrollOffset = contentWidth - leftOffset - bubbleRect.width() / 2;
        // If the selected point would fall past the visible width, the chart scrolls to put it at
        // the right edge: index 10 gives selectedX 1350, and scrollOffset becomes 900 - 1350 + 60
        // = -390, placing the point at 960.
        if (labels.size() > 7 && selectedX > MaxScrollOffset) {
            scrollOffset = MaxScrollOffset - (selectedIndex - 1) * pointSpacing + scrollOffset;
        }
    }

    /**
     * Up to 7 labels share the visible width; with more, only 6 gaps are visible and the rest
     * scroll. A single label divides by 1.
     */
    private int computeSpacing() {
        if (labels.size() > 7) {
            return (contentWidth - leftOffset - bubbleRect.width() / 2) / (7 - 1);
        } else {
            return (contentWidth - leftOffset - bubbleRect.width() / 2) / Math.max(labels.size() - 1, 1);
        }
    }

    /**
     * The selected label gets a bubble and the highlight color; other labels are skipped once
     * their center passes half their width left of the axis. The shared paint's color is set
     * before every draw.
     */
    private void drawXLabels(List<PointF> lablePoints,
                             Canvas canvas) {
        for (int i = 0; i < labels.size(); i++) {
            float x = lablePoints.get(i).x;
            float y = lablePoints.get(i).y;
            String label = labels.get(i);
            Rect size = measureText(label, xLabelPaint);
            if (i == selectedIndex - 1) {
                if (x >= leftOffset - bubbleRect.width() / 2) {
                    x -= bubbleRect.width() / 2;
                    y += yOffset;
                    RectF bubbleRectF = new RectF();
                    bubbleRectF.left = x + strokeWidth;
                    bubbleRectF.top = y + strokeWidth;
                    bubbleRectF.right = x + bubbleRect.width() - strokeWidth;
                    bubbleRectF.bottom = y + bubbleRect.height() - strokeWidth;
                    canvas.drawRoundRect(bubbleRectF, cornerRadius, cornerRadius, bubblePaint);
                    canvas.drawRoundRect(bubbleRectF, cornerRadius, cornerRadius, highlightPaint);
                    xLabelPaint.setColor(highlightTextColor);
                    label = !label.contains(unit) ? label + unit : label;
                    drawLabel(canvas, label, lablePoints.get(i));
                }
            } else {
                if (x >= (leftOffset - size.width() / 2)) {
                    xLabelPaint.setColor(textColor);
                    drawLabel(canvas, label, lablePoints.get(i));
                }
            }
        }
    }

    /**
     * Baseline that centers the text vertically inside the bubble, using the font's top and bottom
     * metrics.
     */
    private void drawLabel(Canvas canvas, String label,
                           PointF labelPoint) {
        Paint.FontMetrics metrics = xLabelPaint.getFontMetrics();
        float top = metrics.top;
        float bottom = metrics.bottom;
        int baseLineY = (int) (labelPoint.y + yOffset +
                bubbleRect.centerY() - top / 2 - bottom / 2);
        canvas.drawText(label, labelPoint.x, baseLineY, xLabelPaint);
    }

    /**
     * Draws yDivisions + 1 labels at multiples of maxValue / (yDivisions - 1): max 90 gives 0.00,
     * 30.00, 60.00, 90.00 and 120.00, right-aligned before the axis and centered on their grid
     * lines.
     */
    private void drawYLabels(List<PointF> yLablePoints,
                             Canvas canvas) {
        float interval = maxValue / (yDivisions - 1);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        for (int i = 0; i <= yDivisions; i++) {
            float labelValue = interval * i;
            String yLabel = String.valueOf(decimalFormat.format(labelValue));
            Rect size = measureText(yLabel, yLabelPaint);
            int y = size.height();
            int x = leftOffset - strokeWidth - size.width() - labelGap;
            float d = yLablePoints.get(i).y;
            canvas.drawText(yLabel, 0, yLabel.length(), x, y / 2 + d, yLabelPaint);
        }
    }

    /**
     * One band per gap between labels, alternating the two fill colors.
     */
    private void drawBands(List<PointF> xLablePoints,
                           Canvas canvas) {
        for (int i = 0; i < labels.size() - 1; i++) {
            if (i % 2 == 0) {
                canvas.drawRect(xLablePoints.get(i).x, topY, xLablePoints.get(i + 1).x, bottomY, evenBandPaint);
            } else {
                canvas.drawRect(xLablePoints.get(i).x, topY, xLablePoints.get(i + 1).x, bottomY, oddBandPaint);
            }
        }
    }

    private List<PointF> computeXPoints() {
        List<PointF> lablePoints = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            PointF xLablePoint = new PointF();
            xLablePoint.y = bottomY;
            xLablePoint.x = scrollOffset + (pointSpacing * i);
            lablePoints.add(xLablePoint);
        }
        return lablePoints;
    }

    /**
     * Integer step, so the top grid line can sit a few pixels below topY.
     */
    private List<PointF> computeYPoints() {
        int interval = (bottomY - topY) / yDivisions;
        List<PointF> lablePoints = new ArrayList<>();
        for (int i = 0; i <= yDivisions; i++) {
            PointF yLablePoint = new PointF();
            yLablePoint.x = leftOffset;
            yLablePoint.y = bottomY -  (interval * i);
            lablePoints.add(yLablePoint);
        }
        return lablePoints;
    }

    /**
     * One extra character is added to each label before measuring, which leaves room for the unit
     * added to the selected label; with no labels both sizes are 0.
     */
    private int[] measureXLabels() {
        int[] labelSize = new int[2];
        int labelMaxWidth = 0;
        int labelMaxHeight = 0;
        for (String label : labels) {
            Rect rect = measureText(label + "占", xLabelPaint);
            if (labelMaxWidth < rect.width()) {
                labelMaxWidth = rect.width();
            }
            if (labelMaxHeight < rect.height()) {
                labelMaxHeight = rect.height();
            }
        }
        labelSize[0] = labelMaxWidth;
        labelSize[1] = labelMaxHeight;
        return labelSize;
    }

    /**
     * Also sets maxValue, and can only raise it; setData resets it to 0 first. If every value is
     * zero or below, it becomes 1 so no division is by zero.
     */
    private int[] measureYLabels() {
        int[] labelSize = new int[2];
        for(int series = 0; dataSeries != null && series < dataSeries.size(); series++){
            for (int index = 0; index < dataSeries.get(series).size(); index++) {
                Float f = dataSeries.get(series).get(index);
                if (((float) f) > maxValue) maxValue = f;
            }
        }
        if (maxValue <= 0) {
            maxValue = 1;
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        float qj = maxValue / (yDivisions - 1);
        int labelMaxWidth = 0;
        int labelMaxHeight = 0;
        for (int i = 0; i <= yDivisions; i++) {
            float labelValue = qj * i;
            String yLabel = String.valueOf(decimalFormat.format(labelValue));
            Rect rect = measureText(yLabel, yLabelPaint);
            if (labelMaxWidth < rect.width()) {
                labelMaxWidth = rect.width();
            }
            if (labelMaxHeight < rect.height()) {
                labelMaxHeight = rect.height();
            }
        }
        labelSize[0] = labelMaxWidth;
        labelSize[1] = labelMaxHeight;
        return labelSize;
    }

    /**
     * Throws when labels or series are null or empty, or when any series has a different length
     * from the labels. defaultSelectPosition counts from 1; a value out of range selects the first
     * label.
     */
    public void setData(List<String> xaixs, List<LineData> dataArray, int defaultSelectPosition, String xAxisUnit) throws Exception {
        if(xaixs == null || dataArray == null || xaixs.size() == 0 || dataArray.size() == 0){
            throw new Exception("data source illegal");
        }
        for (LineData data : dataArray) {
            if(data == null || data.getValues() == null || data.getValues().size() == 0){
                throw new Exception("data source illegal");
            }
            if(xaixs.size() != data.getValues().size()){
                throw new Exception("data source illegal");
            }
        }
        this.labels = xaixs;
        if (defaultSelectPosition >= 1 && defaultSelectPosition <= xaixs.size()) {
            selectedIndex = defaultSelectPosition;
        } else {
            selectedIndex = 1;
        }
        this.unit = xAxisUnit;
        maxValue = 0;
        seriesColors = new ArrayList<>();
        dataSeries = new ArrayList<>();
        for (LineData data : dataArray) {
            seriesColors.add(data.getColor());
            List<Float> datas = data.getValues();
            dataSeries.add(datas);
        }
        computeLayout();
        startAnimation();
    }

    /**
     * Each frame sets the reveal width to the finished fraction of the current plot width and
     * redraws.
     */
    private void startAnimation(){
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = contentWidth - leftOffset;
                animProgress = progress * animation.getAnimatedFraction();
                invalidate();
            }
        });
        animator.setDuration(2000);
        animator.start();
    }

    public void setOnTabSelectedListener(onTabSelectedListener tabListener) {
        this.tabListener = tabListener;
    }


    /**
     * The index counts from 1; the values list has one entry per series.
     */
    public interface onTabSelectedListener{
        void onTabSelected(int index,String xaxis, List<Float> yaxis);
    }

}
