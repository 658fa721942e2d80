/*
 * Draws a square view holding a filled right triangle in its top-right corner, with the text
 * written at 45 degrees across it. The constructor reads six styled attributes by index.
 * calculateLayout, run from onMeasure, either derives the square's side from text width and
 * padding or, when a size was given, derives the padding from the side. onDraw paints the
 * triangle, then the text along a short diagonal path.
 */
package com.sytetor.financing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.sytetor.financing.R;

public class SanJiaoTextView extends View {
	private String text;
	private int textColor;
	private float textSize;
	private int bgColor;
	private float padding;
	private float size;
	private Paint textPaint;
	private Paint bgPaint;
	private float textWidth;
	private float textHeight;

	public SanJiaoTextView(Context context) {
		this(context, null);
	}

	public SanJiaoTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SanJiaoTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.SanJiaoTextView, defStyle, 0);
		text = a.getString(0);
		if (TextUtils.isEmpty(text)) {
			text = "Status";
		}
		textColor = a.getColor(4, 0xffffffff);
		textSize = a.getDimension(1, 36f);
		bgColor = a.getColor(5, 0xffff0000);
		padding = a.getDimension(2, 30f);
		// -1 marks that no size was given, so calculateLayout computes one from the text.
		size = a.getDimension(3, -1);
		a.recycle();

		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);

		bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bgPaint.setColor(bgColor);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		calculateLayout();
		// Both dimensions are the computed side rounded up; the parent's measure specs are not
		// consulted.
		int measuredWidth = (int) Math.ceil(size);
		int measuredHeight = (int) Math.ceil(size);
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	private void calculateLayout() {
		/**
		 * 计算文字的长度
		 */
		Rect rect = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), rect);
		textWidth = rect.width();
		textHeight = rect.height();

		// Width W and padding p give a side of sqrt(2)*(W+2p), e.g. 60 and 30 give about 169.7; a
		// given side s gives p = (s*sqrt(2)/2 - W)/2, so 170 gives back about 30. Because size is
		// assigned here, later measures such as after setText keep that side and recompute padding
		// instead.
		if(-1 != size)
		{
			padding = (float) (((Math.sqrt(2)*(size/2)) - textWidth)/2);
		}else
		{
			size = (float) (2*(1/Math.sqrt(2))*(textWidth+2*padding));
		}			
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		/**
		 * 绘制三角
		 */
		drawTriangle(canvas);

		/**
		 * 绘制文字
		 */
		drawText(canvas);
	}

	private void drawText(Canvas canvas) {
		Path mTextPath = new Path();
		// paddingX splits the padding along the diagonal into equal x and y parts, and offsetX
		// makes the 45 degree segment exactly textWidth long.
		float paddingX = (float) (padding * (1 / Math.sqrt(2)));
		float offsetX = (float) (textWidth * (1 / Math.sqrt(2)));
		float offsetY = (float) (textHeight/2 / Math.sqrt(2));
		// The start lies padding along the 45 degree line from the top edge's midpoint, then moves
		// a distance of textHeight toward the hypotenuse (2*offsetY on each axis).
		float startX = (size/2 + paddingX ) - 2 * offsetY;
		float startY = (paddingX + 2 * offsetY);
		
		mTextPath.moveTo(startX, startY);
		mTextPath.lineTo( startX + offsetX,  startY + offsetX);
		mTextPath.close();
		canvas.drawTextOnPath(text, mTextPath, 0, 0, textPaint);
	}

	private void drawTriangle(Canvas canvas) {
		Path mTrianglePath = new Path();

		mTrianglePath.moveTo(0f, 0f);
		// Vertices (0,0), (size,size) and (size,0) fill the half of the square above the main
		// diagonal.
		mTrianglePath.lineTo(size, size);
		mTrianglePath.lineTo(size, 0f);
		mTrianglePath.close();
		canvas.drawPath(mTrianglePath, bgPaint);
	}

	public void setText(String text) {
		this.text = text;
		// requestLayout makes onMeasure run calculateLayout for the new text.
		requestLayout();
		invalidate();
	}

	public void setBgColor(int color) {
		// Takes a color resource id and resolves it, not a color value.
		bgColor = getResources().getColor(color);
		bgPaint.setColor(bgColor);
		invalidate();
	}
}
