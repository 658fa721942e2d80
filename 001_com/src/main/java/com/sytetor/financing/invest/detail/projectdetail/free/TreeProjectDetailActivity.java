/*
 * Shows the projects of one product type as an expanded tree list with toggling disabled. Each
 * resume asks the presenter for a page at the helper's current offset, and load-more comes through
 * the RvHelper callback. The presenter then calls stopRefresh and showProjects, which turns the
 * rows into tree items, shows or hides ll_invest_up and hands the items to the helper.
 */
package com.sytetor.financing.invest.detail.projectdetail.free;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.detail.WalletProjectBean;
import com.sytetor.financing.bean.invest.detail.WalletProjectListBean;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.invest.detail.projectdetail.item.WPLOneTreeItem;
import com.sytetor.grecycleview.adapter.tree.ItemHelperFactory;
import com.sytetor.grecycleview.adapter.tree.TreeAdapter;
import com.sytetor.grecycleview.adapter.tree.TreeRecyclerType;
import com.sytetor.grecycleview.item.TreeItem;
import com.sytetor.grecycleview.item.TreeItemGroup;

import java.util.List;

public class TreeProjectDetailActivity extends AbsNetBaseActivity<FreeProjectDetailPresenter, FreeProjectDetailModel> implements
        RvHelper.CallBack,
        FreeProjectDetailContact.View {
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_invest_up)
    LinearLayout ll_invest_up;
    private RvHelper<TreeItem> helper;
    private String productType;

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        // Read before the layout is set, so the product type is ready for the first request; it is
        // null if the intent has no such extra.
        productType = getIntent().getStringExtra("product_type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tree_project_detail;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(mContext).setTitle("项目详情").build();
        TreeAdapter adapter = new TreeAdapter(mContext);
        adapter.setToggleEnabled(false);
        adapter.setType(TreeRecyclerType.SHOW_EXPAND);
        helper = new RvHelper<TreeItem>(rv, adapter, srl, this);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter its model, this activity as the view and this activity as the
        // context, which it later passes to the progress subscriber.
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests again on every resume, so returning to the screen reloads from the helper's
        // current offset.
        requestProjects(true);
    }

    @Override
    public void stopRefresh() {
        helper.stopRefresh();
    }

    @Override
    public void showProjects(WalletProjectListBean<WalletProjectBean> list) {
        List<WalletProjectBean> rows = list.getRows();
        // An empty page hides ll_invest_up; a null rows list falls to the else branch and shows
        // it.
        if(rows!=null&&rows.size()==0){
            ll_invest_up.setVisibility(View.GONE);
        }else{
            ll_invest_up.setVisibility(View.VISIBLE);
        }
        List<TreeItem> item = ItemHelperFactory.createTreeItemList(rows, WPLOneTreeItem.class, null);
        // Show every project group expanded
        for (TreeItem treeItem : item) {
            if (treeItem instanceof TreeItemGroup) {
                ((TreeItemGroup) treeItem).setExpand(true);
            }
        }
        helper.setData(item);
    }

    @Override
    public void onLoadMore() {
        requestProjects(false);
    }

    private void requestProjects(boolean refresh) {
        // With refresh true, or with load-more while the helper is not refreshing, the presenter
        // gets isRefresh true and so a context; only load-more during a refresh passes false.
        // Example: onLoadMore while isRefreshing() is true sends false.
        if (refresh) {
            mPresenter.loadProjects(helper.getOffset(), helper.getPageSize(), productType, true);
        } else {
            if (helper.isRefreshing()) {
                mPresenter.loadProjects(helper.getOffset(), helper.getPageSize(), productType, false);
            } else {
                mPresenter.loadProjects(helper.getOffset(), helper.getPageSize(), productType, true);
            }

        }
    }

}
