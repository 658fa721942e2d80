/*
 * Draws a horizontally scrollable chart with several lines: x labels run along the bottom and the
 * selected one sits in a rounded highlight, y tick labels sit on the left, and one polyline per
 * data set is revealed by an animation. setData checks the input and stores labels, colors and
 * values, then computeLayout derives bounds, spacing and scroll limits from text sizes; onDraw
 * rebuilds points from these each frame. Dragging shifts scrollOffset between minScroll and
 * maxScroll, and tapping an x label changes selectedIndex and reports that column to the listener.
 * computeLayout runs on resize and on every setData.
 */
package com.sytetor.financing.home.earn.line;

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
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.sytetor.core.util.DateUtil;
import com.sytetor.financing.common.util.CommonUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 折线图[标签区，曲线区，触摸改变状态区]
 */
public class LineChartView extends View {

    private onTabSelectedListener listener;
    /**
     * Widest and tallest x label as [width, height], filled by measureLabels.
     */
    int[] labelSize;
    /**
     * Widest and tallest y tick label as [width, height], filled by measureYLabels.
     */
    int[] yLabelSize;
    /**
     * X of the y axis: widest y label plus yLabelGap plus half the stroke.
     */
    private int chartLeft;
    private int chartTop;
    private int chartBottom;
    private int contentWidth;
    private int contentHeight;
    private int backgroundColor = Color.parseColor("#FFFFFF");
    private int bandEvenColor = Color.parseColor("#F7FAFC");
    private int bandOddColor = Color.parseColor("#FFFFFF");
    private int lineColor = Color.parseColor("#EBF3F9");
    private int textColor = Color.parseColor("#999999");
    private int highlightTextColor = Color.parseColor("#026BB5");
    private int highlightBorderColor = Color.parseColor("#026BB5");
    private int highlightFillColor = Color.parseColor("#CEE2F0");
    private int lineWidth = dp(1);
    private int textSize = sp(12);
    private int padding = dp(5);
    private int cornerRadius = dp(10);
    /**
     * X of the first label column; starts at chartLeft and goes negative as the user drags left.
     */
    private float scrollOffset;
    private int pointSpacing = dp(50);
    /**
     * 1-based index of the highlighted label column.
     */
    private int selectedIndex = 1;
    private int yLabelGap = dp(5);
    private int labelGap = dp(10);
    /**
     * Number of horizontal intervals; values are scaled so maxValue reaches the grid line at index
     * yDivisions - 1, leaving one interval of headroom.
     */
    private int yDivisions = 4;
    private List<String> labels = new ArrayList<String>();
    private Rect highlightRect;
    private Paint linePaint;
    private Paint bandEvenPaint;
    private Paint bandOddPaint;
    private Paint labelPaint;
    private Paint yLabelPaint;
    private Paint highlightBorderPaint;
    private Paint highlightFillPaint;
    private Paint clearPaint;
    private float touchDownX;
    /**
     * Extra length added to horizontal grid lines while scrolled; 0 or half the highlight width.
     */
    private float endOffset;
    /**
     * Largest value across all data sets; setData resets it to 0, and measureYLabels only ever
     * raises it, with a floor of 1.
     */
    float maxValue = 0;
    private float minScroll;
    private float maxScroll;
    private String unit = "日";
    /**
     * Width of curve area revealed so far, animated from 0 to contentWidth - chartLeft.
     */
    private float animatedWidth = 0;
    private List<Integer> lineColors;
    /**
     * One value list per line, index-aligned with lineColors, each with labels.size() entries.
     */
    private List<List<Float>> dataSets;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers run after super() sets the Context, so dp/sp sizes are ready before the
     * paints are built here.
     */
    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.initPaints();
        this.dataSets = new ArrayList<List<Float>>();
        this.lineColors = new ArrayList<Integer>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under UNSPECIFIED the helpers fall back to 300 x 450 px.
        int fixHeight = this.measureHeight(heightMeasureSpec);
        int fixWidth = this.measureWidth(widthMeasureSpec);

