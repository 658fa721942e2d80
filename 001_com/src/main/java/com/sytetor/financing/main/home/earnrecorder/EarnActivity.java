/*
 * Shows earnings as three swipeable tabs for daily, monthly and cumulative earnings, each an
 * EarnDayFragment that receives its own tab title as the "earnData" argument. onCreate sets the
 * layout, injects the views, and then builds the titles, fragments and pager adapter, linking the
 * sliding tab bar to the pager. Tapping the back area finishes the activity.
 */
package com.sytetor.financing.main.home.earnrecorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益Activity
 */
public class EarnActivity extends AppActivity implements View.OnClickListener {

    @InjectView(R.id.slidingTabLayoutb)
    SlidingTabLayout sTab; //头部导航栏
    @InjectView(R.id.viewpager)
    ViewPager viewPager;

    @InjectView(R.id.rel_back)
    RelativeLayout rel_back;    //返回

    @InjectView(R.id.ll_top)
    LinearLayout ll_top;    //头部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_recorder);
        // Injection must follow setContentView, and ll_top must be injected before the status bar
        // call uses it.
        ButterKnife.inject(this);
        applyDefaultStatusBar(ll_top);
        onPermissionAllowed();
    }


    private void onPermissionAllowed() {
        List<CharSequence> titles = new ArrayList<>();
        titles.add("日收益");
        titles.add("月收益");
        titles.add("累计收益");

        List<Fragment> fragments = new ArrayList<>();
        // The loop makes one fragment per title, so both lists keep the same length and order. A
        // new Bundle per fragment keeps each tab's title argument separate.
        for (int i = 0; i < titles.size(); i++) {
            EarnDayFragment fragment = new EarnDayFragment();
            Bundle bundle = new Bundle();
            bundle.putString("earnData",(String) titles.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), titles,fragments);
        viewPager.setAdapter(adapter);
        // The tab bar is attached after the adapter is set, so it can read the page count and
        // titles from it.
        sTab.setViewPager(viewPager);
        rel_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }
    }

    /**
     * The page count comes from the fragment list and titles are read at the same position, so the
     * two lists must match in length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        List<CharSequence> titles = new ArrayList<>();
        private List<Fragment> fragments = new ArrayList<>();

        MyPagerAdapter(FragmentManager fm, List<CharSequence> titles,List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }//MyPagerAdapter
}
