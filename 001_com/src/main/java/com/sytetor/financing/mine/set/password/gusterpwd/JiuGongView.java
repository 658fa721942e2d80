/*
 * A nine-dot pattern lock view. onSizeChanged lays out a 3x3 grid of DotBean cells, and
 * onTouchEvent adds touched dots to selectedDots while extending the drawn paths. On finger lift,
 * the ordered dot indices become a digit string that goes to UnLockListener, either to set a
 * pattern in two matching entries or to check one. Dot states and lineState pick the colors that
 * onDraw uses. After each result, message 8 is posted to resetHandler with a 500 ms delay, which
 * clears the pattern; a new touch-down cancels it. The grid is empty until the first
 * onSizeChanged, so touches and drawing do nothing before layout.
 */
package com.sytetor.financing.mine.set.password.gusterpwd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sytetor.financing.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all gesture state in fields shared by the touch handler, the drawing code and the delayed
 * reset, so everything runs on the thread that owns the view.
 */
public class JiuGongView extends View {

    /**
     * Fallbacks for the failure limit and the minimum dot count, used when the layout attributes
     * are absent.
     */
    private static int defaultCheckErrorMax = 4;
    private static int defaultMinCount = 4;

    private static int defaultNormalFillColor = Color.parseColor("#D1D1D1");
    private static int defaultSelectedFillColor = Color.parseColor("#14A0E6");
    private static int defaultErrorFillColor = Color.parseColor("#F4584D");
    private static int defaultSuccessFillColor = Color.parseColor("#14A0E6");

    private static int defaultNormalRingColor = Color.parseColor("#00000000");
    private static int defaultSelectedRingColor = Color.parseColor("#1A14A0E6");
    private static int defaultErrorRingColor = Color.parseColor("#1AF4584D");
    private static int defaultSuccessRingColor = Color.parseColor("#1A14A0E6");

    private static int defaultLineColor = Color.parseColor("#14A0E6");
    private static int defaultErrorLineColor = Color.parseColor("#F4584D");
    private static int defaultSuccessLineColor = Color.parseColor("#14A0E6");

    private int normalFillColor = defaultNormalFillColor;
    private int selectedFillColor = defaultSelectedFillColor;
    private int errorFillColor = defaultErrorFillColor;
    private int successFillColor = defaultSuccessFillColor;

    private int normalRingColor = defaultNormalRingColor;
    private int selectedRingColor = defaultSelectedRingColor;
    private int errorRingColor = defaultErrorRingColor;
    private int successRingColor = defaultSuccessRingColor;

    private int lineColor = defaultLineColor;
    private int errorLineColor = defaultErrorLineColor;
    private int successLineColor = defaultSuccessLineColor;

    private float fillStrokeWidth;
    private float ringStrokeWidth;
    private float lineWidth;

    /**
     * Fractions of half a cell that give the fill and ring radii. With the defaults 0.1 and 0.6
     * and a 300 px cell, innerRadius is 15 and outerRadius is 90.
     */
    private float insidePercent;
    private float outsidePercent;

    private int checkErrorCountMax = defaultCheckErrorMax;
    private int minCount = defaultMinCount;

    private Paint fillPaint;
    private Paint ringPaint;
    private Paint linePaint;

    /**
     * In SET mode operationCount counts completed entries (0 before the first). In CHECK mode it
     * counts failed attempts since the last success.
     */
    private OperationType operationType = OperationType.SET;
    private int operationCount;

    private UnLockListener unLockListener;
    private DrawListener drawListener;

    private boolean showLine = true;

    /**
     * When true, touches are ignored and only the fills are drawn, so the view can mirror states
     * pushed through applyDotStates.
     */
    private boolean sampleMode = false;

    private boolean notifyDrawListener = false;

    /**
     * The nine dots in row-major order, where list position equals the dot index. selectedDots
     * holds the same objects in the order they were touched.
     */
    private List<DotBean> dots = new ArrayList<DotBean>();
    private List<DotBean> selectedDots = new ArrayList<DotBean>();

    private float cellSize;
    private float innerRadius;
    private float outerRadius;

    private float gridLeft;
    private float gridTop;

    /**
     * selectedPath joins the centers of the selected dots. displayPath is what gets drawn:
     * selectedPath plus, while dragging, a trailing segment to the finger.
     */
    private Path displayPath;
    private Path selectedPath;

    /**
     * Set after the first layout, so later size changes keep the original geometry and dots.
     */
    private boolean layoutReady;

    /**
     * Center of the most recently selected dot, where the trailing segment starts.
     */
    private float lastX;
    private float lastY;