        this.setMeasuredDimension(fixWidth, fixHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.contentWidth = w - this.getPaddingLeft() - this.getPaddingRight();
        this.contentHeight = h - this.getPaddingTop() - this.getPaddingBottom();
        // All layout depends on content size, so it is recomputed on every resize.
        this.computeLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(this.backgroundColor);

        // Points are rebuilt each frame so that scrollOffset changes from dragging show up.
        List<PointF> xPoints = this.buildXPoints();
        List<PointF> yPoints = this.buildYPoints();

        this.drawLabels(xPoints, canvas);
        this.drawYLabels(yPoints, canvas);

        // Bands and grid go into an offscreen layer so the CLEAR rectangle below erases them left
        // of the axis without erasing the y labels already drawn.
        int saveCount = canvas.saveLayer(0, 0, contentWidth, contentHeight, null, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        this.drawBands(xPoints, canvas);

        // Vertical grid lines and the y axis run from chartBottom up to this y, chartTop plus half
        // the stroke.
        float bottom = this.chartTop + this.lineWidth / 2;

        // Index 0 is skipped; the axis line at chartLeft is drawn separately after the layers.
        for (int i = 1; i < xPoints.size(); i++) {
            PointF point = xPoints.get(i);
            canvas.drawLine(point.x, this.chartBottom, point.x, bottom, this.linePaint);
        }
        float endX;
        // If all columns fit, lines stop half a highlight width short of the right edge; otherwise
        // endOffset extends them, e.g. width 400, highlight 60, stroke 2 gives 369, or 399 with
        // endOffset 30.
        if (pointSpacing * (labels.size() - 1) < contentWidth - chartLeft)
            endX = contentWidth - lineWidth / 2 - highlightRect.width() / 2;
        else
            endX = contentWidth - lineWidth / 2 - highlightRect.width() / 2 + endOffset;

        // Index 0 is the baseline, drawn after the layers are restored.
        for (int i = 1; i < yPoints.size(); i++) {
            PointF point = yPoints.get(i);
            canvas.drawLine(this.chartLeft, point.y, endX, point.y, this.linePaint);
        }

        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Erases bands and vertical lines that scrolled left past the y axis.
        canvas.drawRect(new RectF(0, chartTop - this.lineWidth, chartLeft - this.lineWidth / 2, chartBottom), this.clearPaint);
        this.clearPaint.setXfermode(null);

        canvas.restoreToCount(saveCount);
        // A second layer holds only the curves, so the next clears do not touch the grid.
        saveCount = canvas.saveLayer(0, 0, contentWidth, contentHeight, null, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        this.drawCurves(canvas, this.computeCurvePoints(xPoints));

        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0.0f, this.chartTop, this.chartLeft, this.chartBottom), this.clearPaint);
        // Everything right of chartLeft + animatedWidth is erased, so the curves appear left to
        // right as the animation runs.
        float clearLeft = chartLeft + animatedWidth;
        canvas.drawRect(new RectF(clearLeft, this.chartTop, this.contentWidth, this.chartBottom - this.lineWidth / 2), this.clearPaint);
        this.clearPaint.setXfermode(null);

        canvas.restoreToCount(saveCount);
        // Axes are drawn last on the main canvas, above bands and curves.
        canvas.drawLine(this.chartLeft, this.chartBottom, endX, this.chartBottom, this.linePaint);
        canvas.drawLine(this.chartLeft, this.chartBottom, this.chartLeft, bottom, this.linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float delta = 0.0f;

        // The method always returns true, so the view keeps getting the whole gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Tap handling runs on every UP, including the end of a drag.
                this.handleTap(event);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging only works when the columns span more than the visible width.
                if ((pointSpacing * (labels.size() - 1)) > (contentWidth - chartLeft - highlightRect.width() / 2)) {
                    // touchDownX is reset after each move, so delta is the step since the last
                    // event, not since the press.
                    delta = event.getX() - this.touchDownX;
                    // Clamped, e.g. minScroll -200, offset -190, delta -30 gives -200.
                    if (this.scrollOffset + delta < minScroll) {
                        this.scrollOffset = minScroll;
                    } else if (this.scrollOffset + delta > maxScroll) {
                        this.scrollOffset = maxScroll;
                    } else {
                        this.scrollOffset += delta;
                    }

                    if ((this.scrollOffset - minScroll) < highlightRect.width() / 2)
                        endOffset = 0;
                    else
                        endOffset = highlightRect.width() / 2;

                    // The parent is kept from intercepting only while the drag can still move in
                    // its direction; at a limit the parent may take the gesture.
                    if (delta >= 0 && maxScroll > this.scrollOffset) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (delta <= 0 && this.scrollOffset > minScroll) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    this.invalidate();
                    this.touchDownX = event.getX();
                }
                break;
        }
        return true;
    }

