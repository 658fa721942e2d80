/*
 * Shows a paged, expandable list of reservations with pull-to-refresh and load-more on scroll.
 * refresh and loadMore set the shared paging state (offset, isRefresh, loading) and ask the
 * interactor for a page. The reply arrives in onResponse, is parsed by YuyueBeanTool and merged
 * into beans by showBeans, which rebuilds the whole tree. The loading flag blocks overlapping
 * requests until setLoading clears it, and the tree adapter is shown through an empty-state
 * wrapper inside a network-error wrapper.
 */
package com.sytetor.financing.main.home.investmoney.yuyue;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.rv.adpater.TreeRecyclerAdapter;
import com.sytetor.financing.base.rv.adpater.wapper.EmptyWapper;
import com.sytetor.financing.base.rv.adpater.wapper.NetWorkErrorWapper;
import com.sytetor.financing.base.rv.factory.ItemHelperFactory;
import com.sytetor.financing.base.rv.view.TreeItem;
import com.sytetor.financing.entity.BaseEntity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.home.investmoney.InvestMoneyInteractor;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.view.title.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YuyueRecorderActivity extends AppActivity implements BaseSuccessResponseView {

    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Set by refresh and loadMore and cleared only in setLoading. While it is true, further
     * refresh and loadMore calls return at once.
     */
    protected boolean loading = false;
    /**
     * Tells showBeans whether to replace the held beans (refresh) or append to them (load more).
     */
    protected boolean isRefresh;
    /**
     * True only when the last page came back full. refresh sets it false so no load-more starts
     * before the first page arrives.
     */
    protected boolean hasMore;
    /**
     * Index of the first record to request: 0 on refresh, and the count of held beans on load
     * more.
     */
    protected int offset = 0;// 偏移量(相对于0)
    /**
     * A page shorter than this ends paging. For example, 15 items back sets hasMore and 7 back
     * clears it.
     */
    protected int pageSize = 15;// 每页要显示的数据

    protected RecyclerView.LayoutManager layoutManager;

    private TreeRecyclerAdapter treeAdapter;
    EmptyWapper emptyWrapper;

    private InvestMoneyInteractor interactor10;

    private YuyueBeanTool beanTool;
    /**
     * All beans loaded so far, across pages. The tree is rebuilt from this list on every
     * successful response.
     */
    private ArrayList<YuyueBean> beans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_recorder);
        ButterKnife.inject(this);

        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("预约中")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();

        mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                YuyueRecorderActivity.this.refresh();
            }
        });
        mSwipeRefreshWidget.setColorSchemeResources(R.color.color026BB5, R.color.color25ADEB, R.color.colorFF6D6D);

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only once scrolling stops, and only while more pages may exist.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore) {
                    // Last visible position plus one equals the count only when the final row is
                    // on screen. With 20 rows, position 19 starts a load.
                    if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() + 1 == treeAdapter.getItemCount()) {
                        YuyueRecorderActivity.this.loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        treeAdapter = new TreeRecyclerAdapter();
        treeAdapter.setExpandable(true);

        /**
         * 设置没有网络等Warpper
         */
        View emptyView = createNoDataView();
        emptyWrapper = new EmptyWapper(treeAdapter);
        emptyWrapper.setEmptyView(emptyView);

        View errorView = onPermissionAllowed();
        NetWorkErrorWapper networkWapper = new NetWorkErrorWapper(emptyWrapper);
        networkWapper.setErrorView(errorView);

        // The network-error wrapper wraps the empty wrapper, which wraps the tree adapter. Only
        // the outermost one is set on the list.
        mRecyclerView.setAdapter(networkWapper);

        interactor10 = new InvestMoneyInteractor(this, this);
        beanTool = new YuyueBeanTool();
        beans = new ArrayList<>();

        // The first page is requested as soon as the screen is set up.
        refresh();
    }

    /**
     * Builds the network-error view. Tapping its note area runs refresh, which does nothing while
     * a request is pending.
     */
    private View onPermissionAllowed() {
        View errorView = LayoutInflater.from(this).inflate(R.layout.layout_nowifi, mRecyclerView, false);
        errorView.findViewById(R.id.ll_note_wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新
                refresh();
            }
        });
        return errorView;
    }

    /**
     * Builds the empty-state view and hides its image, title and button so only the message shows.
     */
    private View createNoDataView() {
        View noDataView = LayoutInflater.from(this).inflate(R.layout.layout_nodata, mRecyclerView, false);
        View img_nodata_head = noDataView.findViewById(R.id.img_nodata_head);
        View tv_nodata_title = noDataView.findViewById(R.id.tv_nodata_title);
        TextView tv_nodata_message = (TextView) noDataView.findViewById(R.id.tv_nodata_message);
        View bt_nodata = noDataView.findViewById(R.id.bt_nodata);

        img_nodata_head.setVisibility(View.GONE);
        tv_nodata_title.setVisibility(View.GONE);
        tv_nodata_message.setText("暂无数据");
        bt_nodata.setVisibility(View.GONE);

        return noDataView;
    }

    private void refresh() {
        if (loading) return;
        loading = true;
        hasMore = false;
        isRefresh = true;
        // Refresh always restarts at the first record. The old beans are dropped only when the
        // reply arrives, in showBeans.
        offset = 0;
        requestPage();
    }

    private void loadMore() {
        if (loading) return;
        loading = true;
        isRefresh = false;
        if (beans != null) {
            // Continues after the records already held. For example, 30 held beans give offset 30
            // for the third page.
            offset = beans.size();
        }
        requestPage();
    }

    private void requestPage() {
        // The reply comes back through onResponse under the "reservationing" tag.
        interactor10.loadReservations(offset, pageSize);
    }

    @Override
    public void onResponse(String tag, JSONObject jsonObject) {
        // Replies with other tags are ignored here.
        if (tag.equals("reservationing")) {
            // Tells the empty wrapper the load has finished, on success and failure alike.
            emptyWrapper.setLoadComplete(true);

            BaseEntity entity = new BaseEntity(jsonObject);
            // On failure the shown list is left as it is and only the server message is shown.
            if (entity.isSuccess()) {
                if (!CommonUtil.isEmpty(jsonObject) && beanTool != null) {
                    ArrayList<YuyueBean> entities = beanTool.parseList(jsonObject);
                    // An empty page still goes to showBeans, so a refresh clears the shown items.
                    if (entities == null) return;
                    showBeans(entities);
                }
            } else {
                showHint(entity.getMessage());
            }
        }
    }

    private void showBeans(ArrayList<YuyueBean> newbeans) {
        if (isRefresh) {
            beans.clear();
        }
        // Judged from this page alone: 15 new items means another page may exist.
        hasMore = newbeans.size() == pageSize;
        beans.addAll(newbeans);

        // Rebuilds rows for every held bean, not just the new ones, and replaces all adapter
        // items. A load-more page therefore re-creates the rows of earlier pages too.
        List<TreeItem> tree = ItemHelperFactory.createTreeItemList(beans, YuyueTreeItem.class, null);
        treeAdapter.getItemManager().replaceAllItems(tree);
    }

    @Override
    public void setLoading(boolean b) {
        // Clears the guard on every call, whatever b is, and stops the pull-to-refresh spinner, so
        // a new refresh or loadMore can start.
        loading = false;
        if (mSwipeRefreshWidget != null && mSwipeRefreshWidget.isRefreshing()) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
        super.setLoading(b);
    }
}