    private boolean pathStarted = false;

    /**
     * Line color state: 1 and 2 use lineColor, 3 the error color, 4 the success color.
     */
    private int lineState = 1;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the view. Message 8 restores the idle state and, when notifyDrawListener is set,
     * reports the cleared dots.
     */
    private Handler resetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 8) {
                resetPattern();
                invalidate();
                if (notifyDrawListener && drawListener != null) {
                    drawListener.onDrawPath(dots);
                }
            }
        }
    };

    public JiuGongView(Context context) {
        this(context, null);
    }

    public JiuGongView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Attributes must be read before initPaints, because the paints take their colors and stroke
     * widths from those fields.
     */
    public JiuGongView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        readAttributes(context, attributeSet, defStyle);
        initPaints();
        initPaths();
    }

    private void initPaths() {
        displayPath = new Path();
        selectedPath = new Path();
    }

    private void readAttributes(Context context, AttributeSet attributeSet, int defStyle) {
        // Values are read by their position in the R.styleable.JiuGongView array, and each default
        // applies when that attribute is not set.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.JiuGongView);

        normalFillColor = typedArray.getColor(0, defaultNormalFillColor);
        selectedFillColor =
            typedArray.getColor(1, defaultSelectedFillColor);
        errorFillColor = typedArray.getColor(2, defaultErrorFillColor);
        successFillColor =
            typedArray.getColor(3, defaultSuccessFillColor);
        normalRingColor = typedArray.getColor(4, defaultNormalRingColor);
        selectedRingColor =
            typedArray.getColor(5, defaultSelectedRingColor);
        errorRingColor = typedArray.getColor(6, defaultErrorRingColor);
        successRingColor =
            typedArray.getColor(7, defaultSuccessRingColor);
        lineColor = typedArray.getColor(8, defaultLineColor);
        errorLineColor = typedArray.getColor(9, defaultErrorLineColor);
        successLineColor =
            typedArray.getColor(10, defaultSuccessLineColor);

        insidePercent = typedArray.getFloat(14, 0.1f);
        outsidePercent = typedArray.getFloat(15, 0.6f);

        fillStrokeWidth = typedArray.getDimension(12, 0.0f);
        ringStrokeWidth = typedArray.getDimension(13, 0.0f);
        lineWidth = typedArray.getDimension(11, 6.0f);

        checkErrorCountMax = typedArray.getInt(16, defaultCheckErrorMax);
        minCount = typedArray.getInt(17, defaultMinCount);
        // Any integer other than 2 maps to SET.
        operationType =
            OperationType.valueOf(typedArray.getInt(18, 1));

        showLine = typedArray.getBoolean(20, true);
        sampleMode = typedArray.getBoolean(19, false);

        notifyDrawListener = typedArray.getBoolean(21, false);

        // The TypedArray must be recycled once all values are copied out.
        typedArray.recycle();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(normalFillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(fillStrokeWidth);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(normalRingColor);
        ringPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        ringPaint.setStrokeWidth(ringStrokeWidth);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec modes are ignored: the smaller of the two offered sizes becomes both sides, so 1080
        // by 1600 measures as 1080 by 1080.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(measuredWidth, measuredHeight);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (!layoutReady) {
            // The grid is the largest square inside the padded area, centered along the longer
            // axis. For a 1000 by 1200 content area, mSize is 1000 and gridTop gains (1200 - 1000)
            // / 2 = 100.
            int oneEdge = w - getPaddingLeft() - getPaddingRight();
            int otherEdge = h - getPaddingTop() - getPaddingBottom();
            int mSize = Math.min(oneEdge, otherEdge);

            // The integer division happens before the float assignment, so the remainder is
            // dropped: a 1000 px side gives cells of 333.
            cellSize = mSize / 3;

            if (oneEdge > otherEdge) {
                this.gridLeft = getPaddingLeft() + (oneEdge - mSize) / 2;
                this.gridTop = getPaddingTop();
            } else {
                this.gridLeft = getPaddingLeft();
                this.gridTop = getPaddingTop() + (otherEdge - mSize) / 2;
            }

            innerRadius = cellSize / 2.0f * insidePercent;
            outerRadius = cellSize / 2.0f * outsidePercent;

            dots = new ArrayList<DotBean>();

            for (int position = 0; position < 9; position++) {

                DotBean dotBean = new DotBean();

                PointF centerPoint = new PointF();

                // Centers sit at odd multiples of half a cell. Position 5 is column 2, row 1, so x
                // = gridLeft + 2.5 cells and y = gridTop + 1.5 cells.
                centerPoint.x = gridLeft + (cellSize / 2.0f) * (2 * (position % 3) + 1);
                centerPoint.y = gridTop + (cellSize / 2.0f) * (2 * (position / 3) + 1);

                dotBean.setCenter(centerPoint);

                Path path = new Path();

                path.addCircle(centerPoint.x, centerPoint.y, outerRadius, Path.Direction.CW);

                float left = gridLeft + position % 3 * cellSize;
                float top = gridTop + position / 3 * cellSize;
                float right = left + cellSize;
                float bottom = top + cellSize;
                // The whole grid cell is the touch area of the dot
                Region region = new Region((int) left, (int) top, (int) right, (int) bottom);

                dotBean.setPathRegion(path, region);
                dotBean.setIndex(position);
                dotBean.init();

                dots.add(dotBean);
            }

            layoutReady = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With lines hidden, every dot is forced back to state 1 on each draw and only the inner
        // fill is painted, so selections never show.
        if (!showLine) {
            for (int position = 0; position < dots.size(); position++) {
                dots.get(position).setState(1);
                DotBean bean = dots.get(position);
                bean.setState(1);
                updateDotColors(bean);
                canvas.drawCircle(bean.getCenter().x, bean.getCenter().y, innerRadius, fillPaint);
            }
        } else {
            if (sampleMode) {
                for (int position = 0; position < dots.size(); position++) {
                    DotBean bean = dots.get(position);
                    updateDotColors(bean);
                    canvas.drawCircle(bean.getCenter().x, bean.getCenter().y, innerRadius, fillPaint);
                }
            } else {
                // The paints are shared across dots, so updateDotColors must run before each dot's
                // fill and ring are drawn.
                for (int position = 0; position < dots.size(); position++) {
                    DotBean bean = dots.get(position);
                    updateDotColors(bean);
                    canvas.drawCircle(bean.getCenter().x, bean.getCenter().y, innerRadius, fillPaint);
                    canvas.drawCircle(bean.getCenter().x, bean.getCenter().y, outerRadius, ringPaint);
                }

                updateLineColor();
                canvas.drawPath(displayPath, linePaint);
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed without changing any state.
        if (sampleMode) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        // The hit test runs for every action and gives -1 outside all cells or before layout.
        int index = findDotIndex(x, y);

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Each new touch cancels any pending reset and clears the previous pattern before
            // anything is selected.
            resetHandler.removeMessages(8);
            resetPattern();
            // Only dots in state 1 are taken, so a dot cannot be added twice in one gesture.
            // resetPattern just above leaves pathStarted false, so the first dot hit starts the
            // path.
            if (index != -1 && dots.get(index).getState() == 1) {
                dots.get(index).setState(2);
                selectedDots.add(dots.get(index));
                if (!pathStarted) {
                    pathStarted = true;
                    lastX = dots.get(index).getCenter().x;
                    lastY = dots.get(index).getCenter().y;
                    selectedPath.moveTo(lastX, lastY);
                    lineState = 2;
                }
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // Dragging adds only dots whose cell contains a reported touch point, and each new dot
            // extends selectedPath from the previous one.
            if (index != -1 && dots.get(index).getState() == 1) {
                dots.get(index).setState(2);
                selectedDots.add(dots.get(index));
                if (!pathStarted) {
                    pathStarted = true;
                    lastX = dots.get(index).getCenter().x;
                    lastY = dots.get(index).getCenter().y;
                    selectedPath.moveTo(lastX, lastY);
                    lineState = 2;
                } else {
                    lastX = dots.get(index).getCenter().x;
                    lastY = dots.get(index).getCenter().y;
                    selectedPath.lineTo(lastX, lastY);
                }
            }
            // The display path is rebuilt on every move. Until a dot has been hit, nothing is
            // drawn.
            if (pathStarted) {
                displayPath.reset();
                displayPath.addPath(selectedPath);
                displayPath.moveTo(lastX, lastY);
                displayPath.lineTo(x, y);
            }
            break;
        case MotionEvent.ACTION_UP:
            pathStarted = false;
            // A lift with no dot selected returns early, skipping the redraw and DrawListener.
            if (selectedDots.size() == 0) {
                return true;
            }
            // Dropping the trailing segment leaves only the lines between dots on screen.
            displayPath.reset();
            displayPath.addPath(selectedPath);
            // With minCount 4, a three-dot pattern reports COUNT_TOO_SMALL. Without a listener the
            // code falls through, and the later branches also need a listener, so the dots stay
            // selected until the next touch-down.
            if (selectedDots.size() >= 1 && selectedDots.size() < minCount) {
                if (unLockListener != null) {
                    setSelectedDotsState(3);
                    lineState = 3;
                    unLockListener.onFailure(UnLockListener.FailureType.COUNT_TOO_SMALL);
                    resetHandler.sendEmptyMessageDelayed(8, 500);
                    return true;
                }
            }
            if (operationType == OperationType.SET) {
                // The first entry's string is passed on as-is. Dots 0, 4, 8 give "048", and
                // operationCount becomes 1 so the next lift is treated as the confirmation.
                if (operationCount == 0) {
                    String firstResult = getSelectResult();
                    if (unLockListener != null) {
                        unLockListener.onFirstInput(firstResult);
                        setSelectedDotsState(4);
                        lineState = 4;
                        operationCount++;
                        resetHandler.sendEmptyMessageDelayed(8, 500);
                        return true;
                    }
                } else {
                    // The listener decides whether the second entry matches. A mismatch sets
                    // operationCount back to 0, so the next entry starts over as a first input.
                    String secondResult = getSelectResult();
                    if (unLockListener != null) {
                        if (unLockListener.verifyPassword(secondResult)) {
                            setSelectedDotsState(4);
                            lineState = 4;
                            operationCount++;
                            unLockListener.onSuccess(UnLockListener.SuccessType.SET_SUCCESS);
                            resetHandler.sendEmptyMessageDelayed(8, 500);
                        } else {
                            setSelectedDotsState(3);
                            lineState = 3;
                            operationCount = 0;
                            unLockListener.onFailure(UnLockListener.FailureType.SET_UNCONFORMITY);
                            resetHandler.sendEmptyMessageDelayed(8, 500);
                        }
                    }
                }
            } else if (operationType == OperationType.CHECK) {
                // The count is raised before verifying, so it includes this attempt. With a limit
                // of 4, failures 1 to 4 report CHECK_FAILURE, and the fifth and later report
                // CHECK_FAILURE_TOO_MUNCH until a success sets the count back to 0.
                String checkResult = getSelectResult();
                if (unLockListener != null) {
                    operationCount++;
                    if (unLockListener.verifyPassword(checkResult)) {
                        setSelectedDotsState(4);
                        lineState = 4;
                        unLockListener.onSuccess(UnLockListener.SuccessType.CHECK_SUCCESS);
                        operationCount = 0;
                        resetHandler.sendEmptyMessageDelayed(8, 500);
                    } else {
                        setSelectedDotsState(3);
                        lineState = 3;
                        if (operationCount > checkErrorCountMax) {
                            unLockListener.onFailure(UnLockListener.FailureType.CHECK_FAILURE_TOO_MUNCH);
                        } else {
                            unLockListener.onFailure(UnLockListener.FailureType.CHECK_FAILURE);
                        }
                        resetHandler.sendEmptyMessageDelayed(8, 500);
                    }
                }
            }
            break;
        default:
            break;
        }
        // Runs after every down, every move and every lift that selected dots, so DrawListener
        // sees each intermediate state.
        invalidate();
        if (drawListener != null) {
            drawListener.onDrawPath(dots);
        }

        return true;
    }

    /**
     * Matches by index. Because selectedDots holds the objects taken from dots, this recolors
     * exactly the selected dots.
     */
    private void setSelectedDotsState(int state) {
        for (int i = 0; i < dots.size(); i++) {
            for (int j = 0; j < selectedDots.size(); j++) {
                if (dots.get(i).getIndex() == selectedDots.get(j).getIndex()) {
                    dots.get(i).setState(state);
                }
            }
        }
    }

    /**
     * One digit from 0 to 8 per selected dot, in selection order, so the string length equals the
     * number of dots.
     */
    private String getSelectResult() {
        StringBuilder sb = new StringBuilder();
        for (DotBean dotBean : selectedDots) {
            sb.append(dotBean.getIndex());
        }
        return sb.toString();
    }

    /**
     * Clears the selection and paths but leaves operationCount alone, so SET and CHECK progress
     * survives each reset.
     */
    private void resetPattern() {
        for (int index = 0; index < dots.size(); index++) {
            if (dots.get(index).getState() != 1) {
                dots.get(index).setState(1);
            }
        }
        selectedDots.clear();
        displayPath.reset();
        selectedPath.reset();
        lineState = 1;
        pathStarted = false;
    }

    /**
     * Returns the first cell whose region contains the truncated touch point, or -1 when none
     * does.
     */
    private int findDotIndex(float x, float y) {
        for (int index = 0; index < dots.size(); index++) {
            if (dots.get(index).getRegion().contains((int) x, (int) y)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * A state outside 1 to 4 leaves the paints as the previous dot set them.
     */
    private void updateDotColors(DotBean dotBean) {
        switch (dotBean.getState()) {
        case 1:
            fillPaint.setColor(normalFillColor);
            ringPaint.setColor(normalRingColor);
            break;
        case 2:
            fillPaint.setColor(selectedFillColor);
            ringPaint.setColor(selectedRingColor);
            break;
        case 3:
            fillPaint.setColor(errorFillColor);
            ringPaint.setColor(errorRingColor);
            break;
        case 4:
            fillPaint.setColor(successFillColor);
            ringPaint.setColor(successRingColor);
            break;
        }
    }

    private void updateLineColor() {
        switch (lineState) {
        case 1:
            linePaint.setColor(lineColor);
            break;
        case 2:
            linePaint.setColor(lineColor);
            break;
        case 3:
            linePaint.setColor(errorLineColor);
            break;
        case 4:
            linePaint.setColor(successLineColor);
            break;
        default:
            break;
        }
    }

    public void setUnLockListener(UnLockListener unLockListener) {
        this.unLockListener = unLockListener;
    }

    public void setDrawListener(DrawListener drawListener) {
        this.drawListener = drawListener;
    }

    /**
     * Does not reset operationCount, so switching mode mid-sequence carries the old count into the
     * new mode.
     */
    public void setOperationType(OperationType operationType1) {
        this.operationType = operationType1;
    }

    /**
     * In SET mode, 2 after a confirmed entry. In CHECK mode, the failures since the last success.
     */
    public int getCurrentOperationCount() {
        return operationCount;
    }

    public int getCheckErrorCountMax() {
        return checkErrorCountMax;
    }

    public int getMinCount() {
        return minCount;
    }

    /**
     * Copies states by list position and then redraws. The list must be no longer than dots, so
     * this only works after layout; an earlier call fails on dots.get.
     */
    public void applyDotStates(List<DotBean> state) {
        for (int i = 0; i < state.size(); i++) {
            DotBean dotBean = state.get(i);
            this.dots.get(i).setState(dotBean.getState());
        }
        invalidate();
    }

    public void setSample(boolean isSample) {
        this.sampleMode = isSample;
    }

    /**
     * innerRadius is derived only during the first layout, so a change made after that has no
     * effect on the drawn size.
     */
    public void setInsidePer(float insidePer) {
        this.insidePercent = insidePer;
    }

    public void setShowLine(boolean isShowLine) {
        this.showLine = isShowLine;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (resetHandler != null) {
            resetHandler.removeMessages(8);
        }
    }

    /**
     * 模式
     * 两种:
     * <li>一种：设置模式, 根据给定 satet 来判断是否处于设置状态</li>
     * <li>一种：校验模式, 手势设置之后与他设置的手势密码进行比较检验</li>
     */
    public enum OperationType {
        SET,
        CHECK;

        /**
         * Overloads the generated valueOf(String): 1 gives SET, 2 gives CHECK, and any other value
         * falls back to SET.
         */
        public static OperationType valueOf(int type) {
            if (type == 1)
                return SET;
            else if (type == 2)
                return CHECK;
            else
                return SET;
        }
    }

    /**
     * 解锁失败, 成功回调监听
     */
    public interface UnLockListener {
        /**
         * COUNT_TOO_SMALL comes from a short pattern in either mode, SET_UNCONFORMITY from a
         * rejected confirmation, and the two CHECK values from failed checks below and above
         * checkErrorCountMax.
         */
        enum FailureType {
            COUNT_TOO_SMALL,
            SET_UNCONFORMITY,
            CHECK_FAILURE_TOO_MUNCH,
            CHECK_FAILURE
        }

        /**
         * SET_SUCCESS follows an accepted second entry, and CHECK_SUCCESS follows an accepted
         * check.
         */
        enum SuccessType {
            SET_SUCCESS,
            CHECK_SUCCESS
        }

        /**
         * 校验密码
         */
        boolean verifyPassword(String input);

        /**
         * 首次输入完成之后回调，当画的点数不少于最小数量之后抬起回调此方法
         */
        void onFirstInput(String first);

        /**
         * 解锁失败回调
         */
        void onFailure(FailureType failureType);

        /**
         * 解锁成功回调
         */
        void onSuccess(SuccessType successType);
    }

    /**
     * 画完之后监听
     */
    public interface DrawListener {

        /**
         * 每次触摸事件之后通知当前各点的状态
         */
        void onDrawPath(List<DotBean> dotBeanList);
    }
}