    private boolean handleTap(MotionEvent event) {
        // Hit area around each label is widened by an 8dp slop.
        int buffer = this.dp(8);
        float upX = event.getX();
        float upY = event.getY();
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            Rect text = this.measureText(label, this.labelPaint);
            // Labels are drawn centered, so this is the text's left edge; the hit box spans from
            // half a width further left to the right edge plus half the slop.
            float textBaseLeft = this.scrollOffset + this.pointSpacing * i - text.width() / 2;
            float textBaseTop = chartBottom + this.labelGap + text.height();
            if (upX >= textBaseLeft - text.width() / 2 - buffer && upX <= textBaseLeft + text.width() + buffer / 2 && upY >= textBaseTop - buffer && upY <= textBaseTop + text.height() + buffer) {
                // Tapping the already selected label changes nothing and returns false.
                if (this.selectedIndex != i + 1) {
                    this.selectedIndex = i + 1;
                    this.invalidate();
                    if (listener != null) {
                        // One value per data set at the tapped column, in data-set order; the
                        // index passed on is 1-based.
                        List<Float> lineValues = new ArrayList<Float>();
                        for (List<Float> values : dataSets) {
                            lineValues.add(values.get(selectedIndex - 1));
                        }
                        String dateString = labels.get(selectedIndex - 1);
                        this.listener.onTabSelected(selectedIndex, dateString, lineValues);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private void drawCurves(Canvas canvas, List<List<PointF>> curves) {
        // White is used when a line has no color.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(4);
		for (int i = 0; i < curves.size(); i++) {
			// Colors are matched to curves by index; setData adds exactly one color per data set.
			if (lineColors != null && lineColors.get(i) != null)
				paint.setColor(lineColors.get(i));

			// With more than seven points, drawing stops at the segment index given by the current
			// month minus one (from DateUtil), or at the last point if that is sooner.
			if (curves.get(i).size() > 7) {
				String year = DateUtil
						.getDateTime("yyyy-MM-dd");
				String dateTime = CommonUtil
						.removeLeadingZero(DateUtil
								.getDateTime("MM"));
				int m = "2017".equals(year) ? 2 : 0;
				for (int z = m; z < Math.min(Integer.parseInt(dateTime) - 1, curves.get(i).size() - 1); z++) {

					canvas.drawLine(curves.get(i).get(z).x, curves
									.get(i).get(z).y - 2, curves.get(i)
									.get(z + 1).x, curves.get(i)
									.get(z + 1).y - 2, paint);
				}
			} else {

				// Each consecutive pair of points is joined; every y is lifted 2 px.
				for (int j = 0; j < curves.get(i).size() - 1; j++) {
					canvas.drawLine(curves.get(i).get(j).x, curves
									.get(i).get(j).y - 2, curves.get(i)
									.get(j + 1).x, curves.get(i)
									.get(j + 1).y - 2, paint);
				}
			}
		}
    }

    /**
     * Maps values to pixels: x comes from the label column, y rises from chartBottom by value /
     * maxValue of the scaled height.
     */
    private List<List<PointF>> computeCurvePoints(List<PointF> points) {
        List<List<PointF>> pointSets = new ArrayList<List<PointF>>();
        for (int i = 0; i < dataSets.size(); i++) {
            List<PointF> radians = new ArrayList<PointF>();
            for (int j = 0; j < dataSets.get(i).size(); j++) {
                PointF radian = new PointF();
                Float val = dataSets.get(i).get(j);
                // Needs one x point per value, which setData enforces through equal list sizes.
                radian.x = points.get(j).x;
                float part = (this.chartBottom - this.chartTop) / this.yDivisions * (yDivisions - 1);
                float height = part * val / maxValue;
                radian.y = points.get(j).y - height;

                radians.add(radian);
            }
            pointSets.add(radians);
        }
        return pointSets;
    }

    private void initPaints() {
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStrokeWidth(this.lineWidth);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setColor(this.lineColor);

        this.bandEvenPaint = new Paint();
        this.bandEvenPaint.setStyle(Paint.Style.FILL);
        this.bandEvenPaint.setColor(this.bandEvenColor);

        this.bandOddPaint = new Paint();
        this.bandOddPaint.setStyle(Paint.Style.FILL);
        this.bandOddPaint.setColor(this.bandOddColor);

        this.labelPaint = new Paint();
        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setTextSize(this.textSize);
        this.labelPaint.setStrokeCap(Paint.Cap.ROUND);
        this.labelPaint.setColor(this.textColor);
        // Centered alignment makes a drawText x the column center.
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint.setStyle(Paint.Style.STROKE);

        this.yLabelPaint = new Paint();
        this.yLabelPaint.setAntiAlias(true);
        this.yLabelPaint.setTextSize(this.textSize);
        this.yLabelPaint.setStrokeCap(Paint.Cap.ROUND);
        this.yLabelPaint.setColor(this.textColor);
        this.yLabelPaint.setStyle(Paint.Style.STROKE);

        this.highlightBorderPaint = new Paint();
        this.highlightBorderPaint.setAntiAlias(true);
        this.highlightBorderPaint.setStrokeWidth(this.lineWidth);
        this.highlightBorderPaint.setColor(this.highlightBorderColor);
        this.highlightBorderPaint.setStyle(Paint.Style.STROKE);

        this.highlightFillPaint = new Paint();
        this.highlightFillPaint.setAntiAlias(true);
        this.highlightFillPaint.setStrokeWidth(0.0f);
        this.highlightFillPaint.setColor(this.highlightFillColor);
        this.highlightFillPaint.setStyle(Paint.Style.FILL);

        this.clearPaint = new Paint();
        this.clearPaint.setStyle(Paint.Style.FILL);
        this.clearPaint.setColor(0xFFFFFFFF);
    }

    private void computeLayout() {
        this.labelSize = this.measureLabels();
        this.yLabelSize = this.measureYLabels();

        // Half a y label height is left above the top grid line so its tick label is not clipped.
        this.chartTop = this.yLabelSize[1] / 2 + this.lineWidth / 2;

        // The highlight box fits the widest label, measured with one extra character, plus padding
        // on each side.
        this.highlightRect = new Rect(0, 0, this.labelSize[0] + this.padding * 2, this.labelSize[1] + this.padding * 2);

        this.endOffset = highlightRect.width() / 2;

        this.chartLeft = this.yLabelSize[0] + this.yLabelGap + this.lineWidth / 2;
        // Each layout scrolls back to column 0 at the axis.
        this.scrollOffset = this.chartLeft;
        // Room below the chart is left for the label row: highlight height, labelGap and half the
        // stroke.
        this.chartBottom = this.contentHeight - (this.labelSize[1] + this.labelGap + this.padding * 2 + this.lineWidth / 2);
        this.pointSpacing = computeSpacing();
        // At minScroll the last column sits half a highlight width from the right edge, e.g. 400 -
        // 30 - 50 * 11 = -180 for 12 labels.
        minScroll = contentWidth - highlightRect.width() / 2 - pointSpacing * (labels.size() - 1);
        maxScroll = this.scrollOffset;
        // m is the visible span for columns right of the axis.
        int m = contentWidth - this.chartLeft - highlightRect.width() / 2;
        // With more than seven labels and the selected column past m, the view scrolls. Index 12
        // or the last label lands at m; any other index lands one spacing short, e.g. m 300,
        // spacing 50, index 9: p = 300 - 450, so the column sits at chartLeft + 250.
        if (labels.size() > 7 && (selectedIndex - 1) * pointSpacing > m) {
            int p;
            if (selectedIndex == 12 || selectedIndex == labels.size())
                p = (int) (m - (selectedIndex - 1) * pointSpacing);
            else
                p = (int) (m - selectedIndex * pointSpacing);
            this.scrollOffset += p;
        }
    }

    private int computeSpacing() {
        // More than seven labels gives six intervals across the visible span, e.g. 300 / 6 = 50;
        // otherwise all labels fit, and max(1, …) guards a single label.
        return labels.size() > 7 ? (contentWidth - chartLeft - highlightRect.width() / 2) / 6 : (contentWidth - chartLeft - highlightRect.width() / 2) / Math.max(1, labels.size() - 1);
    }

    private void drawLabels(List<PointF> xPoints, Canvas canvas) {
        for (int i = 0; i < labels.size(); i++) {
            String label;
            float x = xPoints.get(i).x;
            float y = xPoints.get(i).y;
            label = labels.get(i);
            Rect text = this.measureText(label, this.labelPaint);
            if (i != this.selectedIndex - 1) {
                // An unselected label is hidden once its center moves more than half its width
                // left of the axis.
                if (x >= this.chartLeft - text.width() / 2) {

                    this.labelPaint.setColor(this.textColor);

                    this.drawLabel(canvas, label, xPoints.get(i));
                }
            } else {
                if (x >= chartLeft - highlightRect.width() / 2) {
                    // Local named chartTop is the box's left x and shadows the field; the box is
                    // inset by one stroke width on every side.
                    float chartTop = x - highlightRect.width() / 2;
                    float top = y + labelGap;
                    RectF r = new RectF();
                    r.left = chartTop + lineWidth;
                    r.top = top + lineWidth;
                    r.right = chartTop + highlightRect.width() - lineWidth;
                    r.bottom = top + highlightRect.height() - lineWidth;
                    canvas.drawRoundRect(r, this.cornerRadius, this.cornerRadius, this.highlightFillPaint);
                    canvas.drawRoundRect(r, this.cornerRadius, this.cornerRadius, this.highlightBorderPaint);
                    this.labelPaint.setColor(this.highlightTextColor);

                    // The unit is appended only to the selected label, and only if it is not
                    // already there.
                    if (!label.contains(unit))
                        label += unit;

                    this.drawLabel(canvas, label, xPoints.get(i));
                }
            }
        }
    }

    private void drawLabel(Canvas canvas, String label, PointF point) {
        Paint.FontMetrics fontMetrics = this.labelPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;

        // Vertically centers text in the highlight box: highlightRect starts at 0, so centerY is
        // half its height, and subtracting half of top + bottom puts the glyphs' middle there.
        int baseLineY = (int) (point.y + this.labelGap + this.highlightRect.centerY() - top / 2 - bottom / 2);
        canvas.drawText(label, point.x, baseLineY, this.labelPaint);
    }

    private void drawYLabels(List<PointF> yPoints, Canvas canvas) {
        // The step is maxValue / (yDivisions - 1), so tick 3 reads maxValue and tick 4 is
        // headroom, e.g. max 6 gives 0.00, 2.00, 4.00, 6.00, 8.00.
        float divisionValue = this.maxValue / (this.yDivisions - 1);

        for (int i = 0; i <= this.yDivisions; i++) {
            String tickLabel = String.valueOf(new DecimalFormat("0.00").format(i * divisionValue));
            Rect text = this.measureText(tickLabel, this.yLabelPaint);
            // Right-aligned against the axis and vertically centered on each grid line.
            canvas.drawText(tickLabel, 0, tickLabel.length(), this.chartLeft - this.lineWidth - text.width() - this.yLabelGap, yPoints.get(i).y + text.height() / 2, this.yLabelPaint);
        }
    }

    private void drawBands(List<PointF> xPoints, Canvas canvas) {
        // One band per interval between adjacent columns, alternating the two fills.
        for (int i = 0; i < labels.size() - 1; i++) {
            if (i % 2 == 0)
                canvas.drawRect(xPoints.get(i).x, this.chartTop, xPoints.get(i + 1).x, this.chartBottom, this.bandEvenPaint);
            else
                canvas.drawRect(xPoints.get(i).x, this.chartTop, xPoints.get(i + 1).x, this.chartBottom, this.bandOddPaint);
        }
    }

    private List<PointF> buildXPoints() {
        List<PointF> points = new ArrayList<PointF>();
        for (int i = 0; i < this.labels.size(); i++) {
            PointF pos = new PointF();
            pos.y = this.chartBottom;
            pos.x = this.scrollOffset + this.pointSpacing * i;
            points.add(pos);
        }
        return points;
    }

    private List<PointF> buildYPoints() {
        List<PointF> points = new ArrayList<PointF>();
        // Integer division, so the spacing matches computeCurvePoints.
        float space = (this.chartBottom - this.chartTop) / this.yDivisions;
        for (int i = 0; i <= this.yDivisions; i++) {
            PointF pos = new PointF();
            pos.x = this.chartLeft;
            pos.y = this.chartBottom - space * i;
            points.add(pos);
        }
        return points;
    }

    private int[] measureLabels() {
        int height = 0;
        int width = 0;

        Rect text;
        for (String label : this.labels) {
            // The extra character reserves width for the unit appended to the selected label.
            text = this.measureText(label + "占", this.labelPaint);
            if (text.width() > width) {
                width = text.width();
            }
            if (text.height() > height) {
                height = text.height();
            }
        }

        int[] result = new int[2];
        result[0] = width;
        result[1] = height;
        return result;
    }

    private int[] measureYLabels() {
        int height = 0;
        int width = 0;
        // Side effect: raises maxValue to the largest data value.
        for (int i = 0; i < dataSets.size(); i++) {
            for (int j = 0; j < dataSets.get(i).size(); j++) {
                if (dataSets.get(i).get(j) > this.maxValue) {
                    this.maxValue = dataSets.get(i).get(j);
                }
            }
        }
        // All-zero or negative data falls back to 1, so curve scaling never divides by zero.
        if (maxValue <= 0) {
            this.maxValue = 1.0f;
        }
        DecimalFormat df = new DecimalFormat("0.00");
        float divisionValue = this.maxValue / (this.yDivisions - 1);
        for (int i = 0; i <= yDivisions; i++) {

            Rect text = this.measureText(String.valueOf(df.format(i * divisionValue)), this.yLabelPaint);
            if (text.width() > width) {
                width = text.width();
            }
            if (text.height() > height) {
                height = text.height();
            }
        }

        int[] result = new int[2];
        result[0] = width;
        result[1] = height;
        return result;
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = 300;
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY)
            result = specSize;

        return result;
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = 450;
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY)
            result = specSize;

        return result;
    }

    private Rect measureText(String text, Paint paint) {
        Rect paintLabelRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), paintLabelRect);
        return paintLabelRect;
    }

