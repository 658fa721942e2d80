/*
 * Shows a paged, pull-to-refresh list of InvestingRecorderResult records grouped under yearly
 * sticky headers, and opens a web page for a record when its detail area is tapped. extraInit
 * wraps the bound RecyclerView and SwipeRefreshLayout in an RvHelper and installs a list changer
 * that stamps each record with its creation year. It then starts the first load, and onLoadMore
 * asks for later pages. The presenter, wired to the model and this view in initPresenter, answers
 * through showRecords and hideRefresh, and interceptException reports failures to the helper.
 * Every callback reads recordHelper, which is only assigned in extraInit.
 */
package com.sytetor.financing.home.investmoney.santou;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.core.util.strformat.TimeFromatUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.investmoney.InvestingRecorderResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.home.investmoney.zhuoyuelicai.InvestZListContact;
import com.sytetor.financing.home.investmoney.zhuoyuelicai.InvestZListPresenter;
import com.sytetor.financing.home.investmoney.zhuoyuelicai.InvestZModel;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import java.util.List;

public class SantouRecorderActivity extends AbsNetBaseActivity<InvestZListPresenter,InvestZModel> implements RvHelper.CallBack,InvestZListContact.View {

    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Holds the adapter and the paging state (offset, page size, refreshing flag) that loadData
     * reads on each request.
     */
    private RvHelper<InvestingRecorderResult> recordHelper;
    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("乐享转让")
                .build();
        // SantouRecorderAdapter.convert registers rel_invest_detail as a child click view, and
        // that tap is handled here.
        mRecyclerView.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View v, int position) {
                InvestingRecorderResult recorderBean = (InvestingRecorderResult)adapter.getItem(position);
                // A record with an empty optimization URL is ignored, so tapping it does nothing;
                // otherwise the redeem number becomes the page name and the URL the page content.
                if (!StrOperationUtil.isEmpty(recorderBean.getOptimizationUrl())){
                    Bundle bundle = new Bundle();
                    bundle.putString("url_name",recorderBean.getRedeem_no());
                    bundle.putString("url_content",recorderBean.getOptimizationUrl());
                    bundle.putString("productType",recorderBean.getProductType());
                    bundle.putString("moneyManageId",recorderBean.getMoneyManageID());
                    startAty(StaticWebActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_record;
    }

    @Override
    protected void extraInit() {
        recordHelper = new RvHelper<>(mRecyclerView,new SantouRecorderAdapter(mContext),mSwipeRefreshWidget,this);
        recordHelper.setEmptyText("暂无出借记录");
        recordHelper.setListChanger(new RvHelper.ListChanger<InvestingRecorderResult>() {
            @Override
            public void change(List<InvestingRecorderResult> data) {
                for (InvestingRecorderResult recorderBean:data){
                    final String year = TimeFromatUtil.getYear(recorderBean.getCreateDate());
                    recorderBean.setStickyDes(year+ "年（单位:元）");
                    // Integer.parseInt throws if getYear returns a non-numeric string; records
                    // with the same year string get the same header id and so share one sticky
                    // header.
                    recorderBean.setHeaderId(Integer.parseInt(year));
                }
            }
        });
        // The first page always asks for the loading indicator.
        loadData(true);

    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel,this);
        mPresenter.setContext(this);
    }

    @Override
    protected boolean interceptException(String method, ApiException exception) {
        // Any API error on this screen, whatever the method, is reported to the helper as a failed
        // load.
        recordHelper.loadFailed();
        return false;
    }

    @Override
    public void hideRefresh() {
        recordHelper.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    /**
     * The first argument is always "6". With showLoading false, the last argument is false only
     * while the helper reports a refresh in progress, so the swipe spinner is not doubled by the
     * loading indicator. In every other case it is true.
     */
    private void loadData(boolean showLoading){
        if (showLoading){
            mPresenter.loadList("6",recordHelper.getOffset(),recordHelper.getPageSize(),true);
        }else {
            if (recordHelper.isRefreshing()){
                mPresenter.loadList("6",recordHelper.getOffset(),recordHelper.getPageSize(),false);
            }else {
                mPresenter.loadList("6",recordHelper.getOffset(),recordHelper.getPageSize(),true);
            }
        }
    }

    @Override
    public void showRecords(BaseListBean<InvestingRecorderResult> recordBeanBaseListBean) {
        // The rows go to setData unchanged; the helper reads offset and page size from its own
        // state for the next call.
        final List<InvestingRecorderResult> list = recordBeanBaseListBean.getRows();
        recordHelper.setData(list);
    }


}
