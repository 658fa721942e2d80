/*
 * Gives a ScrollView an elastic edge: when a drag pushes past the top or bottom, the single child
 * is re-laid out shifted by half the finger's travel, and on release a 300 ms ValueAnimator slides
 * it back. onLayout sets childRect, the rest position that every shift adds to. dispatchTouchEvent
 * carries the start point, edge flags, rebounding and offset from ACTION_DOWN through ACTION_MOVE
 * to ACTION_UP, passing most events on to the superclass.
 */
package com.sytetor.financing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.sytetor.financing.R;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 带回弹效果的ScrollView
 */
public class ReboundScrollView extends ScrollView {
	private View childView;//子view
	private Rect childRect = new Rect();//用于存放可以回弹Layout的矩形
	private float startY;//记录初始的Y坐标
	private float startX;//记录初始的X坐标
	private boolean atTop = false;//当前是否滚动到顶部，一次滑动时刻不能变化。
	private boolean atBottom = false;//当前是否滚动到底部，一次滑动时刻不能变话
	private int startTop; //距离顶部多少开始回弹，在xml中配置。
	private int startBottom;//距离底部部多少开始回弹，在xml中配置。
	private boolean rebounding = false;//是否正在回弹
	private int offset;//记录上次移动的偏移量
	
	//子view点击的时候有一个按下的效果，需要在滑动时将其去除，通过记录移动的x,y.
	private float deltaX;
	private float deltaY;

	public ReboundScrollView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.ReboundScrollView, defStyleAttr, 0);
		
		int n = array.getIndexCount();
		
		// Index 0 of the styleable array sets startTop and index 1 sets startBottom; other indices
		// are ignored, and the 0 dip default converts to 0 px.
		for ( int i = 0; i < n; i++ )
        {
            int attr = array.getIndex( i );
            
            switch ( attr )
            {
            case 0:
            	startTop = array.getDimensionPixelSize( attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            	break;
            case 1:
            	startBottom = array.getDimensionPixelSize( attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            	break;
            }
        }
		
		array.recycle();
		
	}
	
    public ReboundScrollView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

	@Override
	protected void onFinishInflate() {//当布局加载结束之后
		// Only the first child is tracked; with none, dispatchTouchEvent falls back to plain
		// ScrollView behaviour.
		if (getChildCount() > 0) {//获取子view
			childView = getChildAt(0);
		}
	};

	/**
	 * 当布局管理完ScrollView中的内容之后。
	 * 我们在里面获取子view，并且存储最初的Layout,方便回弹之后恢复。
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (childView != null) {
			// Insets the child by startTop at the top and startBottom at the bottom, e.g. a child
			// laid out at 0..1000 with 20 and 10 becomes 20..990; this rect is the rest position
			// that every drag offset and every animation frame add to.
			childRect.set(childView.getLeft() , childView.getTop()+startTop, childView.getRight(), 
					childView.getBottom()-startBottom);
			childView.layout(childRect.left, childRect.top, childRect.right,
					childRect.bottom);
		}
	}

	/**
	 * 在ViewGroup分发的时候，我们可以在这里为回弹做一些判断。
	 * 比如，当前是否在底部，则判断滚动距离是否大于一定值，如果大于则不必去滚动了。
	 * 也可以在这里初始化一些需要用到的变量。并且判断是否需要去触发回弹。
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean dispatch = true;

		if (childView == null) {
			dispatch = super.dispatchTouchEvent(ev);
		} else {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:// 按下
				// Edge state is captured once per gesture here; ACTION_MOVE refreshes it only
				// while neither edge applies.
				atTop = isAtTop();// 是否在顶部
				atBottom = isAtBottom();// 是否到达底部
				// 记录开始位置
				deltaX = 0;
				deltaY = 0;
				startX = ev.getX();
				startY = ev.getY();
				break;
			case MotionEvent.ACTION_UP:// 松开
				if (rebounding) {//恢复到起始位置
					// Runs from the last applied offset back to 0, re-laying the child at
					// childRect plus the current value on each frame.
					ValueAnimator animator = ValueAnimator.ofInt(offset,0);
					animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							int value = (Integer) animation.getAnimatedValue();
							childView.layout(childRect.left, childRect.top + value,
									childRect.right, childRect.bottom + value);
						}
					});
					animator.setDuration(300);
					animator.start();
					
					atTop = false;
					atBottom = false;
					rebounding = false;
				}
				// Returning here keeps ACTION_UP from the superclass, so a finger that moved more
				// than 20 px on either axis is not delivered to the child as a click.
				if ( Math.abs(deltaX) > 20 || Math.abs(deltaY) >20 ) {//滑动较大的时候，抬起的时候不去分发，避免子view出现点击效果
					return dispatch;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// 移动的位置
				float moveX = ev.getX();
				float moveY = ev.getY();

				// 移动偏移量
				int offsetY = (int) (moveY - startY);

				deltaX = moveX-startX;
				deltaY = moveY-startY;
				
				if (atTop || atBottom) {// 在顶部或者是底部

					// 判断是否需要跟随手指移动
					boolean isBack = (atTop && offsetY > 0)
							|| (atBottom && offsetY < 0);
					
					isBack = isBack || (atBottom && atTop);//同时在顶部和底部时任意方向都回弹
					
					if (isBack) {
						// The child follows at half the finger's travel: a 100 px pull down from
						// the top shifts it 50 px.
						offset = (int) (offsetY*0.5f);
						childView.layout(childRect.left, childRect.top + offset,
								childRect.right, childRect.bottom + offset);
						rebounding = true;
					}

				} else {// 扫描一次之后在滑动，那么在顶部或者在底部的时候就要重新完成判断和初始化滑动距离。
					startY = ev.getY();
					atTop = isAtTop();
					atBottom = isAtBottom();
				}
				break;
			}
			dispatch = super.dispatchTouchEvent(ev);
		}

		return dispatch;
	}

	/**
	 * 判断是否在顶部
	 */
	private boolean isAtTop() {
		// Also true when the content does not reach past the viewport's bottom, e.g. a 600 px
		// child in an 800 px view, which then reports both top and bottom and so rebounds in
		// either direction.
		return (getScrollY() == 0 || childView.getHeight() < getHeight()+ getScrollY() );
	}

	/**
	 * 判断是否在底部
	 */
	private boolean isAtBottom() {
		// True once the visible window's bottom (height plus scrollY) reaches or passes the
		// child's height.
		return (childView.getHeight() <= getHeight() + getScrollY());
	}
	
	/**
	 * 设置距离顶部多长开始回弹
	 */
	public void setStartTop(int startTop) {
		// Read only in onLayout, so a new value shows after the next layout pass; the same holds
		// for setStartBottom.
		this.startTop = startTop;
	}

	/**
	 * 设置距离底部多长开始回弹
	 */
	public void setStartBottom(int startBottom) {
		this.startBottom = startBottom;
	}

}
