/*
 * Draws a ring that is either fully grey or split into yellow, blue and orange arcs laid end to
 * end clockwise from the top. onSizeChanged fits a centred square bound and sets up the paints.
 * onDraw compares mProgressAngle with the three segment angles to pick which arcs to draw. All
 * state is in package-private fields that onDraw reads on each pass. The three sweep values decide
 * which arc is shortened to leave small gaps between colours.
 */
package com.sytetor.financing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sytetor.financing.R;

public class ProgressWheel extends View {

	/**
	 * All three zero means only the full grey ring is drawn. Otherwise, whichever sweep is largest
	 * decides which arc loses 5 to 10 degrees at the joins.
	 */
	float currentSweep = 0;

	float secondSweep = 0;

	float thirdSweep = 0;

	/**
	 * Degrees spanned by each coloured segment. onDraw lays them end to end starting at -90
	 * degrees.
	 */
	float firstProgress;

	float secondProgress;

	float thirdProgress;

	/**
	 * Total angle drawn so far. Its position against firstProgress and firstProgress plus
	 * secondProgress selects the phase.
	 */
	int mProgressAngle = 0;

	/**
	 * Insets the arc bounds only; the stroke itself is a fixed 3 px set in setupPaint.
	 */
	private int mBarWidth = 10;

	private int mTopOffset = 5, mBottomOffset = 5, mLeftOffset = 5, mRightOffset = 5;

	private Paint grayPaint = new Paint(), yellowPaint = new Paint(), bluePaint = new Paint(), orangePaint = new Paint();

	private RectF circleBounds = new RectF();

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		// Index 4 of the ProgressWheel styleable is read as a dimension in pixels and truncated to
		// int, defaulting to 10.
		mBarWidth = (int) a.getDimension(4, this.mBarWidth);
		a.recycle();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int viewWidth = w;
		int viewHeight = h;

		// 取较小者为圆的直径
		int circleDiameter = Math.min(viewWidth, viewHeight);

		// Centers a circle in a non-square view. For 200×100, xNewOffset is 100 and left and right
		// each gain 50. The bounds below use the view's measured width and height, w and h.
		int xNewOffset = viewWidth - circleDiameter;
		int yNewOffset = viewHeight - circleDiameter;

		// Each side keeps 5 px plus half the slack. For 200×100 with bar width 10, the bounds run
		// 65,15 to 135,85, a centred 70×70 square.
		this.mTopOffset = 5 + yNewOffset / 2;
		this.mBottomOffset = 5 + yNewOffset / 2;

		this.mLeftOffset = 5 + xNewOffset / 2;
		this.mRightOffset = 5 + xNewOffset / 2;

		// 画圆弧Rect
		circleBounds = new RectF(mLeftOffset + mBarWidth, mTopOffset + mBarWidth, viewWidth - mRightOffset - mBarWidth, viewHeight
				- mBottomOffset - mBarWidth);

