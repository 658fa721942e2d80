/*
 * Draws a horizontal progress line with stepCount evenly spaced dots, painting the part up to
 * currentStep and its dots in the active color over the inactive base. Spacing depends on the view
 * width, so initPaint runs from onSizeChanged and again when setMaxStep changes the count; onDraw
 * uses the paint it creates.
 */
package com.sytetor.financing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sytetor.financing.R;

/**
 * 用于表示步骤的view 自定义属性为 直线的颜色和 已经走过那部分的颜色 分几步 直线的宽度 表示步骤的节点的半径
 */
public class StepView extends View {

	private int viewWidth;
	private int viewHeight;
	private Paint paint;
	private int stepCount;
	private int currentStep;
	private int lineWidth;
	private int inactiveColor;
	private int dotRadius;
	private float stepSpacing;
	private int activeColor;
	private boolean showDots = true;

	public StepView(Context context) {
		this(context, null);
	}

	public StepView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StepView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray array = context
				.obtainStyledAttributes(attrs, R.styleable.StepView);
		stepCount = array.getInt(0, 3);
		inactiveColor = array.getColor(1,
				Color.GRAY);
		activeColor = array.getColor(2,
				Color.RED);
		lineWidth = array.getDimensionPixelSize(
				3, 6);
		dotRadius = array.getDimensionPixelSize(4,
				10);
		showDots = array.getBoolean(5,
				true);
		array.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// Height is never less than one dot plus two line widths, so the dots fit vertically.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				Math.max(height, dotRadius * 2 + lineWidth * 2));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.viewWidth = w;
		this.viewHeight = h;
		// initPaint resets currentStep to 0, so the step is saved and restored around it on a
		// resize.
		int step = currentStep;
		initPaint();
		currentStep = step;
	}

	private void initPaint() {
		paint = new Paint();
		paint.setColor(inactiveColor);
		paint.setStrokeWidth(lineWidth);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		stepSpacing = (viewWidth - dotRadius * 2 - lineWidth)
				* (1.0f) / (stepCount - 1);
		currentStep = 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(inactiveColor);
		// firstX and lastX inset both ends by a dot radius plus half the stroke.
		float firstX = dotRadius + lineWidth * (1.0f) / 2;
		float lineY = viewHeight * 1.0f / 2;
		float lastX = viewWidth - (dotRadius + lineWidth * (1.0f) / 2);
		canvas.drawLine(firstX, lineY, lastX, lineY, paint);
		if ( showDots ) {
			// 绘制节点
			for (int i = 0; i < stepCount; i++) {
				canvas.drawCircle(firstX + i * stepSpacing, lineY, dotRadius,
						paint);
			}
		}
		
		paint.setColor(activeColor);
		// 绘制已经走过的部分
		canvas.drawLine(firstX, lineY, firstX + currentStep * stepSpacing
				* (1.0f), lineY, paint);
		if ( showDots ) {
			for (int i = 0; i <= currentStep; i++) {
				canvas.drawCircle(firstX + i * stepSpacing, lineY, dotRadius,
						paint);
			}
		}
	}

	public void setCurrentStep(int currentStep) {
		this.currentStep = currentStep;
		// The value is stored even when out of range, but a redraw is requested only below
		// stepCount.
		if (this.currentStep < stepCount) {
			invalidate();
		}
	}

	public void setMaxStep(int maxStep) {
		// Counts of 3 or less are ignored; an accepted count also sends currentStep back to 0
		// through initPaint.
		if (maxStep > 3) {
			this.stepCount = maxStep;
			initPaint();
			invalidate();
		}
	}
}
