/*
 * Draws a one-month calendar in three layers: a title with optional previous and next arrows, a
 * row of weekday names starting on Sunday, and a grid of day numbers. Any day whose yyyy-MM-dd key
 * is in markedDates gets a marker image. Sizes, colours and images come from XML attributes, with
 * resource defaults. setMonth holds the month state: it parses the title string, decides which
 * arrows show, and computes the first-row offset, row counts and row height that drawDays uses.
 * Arrow taps only report currentMonth to the listener, and the caller moves to another month
 * through setMarkedDates.
 */
package com.sytetor.financing.found.sign;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.strformat.TimeFromatUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.common.util.FontUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarView extends View{

    /**
     * Index 0 is Sunday, which matches firstWeekdayOffset mapping Calendar.SUNDAY to column 0.
     */
    private static final String[] weekNames = {
            "日", "一", "二", "三", "四", "五", "六"
    };

    /** 绘制标题的画笔 */
    private Paint titlePaint;
    /** 绘制星期的画笔 */
    private Paint weekPaint;
    /** 绘制数字天数的画笔 */
    private Paint dayPaint;
    /** 绘制标记图标的画笔 */
    private Paint bitmapPaint;
    /** 宽度值 */
    private int viewWidth;
    /**
     * Height inside the vertical padding, as viewWidth is the width inside the horizontal padding.
     */
    private int viewHeight;
    /**
     * Height left for the day grid below the title and weekday rows.
     */
    private int contentHeight;
    /**
     * One seventh of viewWidth; every weekday column has this width.
     */
    private float cellWidth;
    /**
     * contentHeight split evenly over rowCount, set in setMonth.
     */
    private float rowHeight;
    /** 头部标题的高度 */
    private int headerHeight;
    /** 星期头的高度 */
    private int weekHeaderHeight;
    /** 标题的字体大小 */
    private int titleTextSize;
    /** 星期字体大小 */
    private int weekTextSize;
    /** 数字天数的字体大小 */
    private int dayTextSize;
    /** 左边箭头和边框的距离 */
    private float leftArrowMargin;
    /** 右边箭头和边框的距离 */
    private float rightArrowMargin;
    /** 数字天数和标记图标之间的偏移量 */
    private float markOffset;
    /** 整体日历视图的背景 */
    private int backgroundColor;
    /** 标题的颜色 */
    private int titleColor;
    /** 星期头的颜色 */
    private int weekTextColor;
    /** 数字天数的颜色 */
    private int dayTextColor;
    /** 标题左边的箭头 */
    private BitmapDrawable leftArrow;
    /** 标题右边的箭头 */
    private BitmapDrawable rightArrow;
    /** 标记图片 */
    private BitmapDrawable markImage;
    /** 左边箭头的宽度 */
    private int leftArrowWidth;
    /**
     * Arrow and marker bitmaps are scaled into rectangles of these configured sizes, whatever
     * their own pixel sizes.
     */
    private int leftArrowHeight;
    /** 右边箭头的宽度 */
    private int rightArrowWidth;
    private int rightArrowHeight;
    /** 标记图片的宽度 */
    private int markWidth;
    private int markHeight;

    /** 这里存储格式为yyyy-MM-dd的字符串 */
    private List<String> markedDates = new ArrayList<>();
    /** 保存现在月的日期 */
    private Date currentMonth;
    /** 每个月的最大天数 */
    private int maxDayOfMonth;
    /**
     * 代表星期的第一个日期在屏幕坐标的位置，取值范围在0-6，
     * 0表示第一个位置（左），6表示最后一个位置（右）
     */
    private int firstWeekdayOffset;
    /** 有多少行 */
    private int rowCount;
    /** 第一行有多少天 */
    private int firstRowDays;
    /** 最后一行有多少天 */
    private int lastRowDays;
    /** 是否显示前一个月的按钮 */
    private boolean hasPrevMonth;
    /** 是否显示下一个月的按钮 */
    private boolean hasNextMonth;
    /**
     * Reused for every touch event instead of allocating a new point.
     */
    private PointF touchPoint = new PointF();
    /**
     * While null, arrow taps are ignored.
     */
    private CalendarOnClickListener clickListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * Attributes are read before the paints are built, because initPaints copies the text sizes
     * and colours read there.
     */
    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs,defStyleAttr);
        initPaints();
    }

    /**
     * 初始美化画笔绘制对象
     */
    private void initPaints() {
        // Sizes and colours are copied into the paints once, so later changes to those fields do
        // not reach them.
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setDither(true);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setColor(titleColor);

        weekPaint = new Paint();
        weekPaint.setAntiAlias(true);
        weekPaint.setDither(true);
        weekPaint.setTextSize(weekTextSize);
        weekPaint.setColor(weekTextColor);

        dayPaint = new Paint();
        dayPaint.setAntiAlias(true);
        dayPaint.setDither(true);
        dayPaint.setTextSize(dayTextSize);
        dayPaint.setColor(dayTextColor);

        // Left at default settings; it only draws the scaled arrow and marker bitmaps.
        bitmapPaint = new Paint();

    }

    /**
     * 读取属性值.
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Each value is read by index from the CalendarView styleable and falls back to a resource
        // dimension or colour when absent. getDimensionPixelOffset returns whole pixels.
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.CalendarView);

        headerHeight = attributes.getDimensionPixelOffset(
                0,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.sys_item_height));
        weekHeaderHeight = attributes.getDimensionPixelOffset(
                1,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.sys_item_height));
        titleTextSize = attributes.getDimensionPixelOffset(
                5,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.sys_font_size_large));
        weekTextSize = attributes.getDimensionPixelOffset(
                6,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.sys_font_size_small));
        dayTextSize = attributes.getDimensionPixelOffset(
                7,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.sys_font_size_middle));

        dayTextSize = attributes.getDimensionPixelOffset(
                7,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.sys_font_size_middle));

        leftArrowMargin = attributes.getDimensionPixelOffset(
                2,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.sys_margin));
        rightArrowMargin = attributes.getDimensionPixelOffset(
                3,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.sys_margin));
        markOffset = attributes.getDimensionPixelOffset(
                4,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.dp_15));

        backgroundColor = attributes.getColor(
                8,
                ResUtil.getResColor(context,R.color.sys_color_content_bg));
        titleColor = attributes.getColor(9,
                ResUtil.getResColor(context,R.color.sys_color_font_somber));
        weekTextColor = attributes.getColor(
                10,
                ResUtil.getResColor(context,R.color.sys_color_font_somber));
        dayTextColor = attributes.getColor(
                11,
                ResUtil.getResColor(context,R.color.sys_color_font_somber));

        // Drawing calls getBitmap, so any image supplied through attributes must be a
        // BitmapDrawable. When none is set, the bundled mipmap is used.
        leftArrow = (BitmapDrawable) attributes.getDrawable(12);
        if (leftArrow == null) {
            leftArrow = (BitmapDrawable)
                    ResUtil.getResDrawable(context,R.mipmap.ic_sign_left_arrow);
        }
        rightArrow = (BitmapDrawable) attributes.getDrawable(13);
        if (rightArrow == null) {
            rightArrow = (BitmapDrawable)
                    ResUtil.getResDrawable(context,R.mipmap.ic_sign_right_arrow);
        }
        markImage = (BitmapDrawable) attributes.getDrawable(14);
        if (markImage == null) {
            markImage = (BitmapDrawable)
                    ResUtil.getResDrawable(context,R.mipmap.ic_sign_img);
        }

        leftArrowWidth = attributes.getDimensionPixelOffset(
                15,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.dp_26));
        leftArrowHeight = attributes.getDimensionPixelOffset(
                16,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.dp_26));
        rightArrowWidth = attributes.getDimensionPixelOffset(
                17,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.dp_26));
        rightArrowHeight = attributes.getDimensionPixelOffset(
                18,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.dp_26));
        markWidth = attributes.getDimensionPixelOffset(
                19,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.dp_13));
        markHeight = attributes.getDimensionPixelOffset(
                20,
                ResUtil.getResDimensionPixelOffset(context,R.dimen.dp_11));

        // The TypedArray is recycled only after every value has been copied into fields.
        attributes.recycle();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 720-pixel view with 10 pixels of padding on each side gives viewWidth 700 and
        // cellWidth 100.
        viewWidth = w - getPaddingLeft() - getPaddingRight();
        viewHeight = h - getPaddingTop() - getPaddingBottom();
        contentHeight = viewHeight - headerHeight - weekHeaderHeight;
        cellWidth = viewWidth / 7.0f;

        // Each size change recomputes rowHeight. A month set earlier by setMarkedDates is kept;
        // otherwise the current month is shown.
        setMonth(formatTitle(currentMonth != null ? currentMonth : new Date()));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The background is filled first so the header, weekday names and days paint over it, in
        // that order.
        canvas.drawColor(backgroundColor);

        drawHeader(canvas);
        drawWeekNames(canvas);
        drawDays(canvas);


    }

    /**
     * 绘制日期天数
     * @param canvas
     */
    private void drawDays(Canvas canvas) {

        // Row 0 starts in column firstWeekdayOffset, and each later row starts in column 0 and
        // moves down by rowHeight before drawing. Example: a 31-day month starting on Wednesday
        // has offset 3 and firstRowDays 4, so rows show days 1–4, 5–11, 12–18 and 19–25. The last
        // row, with dayOffset 4 + 3*7 = 25, shows 26–31.
        float top = headerHeight + weekHeaderHeight;
        for (int i = 0; i < rowCount; i++) {
            if (i == 0) {
                drawRow(canvas, top, firstRowDays, 0, firstWeekdayOffset);
            } else if (i == rowCount - 1) {
                top += rowHeight;
                drawRow(canvas, top, lastRowDays,
                        firstRowDays + (i - 1) * 7, 0);
            } else {
                top += rowHeight;
                drawRow(canvas, top, 7,
                        firstRowDays + (i - 1) * 7, 0);
            }
        }
    }

    /**
     * 绘制一行(注意这里绘制的不是一排)
     * @param canvas 绘制的画布
     * @param top 上边的高度
     * @param dayCount  绘制行中的日期个数
     * @param dayOffset 上一个日期的偏移位置
     * @param weekDayOffset 星期的偏移位置
     */
    private void drawRow(Canvas canvas, float top, int dayCount, int dayOffset, int weekDayOffset) {
        // The day number is dayOffset + cellIndex + 1, and the column is weekDayOffset +
        // cellIndex.
        for (int cellIndex = 0; cellIndex < dayCount; cellIndex++) {
            int day = dayOffset + cellIndex + 1;
            String text = String.valueOf(day);
            // 判断字符的具体数字大小，标记用的日期补齐两位.
            String dayText = text;
            // Only the lookup key is padded. Day 5 is drawn as 5 but matched as -05 against the
            // yyyy-MM-dd strings in markedDates.
            if (day < 10) {
                dayText = "0" + text;
            }
            String date = formatYearMonth(currentMonth) + "-" + dayText;

            float textWidth = FontUtil.getTextWidth(dayPaint, text);
            float dayHeight = FontUtil.getTextHeight(dayPaint);
            float textOffset = FontUtil.getBaselineOffset(dayPaint);
            // The text is centred in its column: with cellWidth 100, column 3 and text width 20,
            // dx = 300 + 50 - 10 = 340. Vertically the number sits markOffset/2 above the row
            // centre, adjusted by FontUtil's baseline offset, leaving room for the marker below.
            float dx = (weekDayOffset + cellIndex) * 1.0f * cellWidth + cellWidth / 2f - textWidth / 2;
            float dy = 1.0f * top + rowHeight / 2 - markOffset / 2 - dayHeight / 2 + textOffset;
            canvas.drawText(text, dx, dy, dayPaint);

            // 如果这一天被标注了，则绘制标注图标.
            if (markedDates.size() > 0 && markedDates.contains(date)) {
                // bitmap
                Bitmap bitmap = markImage.getBitmap();
                // src
                Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // dist
                float left = (weekDayOffset + cellIndex) * 1.0f * cellWidth + cellWidth / 2f - markWidth / 2f;
                // The marker's top sits markOffset/2 below the row centre, mirroring the number
                // above it. It is centred in the same column and stretched to markWidth by
                // markHeight.
                float markTop = 1.0f * top  + rowHeight / 2 + markOffset / 2;
                RectF dist = new RectF(left, markTop, left + markWidth, markTop + markHeight);
                // draw bitmap
                canvas.drawBitmap(bitmap, src, dist, bitmapPaint);

            }
        }
    }

    /**
     * 绘制星期头.
     * @param canvas
     */
    private void drawWeekNames(Canvas canvas) {
        // Each name is centred in its column and vertically within the weekday row, which begins
        // at headerHeight.
        for (int i = 0; i < weekNames.length; i++) {
            String text = weekNames[i];
            float textWidth = FontUtil.getTextWidth(weekPaint, text);
            float textOffset = FontUtil.getBaselineOffset(weekPaint);
            float dx = cellWidth * i + cellWidth / 2f - textWidth / 2;
            float dy = headerHeight + weekHeaderHeight / 2f + textOffset;
            canvas.drawText(text, dx, dy, weekPaint);
        }
    }

    /**
     * 画头.
     * @param canvas
     */
    private void drawHeader(Canvas canvas) {
        // 1、绘制中间的时间标题.
        String titleNoZeroMonth = formatTitleNoZeroMonth(currentMonth);
        // The title shows the month without a leading zero and is centred across viewWidth. Its
        // baseline is half the header height plus half the text height.
        float textWidth = FontUtil.getTextWidth(titlePaint,titleNoZeroMonth);
        float textHeight = FontUtil.getTextHeight(titlePaint);
        float dx = viewWidth / 2f - textWidth / 2;
        float dy = headerHeight / 2f + textHeight / 2;
        canvas.drawText(titleNoZeroMonth, dx, dy, titlePaint);

        // draw left arrow
        // 2、绘制左边的按钮.
        if (hasPrevMonth) {
            // Both arrows are centred vertically in the header. The left one starts
            // leftArrowMargin from the left edge, and the right one ends rightArrowMargin before
            // viewWidth.
            float left = leftArrowMargin;
            Bitmap bitmap = leftArrow.getBitmap();
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            float top = headerHeight / 2f - leftArrowHeight / 2f;
            RectF dist = new RectF(left, top, left + leftArrowWidth, top + leftArrowHeight);
            canvas.drawBitmap(bitmap, src, dist, bitmapPaint);
        }

        // draw right arrow
        // 3、绘制右边的按钮.
        if (hasNextMonth) {
            Bitmap bitmap = rightArrow.getBitmap();
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            float left = viewWidth - rightArrowMargin - rightArrowWidth;
            float top = headerHeight / 2f - rightArrowHeight / 2f;
            RectF dist = new RectF(left, top, left + rightArrowWidth, top + rightArrowHeight);
            canvas.drawBitmap(bitmap, src, dist, bitmapPaint);
        }
    }


    /*----------------------------以下是对点击的响应处理部分----------------------------*/
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index so only the action type is compared.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(event.getX(), event.getY());
                // DOWN and MOVE only record the position, since handleTouch returns at once when
                // click is false. Only UP or OUTSIDE can fire a click.
                handleTouch(touchPoint, false);
                break;
            case MotionEvent.ACTION_MOVE:
                touchPoint.set(event.getX(), event.getY());
                handleTouch(touchPoint, false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                touchPoint.set(event.getX(), event.getY());
                handleTouch(touchPoint, true);
                break;
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }

        // Returning true for every event keeps this view receiving the rest of the gesture,
        // including the UP that fires the click.
        return true;
    }

    /**
     * 对点击的响应
     * @param touchPoint
     * @param click
     */
    private void handleTouch(PointF touchPoint, boolean click) {
        // 不是点击的状态，则不进行响应.
        if (!click) {
            return;
        }
        // 没有监听的响应，不进行响应.
        if (clickListener == null) {
            return;
        }

        // 对左边按钮和右边按钮的点击响应.
        // 点击在非头的位置，不进行响应.
        if (touchPoint.y > headerHeight) {
            // Touches below the header height are ignored. Within the header, only the horizontal
            // position is tested against each arrow.
            return;
        }
        // 对左箭头的点击位置判断
        if (hasPrevMonth) {
            Bitmap bitmap = leftArrow.getBitmap();
            // The hit area uses leftArrowWidth, the same width used for drawing.
            if (touchPoint.x >= leftArrowMargin
                    && touchPoint.x < leftArrowMargin + leftArrowWidth) {
                // The listener receives the month on screen, not the target month. The view does
                // not change month itself; that happens when setMarkedDates is called.
                clickListener.onPrevClick(currentMonth);
            }
        }
        // 对右箭头的点击位置判断
        if (hasNextMonth) {
            Bitmap bitmap = rightArrow.getBitmap();
            // The hit range is the same span the right arrow is drawn in, from viewWidth -
            // rightArrowMargin - rightArrowWidth up to viewWidth - rightArrowMargin.
            if (touchPoint.x >= viewWidth - rightArrowMargin - rightArrowWidth
                    && touchPoint.x < viewWidth - rightArrowMargin) {
                clickListener.onNextClick(currentMonth);
            }
        }
    }

    /**
     * 点击事件的监听器
     */
    interface CalendarOnClickListener {
        /**
         * Both callbacks receive currentMonth as parsed from the displayed title.
         */
        void onPrevClick(Date date);
        void onNextClick(Date date);
    }

    /**
     * 设置按钮监听器
     * @param listener
     */
    public void setCalendarOnClickListener(CalendarOnClickListener listener) {
        this.clickListener = listener;
    }

    /*----------------------------以下是对具体的标注来源及进行格式化部分----------------------------*/
    /**
     * 添加标记的具体的数据.
     * @param date 具体的时间描述为 yyyy年MM月
     * @param list 给指定的时间描述赋予标记
     */
    public void setMarkedDates(String date, List<String> list) {
        // The marked list is replaced, not merged, and a null list leaves no day marked. date must
        // follow the yyyy年MM月 pattern that parseTitle reads. invalidate then redraws with the new
        // month and marks.
        this.markedDates.clear();
        if (list != null) {
            this.markedDates.addAll(list);
        }

        setMonth(date);
        invalidate();
    }
    /*-------------------------以下是对每个月的天数的计算以及影射到屏幕的上数据点的处理-------------------------*/
    /**
     * 对是否具有上下按钮的设置.
     * @param date
     */
    private void setMonth(String date) {
        // currentMonth is replaced first, because the arrow flags and every grid field below
        // derive from it.
        currentMonth = parseTitle(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentMonth);

        // Formatting and re-parsing today with the year-month pattern keeps only year and month.
        // It then compares exactly with a parsed currentMonth of the same month.
        Date now = parseTitle(formatTitle(new Date()));
        Calendar nowC = Calendar.getInstance();
        // 现在的时间.
        nowC.setTime(now);
        // 上个月的时间.
        nowC.add(Calendar.MONTH, -1);
        long prevMonthTime = nowC.getTime().getTime();

        // 现在的时间.
        nowC.setTime(now);
        // 下个月的时间.
        nowC.add(Calendar.MONTH, 1);
        long nextMonthTime = nowC.getTime().getTime();

        // currentTime == now，则显示上一个和下一个按钮.
        // currentTime == preTime，则显示下一个按钮.
        // currentTime == nextTime，则显示上一个按钮.
        long currentTime = calendar.getTime().getTime();
        // The arrows only allow moving within one month of today. On today's month both show; one
        // month back only next shows; one month ahead only previous shows; any other month shows
        // none.
        if (currentTime == now.getTime()) {
            hasPrevMonth = true;
            hasNextMonth = true;
        } else if (currentTime == prevMonthTime) {
            hasPrevMonth = false;
            hasNextMonth = true;
        } else if (currentTime == nextMonthTime) {
            hasPrevMonth = true;
            hasNextMonth = false;
        } else {
            hasPrevMonth = false;
            hasNextMonth = false;
        }

        // 注意First 和 Last星期 相对的应该是第一行和最后一行.
        // 这个月的总天数.
        maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 这个月的第一天是星期几.
        firstWeekdayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // 第一个星期里面有多少天
        rowCount = 1;
        // firstWeekdayOffset runs from 0 for Sunday to 6 for Saturday, so a month starting on
        // Saturday has firstRowDays 1.
        firstRowDays = 7 - firstWeekdayOffset;
        lastRowDays = 0;
        // 利用每个月的天数和第一天是星期几，计算出这个月有多少行，以及最后一行的天数.
        int left = maxDayOfMonth - firstRowDays;
        // Whole middle rows are stripped while more than 7 days remain. A 28-day month starting on
        // Sunday leaves 21, then 14, then 7, which gives 4 rows.
        while (left > 7) {
            left = left - 7;
            rowCount++;
        }
        // The remainder is always 1 to 7 days and becomes the last row. rowHeight then splits
        // contentHeight evenly, so 500 pixels over 5 rows gives 100 each. Before layout,
        // contentHeight is 0, so rowHeight stays 0 until onSizeChanged calls setMonth again.
        if (left > 0) {
            rowCount++;
            lastRowDays = left;
        }
        // 每一行的高度 = 总体的高度 * 占有的比例.
        rowHeight = 1.0f * contentHeight / rowCount;
    }

    /*-------------------------以下是进行格式化的具体映射-------------------------*/
    public String formatTitle(Date date) {
        // This yyyy年MM月 form is the one setMarkedDates and parseTitle expect.
        return TimeFromatUtil.getStringByFormat(date,
                "yyyy年MM月");
    }

    /**
     * 自动化除去两位数—月中的0
     * @param date
     * @return
     */
    public String formatTitleNoZeroMonth(Date date) {
        return TimeFromatUtil.getStringByFormat(date,
                "yyyy年M月");
    }

    /**
     * Supplies the year-month prefix of the yyyy-MM-dd keys built in drawRow.
     */
    public String formatYearMonth(Date date) {
        return TimeFromatUtil.getStringByFormat(date,
                "yyyy-MM");
    }

    public Date parseTitle(String date) {
        Date mDate = null;
        // A string that fails to parse is logged and yields null.
        try {
            mDate = TimeFromatUtil.getDateByFormat(date,
                    "yyyy年MM月");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDate;
    }

    public Date parseYearMonth(String date) {
        Date mDate = null;
        try {
            // Behaves like parseTitle on failure, but reads the yyyy-MM pattern.
            mDate = TimeFromatUtil.getDateByFormat(date,"yyyy-MM");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDate;
    }

}
