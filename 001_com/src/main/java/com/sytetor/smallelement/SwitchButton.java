/*
 * A two-state switch drawn from four bitmaps (green or white track, normal or pressed thumb) that
 * are scaled once in the constructor. It keeps its own checked flag rather than the CheckBox one.
 * A tap or a drag picks a direction; startAnimation then moves thumbX in 16 ms steps, each sent as
 * message 1000 to the view's own Handler. Only when the thumb reaches an end does setChecked run,
 * 10 ms later, to fix the state and call the listener. onDraw paints the track and the thumb at
 * thumbX inside an alpha layer whose alpha setEnabled chooses.
 */
package com.sytetor.smallelement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.sytetor.core.util.DisplayUtil;
import com.sytetor.financing.R;

public class SwitchButton extends CheckBox {

	/**
	 * Layer alpha used by onDraw: 255 while enabled, 85 while disabled.
	 */
	private int alpha;
	private final int maxAlpha = 255;
	private Bitmap backgroundBitmap;
	
	private Bitmap checkedBgBitmap ;
	private Bitmap uncheckedBgBitmap ;
	
	private Bitmap thumbBitmap;

	private Bitmap normalThumbBitmap ;
	private Bitmap pressedThumbBitmap ;
	
	private Paint paint;
	/**
	 * Left edge of the thumb in px, kept between minThumbX and maxThumbX. Drags, animation steps
	 * and setChecked move it.
	 */
	private float thumbX;
	private RectF bounds;
	private boolean checked = false;
	private float minThumbX;
	private float maxThumbX;
	/**
	 * The side a drag currently favours; it decides the animation direction on release.
	 */
	private boolean draggedChecked;
	private float thumbWidth;
	private float downY;
	private float downX;
	private float downThumbX;
	private float animSpeed;
	private float animPosition;
	/**
	 * True while the listener runs, so a setChecked call made from inside the listener changes the
	 * state without a second callback.
	 */
	private boolean notifyingListener;
	private OnCheckedChangeListener checkedChangeListener;
	/**
	 * Cleared by advanceAnimation at either end, after which a queued step returns without posting
	 * another.
	 */
	private boolean animating;
	private int touchSlop;
	private int pressTimeout;
	private float baseSpeed;
	private float bgWidth;
	private float bgHeight;

	private PerformClick performClickTask;

	private Handler handler;
	
	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.alpha = maxAlpha;

