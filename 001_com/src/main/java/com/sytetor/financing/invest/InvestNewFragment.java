/*
 * Hosts the invest tab page: a two-tab CommonTabLayout over a frame where FragmentChangeManager
 * switches between InvestFragment at index 0 and SanTouFragment at index 1. Tab taps and the
 * "task_invest_switch_tab_event" bus event both show the fragment at the chosen index; the event
 * also moves the tab indicator. Hidden changes and resume are forwarded to the current child, so
 * the visible child can refresh itself. showUnreadDot and hideUnreadDot toggle a dot on the second
 * tab and are called from InvestFragment.
 */
package com.sytetor.financing.invest;

import android.view.Gravity;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.TabEntity;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.sytetor.core.fragment.FragmentChangeManager;
import com.sytetor.core.util.DisplayUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StatusBarCompatUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.common.fragment.AbsBaseFragment;
import com.sytetor.financing.invest.santou.SanTouFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财Tab页面
 */
public class InvestNewFragment extends AbsBaseFragment implements OnTabSelectListener {


    @BindView(R.id.tab_invest)
    CommonTabLayout mTabLayout;

    /**
     * Tab order must match the fragment order in initView, because the same index selects both.
     */
    private String[] tabTitles = new String[]{"轻松出借", "乐享转让"};

    /**
     * fragments and fragmentTags are parallel lists: the entry at each index gives a fragment and
     * its tag.
     */
    private ArrayList fragments = new ArrayList<>();
    FragmentChangeManager fragmentChangeManager;
    List<String> fragmentTags = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invest_new;
    }

    @Override
    public void initView() {
        //设置顶部
        StatusBarCompatUtil.changeTopViewHeightAndPadding(mTabLayout,R.dimen.sys_title_height_normal, 0);

        fragments.add(new InvestFragment());
        fragmentTags.add(InvestFragment.class.getSimpleName());
        fragments.add(new SanTouFragment());
        fragmentTags.add(SanTouFragment.class.getSimpleName());
        // The manager is built only after both lists are filled. The first fragment is shown after
        // the tabs are set up.
        fragmentChangeManager = new FragmentChangeManager(getChildFragmentManager(), R.id.frame_invest_new, fragments, fragmentTags);
        setupTabs();
        fragmentChangeManager.showFragment(0);
    }

    protected void setupTabs() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String tabTitle : tabTitles) {
            mTabEntities.add(new TabEntity(tabTitle, 0, 0));
        }
        mTabLayout.setTextSelectColor(ResUtil.getResColor(mContext, R.color.color_0F8CD7));
        mTabLayout.setTextUnSelectColor(ResUtil.getResColor(mContext, R.color.sys_color_font_black));
        mTabLayout.setTextsize(17);
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(this);
        mTabLayout.setIconGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL);//居中对齐和垂直居中对齐

        // The posted position is used as given for both the tab and the fragment, which keeps the
        // two in step; it is not range-checked here.
        mRxManager.on("task_invest_switch_tab_event", new Consumer<Integer>() {
            @Override
            public void accept(Integer position) {
                mTabLayout.setCurrentTab(position);
                fragmentChangeManager.showFragment(position);
            }
        }, "task_invest_switch_tab_subject");
    }

    @Override
    public void onTabSelect(int i) {
        if (fragmentChangeManager != null) fragmentChangeManager.showFragment(i);
    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is treated as becoming visible, so the current child also refreshes when the page
        // returns to the foreground, not only on hide and show.
        if (!isHidden()) {
            onHiddenChanged(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before initView creates the manager, nothing is forwarded.
        if (fragmentChangeManager != null && fragmentChangeManager.getCurrentFragment() != null)
            fragmentChangeManager.getCurrentFragment().onHiddenChanged(hidden);
    }

    /**
     * 显示转让Tab小红点
     */
    public void showUnreadDot() {
        if (mTabLayout != null) {
            // Index 1 is the transfer tab. Its dot is vertically centred and sized to 7 dp.
            mTabLayout.showDot(1);
            MsgView rtv = mTabLayout.getMsgView(1);
            ((RelativeLayout.LayoutParams) rtv.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            if (rtv != null)
                UnreadMsgUtils.setSize(rtv, DisplayUtil.dip2px(mContext, 7));
        }
    }

    /**
     * 隐藏转让Tab小红点
     */
    public void hideUnreadDot() {
        if (mTabLayout != null) {
            // Clears the message indicator on the transfer tab at index 1.
            mTabLayout.hideMsg(1);
        }
    }
}
