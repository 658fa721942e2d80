/*
 * Shows the user's withdrawal records as a paged, pull-to-refresh list grouped under per-year
 * sticky headers. extraInit wires an RvHelper around the bound RecyclerView and
 * SwipeRefreshLayout, then starts the first load. loadData asks the shared TradeRecordPresenter
 * for the withdraw list, passing offset and page size taken from rvHelper. Results come back
 * through showRecords, failures through interceptException, and hideLoading ends the refresh;
 * rvHelper is the state every callback reads or updates.
 */
package com.sytetor.financing.mine.withdraw.recorder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.strformat.TimeFromatUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.mine.traderecord.TradeRecordBean;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.mine.traderecord.TradeRecordAdapter;
import com.sytetor.financing.mine.traderecord.TradeRecordContact;
import com.sytetor.financing.mine.traderecord.TradeRecordModel;
import com.sytetor.financing.mine.traderecord.TradeRecordPresenter;
import com.sytetor.grecycleview.item.DividerDecoration;

import java.util.List;

public class WithdrawRecordActivity extends AbsNetBaseActivity<TradeRecordPresenter, TradeRecordModel> implements RvHelper.CallBack, TradeRecordContact.View {

    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private RvHelper<TradeRecordBean> rvHelper;
    /**
     * Protected so a subclass can set it to false and skip the automatic first load at the end of
     * extraInit.
     */
    protected boolean loadOnStart = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_record;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("提现记录")
        .build();
    }

    @Override
    protected void extraInit() {
        // rvHelper must be built before the divider, which reads its adapter, and before loadData,
        // which reads its offset and page size.
        rvHelper = new RvHelper<>(mRecyclerView, new TradeRecordAdapter(mContext), mSwipeRefreshWidget, WithdrawRecordActivity.this);
        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(mContext)
                .setBackgroundColorRes(R.color.sys_color_white)
                .setColorRes(R.color.sys_color_divider)
                .setPaddingLeftRes(R.dimen.dp_61)
                .setAdapter(rvHelper.getAdapter())
                .build());
        // Group records by year for the sticky headers
        rvHelper.setListChanger(new RvHelper.ListChanger<TradeRecordBean>() {
            @Override
            public void change(List<TradeRecordBean> list) {
                // Each bean is changed in place; label and header id both come from the same year
                // string, so a creation year of "2019" gives id 2019 and records of one year share
                // a header.
                for (TradeRecordBean bean : list) {
                    String year = TimeFromatUtil.getYear(bean.getCreateDate());
                    bean.setStickyDes(year + "年（单位:元）");
                    // Integer.parseInt throws NumberFormatException if getYear returns anything
                    // that isn't a plain integer.
                    bean.setHeaderId(Integer.parseInt(year));
                }
            }
        });
        if (loadOnStart)
            loadData(true);
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    public void showRecords(BaseListBean<TradeRecordBean> beanBaseListBean) {
        List<TradeRecordBean> rows = beanBaseListBean.getRows();
        rvHelper.setData(rows);
    }

    @Override
    protected boolean interceptException(String url, ApiException e) {
        // Every API error on this screen reaches rvHelper.loadFailed before false is handed back
        // to the base activity.
        rvHelper.loadFailed();
        return false;
    }

    @Override
    public void hideLoading() {
        rvHelper.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    /**
     * Offset and page size always come from rvHelper; only the last flag varies, being true on
     * refresh and on a load-more while rvHelper has no data, and false otherwise.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh)
            mPresenter.requestRecords(TradeRecordContact.withdrawUrl,
                    "WithdrawList",
                    rvHelper.getOffset(),
                    rvHelper.getPageSize(),
                    true);
        else {
            if (rvHelper.hasData())
                mPresenter.requestRecords(TradeRecordContact.withdrawUrl,
                        "WithdrawList",
                        rvHelper.getOffset(),
                        rvHelper.getPageSize(),
                        false);
            else
                mPresenter.requestRecords(TradeRecordContact.withdrawUrl,
                        "WithdrawList",
                        rvHelper.getOffset(),
                        rvHelper.getPageSize(),
                        true);
        }
    }
}
