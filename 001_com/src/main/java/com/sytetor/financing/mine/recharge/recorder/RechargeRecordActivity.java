/*
 * Shows the paged list of recharge records by reusing the trade-record presenter, model and
 * adapter with the recharge URL and the tag "RechargeList". extraInit wires rvHelper to the bound
 * RecyclerView and SwipeRefreshLayout, registers a list changer that groups rows by year, and
 * starts the first load when autoLoad is set. The presenter answers through showRecords, errors
 * arrive through interceptException and completion through hideLoading, and each of these feeds
 * back into rvHelper. rvHelper calls onLoadMore for later pages.
 */
package com.sytetor.financing.mine.recharge.recorder;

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

/**
 * 充值记录
 */

public class RechargeRecordActivity extends AbsNetBaseActivity<TradeRecordPresenter, TradeRecordModel>
        implements RvHelper.CallBack, TradeRecordContact.View {

    private RvHelper<TradeRecordBean> rvHelper;
    /**
     * When false, extraInit starts no first request.
     */
    protected boolean autoLoad = true;

    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_record;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this).setTitle("充值记录").build();
    }

    @Override
    protected void extraInit() {
        // rvHelper must exist before the divider is built, because the decoration takes its
        // adapter from rvHelper.getAdapter().
        rvHelper = new RvHelper<>(mRecyclerView, new TradeRecordAdapter(mContext), mSwipeRefreshWidget, this);
        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(mContext).setBackgroundColorRes(R.color.sys_color_white)
                .setColorRes(R.color.sys_color_divider).setPaddingLeftRes(R.dimen.dp_61).setAdapter(rvHelper.getAdapter()).build());
        rvHelper.setListChanger(new RvHelper.ListChanger<TradeRecordBean>() {
            @Override
            public void change(List<TradeRecordBean> tradeRecord) {
                // Each row's year, taken from its create date, becomes its sticky title text and,
                // parsed as an int, its header id, so rows of the same year share one header. A
                // year text that is not numeric throws NumberFormatException here.
                for (TradeRecordBean infoBean : tradeRecord) {
                    String year = TimeFromatUtil.getYear(infoBean.getCreateDate());
                    infoBean.setStickyDes(year + "年（单位:元）");
                    infoBean.setHeaderId(Integer.parseInt(year));
                }
            }
        });

        // This runs after the list changer is registered, so the changer is in place before the
        // first request is started.
        if (autoLoad) loadRecords(true);
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    public void showRecords(BaseListBean<TradeRecordBean> records) {
        List<TradeRecordBean> rows = records.getRows();

        rvHelper.setData(rows);
    }

    @Override
    protected boolean interceptException(String tag, ApiException apiException) {
        // Every request error marks the current load as failed in rvHelper, and false is handed
        // back to the base activity.
        rvHelper.loadFailed();
        return false;
    }

    @Override
    public void hideLoading() {
        rvHelper.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        loadRecords(false);
    }

    /**
     * 加载充值记录
     * reset: 是否重置列表
     */
    private void loadRecords(boolean reset) {
        // Offset and page size always come from rvHelper. The last argument is true for a reset
        // and also when rvHelper is not in a load-more state. It is false only for a non-reset
        // call made while rvHelper reports loading more.
        if (reset) {
            mPresenter.requestRecords(TradeRecordContact.rechargeUrl, "RechargeList", rvHelper.getOffset(), rvHelper.getPageSize(), true);
        } else {
            if (!rvHelper.isLoadingMore()) {
                mPresenter.requestRecords(TradeRecordContact.rechargeUrl, "RechargeList", rvHelper.getOffset(), rvHelper.getPageSize(), true);
                return;
            }

            mPresenter.requestRecords(TradeRecordContact.rechargeUrl, "RechargeList", rvHelper.getOffset(), rvHelper.getPageSize(), false);
        }
    }
}
