/*
 * Shows the yesterday-earnings ranking in a RecyclerView managed by RvHelper. initView builds the
 * title bar and the helper, with load-more turned off. initPresenter wires the model and this view
 * into the presenter. extraInit triggers a refresh. onLoadMore is the only place here that asks
 * the presenter for data. Results come back through showYesterdayEarning, and stopRefresh ends the
 * helper's refresh state.
 */
package com.sytetor.financing.home.yeasterdayearning;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.yesterdayearning.YesterdayEarningBean;
import com.sytetor.financing.bean.home.yesterdayearning.YesterdayEarningResut;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;

/**
 * 昨日收益排行
 */
public class YesterdayEarningActivity extends AbsNetBaseActivity<YesterDayEarningPresenter, YesterDayEarningModel> implements RvHelper.CallBack,YesterDayEarningContact.View{
    /**
     * Filled in by YesterdayEarningActivity_ViewBinding; it is null after unbind.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created in initView, so extraInit and the callbacks depend on initView having run first.
     */
    private RvHelper<YesterdayEarningBean> rvHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yesterday_earning;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(mContext)
                .setBackgroundColorRes(R.color.color_006ED2)
                .setStatusBarIconType(2)
                .setLeftIconRes(R.mipmap.ic_back_white)
                .setTitle("昨日获得TOP10")
                .setTitleTextColor(R.color.sys_color_font_white)
                .build();
        // The activity acts as the helper's callback, which is how onLoadMore is reached.
        rvHelper = new RvHelper<>(rv,new YesterdayEarningAdapter(mContext),this);
        // Load-more is turned off, so the list shows a single page of results.
        rvHelper.setLoadMoreEnabled(false);
    }

    @Override
    public void initPresenter() {
        // The model and view must be set before any load, because loadYesterdayEarning uses both
        // mModel and mView.
        mPresenter.setMV(mModel,this);
        mPresenter.setContext(this);
    }

    @Override
    protected void extraInit() {
        // Starts the first load through the helper rather than calling the presenter directly.
        rvHelper.refresh();
    }

    @Override
    public void stopRefresh() {
        rvHelper.stopRefresh();
    }

    @Override
    public void showYesterdayEarning(YesterdayEarningResut yesterdayEarningResut) {
        // Passes only the result's list to the helper; the other fields of the result are not
        // shown here.
        rvHelper.setData(yesterdayEarningResut.getList());
    }

    @Override
    public void onLoadMore() {
        // Offset and page size come from the helper, so paging state is kept in RvHelper.
        mPresenter.loadYesterdayEarning(rvHelper.getOffset(),rvHelper.getPageSize());
    }
}
