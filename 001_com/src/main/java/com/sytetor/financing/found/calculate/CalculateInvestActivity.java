/*
 * Sets up a screen with two swipeable tabs, each holding its own CalculateFragment, plus a back
 * button that closes the screen. setupViewPager builds three parallel lists: tab titles, tab
 * colours and fragments. It hands them to MyPagerAdapter, attaches the adapter to the ViewPager,
 * and links the SlidingTabLayout to that pager.
 */
package com.sytetor.financing.found.calculate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CalculateInvestActivity extends AbsBaseActivity implements View.OnClickListener {
	
	@BindView(R.id.rel_back) RelativeLayout rel_back;
	@BindView(R.id.slidingTabLayoutb) SlidingTabLayout sTab;
	@BindView(R.id.viewpager) ViewPager viewPager;
	@BindView(R.id.ll_top) LinearLayout ll_top;
	
	@Override
	public void initView() {
		// Passes the top bar to the base class's status-bar helper.
		setStatusBarCompatDefault(ll_top);
	}
	
	@Override protected void initModel() {
		// All pager, tab and back-button wiring happens here, including the click listener for
		// rel_back.
		setupViewPager();
	}
	
	private void setupViewPager() {
		//标题
		List<CharSequence> titles = new ArrayList<>();
		titles.add("集钱通");
		titles.add("卓越定期");
		//页签
		List<Integer> colors = new ArrayList<>();
		colors.add(getResources().getColor(R.color.sys_color_font_yellow));
		colors.add(getResources().getColor(R.color.sys_color_font_blue));
		// Colours match titles by index, so the first title gets yellow and the second gets blue.
		sTab.setTabColors(colors);
		//碎片
		List<Fragment> mFragments = new ArrayList<>();
        CalculateFragment huo = new CalculateFragment();
        Bundle bundle1 = new Bundle();
        // The two fragments are the same class and differ only in the "stringData" argument ("Huo"
        // or "Ding").
        bundle1.putString("stringData","Huo");
        huo.setArguments(bundle1);
		mFragments.add(huo);
		
        CalculateFragment ding = new CalculateFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("stringData","Ding");
        ding.setArguments(bundle2);
        mFragments.add(ding);
		
		// The titles and fragments lists must have the same length and order: getCount uses the
		// fragments list's size and getPageTitle indexes into titles, so a shorter titles list
		// would throw IndexOutOfBoundsException.
		MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), titles, mFragments);
		viewPager.setAdapter(adapter);
		// The adapter is set first so the tab strip can read the page count and titles from the
		// pager.
		sTab.setViewPager(viewPager);
		rel_back.setOnClickListener(this);
	}
	
	private class MyPagerAdapter extends FragmentPagerAdapter {
		List<CharSequence> titles;
		private List<Fragment> fragments;
		
		MyPagerAdapter(FragmentManager fm, List<CharSequence> titles, List<Fragment> fragments) {
			super(fm);
			this.titles = titles;
			this.fragments = fragments;
		}
		
		@Override public int getCount() {
			return fragments.size();
		}
		
		@Override public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}
		
		@Override public Fragment getItem(int position) {
			// Returns the instances built in setupViewPager instead of creating new ones per call.
			return fragments.get(position);
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_found_calculate_invest;
	}
	
	@Override public void onClick(final View v) {
		int id = v.getId();
		if (id == R.id.rel_back) {
			// Any other view that reaches this listener is ignored.
			finish();
		}
	}
}
