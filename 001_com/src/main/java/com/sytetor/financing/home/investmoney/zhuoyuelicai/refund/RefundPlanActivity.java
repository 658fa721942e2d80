/*
 * Shows a paged repayment plan in a swipe-refresh list. extraInit reads the two identifiers from
 * the intent, builds an RvHelper around RefundAdapter and starts the first request with a loading
 * dialog. Load-more goes through onLoadMore, which calls requestData(false), with the offset and
 * page size taken from the helper each time. The presenter calls back showRefunds with the rows
 * and hideLoading to stop the refresh, and request errors reach interceptException, which marks
 * the helper's load as failed.
 */
package com.sytetor.financing.home.investmoney.zhuoyuelicai.refund;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.investmoney.RefundBean;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;

import java.util.List;

public class RefundPlanActivity extends AbsNetBaseActivity<RefundPresenter, RefundModel> implements RvHelper.CallBack, RefundContact.View {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshWidget;

    private RvHelper<RefundBean> rvHelper;
    /**
     * Read from the intent extras "debtid" (all lowercase) and "orderId"; a missing extra stays
     * null and is sent as is.
     */
    private String debtId,orderId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_record;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("回款计划")
                .build();
    }

    @Override
    public void onLoadMore() {
        requestData(false);
    }


    @Override
    protected void extraInit() {
            debtId = getIntent().getStringExtra("debtid");
            orderId = getIntent().getStringExtra("orderId");
            // The helper has to exist before requestData runs, because every request reads its
            // offset and page size.
            rvHelper = new RvHelper<>(mRecyclerView, new RefundAdapter(this), mSwipeRefreshWidget, this);
            requestData(true);
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    protected boolean interceptException(String code, ApiException e) {
        rvHelper.loadFailed();
        return false;
    }

    @Override
    public void showRefunds(BaseListBean<RefundBean> result) {
        // Only the rows are used; other fields of the list bean are ignored on this screen.
        List<RefundBean> refundBeanList = result.getRows();
        rvHelper.setData(refundBeanList);
    }

    @Override
    public void hideLoading() {
        rvHelper.stopRefresh();
    }

    // The loading dialog is skipped only while the list is already refreshing
    private void requestData(boolean needShowLoading) {
        if (needShowLoading) {
            // The first load always asks for the progress dialog.
            mPresenter.loadPlans(rvHelper.getOffset(), rvHelper.getPageSize(),debtId,orderId ,true);
        } else {
            if (rvHelper.isRefreshing()) {
                mPresenter.loadPlans(rvHelper.getOffset(), rvHelper.getPageSize(), debtId,orderId,false);
            } else {
                mPresenter.loadPlans(rvHelper.getOffset(), rvHelper.getPageSize(),debtId, orderId ,true);
            }
        }
    }
}
