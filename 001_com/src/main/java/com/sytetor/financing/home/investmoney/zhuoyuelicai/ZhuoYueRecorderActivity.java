/*
 * Screen that lists term records in a swipe-refreshable, paged RecyclerView, grouped under sticky
 * year headers. extraInit builds the RvHelper and starts the first load, and onLoadMore loads the
 * page at the helper's current offset. The presenter calls showRecords and hideRefresh back on
 * this activity. Taps on a row's detail area or refund-plan link open other screens, passing the
 * row's ids in a Bundle.
 */
package com.sytetor.financing.home.investmoney.zhuoyuelicai;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.strformat.TimeFromatUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.home.investmoney.projectlist.ProjectListActivity;
import com.sytetor.financing.home.investmoney.zhuoyuelicai.refund.RefundPlanActivity;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import java.util.List;

public class ZhuoYueRecorderActivity extends AbsNetBaseActivity<InvestZListPresenter, InvestZModel> implements RvHelper.CallBack, InvestZListContact.View {

    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Supplies the offset and page size for every request and receives each page through setData.
     */
    private RvHelper<InvestingRecorderResult> helper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_record;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("卓越定期")
                .build();
        // Handles taps on the child views the adapter registers with addChildClickId; the tapped
        // view's id selects the target screen.
        mRecyclerView.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.rel_invest_detail:
                        UmengUtils.trackEvent(mContext, "A019");
                        InvestingRecorderResult item = (InvestingRecorderResult) adapter.getItem(i);
                        // Records a second tracking event, then opens ProjectListActivity with the
                        // row's order id, product number and product type.
                        if (mHelperUtil != null) {
                            UmengUtils.trackEvent(mContext, "A015");
                            Bundle bundle = new Bundle();
                            bundle.putString("paramOrderId", item.getOrderId());
                            bundle.putString("paramNum", item.getProductNum());
                            bundle.putString("productType", item.getProductType());
                            ((AbsBaseHelperUtil) mHelperUtil).startAty(ProjectListActivity.class, bundle);
                        }
                        break;
                    // Refund-plan link: opens RefundPlanActivity with the row's debt id and order
                    // id under the keys debtid and orderId.
                    case R.id.tv_investing_hkjh:
                        InvestingRecorderResult recorderResult = (InvestingRecorderResult) adapter.getItem(i);
                        Bundle bundle = new Bundle();
                        bundle.putString("debtid", recorderResult.getDebtId());
                        bundle.putString("orderId", recorderResult.getOrderId());
                        ((AbsBaseHelperUtil) mHelperUtil).startAty(RefundPlanActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void extraInit() {
        // Created before loadData, which reads the helper's offset and page size.
        helper = new RvHelper<>(mRecyclerView, new ZhuoYueRecorderAdapter(mContext), mSwipeRefreshWidget, this);
        helper.setEmptyText("暂无出借记录");
        // Tags each record in the list with its creation year, as both the sticky label text and a
        // numeric header id, so records from the same year share one header.
        helper.setListChanger(new RvHelper.ListChanger<InvestingRecorderResult>() {
            @Override
            public void change(List<InvestingRecorderResult> list) {
                // group records by the year of their creation date
                for (InvestingRecorderResult t : list) {
                    String year = TimeFromatUtil.getYear(t.getCreateDate());
                    t.setStickyDes(year + "年（单位:元）");
                    // Integer.parseInt throws if getYear returns anything other than digits.
                    t.setHeaderId(Integer.parseInt(year));
                }
            }
        });
        // The first load passes true, so the presenter's subscriber is given a context.
        loadData(true);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter its model, this activity as the view, and this activity as the
        // context used for progress display.
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    protected boolean interceptException(String str, ApiException e) {
        // Marks the helper's load as failed for every exception that reaches this hook, whatever
        // its tag.
        helper.loadFailed();
        return false;
    }


    @Override
    public void hideRefresh() {
        helper.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }


    /**
     * Chooses whether a request shows progress. The first load always does; later loads show it
     * only while no swipe refresh is active. For example, pull-to-refresh makes isRefreshing true,
     * so loadList receives false. Every branch sends product type "2".
     */
    private void loadData(boolean isShowProgress) {
        if (isShowProgress) {
            mPresenter.loadList("2", helper.getOffset(), helper.getPageSize(), true);
        } else {
            if (helper.isRefreshing()) {
                mPresenter.loadList("2", helper.getOffset(), helper.getPageSize(), false);
            } else
                mPresenter.loadList("2", helper.getOffset(), helper.getPageSize(), true);
        }
    }

    @Override
    public void showRecords(BaseListBean<InvestingRecorderResult> result) {
        // Only the rows reach the helper; the other fields of the BaseListBean are not used here.
        List<InvestingRecorderResult> records = result.getRows();
        helper.setData(records);
    }
}