    private int dp(int value) {
        DisplayMetrics metrics = this.getContext().getResources().getDisplayMetrics();
        // Rounds half away from zero before truncating, e.g. 5 at density 1.5 gives 8.
        return (int) (value * metrics.density + 0.5f * (value >= 0 ? 1 : -1));
    }

    private int sp(int value) {
        DisplayMetrics metrics = this.getContext().getResources().getDisplayMetrics();
        return (int) (value * metrics.scaledDensity + 0.5f * (value >= 0 ? 1 : -1));
    }

    public void setData(List<String> labelList, List<LineData> lineDataList,
                        int selectedIndex, String unit) {
        // Invalid input is ignored and the previous data stays shown.
        if (labelList == null || lineDataList == null
                || labelList.size() == 0 || lineDataList.size() == 0) {
            return;
        }

        int labelSize = labelList.size();

        // Every line needs exactly one value per label; one bad line rejects the whole call.
        for (LineData lineData : lineDataList) {
            if (lineData == null || lineData.getValues() == null
                    || lineData.getValues().size() == 0)
                return;
            else if (labelSize != lineData.getValues().size())
                return;
        }

        // The caller's lists are stored by reference, not copied.
        this.labels = labelList;

        // An out-of-range index selects the first column.
        if (selectedIndex >= 1 && selectedIndex <= labelList.size())
            this.selectedIndex = selectedIndex;
        else
            this.selectedIndex = 1;

        this.unit = unit;

        // Reset so that measureYLabels, called from computeLayout, finds the new maximum.
        maxValue = 0;
        lineColors.clear();
        dataSets.clear();
        for (LineData lineData : lineDataList) {
            lineColors.add(lineData.getColor());
            List<Float> values = lineData.getValues();
            dataSets.add(values);
        }
        this.computeLayout();
        // Each call restarts the two-second left-to-right reveal.
        startAnimation();
    }

    private void startAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Scales the revealed width by the animation fraction, reaching the full width
                // after the axis at 1.
                animatedWidth = ((contentWidth - chartLeft)
                        * animation.getAnimatedFraction());
                invalidate();
            }
        });
        valueAnimator.setDuration(2000);
        valueAnimator.start();
    }

    public void setOnTabSelectedListener(onTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface onTabSelectedListener {
        /**
         * Index is 1-based; lineValues holds one value per line in data-set order.
         */
        void onTabSelected(int Index, String dateString, List<Float> lineValues);
    }

}
