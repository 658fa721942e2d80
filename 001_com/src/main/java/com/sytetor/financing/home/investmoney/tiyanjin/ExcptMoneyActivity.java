/*
 * Shows a paged, pull-to-refresh list of ExceptionMoneyResult entries grouped under yearly sticky
 * headers, with dividers between rows. extraInit builds an RvHelper around the bound views, adds a
 * divider decoration tied to the helper's adapter, installs a list changer that stamps each entry
 * with its start year, and starts the first load if autoLoad allows it. ExcptMoneyPresenter
 * fetches pages and calls back showList and hideRefresh. Errors reach interceptException, which
 * marks the load as failed.
 */
package com.sytetor.financing.home.investmoney.tiyanjin;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.strformat.TimeFromatUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.investmoney.ExceptionMoneyResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.grecycleview.item.DividerDecoration;

import java.util.List;

public class ExcptMoneyActivity extends AbsNetBaseActivity<ExcptMoneyPresenter, ExcptMoneyModel>implements RvHelper.CallBack,ExcptMoneyContact.View {
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * When false, extraInit skips the first load, and nothing loads until onLoadMore.
     */
    protected boolean autoLoad = true;
    /**
     * Null until extraInit; every callback below relies on it.
     */
    private RvHelper<ExceptionMoneyResult> listHelper;
    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("体验金")
                .build();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_record;
    }

    @Override
    protected void extraInit() {
        listHelper = new RvHelper<>(mRecyclerView, new ExcptMoneyAdapter(mContext), mSwipeRefreshWidget, this);
        // This must follow the helper's construction, because the decoration is given the helper's
        // adapter.
        mRecyclerView.addItemDecoration(
                new DividerDecoration.Builder(mContext)
                        .setBackgroundColorRes(R.color.sys_color_white)
                        .setColorRes(R.color.sys_color_divider)
                        .setMargin(R.dimen.sys_margin)
                        .setAdapter(listHelper.getAdapter())
                        .build()
        );
        listHelper.setListChanger(new RvHelper.ListChanger<ExceptionMoneyResult>() {
            @Override
            public void change(List<ExceptionMoneyResult> data) {
                for (ExceptionMoneyResult recorderBean:data){
                    final String year = TimeFromatUtil.getYear(recorderBean.getStartdate());
                    recorderBean.setStickyDes(year+ "年（单位:元）");
                    // Integer.parseInt throws if the year from getStartdate is not numeric;
                    // entries with the same year string share a header id and a sticky header.
                    recorderBean.setHeaderId(Integer.parseInt(year));
                }
            }
        });
        listHelper.setEmptyText("暂无体验金记录");
        if (autoLoad) {
            loadData(true);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel,this);
        mPresenter.setContext(this);
    }

    @Override
    protected boolean interceptException(String method, ApiException exception) {
        // Every API error, whatever the method, is reported to the helper as a failed load.
        listHelper.loadFailed();
        return false;
    }

    @Override
    public void showList(BaseListBean<ExceptionMoneyResult> data) {
        final List<ExceptionMoneyResult> list = data.getRows();
        listHelper.setData(list);
    }

    @Override
    public void hideRefresh() {
        listHelper.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        loadData(false);

    }
    /**
     * With showLoading false, the loading flag is false only while a pull-to-refresh is in
     * progress; in every other case it is true.
     */
    private void loadData(boolean showLoading){
        if (showLoading){
            mPresenter.loadList(listHelper.getOffset(),listHelper.getPageSize(),true);
        }else {
            if (listHelper.isRefreshing()){
                mPresenter.loadList(listHelper.getOffset(),listHelper.getPageSize(),false);
            }else {
                mPresenter.loadList(listHelper.getOffset(),listHelper.getPageSize(),true);
            }
        }
    }
}
