/*
 * Draws a pill-shaped outlined badge: a rounded-rectangle stroke, an icon scaled to fit its height
 * on the left, and a line of text to the right, all in one attribute color. onMeasure works out
 * the size from the text bounds, the paddings and the scaled icon, and stores it in totalWidth and
 * totalHeight. onDraw reuses those fields, so drawing depends on a measure pass having run first.
 * Missing attributes fall back to defaults, and empty text is replaced by a placeholder.
 */
package com.sytetor.financing.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.sytetor.financing.R;

public class CunGuanBottomView extends View {

    private Paint strokePaint;//描边画笔
    private Paint textPaint;//文字画笔

    private int color = Color.RED;//颜色
    /**
     * No attribute sets this, so the stroke stays 1 px; it is counted on both sides in every size
     * calculation.
     */
    private int strokeWidth = 1;//描边宽度
    private String text = "";//文字
    private int textSize = 48;//文字大小

    //间距
    private int spacing = 10;//icon与文字间距
    private int verticalPadding = 15;//上下间距
    private int iconPadding = 12;//icon上下间距

    private Bitmap icon;

    public CunGuanBottomView(Context context) {
        this(context, null);
    }

    public CunGuanBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CunGuanBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CunGuanBottomView);
        color = array.getColor(R.styleable.CunGuanBottomView_acckdr_color, Color.RED);
        //icon
        icon = BitmapFactory.decodeResource(getResources(), array.getResourceId(R.styleable.CunGuanBottomView_acckdr_icon, R.mipmap.ic_launcher));
        text = array.getString(R.styleable.CunGuanBottomView_acckdr_text);
        textSize = array.getDimensionPixelSize(R.styleable.CunGuanBottomView_acckdr_textSize, 48);
        // These three lines always run, so their 10 px defaults replace the field initializers of
        // 15 and 12.
        verticalPadding = array.getDimensionPixelOffset(R.styleable.CunGuanBottomView_acckdr_vertical_padding, 10);
        spacing = array.getDimensionPixelOffset(R.styleable.CunGuanBottomView_acckdr_spacing, 10);
        iconPadding = array.getDimensionPixelOffset(R.styleable.CunGuanBottomView_acckdr_icon_padding, 10);
        // Covers both a missing and an empty attribute, so measuring and drawing always have
        // characters to work with.
        if (TextUtils.isEmpty(text)) {
            text = "示例理财";
        }
        array.recycle();
        initPaints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量文字
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        //文字宽度
        int textWidth = rect.width();
        //计算控件宽高
        totalHeight = rect.height() + strokeWidth * 2 + verticalPadding * 2;//内容高宽
        int iconSize = icon.getHeight();
        // Sets the icon's target height from the pill height minus the icon padding and stroke on
        // both sides; with the numbers above, 58-20-2 = 36.
        int drawableHeight = totalHeight - (iconPadding * 2) - strokeWidth * 2;
        //目标值  缩放倍数
        float multiple = drawableHeight / (float) iconSize;
        int drawableWidth = (int) (icon.getWidth() * multiple);
        // Reserves half the height at each end for the rounded caps, then adds the icon, the text,
        // the spacing twice and the stroke twice.
        totalWidth = (totalHeight / 2) + drawableWidth + spacing + textWidth + (totalHeight / 2) + strokeWidth * 2 + spacing;//内容宽度
        // Adds another stroke on each side because onDraw shifts by strokeWidth before drawing the
        // outline; the incoming measure specs are not consulted.
        setMeasuredDimension(totalWidth + strokeWidth * 2, totalHeight + strokeWidth * 2);
    }

    private void initPaints() {
        //描边
        strokePaint = new Paint();
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        //文字
        textPaint = new Paint();
        textPaint.setColor(color);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
    }

    /**
     * Written by onMeasure and read by onDraw, so their values are only valid after a measure
     * pass.
     */
    private int totalWidth, totalHeight;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制描边
        canvas.translate(strokeWidth, strokeWidth);
        RectF rectf = new RectF(0, 0, totalWidth, totalHeight);
        // A corner radius of half the height makes both ends fully semicircular.
        canvas.drawRoundRect(rectf, totalHeight / 2, totalHeight / 2, strokePaint);
        //绘制icon
        //实际宽高
        int iconSize = icon.getHeight();
        int drawableHeight = totalHeight - (iconPadding * 2) - strokeWidth * 2;
        Matrix matrix = new Matrix();
        // Recomputes the same scale factor that onMeasure used, so the drawn icon matches the
        // measured layout.
        float multiple = drawableHeight / (float) iconSize;
        matrix.setScale(multiple, multiple);
        //偏移
        float leftMagin = totalHeight / 2;
        matrix.postTranslate(leftMagin, (totalHeight / 2) - (drawableHeight / 2f));
        canvas.drawBitmap(icon, matrix, strokePaint);
        //icon的 X值
        float[] values = new float[9];
        matrix.getValues(values);
        // Reads the icon's left edge back from the matrix translation, which equals leftMagin
        // here.
        float iconLeftEnge = values[Matrix.MTRANS_X];
        float iconRightEnge = drawableHeight + iconLeftEnge;

        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // The text starts one spacing gap after the icon's right edge.
        float textLeftEnge = iconRightEnge + spacing;
        //绘制文字
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Gives the offset from the vertical center to the text baseline; for example, top -40 and
        // bottom 10 give 25-10 = 15, so the baseline sits 15 px below center.
        float textHeight = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
        int y = (int) ((totalHeight / 2) + textHeight);
        canvas.drawText(text, textLeftEnge, y, textPaint);
    }
}
