/*
 * Hosts the trade record screen. It sets a title bar and builds one TradeRecordFragment for each
 * entry of tabTitles, passing the entry's index as the record type id that the fragment uses to
 * pick its endpoint. It puts the fragments in a state pager adapter, then ties the sliding tab
 * strip to that pager.
 */
package com.sytetor.financing.mine.traderecord;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytetor.core.fragment.BaseFragmentStateAdapter;
import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsBaseActivity;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */

public class TradeRecordActivity extends AbsBaseActivity{

    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Order matters: indexes 0 to 5 here become record type ids 0 to 5 in the fragment and the
     * adapter, so reordering titles changes which list each tab loads.
     */
    private static String[] tabTitles = {"全部", "充值", "提现", "出借", "转让/回","回款"};
    private BaseFragmentStateAdapter pagerAdapter;

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(mContext)
                .setTitle("交易记录")
                .build();
        setupViewPager();
        showGestureEditIfNeeded();
    }

    private void setupViewPager() {
        List<Fragment> list = new ArrayList<>();
        for(int i=0; i<tabTitles.length; i++){
            list.add(TradeRecordFragment.newInstance(tabTitles[i], i));
        }
        pagerAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), list);
        vp.setAdapter(pagerAdapter);
    }


    private void showGestureEditIfNeeded() {
        // Runs after setupViewPager because the tab strip reads the pager's adapter. Titles and
        // fragments come from the same array, so their counts match.
        tab.setViewPager(vp, tabTitles);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_record;
    }
}
