/*
 * ViewPager whose swiping stays off until setScrollble(true), and whose one-argument
 * setCurrentItem always animates.
 */
package com.sytetor.smallelement.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RollCtrlViewPager extends ViewPager {
    private boolean scrollable = false;
    public RollCtrlViewPager(Context context) {
        super(context);
    }
    public RollCtrlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling off, the short-circuit skips the superclass entirely, so no drag is
        // started or intercepted and touches stay with the children.
        return scrollable&&super.onTouchEvent(ev);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable&&super.onInterceptTouchEvent(ev);
    }
    
    public void setScrollble(boolean scroll){
        this.scrollable = scroll;
    }
    
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
    	super.setCurrentItem(item, smoothScroll);
    }
    
    @Override
    public void setCurrentItem(int item) {
    	// Forces smooth scrolling instead of leaving the choice to the superclass.
    	super.setCurrentItem(item, true);
    }
}
