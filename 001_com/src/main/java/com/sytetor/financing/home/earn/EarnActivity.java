/*
 * Shows the earnings screen as three swipeable pages with a sliding tab strip above them and a
 * back button. initView pads the top bar for the status bar and then builds the tabs. The activity
 * handles the back click itself.
 */
package com.sytetor.financing.home.earn;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytetor.core.fragment.BaseFragmentAdapter;
import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsBaseActivity;
import com.sytetor.financing.home.earn.fragment.EarnDayFragment;
import com.sytetor.financing.home.earn.fragment.EarnMouthFragment;
import com.sytetor.financing.home.earn.fragment.EarnTotalFragment;

import java.util.ArrayList;
import java.util.List;

public class EarnActivity extends AbsBaseActivity implements View.OnClickListener {


    @BindView(R.id.slidingTabLayoutb)
    SlidingTabLayout sTab;
    @BindView(R.id.viewpager)
    ViewPager viewPager;


    @BindView(R.id.rel_back)
    RelativeLayout rel_back;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;


    @Override
    public void initView() {
        setStatusBarCompatDefault(ll_top);
        initTabs();
    }

    private void initTabs() {

        // Fragment order must match the title order below, because each tab takes the title at the
        // same index as its page.
        List<Fragment> fragments = new ArrayList<Fragment>();

        fragments.add(new EarnDayFragment());
        fragments.add(new EarnMouthFragment());
        fragments.add(new EarnTotalFragment());

        List<String> titles = new ArrayList<String>();

        titles.add("日获得");
        titles.add("月获得");
        titles.add("累计获得");

        BaseFragmentAdapter mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(),
                fragments,
                titles);
        // The adapter has to be set before setViewPager, because the tab strip reads its pages and
        // titles from the pager's adapter and rejects a pager without one.
        viewPager.setAdapter(mBaseFragmentAdapter);
        sTab.setViewPager(viewPager);
        rel_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back container is registered with this listener, so clicks with any other id do
        // nothing.
        if (v.getId() == R.id.rel_back) {
            onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earn;
    }

}
