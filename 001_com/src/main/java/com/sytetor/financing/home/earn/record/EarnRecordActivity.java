/*
 * Shows a paged, pull-to-refresh list of daily earning records under sticky year headers. initView
 * builds the sticky tree adapter and the RvHelper that holds paging state. extraInit and
 * onLoadMore both go through loadData, which asks the presenter for a page using the helper's
 * offset and page size. The presenter calls back showRecords, which turns each record into a
 * parent row with per-source child rows, and hideRefresh; API errors reach interceptException,
 * which marks the helper's load as failed.
 */
package com.sytetor.financing.home.earn.record;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.Arith;
import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.home.earn.EarningRecordInfo;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.rv.adapter.StickyNormalTreeAdapter;
import com.sytetor.financing.common.widget.rv.item.StickyTagBean;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.home.earn.record.item.EarnRecordItemBean;
import com.sytetor.financing.home.earn.record.item.EarnRecordOneItem;
import com.sytetor.grecycleview.adapter.tree.ItemHelperFactory;
import com.sytetor.grecycleview.item.TreeItem;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EarnRecordActivity extends AbsNetBaseActivity<EarnRecordPresenter, EarnRecordModel> implements RvHelper.CallBack, EarnRecordContact.View {

    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    /**
     * Created in initView and read by loadData, showRecords, hideRefresh and interceptException,
     * so initView has to run before any of them or they dereference null.
     */
    private RvHelper<TreeItem> rvHelper;

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(mContext).setTitle("预期获得记录").build();
        StickyNormalTreeAdapter adapter = new StickyNormalTreeAdapter(mContext) {
            @Override
            public void convert(BaseViewHolder holder, TreeItem item, int position) {
                super.convert(holder, item, position);
                // The first row has no row above it, so it is never compared and keeps its top
                // divider; each later row compares its year header id with the row above.
                if (position > 0) {
                    StickyTagBean pre = (StickyTagBean) getItem(position - 1).getData();
                    StickyTagBean current = (StickyTagBean) getItem(position).getData();
                    // Both rows' data are cast to StickyTagBean; if either is null, the divider
                    // stays as super.convert bound it.
                    if (null == pre || null == current) {
                        return;
                    }
                    // first row of a new year group: hide its top divider
                    if (pre.getHeaderId() != current.getHeaderId()) {
                        holder.setVisible(R.id.divider_top, false);
                    }

                }
            }
        };
        adapter.setSticky(true);
        // The helper ties the list, the adapter and the swipe layout together, and calls this
        // activity back through RvHelper.CallBack for load-more.
        rvHelper = new RvHelper<>(recyclerView, adapter, swipeRefreshLayout, this);
        rvHelper.setEmptyText("没有获得记录");
    }

    @Override
    protected void extraInit() {
        loadData(true);
    }


    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earn_record;
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    /**
     * A refresh always requests with the progress flag set. A load-more sends the flag as false
     * while rvHelper reports refreshing, so the presenter then gives its subscriber a null context
     * instead of this screen's context.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            mPresenter.requestRecords(rvHelper.getOffset(), rvHelper.getPageSize(), true);
        } else {
            if (rvHelper.isRefreshing()) {
                mPresenter.requestRecords(rvHelper.getOffset(), rvHelper.getPageSize(), false);
            } else {
                mPresenter.requestRecords(rvHelper.getOffset(), rvHelper.getPageSize(), true);
            }
        }
    }

    @Override
    public void showRecords(BaseListBean<EarningRecordInfo> records) {
        // Records are expanded into parent and child beans first, then flattened into tree items
        // rendered by EarnRecordOneItem, and those items are handed to the helper.
        List<TreeItem> data = ItemHelperFactory.createTreeItemList(buildItems(records.getRows()), EarnRecordOneItem.class, null);
        rvHelper.setData(data);
    }

    @Override
    public void hideRefresh() {
        rvHelper.stopRefresh();
    }

    /**
     * Any API error on this screen marks the helper's current load as failed before returning
     * false.
     */
    @Override
    protected boolean interceptException(String tag, ApiException error) {
        rvHelper.loadFailed();
        return false;
    }

    /**
     * Each record becomes one parent row with its day and grand total, plus child rows for the
     * separate sources. Every row, parent or child, gets the same header id and caption, so the
     * sticky adapter groups them under one year: a day that formats to 2019 gives header id 2019
     * and caption 2019年（单位:元）.
     */
    private List<EarnRecordItemBean> buildItems(List<EarningRecordInfo> beans) {
        List<EarnRecordItemBean> items = new ArrayList<>();
        for (EarningRecordInfo bean : beans) {
            EarnRecordItemBean item = new EarnRecordItemBean(bean.getDay(), bean.getGrand());
            String year = DateUtil.format(bean.getDay(), "yyyy");
            int yearValue = Integer.parseInt(year);
            String yearDesc = year + "年（单位:元）";
            item.setHeaderId(yearValue);
            item.setStickyDes(yearDesc);
            List<EarnRecordItemBean> subs = new ArrayList<>();
            // This child is added only when the free amount is non-empty and parses above zero, so
            // a blank value or 0 produces no row for it, and a non-numeric value makes
            // Double.parseDouble throw. The other four children are always added.
            if (!StrOperationUtil.isEmpty(bean.getFree()) && Double.parseDouble(bean.getFree()) > 0) {
                EarnRecordItemBean sub = new EarnRecordItemBean("集钱包获得", Arith.numberFormat(bean.getFree()));
                sub.setHeaderId(yearValue);
                sub.setStickyDes(yearDesc);
                subs.add(sub);
            }
            EarnRecordItemBean sub1 = new EarnRecordItemBean("卓越定期获得", Arith.numberFormat(bean.getTerm()));
            sub1.setHeaderId(yearValue);
            sub1.setStickyDes(yearDesc);
            subs.add(sub1);

            //集钱通
            EarnRecordItemBean sub2 = new EarnRecordItemBean("集钱通获得", Arith.numberFormat(bean.getRegular_jqt()) + "");
            sub2.setHeaderId(yearValue);
            sub2.setStickyDes(yearDesc);
            subs.add(sub2);

            //乐享
            EarnRecordItemBean sub3 = new EarnRecordItemBean("乐享转让获得", Arith.numberFormat(bean.getOptimization()));
            sub3.setHeaderId(yearValue);
            sub3.setStickyDes(yearDesc);
            subs.add(sub3);

            EarnRecordItemBean sub4 = new EarnRecordItemBean("活动奖励", Arith.numberFormat(bean.getActivityIncome()));
            sub4.setHeaderId(yearValue);
            sub4.setStickyDes(yearDesc);
            subs.add(sub4);

            // The children are attached to the parent before the parent is added to the result, so
            // a record's children stay together with it.
            item.setTowInfos(subs);
            items.add(item);
        }
        return items;
    }

}