		// Runs the posted animation step when its delayed message arrives
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(msg.what == 1000){
					if(msg.obj!=null){
						Runnable runnable = (Runnable) msg.obj;
						runnable.run();
					}

				}
			}
		};

		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		paint = new Paint();
		paint.setColor(0xffffffff);

		Resources res = context.getResources();
		TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
		int defaultWidth = DisplayUtil.dip2px(getContext(), 45F);
		int defaultHeight = DisplayUtil.dip2px(getContext(), 30F);
		attributeArray.recycle();

		int width;
		int height;
		
		// Keep the 90:50 aspect ratio of the switch images
		if (defaultWidth > 0 && defaultHeight > 0) {
			float aspect = 90F / 50F;
			// At density 2 the defaults are 90 x 60 px; 1.5 is below 1.8, so the width stays 90
			// and the height becomes 90 / 1.8 = 50.
			float viewAspect = (float) defaultWidth / defaultHeight;
			if (viewAspect > aspect) {
				height = defaultHeight;
				width = (int) (height * aspect);
			} else if (viewAspect < aspect) {
				width = defaultWidth;
				height = (int) (width / aspect);
			} else {
				width = defaultWidth;
				height = defaultHeight;
			}
		} else {
			width = 90;
			height = 50;
		}

		// A touch shorter than this many ms that moves less than touchSlop on each axis counts as
		// a tap in onTouchEvent.
		pressTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		checkedBgBitmap = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_bg_green);
		uncheckedBgBitmap = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_bg_white);
		normalThumbBitmap = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_normal);
		pressedThumbBitmap = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_pressed);


		checkedBgBitmap = Bitmap.createScaledBitmap(checkedBgBitmap, width, height, true);
		uncheckedBgBitmap = Bitmap.createScaledBitmap(uncheckedBgBitmap, width, height, true);
		normalThumbBitmap = Bitmap.createScaledBitmap(normalThumbBitmap, height, height, true);
		pressedThumbBitmap = Bitmap.createScaledBitmap(pressedThumbBitmap, height, height, true);

		thumbBitmap = normalThumbBitmap;

		backgroundBitmap = checked ? checkedBgBitmap : uncheckedBgBitmap;

		bgWidth = checkedBgBitmap.getWidth();
		bgHeight = checkedBgBitmap.getHeight();

		thumbWidth = normalThumbBitmap.getWidth();
		minThumbX = 0;
		// With the 90 x 50 track above and its square 50 px thumb, the thumb travels from 0 to 40
		// px.
		maxThumbX = bgWidth - thumbWidth;
		thumbX = checked ? maxThumbX : minThumbX;

		final float density = res.getDisplayMetrics().density;
		// At density 2 this is (int) 700.5 = 700 px per second.
		baseSpeed = (int) (350 * density + 0.5f );

		bounds = new RectF(0, 0, bgWidth, bgHeight);
	}

	@Override
	public void setEnabled(boolean enabled) {
		alpha = enabled ? maxAlpha : 85;
		super.setEnabled(enabled);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	/**
	 * Applies the state 10 ms later through the view's message queue instead of inside the
	 * animation step.
	 */
	private void setCheckedDelayed(final boolean checked) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				setChecked(checked);
			}
		}, 10);
	}

	@Override
	public void setChecked(boolean checked) {
		// Setting the current value again does nothing, not even a listener call. A real change
		// jumps the thumb straight to the matching end, without animation.
		if (this.checked != checked) {
			this.checked = checked;

			thumbX = checked ? maxThumbX : minThumbX;

			backgroundBitmap = checked ? checkedBgBitmap : uncheckedBgBitmap;
			
			invalidate();

			if (notifyingListener) {
				return;
			}

			notifyingListener = true;
			if (checkedChangeListener != null) {
				checkedChangeListener.onCheckedChanged(this, this.checked);
			}
			notifyingListener = false;
		}
	}

	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.checkedChangeListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		float dx = Math.abs(x - downX);
		float dy = Math.abs(y - downY);

		switch (action) {
			case MotionEvent.ACTION_DOWN: {

				ViewParent parent = getParent();
				// Only this call depends on the null check; the lines below run on every
				// ACTION_DOWN despite their indentation.
				if (parent != null) 
					parent.requestDisallowInterceptTouchEvent(true);

					downX = x;
					downY = y;

					thumbBitmap = pressedThumbBitmap;
					// The drag starts from the resting end of the current state, not from thumbX,
					// even if an animation is still running.
					downThumbX = this.checked ? maxThumbX : minThumbX;
					draggedChecked = this.checked;

					break;
			}
			case MotionEvent.ACTION_MOVE: {

				// The thumb follows the finger's horizontal distance from the down point: dragging
				// 30 px right from the unchecked end gives thumbX 30.
				thumbX = downThumbX + event.getX() - downX;

				if (thumbX >= maxThumbX) {
					thumbX = maxThumbX;
				}

				if (thumbX <= minThumbX) {
					thumbX = minThumbX;
				}

				// True once the thumb's centre passes the track's centre; with a 90 px track and a
				// 50 px thumb, that means thumbX above 20.
				draggedChecked = thumbX > (bgWidth/2 - thumbWidth /2); 
				break;
			}
			case MotionEvent.ACTION_UP: {

				thumbBitmap = normalThumbBitmap;
				final float time = event.getEventTime() - event.getDownTime();
				// A short touch without movement counts as a click
				if (dy < touchSlop && dx < touchSlop && time < pressTimeout ) {
					if (performClickTask == null) {
						performClickTask = new PerformClick();
					}

					if (!post(performClickTask)) {
						performClick();
					}
					break;
				}

				// A drag or a long press animates toward the side draggedChecked favours, which
				// may be the side the thumb started on.
				startAnimation(draggedChecked);
				break;
			}
		}

		invalidate();
		
		// Returning false while disabled means the later events of the gesture are not delivered.
		return isEnabled();
	}

	@Override
	public boolean performClick() {
		// Does not call super.performClick, so the new state is set only when the animation
		// reaches its end.
		boolean changeToCheck = !checked;
		startAnimation(changeToCheck);
		
		return true;
	}
	
	@SuppressLint("WrongConstant")
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.saveLayerAlpha(bounds, this.alpha, Canvas.ALL_SAVE_FLAG);

		canvas.drawBitmap(backgroundBitmap, 0, 0, paint);

		canvas.drawBitmap(thumbBitmap, thumbX, 0, paint);

		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The measure specs are ignored; the view is always the size of the scaled track.
			int width = (int) bgWidth;
			int height = (int) bgHeight;
			
			setMeasuredDimension(width, height);
	}

	private final class SwitchAnimation implements Runnable {

		@Override
		public void run() {
			if (!animating)
				return;
			advanceAnimation();
			SwitchButton.this.postToHandler(this);
		}

	}

	private void startAnimation(boolean newChecked) {
		animating = true;

		this.animSpeed = newChecked ? baseSpeed : -baseSpeed;
		this.animPosition = thumbX;

		// The first step runs at once on the calling thread; later steps arrive through
		// postToHandler.
		new SwitchAnimation().run();
	}

	private void stopAnimation() {
		animating = false;
	}

	private void advanceAnimation() {
		// Assumes a 16 ms frame: at 700 px/s each step moves 11.2 px, so going from 0 to 40 px
		// takes four steps, the last one clamped to 40.
		animPosition += (animSpeed * 16) / 1000;

		if (animPosition <= minThumbX) {
			stopAnimation();
			animPosition = minThumbX;
			setCheckedDelayed(false);
		} else if (animPosition >= maxThumbX) {
			stopAnimation();
			animPosition = maxThumbX;
			setCheckedDelayed(true);
		}

		thumbX = animPosition;
		invalidate();
	}
	
	private class PerformClick implements Runnable {

		@Override
		public void run() {
			performClick();
		}
		
	}
	
	public void postToHandler(Runnable runnable) {  
        Message msg = new Message();   
        msg.what = 1000;   
        msg.obj = runnable;
        // The constructor's handler treats a message with what 1000 as an animation step and runs
        // it after 16 ms.
        handler.sendMessageDelayed(msg , 16);
    } 

}
