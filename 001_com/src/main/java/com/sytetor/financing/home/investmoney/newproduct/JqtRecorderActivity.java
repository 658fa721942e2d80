/*
 * Shows lending records of type "5" as a paged list with pull to refresh and sticky year headers,
 * using the InvestZ list presenter and model. Every start of the activity requests a page with the
 * loading display. The helper calls onLoadMore for further pages, and hideRefresh ends the refresh
 * indicator. Before the rows are drawn, a list changer gives every record its year label and a
 * numeric header id. Taps on a row's children open either the redeem detail screen or the project
 * list.
 */
package com.sytetor.financing.home.investmoney.newproduct;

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
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.home.investmoney.projectlist.ProjectListActivity;
import com.sytetor.financing.home.investmoney.zhuoyuelicai.InvestZListContact;
import com.sytetor.financing.home.investmoney.zhuoyuelicai.InvestZListPresenter;
import com.sytetor.financing.home.investmoney.zhuoyuelicai.InvestZModel;
import com.sytetor.financing.mine.redeemdetail.JqtRedeemDetailActivity;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import java.util.List;

public class JqtRecorderActivity extends AbsNetBaseActivity<InvestZListPresenter, InvestZModel>
        implements RvHelper.CallBack, InvestZListContact.View {

    @BindView(R.id.rv) RecyclerView mRecyclerView;
    @BindView(R.id.srl) SwipeRefreshLayout mSwipeRefreshWidget;
    private RvHelper<InvestingRecorderResult> recordHelper;

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("集钱通")
                .build();
        // The adapter registers tv_inves_new_state and rel_invest_detail as clickable children on
        // every row, and these are the two ids handled here.
        mRecyclerView.addOnItemTouchListener(new RvClickListenerIml(){
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_inves_new_state:
                        InvestingRecorderResult data = (InvestingRecorderResult) adapter.getItem(position);
                        // Redeem detail opens only for flags 0 and 3, the values the adapter shows
                        // as enabled. Flags 1 and 2 and any other value do nothing on tap.
                        if (data.getRedeem_flag() == 0 || data.getRedeem_flag() == 3){
                            Bundle bundle = new Bundle();
                            bundle.putString("debtid", data.getDebtId());
                            bundle.putString("orderId", data.getOrderId());
                            startAty(JqtRedeemDetailActivity.class, bundle);
                        }
                        break;

                    case R.id.rel_invest_detail:
                        InvestingRecorderResult dataParams = (InvestingRecorderResult) adapter.getItem(position);
                        // Without a helper util the tap is ignored. The project list receives the
                        // order id, the product number and the product type.
                        if (mHelperUtil != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("paramOrderId", dataParams.getOrderId());
                            bundle.putString("paramNum", dataParams.getProductNum());
                            bundle.putString("productType", dataParams.getProductType());
                            ((AbsBaseHelperUtil) mHelperUtil).startAty(ProjectListActivity.class, bundle);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void extraInit() {
        // This helper is given the SwipeRefreshLayout, so pull refresh goes through it, and this
        // activity is its load-more callback.
        recordHelper = new RvHelper<>(mRecyclerView, new JqtRecorderAdapter(mContext), mSwipeRefreshWidget,this);
        recordHelper.setEmptyText("暂无出借记录");
        // The changer gets the helper's list and rewrites the year fields on every record in it.
        recordHelper.setListChanger(new RvHelper.ListChanger<InvestingRecorderResult>() {
            @Override
            public void change(List<InvestingRecorderResult> allDatas) {
                for (InvestingRecorderResult investingRecorderResult : allDatas) {
                    String time = investingRecorderResult.getCreateDate();
                    String year = TimeFromatUtil.getYear(time);
                    investingRecorderResult.setStickyDes(year + "年（单位:元）");
                    // The same year digits become both the header id and the label prefix, so
                    // records from one year share a sticky header. A year string that is not
                    // purely digits makes parseInt throw NumberFormatException.
                    int id = Integer.parseInt(year);
                    investingRecorderResult.setHeaderId(id);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    protected boolean interceptException(String key, ApiException e) {
        // The list is marked as failed for every error key before false is returned.
        recordHelper.loadFailed();
        return false;
    }

    @Override
    public void hideRefresh() {
        recordHelper.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        loadRecords(false);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in extraInit requests the list again, with the loading display,
        // each time the screen comes back into view.
        loadRecords(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_record;
    }

    /**
     * The type "5" is passed first on every call, and offset and size come from the helper. Only a
     * load-more that happens during a pull refresh runs without the loading display.
     */
    private void loadRecords(boolean showLoading) {
        if (showLoading)mPresenter.loadList("5",recordHelper.getOffset(),recordHelper.getPageSize(),true);
        else {
            if (recordHelper.isRefreshing())mPresenter.loadList("5",recordHelper.getOffset(),recordHelper.getPageSize(),false);
            else mPresenter.loadList("5",recordHelper.getOffset(),recordHelper.getPageSize(),true);
        }
    }
    @Override
    public void showRecords(BaseListBean<InvestingRecorderResult> result) {
        // Only the rows of the page are handed to the helper.
        List<InvestingRecorderResult> rows = result.getRows();
        recordHelper.setData(rows);
    }
}
