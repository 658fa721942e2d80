/*
 * Shows the reservation records as a paged list. It builds a RecyclerView helper, asks the
 * presenter for the page at the helper's current offset and size, and hands each returned list to
 * the helper. The helper calls back onLoadMore for further pages, and any request error marks the
 * helper's load as failed. The helper is created in extraInit, so loadRecords, showRecords and
 * interceptException rely on that having run first.
 */
package com.sytetor.financing.home.investmoney.jiqianbao.yuyue;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.investmoney.YuyueBean;
import com.sytetor.financing.bean.home.investmoney.YuyueListResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;

import java.util.ArrayList;

/**
 * des:预约中的记录
 */
public class YuyueRecorderActivity extends AbsNetBaseActivity<YuyuePresenter, YuyueModel>
        implements RvHelper.CallBack, YuyueContact.View {

    @BindView(R.id.rv) RecyclerView mRecyclerView;
    private RvHelper<YuyueBean> recordHelper;

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("匹配中")
                .build();
    }

    @Override
    protected void extraInit() {
        // This helper is built without a SwipeRefreshLayout, and this activity is its load-more
        // callback.
        recordHelper = new RvHelper<>(mRecyclerView, new YuyueRecorderAdapter(mContext), this);
        recordHelper.setEmptyTextAndDesc("暂无记录", "暂时没有匹配记录");
        // The first page is requested with the loading display on.
        loadRecords(true);
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    protected boolean interceptException(String key, ApiException e) {
        // The list is marked as failed for every error key, whatever the key is, before false is
        // returned.
        recordHelper.loadFailed();
        return false;
    }

    @Override
    public void onLoadMore() {
        loadRecords(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_record_yuyue;
    }

    /**
     * Offset and page size always come from the helper. Only a call with showLoading false while
     * the helper is refreshing loads without a context. Every other call, including a plain
     * load-more, loads with one. For example, loadRecords(false) with isRefreshing() false ends in
     * loadRecords(offset, size, true).
     */
    private void loadRecords(boolean showLoading) {
        if (showLoading)mPresenter.loadRecords(recordHelper.getOffset(),recordHelper.getPageSize(),true);
        else {
            if (recordHelper.isRefreshing())mPresenter.loadRecords(recordHelper.getOffset(),recordHelper.getPageSize(),false);
            else mPresenter.loadRecords(recordHelper.getOffset(),recordHelper.getPageSize(),true);
        }
    }
    @Override
    public void showRecords(YuyueListResult result) {
        // Only the bookes list of the result goes to the helper, and the rest of the result is not
        // read here.
        ArrayList<YuyueBean> bookes = result.getBookes();
        recordHelper.setData(bookes);
    }

}