		// Paints are set up here rather than in the constructor, so they are configured again on
		// every size change.
		setupPaint(grayPaint, Color.parseColor("#A8A8A8"));
		setupPaint(yellowPaint, Color.parseColor("#F7AB00"));
		setupPaint(bluePaint, Color.parseColor("#0E84D8"));
		setupPaint(orangePaint, Color.parseColor("#FF6b00"));
	}

	// 设置画笔
	private void setupPaint(Paint paint, int color) {

		paint.setColor(color);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);// 画实心还是空心
		paint.setStrokeWidth(3);
	}

	/**
	 * The third argument is drawArc's sweep, not an end angle. 0 degrees is three o'clock and
	 * sweeps run clockwise, so start -90 with sweep 90 draws from top to right.
	 */
	private void drawGrayArc(Canvas canvas, float start, float end) {
		canvas.drawArc(circleBounds, start, end, false, grayPaint);
	}

	private void drawYellowArc(Canvas canvas, float start, float end) {

		canvas.drawArc(circleBounds, start, end, false, yellowPaint);
	}

	public void drawBlueArc(Canvas canvas, float start, float end) {

		canvas.drawArc(circleBounds, start, end, false, bluePaint);
	}

	public void drawOrangeArc(Canvas canvas, float start, float end) {

		canvas.drawArc(circleBounds, start, end, false, orangePaint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With nothing recorded the full grey outline stands in for the empty state.
		if (currentSweep == 0 && secondSweep == 0 && thirdSweep == 0) {
			drawGrayArc(canvas, 0, 360);
		} else {
			// First phase: only yellow grows from the top. When yellow's sweep is largest and
			// another is nonzero, it starts 5 degrees late and ends 5 short.
			if (mProgressAngle <= firstProgress) {
				if (currentSweep > secondSweep && currentSweep > thirdSweep) {
					if (secondSweep > 0 || thirdSweep > 0) {
						drawYellowArc(canvas, -90 + 5, mProgressAngle - 5);
					} else {
						drawYellowArc(canvas, -90, mProgressAngle);
					}
				} else {
					drawYellowArc(canvas, -90, mProgressAngle);
				}
			} else {
				// Second phase: blue grows after a completed yellow. For example, with
				// firstProgress 120, angle 150 and yellow largest, yellow runs -85 to 25 and blue
				// 30 to 60, leaving a 5-degree gap.
				if (mProgressAngle - firstProgress <= secondProgress) {
					if (firstProgress == 0) {
						if (secondProgress> 0) {
							if (secondSweep > thirdSweep) {
								if (thirdSweep ==0) {
									drawBlueArc(canvas, -90, mProgressAngle);
								} else {
									drawBlueArc(canvas, -85, mProgressAngle - 5);
								}
								
							} else {
								drawBlueArc(canvas, -90, mProgressAngle);
							}
						}
					} else {
						if (secondProgress > 0) {
							if (currentSweep > secondSweep && currentSweep > thirdSweep) {

								drawYellowArc(canvas, -90 + 5, firstProgress - 10);
								// 设置衔接部分圆弧起点角度，实现中间部分间隙
								drawBlueArc(canvas, -90 + firstProgress + 0, mProgressAngle - firstProgress);
							} else {
								if (thirdSweep > secondSweep) {
									drawYellowArc(canvas, -90, firstProgress);
									// 设置衔接部分圆弧起点角度，实现中间部分间隙
									drawBlueArc(canvas, -90 + firstProgress + 5, mProgressAngle - firstProgress);
								} else {
									drawYellowArc(canvas, -90, firstProgress);
									// 设置衔接部分圆弧起点角度，实现中间部分间隙
									drawBlueArc(canvas, -90 + firstProgress + 5, mProgressAngle - (firstProgress + 10));
								}
							}
						}
					}
				} else {
					// Third phase: orange grows after whichever earlier segments are nonzero, and
					// the gap offsets depend on which sweep is largest.
					if (thirdProgress > 0) {
						if (firstProgress == 0 && secondProgress == 0) {
							drawOrangeArc(canvas, -90, mProgressAngle);
						} else {

							if (firstProgress > 0 && secondProgress == 0) {
								if (currentSweep > secondSweep && currentSweep > thirdSweep) {
									drawYellowArc(canvas, -90 + 5, firstProgress - 10);
									// 设置衔接部分圆弧起点角度，实现中间部分间隙
									drawOrangeArc(canvas, -90 + firstProgress + 0, mProgressAngle - firstProgress);
								} else {
									drawYellowArc(canvas, -90, firstProgress);
									// 设置衔接部分圆弧起点角度，实现中间部分间隙
									drawOrangeArc(canvas, -90 + firstProgress + 5, mProgressAngle - (firstProgress + 10));
								}
							} else {
								if (firstProgress == 0 && secondProgress > 0) {
									if (secondSweep > thirdSweep) {
										drawBlueArc(canvas, -90 + 5, secondProgress - 10);
										// 设置衔接部分圆弧起点角度，实现中间部分间隙
										drawOrangeArc(canvas, -90 + secondProgress + 0, mProgressAngle - secondProgress);
									} else {
										drawBlueArc(canvas, -90, secondProgress);
										// 设置衔接部分圆弧起点角度，实现中间部分间隙
										drawOrangeArc(canvas, -90 + secondProgress + 5, mProgressAngle - (secondProgress + 10));
									}
								} else {
									// With all three present and yellow largest: for first 120,
									// second 90 and angle 300, yellow spans -85 to 25, blue 30 to
									// 115 and orange 120 to 210.
									if (currentSweep > secondSweep && currentSweep > thirdSweep) {
										drawYellowArc(canvas, -90 + 5, firstProgress - 10);
										// 设置衔接部分圆弧起点角度，实现中间部分间隙
										drawBlueArc(canvas, -90 + firstProgress + 0, secondProgress - 5);
										// 设置衔接部分圆弧起点角度，实现中间部分间隙
										drawOrangeArc(canvas, -90 + firstProgress + secondProgress, mProgressAngle - firstProgress - secondProgress);
									} else {
										if (secondSweep > thirdSweep) {
											drawYellowArc(canvas, -90, firstProgress);
											// 设置衔接部分圆弧起点角度，实现中间部分间隙
											drawBlueArc(canvas, -90 + firstProgress + 5, secondProgress - 10 - 5);
											// 设置衔接部分圆弧起点角度，实现中间部分间隙
											drawOrangeArc(canvas, -90 + firstProgress + secondProgress - 5, mProgressAngle - firstProgress
													- secondProgress);
										} else {
											drawYellowArc(canvas, -90, firstProgress);
											// 设置衔接部分圆弧起点角度，实现中间部分间隙
											drawBlueArc(canvas, -90 + firstProgress + 5, secondProgress);
											// 设置衔接部分圆弧起点角度，实现中间部分间隙
											drawOrangeArc(canvas, -90 + firstProgress + secondProgress + 10, mProgressAngle - firstProgress
													- secondProgress - (10 + 5));
										}
									}
								}

							}
						}
					} else {
						// No third segment: the finished segments are drawn at full size. If both
						// are zero, a 100-degree grey arc from the top is drawn.
						if (firstProgress > 0 && secondProgress == 0) {
							drawYellowArc(canvas, -90, firstProgress);
						} else {
							if (firstProgress == 0 && secondProgress > 0) {
								drawBlueArc(canvas, -90, secondProgress);
							} else {
								if (firstProgress == 0 && secondProgress == 0) {
									drawGrayArc(canvas, -90, 100);
								} else {
									if (currentSweep > secondSweep) {
										drawYellowArc(canvas, -90 + 5, firstProgress - 10);
										// 设置衔接部分圆弧起点角度，实现中间部分间隙
										drawBlueArc(canvas, -90 + firstProgress + 0, secondProgress);
									} else {
										drawYellowArc(canvas, -90, firstProgress);
										// 设置衔接部分圆弧起点角度，实现中间部分间隙
										drawBlueArc(canvas, -90 + firstProgress + 5, secondProgress - 10);
									}
								}
							}
						}
					}
				}
			}
		}
	}

}
