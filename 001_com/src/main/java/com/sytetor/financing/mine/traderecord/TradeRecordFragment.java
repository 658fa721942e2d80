/*
 * Shows one tab's trade records as a paged, pull-to-refresh list. The record type id from the
 * arguments picks both the endpoint and the adapter's hint mode. extraInit wires the list helper,
 * turns each loaded record's creation date into a year header and starts the first load. Requests
 * go through the presenter, which calls back showRecords with a page and hideLoading when a
 * request ends, while handleApiError marks the list as failed.
 */
package com.sytetor.financing.mine.traderecord;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.strformat.TimeFromatUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.mine.traderecord.TradeRecordBean;
import com.sytetor.financing.common.fragment.AbsNetBaseFragment;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.grecycleview.item.DividerDecoration;

import java.util.List;

/**
 * 交易记录
 */
public class TradeRecordFragment extends AbsNetBaseFragment<TradeRecordPresenter, TradeRecordModel>
        implements RvHelper.CallBack,TradeRecordContact.View {

    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Tab index 0 to 5 from newInstance; 0 when no arguments were set.
     */
    private int recordTypeId;
    private RvHelper<TradeRecordBean> rvHelper;

    /**
     * Keeps the title and type id in the arguments bundle, so both survive the system recreating
     * the fragment.
     */
    public static TradeRecordFragment newInstance(String title, int recordTypeId){
        Bundle extras = new Bundle();
        extras.putString("record_type", title);
        extras.putInt("record_type_id", recordTypeId);
        TradeRecordFragment fragment = new TradeRecordFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected void doBeforeOnCreateView() {
        // Without arguments the list falls back to type 0, the full list.
        recordTypeId = getArguments() != null?getArguments().getInt("record_type_id"):0;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void extraInit() {
        TradeRecordAdapter adapter = new TradeRecordAdapter(mContext);
        // Must be set before rows are bound, because convert reads it for the hint line.
        adapter.setRecordType(recordTypeId);
        rvHelper = new RvHelper<>(mRecyclerView, adapter, mSwipeRefreshWidget, this);
        rvHelper.setListChanger(new RvHelper.ListChanger<TradeRecordBean>() {
            @Override
            public void change(List<TradeRecordBean> dataList) {
                // For each record passed in, derives its header fields from the year. A year
                // string "2019" gives headerId 2019; parseInt throws if the year text is not all
                // digits.
                for(TradeRecordBean bean : dataList){
                    String header = TimeFromatUtil.getYear(bean.getCreateDate());
                    bean.setStickyDes(header + "年（单位:元）");
                    bean.setHeaderId(Integer.parseInt(header));
                }
            }
        });
        rvHelper.setEmptyText("暂无交易记录");
        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(mContext)
                .setBackgroundColorRes(R.color.sys_color_white)
                .setColorRes(R.color.sys_color_divider)
                .setPaddingLeftRes(R.dimen.dp_61)
                .setAdapter(rvHelper.getAdapter())
                .build());
        // The first page is a refresh, so it shows the loading indicator.
        loadRecords(true);
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_record;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void showRecords(BaseListBean<TradeRecordBean> model) {
        List<TradeRecordBean> data = model.getRows();
        // Hands the page's rows to the helper, which also supplies the offset for the next
        // request.
        rvHelper.setData(data);
    }

    @Override
    protected boolean handleApiError(String type, ApiException e) {
        rvHelper.loadFailed();
        // Any API error for this list is reported to the helper as a failed load.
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
     * Maps the type id to an endpoint and a type name; the presenter tags errors with that name.
     * Ids outside 0 to 5 keep the full-list defaults. A refresh always shows the loading
     * indicator. A load-more shows it only when no pull refresh is running, so a load-more fired
     * during a swipe passes false.
     */
    private void loadRecords(boolean isRefresh){
        String url = TradeRecordContact.listUrl;
        String typeName = "TradeRecoder";
        switch (recordTypeId){
            case 0:
                url = TradeRecordContact.listUrl;
                typeName = "TradeRecoder";
                break;
            case 1:
                url = TradeRecordContact.rechargeUrl;
                typeName = "RechargeList";
                break;
            case 2:
                url = TradeRecordContact.withdrawUrl;
                typeName = "WithdrawList";
                break;
            case 3:
                url = TradeRecordContact.ordersUrl;
                typeName = "InvestListRecord";
                break;
            case 4:
                url = TradeRecordContact.redeemUrl;
                typeName = "RedeemList";
                break;
            case 5:
                url = TradeRecordContact.expriedUrl;
                typeName = "ExpriedList";
                break;
        }
        if(isRefresh){
            mPresenter.requestRecords(url, typeName, rvHelper.getOffset(), rvHelper.getPageSize(), true);
        }else{
            if(rvHelper.isRefreshing()){
                mPresenter.requestRecords(url, typeName, rvHelper.getOffset(), rvHelper.getPageSize(), false);
            }else{
                mPresenter.requestRecords(url, typeName, rvHelper.getOffset(), rvHelper.getPageSize(), true);
            }
        }
    }
}
