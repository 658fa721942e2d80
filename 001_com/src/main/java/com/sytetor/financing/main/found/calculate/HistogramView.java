/*
 * Draws one bar per rate, with height proportional to that rate's share of the largest rate. Above
 * each bar it writes the amount times its rate, with grouping and two decimals. The three setters
 * only store a value and invalidate, so each redraw uses the latest rates, progress and selection.
 */
package com.sytetor.financing.main.found.calculate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;

/**
 * Columns of a year's earnings on the amount of the calculator, one per annual rate (a fraction,
 * 0.065 for 6.5 %). The amount is the seek bar progress plus 1000; the tallest column fills the
 * view. The selected column is drawn in the highlight colour.
 */
public class HistogramView extends View {
    private static final int COLOR_NORMAL = Color.parseColor("#A8A8A8");
    private static final int COLOR_SELECTED = Color.parseColor("#FF4657");

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat format = new DecimalFormat("###,##0.00");
    private float[] rates = new float[0];
    private int progress;
    /**
     * A value of -1, or any value that matches no index, highlights no column.
     */
    private int selectedColumn = -1;

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setRates(float[] rates) {
        // A null array is stored as empty, so onDraw draws nothing instead of failing.
        this.rates = rates == null ? new float[0] : rates;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setSelectedColumn(int column) {
        this.selectedColumn = column;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rates.length == 0) {
            return;
        }
        // For example, progress 9000 gives an amount of 10000, and a rate of 0.065 labels its bar
        // 650.00.
        float amount = progress + 1000;
        float max = 0;
        for (float rate : rates) {
            max = Math.max(max, rate);
        }
        // Room of 1.5 text heights is kept above the tallest bar for its label.
        float textHeight = textPaint.getTextSize() * 1.5f;
        float columnWidth = (float) getWidth() / rates.length;
        float barWidth = columnWidth / 2;
        float chartHeight = getHeight() - textHeight;
        for (int i = 0; i < rates.length; i++) {
            int color = i == selectedColumn ? COLOR_SELECTED : COLOR_NORMAL;
            // Bars scale to the largest rate: rates 0.05 and 0.10 in a 200 px chart give bars of
            // 100 and 200 px. If no rate is above zero, every bar is flat.
            float barHeight = max > 0 ? chartHeight * (rates[i] / max) : 0;
            // Each bar is half its column wide and centred in it.
            float left = columnWidth * i + (columnWidth - barWidth) / 2;
            float top = getHeight() - barHeight;
            barPaint.setColor(color);
            canvas.drawRect(left, top, left + barWidth, getHeight(), barPaint);
            textPaint.setColor(color);
            canvas.drawText(format.format(amount * rates[i]), left + barWidth / 2, top - textHeight / 3, textPaint);
        }
    }
}
