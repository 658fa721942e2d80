/*
 * Shows a six-tab trade record screen. onCreate binds the views, then onPermissionAllowed reads
 * the screen width, builds the tab strip, and fills the pager with one RecordAllFragment per tab.
 * MyOnPageChangeListener moves a coloured line under the tabs with short TranslateAnimations,
 * tracks its position in lineOffset and lineTarget, and highlights the selected tab's text.
 */
package com.sytetor.financing.main.account.traderecorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TradeRecorderActivity extends AppActivity implements View.OnClickListener{
    private int screenWidth;
	@InjectView(R.id.rl_top)RelativeLayout rl_top;
	@InjectView(R.id.imgBt_back)LinearLayout imgBt_back;
	@InjectView(R.id.horizontalScrollView)HorizontalScrollView mHorizontalScrollView;
	@InjectView(R.id.pager)ViewPager pager;
	@InjectView(R.id.hsv_content)LinearLayout mLinearLayout;
	@InjectView(R.id.line)View line;
	@InjectView(R.id.ll_top)LinearLayout ll_top;
	 /**
	  * Line translation in pixels: lineOffset is where the last animation ended, and lineTarget is
	  * where the next one ends.
	  */
	 private int lineOffset, lineTarget;
	/**
	 * True from scroll state 2 until state 1; while it is set, onPageScrolled leaves the line
	 * alone.
	 */
	private boolean scrolling;
	/**
	 * Width of one tab slot. After createTabs it is screenWidth / 6, which is 180 on a 1080 pixel
	 * screen.
	 */
	private int tabWidth;
	/**
	 * The last page passed to onPageSelected; the scroll math measures the line from this slot.
	 */
	private int currentPage;
	private List<TextView> tabs;
	TextView tabView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_traderecoder);
		ButterKnife.inject(this);
		applyDefaultStatusBar(ll_top);
        onPermissionAllowed();
	}

	/**
	 * The order matters. createTabs needs screenWidth to size the tabs, and setupPager reads tabs
	 * to build the fragments, so the pager has its adapter before setCurrentItem(4) selects the
	 * type "4" fragment.
	 */
	void onPermissionAllowed(){
		DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    screenWidth = dm.widthPixels;  
		line.setBackgroundResource(R.color.color_blue);
		imgBt_back.setOnClickListener(this);
		pager.setOnClickListener(this);
		setPagerTouchEnabled(false);
		createTabs();
		setupPager();

		//从转出入口进入时切到转出页
		if (getIntent().getBooleanExtra("redeemFlag",false)){
			pager.setCurrentItem(4);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBt_back:
			finish();
			break;
		}
		
	}
	
	/**
	 * The listener returns the given flag; with false, the touch is not consumed here and the
	 * pager handles it as usual.
	 */
	private void setPagerTouchEnabled(final boolean isTouchEnabled) {
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isTouchEnabled;
            }
        });
    }
	private void createTabs(){
		String colleges[] = new String[] { "全部","充值","提现","投资","转出","到期"};
	    tabs = new ArrayList<>();
	    for (int i = 0; i < colleges.length; i++) {
	      RelativeLayout tabLayout = new RelativeLayout(this);
	      tabView = new TextView(this);
	      tabView.setTextColor(getResources().getColor(R.color.color848484));
	      tabLayout.setBackgroundResource(R.color.colorFFFFFF);
	      tabView.setText(colleges[i]);
	      tabView.setGravity(Gravity.CENTER);
	      tabs.add(tabView);
	      RelativeLayout.LayoutParams tabParams =
	          new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	      tabParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	      tabLayout.addView(tabView, tabParams);
	      // Integer division runs before 0.5f is added, so the rounding has no effect: a 1000
	      // pixel screen gives 166 pixels per tab.
	      mLinearLayout.addView(tabLayout, (int)(screenWidth / 6 + 0.5f), LinearLayout.LayoutParams.MATCH_PARENT);
	      tabLayout.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	pager.setCurrentItem((Integer) v.getTag());
	        }
	      });
	      // The click listener reads this index back as the page to select.
	      tabLayout.setTag(i);
	      // Recomputed on each pass with the growing tab count, so only the last pass, dividing by
	      // 6, sets the final width.
	      tabWidth = (int)(screenWidth / tabs.size() + 0.5f);
	      float testWidth = tabView.getPaint().measureText("宽度");
	      line.getLayoutParams().width = (int)testWidth;
	      // Centres the line under the first tab; with 180 pixel tabs and a 60 pixel sample width,
	      // x is 60.
	      float position = (screenWidth/tabs.size() - testWidth )/2;
	      line.setX(position);
	    }
	  }
	/* 设置Adapter*/
	private void setupPager() {
		 ArrayList<Fragment> fragments = new ArrayList<>();
		 for (int i = 0; i < tabs.size(); i++) {
	        // Tab index i becomes the fragment's type string, so tab 4 loads the type "4" records.
	        fragments.add(new RecordAllFragment(String.valueOf(i)));
	      }
		MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
		pager.setAdapter(adapter);
		adapter.updateFragments(fragments);
		pager.setOnPageChangeListener(new MyOnPageChangeListener());
		pager.setCurrentItem(0);
		pager.setOffscreenPageLimit(0);
		// Tab 0 is coloured here directly, because otherwise the highlight only changes in
		// onPageSelected.
		tabs.get(0).setTextColor(getResources().getColor(R.color.colorFF4657));
	}
	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          // Example with 180 pixel tabs: currentPage 1, position 1 and offset 0.25 give lineTarget
          // 180 + 45 = 225. Dragging back from page 2, position 1 with offset 0.75 gives 360 - 45
          // = 315.
          if (!scrolling) {
            if (currentPage == position) {
              lineTarget = tabWidth * currentPage + (int) (tabWidth * positionOffset);
            }

            if (currentPage == position + 1) {
              lineTarget = tabWidth * currentPage - (int) (tabWidth * (1 - positionOffset));
            }
 
            Animation an = new TranslateAnimation(lineOffset, lineTarget, 0, 0);
            // Fill-after keeps the line at lineTarget once the instant animation ends, and
            // lineOffset then records that spot as the next starting point.
            an.setFillAfter(true);
            an.setDuration(0);
            line.startAnimation(an);
            mHorizontalScrollView.invalidate();
            lineOffset = lineTarget;
          }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
          if (state == 1) {
            scrolling = false;
          } else if (state == 2) {
            scrolling = true;
            lineOffset = currentPage * tabWidth;
            // If the pager settles back on currentPage, the line snaps from where dragging left it
            // to that page's slot.
            if (pager.getCurrentItem() == currentPage) {
              line.clearAnimation();
              Animation an = new TranslateAnimation(lineTarget, currentPage * tabWidth, 0, 0);
              an.setFillAfter(true);
              an.setDuration(1);
              line.startAnimation(an);
              mHorizontalScrollView.invalidate();
              lineTarget = currentPage * tabWidth;
            }
          }
        }

        @Override
        public void onPageSelected(int position) {
        	// Start and end are both the selected slot, so the line jumps there without visible
        	// motion.
        	lineOffset = tabWidth*position;
        	TranslateAnimation animation = new TranslateAnimation(lineOffset,tabWidth*position, 0, 0);
            currentPage = position;
            animation.setFillAfter(true);
            animation.setDuration(0);
            line.startAnimation(animation);
           /* 动态更新滚动条的位置*/
            mHorizontalScrollView.smoothScrollTo((currentPage - 1) * tabWidth, 0);

            // 重置所有Tab的字体颜色
            for (int i = 0; i < tabs.size(); i++) {
                tabs.get(i).setTextColor(getResources().getColor(R.color.color848484));
            }
            // 把当前显示的Tab的字体颜色换掉
            tabs.get(position).setTextColor(getResources().getColor(R.color.colorFF4657));
        }
    }
}
