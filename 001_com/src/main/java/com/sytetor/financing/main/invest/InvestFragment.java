/*
 * Hosts a two-page screen: a sliding tab strip tied to a ViewPager, with an InvestWalletFragment
 * at index 0 and an InvestDingFragment at index 1. onCreate takes the start page from the fragment
 * arguments, onCreateView binds the views and builds the pages, and both tab taps and page swipes
 * write currentPosition. On resume, or when the fragment is shown again, the page at
 * currentPosition is asked to reload if its own view is ready. Other code can switch pages through
 * selectTab.
 */
package com.sytetor.financing.main.invest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.main.invest.investdingdetail.InvestDingFragment;
import com.sytetor.financing.main.invest.investhuodetail.InvestWalletFragment;
import com.sytetor.financing.utils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class InvestFragment extends AppFragment {

    @InjectView(R.id.top_view)
    LinearLayout top_view;
    @InjectView(R.id.slidingTabLayoutb)
    SlidingTabLayout sTab;
    @InjectView(R.id.viewpager)
    ViewPager viewPager;
    private List<Fragment> fragments;
    /**
     * Index of the page to select and refresh. onCreate always replaces the -1 start value, and
     * refreshCurrentFragment needs it to stay within the two pages.
     */
    private int currentPosition =-1;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle; a missing key means the first page.
        currentPosition = getArguments().getInt("init_position", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invest, container, false);
        // Binding has to come first because the next two calls use top_view, sTab and viewPager.
        ButterKnife.inject(this, view);
        StatusBarCompat.adjustTopView(top_view, R.dimen.dp_48, 0);
        onPermissionAllowed();
        return view;
    }

    /**
     * Serves the given lists by position; getCount uses fragments, so titles must have at least as
     * many entries.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        List<CharSequence> titles = new ArrayList<CharSequence>();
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
            return fragments.get(position);
        }


    }
    private void onPermissionAllowed() {
        List<CharSequence> titles = new ArrayList<>();

        SpannableString s = new SpannableString("集钱包+");

        titles.add(s);
        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.colorF7B00E));
        colors.add(getResources().getColor(R.color.color026BB5));
        sTab.setTabColors(colors);
        titles.add("卓越理财");

        fragments = new ArrayList<>();
        // FragmentPagerAdapter tags the pages it adds as android:switcher:<pager id>:<position>,
        // so after the fragment is recreated the existing child pages are reused rather than
        // duplicated. The add order fixes the wallet page at 0 and the other page at 1.
        Fragment old1 = getChildFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":0");
        InvestWalletFragment f1 = old1 instanceof InvestWalletFragment ? (InvestWalletFragment) old1 : new InvestWalletFragment();
        fragments.add(f1);
        Fragment old2 = getChildFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":1");
        InvestDingFragment f2 = old2 instanceof InvestDingFragment ? (InvestDingFragment) old2 : new InvestDingFragment();
        fragments.add(f2);

        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        sTab.setViewPager(viewPager);
        sTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Applies the start page from the arguments, or one stored earlier through selectTab.
        if(currentPosition !=-1){
            sTab.setCurrentTab(currentPosition);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refreshCurrentFragment();
        }
    }
    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        // The flag passed here is the hidden state, so the refresh runs when the fragment becomes
        // shown.
        super.onHiddenChanged(isVisibleToUser);
        if (!isVisibleToUser) {
            refreshCurrentFragment();
        }
    }
    private void refreshCurrentFragment() {
        // Dispatches on the page's type and only triggers a reload once that page reports its view
        // is ready, so a refresh that arrives before the page has a view is skipped.
        Fragment currentFragment = fragments.get(currentPosition);
        if (currentFragment != null && currentFragment instanceof InvestDingFragment) {
            if (((InvestDingFragment) currentFragment).isViewReady()) {
                ((InvestDingFragment) currentFragment).onRefreshData();
            }
        } else if (currentFragment != null && currentFragment instanceof InvestWalletFragment) {
            if (((InvestWalletFragment) currentFragment).isViewCreated()) {
                ((InvestWalletFragment) currentFragment).loadIfReady();
            }
        }
    }

    /**
     * Before onCreateView, sTab is null and the position is only stored; onPermissionAllowed
     * applies it later. A call made before onCreate is overwritten by the argument there.
     */
    public void selectTab(int position) {
        currentPosition = position;
        if (sTab != null) {
            sTab.setCurrentTab(position);
        }
    }
}
