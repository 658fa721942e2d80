/*
 * Hosts two calculator pages in a ViewPager under a sliding tab strip, with a back area that
 * closes the activity. onCreate inflates the layout, binds views and reads the "earnCalculate"
 * parcelable from the intent, then builds the pages and hands that same object to a "Huo" fragment
 * and a "Ding" fragment. A private FragmentPagerAdapter serves both fragments and their titles
 * from parallel lists.
 */
package com.sytetor.financing.main.found.calculate;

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

//收益计算器
public class CalculateInvestActivity extends AppActivity implements View.OnClickListener {

    @InjectView(R.id.ll_top)
    LinearLayout ll_top;

    @InjectView(R.id.slidingTabLayoutb)
    SlidingTabLayout sTab;
    @InjectView(R.id.viewpager)
    ViewPager viewPager;
    @InjectView(R.id.rel_back)
    RelativeLayout rel_back;

    EarnCalculate earnCalculate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_calculate_invest);
        ButterKnife.inject(this);
        // Null when the intent carries no such extra; each CalculateFragment then keeps its "0"
        // rate defaults.
        earnCalculate = getIntent().getParcelableExtra("earnCalculate");
        onPermissionAllowed();
        applyDefaultStatusBar(ll_top);
    }

    private void onPermissionAllowed() {
        //顶栏的导航文字
        List<CharSequence> titles = new ArrayList<>();
        // Titles, colors and fragments are parallel lists: index 0 is the flexible "Huo" page and
        // index 1 the fixed "Ding" page.
        titles.add("集钱包+");
        titles.add("卓越理财");

        //顶栏字体颜色
        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.colorF7B00E));
        colors.add(getResources().getColor(R.color.color026BB5));
        sTab.setTabColors(colors);

        //创建Fragment
        List<Fragment> fragments = new ArrayList<>();
        CalculateFragment bannerListFragment = new CalculateFragment();
        Bundle cateBundle = new Bundle();
        cateBundle.putString("stringData", "Huo");
        cateBundle.putParcelable("data",earnCalculate);
        bannerListFragment.setArguments(cateBundle);
        fragments.add(bannerListFragment);
        CalculateFragment gameListFragment = new CalculateFragment();
        // A fresh Bundle for the second fragment, so each fragment keeps its own product type.
        cateBundle = new Bundle();
        cateBundle.putString("stringData", "Ding");
        cateBundle.putParcelable("data",earnCalculate);
        gameListFragment.setArguments(cateBundle);
        fragments.add(gameListFragment);
        // The adapter goes onto the pager before sTab.setViewPager, since the tab strip reads its
        // titles from that adapter.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), titles, fragments);
        //设置ViewPager的适配器
        viewPager.setAdapter(pagerAdapter);
        //将viewpager传给tab Layout
        sTab.setViewPager(viewPager);
        rel_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }
    }

    //ViewPager的Fragment适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Both lists are replaced by the caller's lists, kept by reference; titles needs an entry
         * for each fragment position, or getPageTitle fails.
         */
        List<CharSequence> titles = new ArrayList<>();
        private List<Fragment> fragments = new ArrayList<>();

        MyPagerAdapter(FragmentManager fm, List<CharSequence> titles, List<Fragment> fragments) {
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
            // FragmentPagerAdapter calls this when the manager has no fragment for the position
            // yet, and it returns the instances built in onPermissionAllowed.
            return fragments.get(position);
        }

    }
}
