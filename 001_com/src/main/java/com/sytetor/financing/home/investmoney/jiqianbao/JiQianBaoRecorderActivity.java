/*
 * Screen that lists records page by page through RvHelper, loading them through
 * InvestJListPresenter and InvestJModel. extraInit builds the helper, the adapter and the grouping
 * by year, then starts the first load with a dialog. showRecords hands each page to the helper and
 * adds or removes a header card depending on the add-rate coupon. Tapping a row opens either the
 * reservation record screen or the project list. The redeem text starts an operation through
 * CunguanRequesUtil.
 */
package com.sytetor.financing.home.investmoney.jiqianbao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.core.util.strformat.TimeFromatUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderJListResult;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.util.CunguanRequesUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.found.card.CardApplier;
import com.sytetor.financing.home.investmoney.jiqianbao.yuyue.YuyueRecorderActivity;
import com.sytetor.financing.home.investmoney.projectlist.ProjectListActivity;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.item.DividerDecoration;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 集钱包交易记录
 */
public class JiQianBaoRecorderActivity extends AbsNetBaseActivity<InvestJListPresenter, InvestJModel> implements
        RvHelper.CallBack,
        InvestJListContact.View {

    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshWidget;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_jiqianbao_redeem)
    TextView tvJiqianbaoRedeem;//赎回

    /**
     * Owns the adapter, the paging offset and page size, and the refresh state; every load reads
     * its offset and size from here.
     */
    private RvHelper<InvestingRecorderResult> rvHelper;
    /**
     * Inflated on the first page that carries a coupon rate, then reused for all later pages.
     */
    private View headerView;
    private CardApplier cardApplier;
    /**
     * Assigned in extraInit; the redeem click handler reads it only when the text is tapped.
     */
    CunguanRequesUtil requestUtil;

    @Override
    public int getLayoutId() {
        return R.layout.jiqianbao_trade_record;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("集钱包")
                .build();
        hideRefresh();
    }

    /**
     * 列表项与赎回按钮的点击事件
     */
    private void hideRefresh() {

        mRecyclerView.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                InvestingRecorderResult item = (InvestingRecorderResult) adapter.getItem(position);

                // Positions that return no item are ignored.
                if (item == null) return;

                String reservation = item.getIsReservation();

                // Rows whose isReservation is "1" open YuyueRecorderActivity with no extras. All
                // other rows log an event and pass the order id, product number and product type
                // to ProjectListActivity.
                if (!StrOperationUtil.isEmpty(reservation) && "1".equals(reservation)) {

                    startAty(YuyueRecorderActivity.class);	//预约

                } else {

                    UmengUtils.trackEvent(mContext, "A015");
                    Bundle bundle = new Bundle();
                    bundle.putString("paramOrderId", item.getOrderId());
                    bundle.putString("paramNum", item.getProductNum());
                    bundle.putString("productType", item.getProductType());
                    startAty(ProjectListActivity.class, bundle);
                }
            }
        });

        // The click subscription is registered with mRxManager.
        RxViewUtil.clicks(mRxManager, tvJiqianbaoRedeem, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {

                requestUtil.startOperation("4");
            }
        });
    }

    @Override
    protected void extraInit() {
        // The activity is passed in as the callback, so RvHelper calls back into onLoadMore.
        rvHelper = new RvHelper<>(mRecyclerView, new JiQianBaoRecorderAdapter(mContext), mSwipeRefreshWidget, this);
        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(mContext)
                .setBackgroundColorRes(R.color.sys_color_white)
                .setColorRes(R.color.sys_color_divider)
                .setMargin(R.dimen.sys_margin)
                .setAdapter(rvHelper.getAdapter())
                .build());
        rvHelper.setEmptyText("暂无出借记录");

        // Runs over each incoming list. Every item gets the year of its buy time as both sticky
        // text and header id, so items from the same year share one sticky header.
        rvHelper.setListChanger(new RvHelper.ListChanger<InvestingRecorderResult>() {
            @Override
            public void change(List<InvestingRecorderResult> temp2) {
                String tmp = null;
                for (InvestingRecorderResult item : temp2) {
                    tmp = TimeFromatUtil.getYear(item.getBuyDatetime());
                    item.setStickyDes(tmp + "年（单位:元）");
                    // parseInt throws if getYear returns anything that is not plain digits.
                    item.setHeaderId(Integer.parseInt(tmp));
                }
            }
        });

        requestUtil = new CunguanRequesUtil(mContext);
        // The first load always passes true, so it shows a progress dialog.
        loadData(true);
    }

    @Override
    public void initPresenter() {
        ((InvestJListPresenter) mPresenter).setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    protected boolean interceptException(String flag, ApiException e) {
        // Marks the list as failed. Returning false does not stop the exception from being handled
        // further.
        rvHelper.loadFailed();
        return false;
    }

    @Override
    public void stopRefreshing() {
        rvHelper.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    /**
     * Three cases: an initial load uses the dialog; a load while the swipe refresh is running
     * skips it; any other load, such as paging more, uses it again.
     */
    private void loadData(boolean dialog) {

        if (dialog)
            mPresenter.loadList(rvHelper.getOffset(), rvHelper.getPageSize(), true);
        else if (rvHelper.isRefreshing()) {
            mPresenter.loadList(rvHelper.getOffset(), rvHelper.getPageSize(), false);
        } else {
            mPresenter.loadList(rvHelper.getOffset(), rvHelper.getPageSize(), true);
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public void showRecords(InvestingRecorderJListResult<InvestingRecorderResult> records) {

        List<InvestingRecorderResult> rows = records.getRows();
        // The rows are handed to the helper before the header is updated, so the list shows even
        // when there is no coupon.
        rvHelper.setData(rows);

        //header
        if (records.getAddRateCardCoupon() != null && !StrOperationUtil.isEmpty(records.getAddRateCardCoupon().getRate())) {//显示在用加息券

            // The header is inflated once and reused. hasHeaderView stops it from being added
            // again when the list reloads.
            if (headerView == null) {
                headerView = LayoutInflater.from(this).inflate(R.layout.header_investing_jqb, null);
            }
            // Checking hasHeaderView prevents the same header from being added twice on reloads.
            if (!rvHelper.getAdapter().hasHeaderView(headerView)) {
                rvHelper.getAdapter().addHeaderView(headerView);
            }
            // Created once and bound to the reused header, so later pages only rebind the coupon.
            if (cardApplier == null)
                cardApplier = new CardApplier(headerView);
            cardApplier.bindRateInUse(records.getAddRateCardCoupon());
        } else {

            // When a page has no coupon rate, a header added earlier is taken off the list.
            if (headerView != null && rvHelper.getAdapter().hasHeaderView(headerView)) {
                rvHelper.getAdapter().removeHeaderView(headerView);
            }
        }
    }
}
