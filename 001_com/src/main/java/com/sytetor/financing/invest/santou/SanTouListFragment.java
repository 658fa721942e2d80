/*
 * Shows one sort tab of the transfer list. newInstance stores the tab's sort id in the arguments,
 * and that id is later sent to the server as the sort type. RvHelper drives loading by calling
 * onLoadMore, and the presenter answers with showOptimizations or an error. From each response,
 * the fragment shows or hides an unread dot on the fragment two levels up, then shows the one
 * sorted list that matches its id. The list refreshes again whenever the fragment becomes visible.
 */
package com.sytetor.financing.invest.santou;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.invest.SanTouBeanResult;
import com.sytetor.financing.common.fragment.AbsNetBaseFragment;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.invest.InvestNewFragment;
import com.sytetor.financing.invest.santou.invest.SanTouInvestActivity;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.item.BaseLayoutItem;
import com.sytetor.grecycleview.item.DividerDecoration;
import com.sytetor.grecycleview.listener.RvClickListenerIml;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

import java.util.List;

public class SanTouListFragment extends AbsNetBaseFragment<SanTouPresenter, SanTouModel>
        implements RvHelper.CallBack, SanTouContact.View {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * Set in doBeforeOnCreateView from the arguments: 1 to 4 from newInstance, or 0 when there are
     * no arguments.
     */
    private int typeId;
    /**
     * Keeps the most recent response from showOptimizations.
     */
    SanTouBeanResult result;
    private RvHelper listHelper;

    /**
     * The title is stored but only the id is read back by this fragment.
     */
    public static SanTouListFragment newInstance(String title, int id) {
        Bundle bundle = new Bundle();
        bundle.putString("santou_type", title);
        bundle.putInt("santou_type_id", id);
        SanTouListFragment fragment = new SanTouListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void doBeforeOnCreateView() {
        typeId = getArguments() != null ? getArguments().getInt("santou_type_id") : 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_santou_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        // Passing this as the callback lets RvHelper invoke onLoadMore.
        listHelper = new RvHelper(mRecyclerView, new SanTouListAdapter(mContext), mSwipeRefreshWidget, this);
        //空白页
        listHelper.setEmptyItem(new BaseLayoutItem() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_empty;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, Object o, int i) {
                TextView tv = (TextView) holder.getView(R.id.tv_empty_title);
                tv.setTextSize(22);
                tv.setTextColor(ResUtil.getResColor(SanTouListFragment.this.mContext, R.color.sys_color_font_black));
                tv.setText("暂无转让中的产品");
            }
        });

        mRecyclerView.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter adapter, View v, int position) {
                // Clicks are ignored while mHelperUtil is null.
                if (mHelperUtil == null) {
                    return;
                }
                // The cast relies on every adapter item being a SanTouListBean.
                SanTouBeanResult.SanTouListBean data = (SanTouBeanResult.SanTouListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // These two keys are the extras handed to SanTouInvestActivity through startAty.
                bundle.putString("product_redeem_id", data.getRedeemOptimizationId());
                bundle.putString("product_redeem_no", data.getRedeemNo());
                startAty(SanTouInvestActivity.class, bundle);
            }
        });

        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(mContext)
                .setColorRes(R.color.sys_color_divider).setSizeRes(R.dimen.dp_10).setAdapter(listHelper.getAdapter()).build());


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when becoming visible. For a page inside SanTouFragment, this call comes
        // through the parent and only for the current page.
        if (!hidden && listHelper!=null) {
            listHelper.refresh();
        }
    }

    @Override
    protected void extraInit() {
        super.extraInit();
        // The first load goes through listHelper.refresh rather than calling the presenter
        // directly.
        listHelper.refresh();
    }

    @Override
    public void finishLoading() {
        listHelper.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // The id is sent as a string, for example tab 2 sends "2", together with the helper's
        // current offset and page size.
        mPresenter.loadOptimizationList("" + typeId, listHelper.getOffset(), listHelper.getPageSize());
    }


    @Override
    public boolean handleApiError(String errorMsg, ApiException exception) {
        // Moves the list helper into its failed-load state for any API error.
        listHelper.loadFailed();
        return false;
    }

    @Override
    public void showOptimizations(SanTouBeanResult data) {
        result = data;
        // "1" shows the unread dot and any other value hides it. The null checks skip this when
        // the fragment is not nested two levels deep, and the cast assumes that grandparent is an
        // InvestNewFragment.
        if ("1".equals(result.getIsOnSaleRedeemOptimization())) {
            //通知上级Fragment显示图标
            if (getParentFragment() != null && getParentFragment().getParentFragment() != null) {
                ((InvestNewFragment) (getParentFragment().getParentFragment())).showUnreadDot();
            }
        } else {
            if (getParentFragment() != null && getParentFragment().getParentFragment() != null) {
                ((InvestNewFragment) (getParentFragment().getParentFragment())).hideUnreadDot();
            }
        }

        List<SanTouBeanResult.SanTouListBean> data1;
        // One response carries four sorted lists, and the tab's id picks one of them. For example,
        // id 3 uses getMoneySortList, while an id outside 1 to 4, such as 0, gives null.
        switch (typeId) {
            case 1://默认
                data1 = data.getDefaultSortList();
                break;
            case 2://利率
                data1 = data.getRateSortList();
                break;
            case 3://金额
                data1 = data.getMoneySortList();
                break;
            case 4://期限
                data1 = data.getTermSortList();
                break;
            default:
                data1 = null;
                break;
        }

        listHelper.setData(data1);
    }
}
