/*
 * Hosts the transfer list as a tabbed ViewPager. There is one SanTouListFragment per title, with
 * sort ids 1 to 4 taken from the title order. When this fragment is hidden or shown, it forwards
 * the change to the page that is currently visible.
 */
package com.sytetor.financing.invest.santou;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytetor.core.fragment.BaseFragmentStateAdapter;
import com.sytetor.financing.R;
import com.sytetor.financing.common.fragment.AbsBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 散投的列表,一个主界面，其余的都是带Vp+Rv的列表
 */
public class SanTouFragment extends AbsBaseFragment {
    @BindView(R.id.tab_santou)
    SlidingTabLayout tab;
    @BindView(R.id.viewpager_santou)
    ViewPager viewPager;

    BaseFragmentStateAdapter pagerAdapter;
    /**
     * The array order fixes each tab's id: 默认 1, 利率 2, 金额 3, 期限 4. Reordering it changes which
     * sorted list each tab shows.
     */
    private static String[] titles = new String[]{"默认", "利率", "金额", "期限"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_santou;
    }

    @Override
    public void initView() {
        List<Fragment> fragmentList = new ArrayList<>();
        int i = 0;
        for (String title : titles) {
            // The pre-increment makes the first id 1, matching the switch cases in
            // SanTouListFragment.
            fragmentList.add(SanTouListFragment.newInstance(title, ++i));
        }
        pagerAdapter = new BaseFragmentStateAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        tab.setViewPager(viewPager, titles);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (pagerAdapter != null) {
            // Only the current page is notified, so other pages do not reload when this fragment
            // becomes visible again.
            if (pagerAdapter.getItem(viewPager.getCurrentItem())!=null){
                pagerAdapter.getItem(viewPager.getCurrentItem()).onHiddenChanged(hidden);
            }
        }
    }

}
