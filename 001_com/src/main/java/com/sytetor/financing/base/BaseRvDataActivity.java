/*
 * Base screen for a paged list in a RecyclerView, with pull-to-refresh and scroll-triggered
 * load-more. onCreate sets the layout, runs initDefaults, builds the interactor and parse tool,
 * wires the views in onPermissionAllowed, and calls refresh when autoLoad is set. refresh and
 * loadMore set offset and isRefresh, then call the subclass's requestData. The reply comes back
 * through onResponse: the parse tool turns it into a list, and showList either replaces or appends
 * the rows and updates hasMore. isLoading blocks overlapping requests until setLoading clears it.
 */
package com.sytetor.financing.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseDataAdapter;
import com.sytetor.financing.base.adapter.BaseGroupAdapter;
import com.sytetor.financing.base.adapter.RvClickListenerIml;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.base.sticky.StickyRecyclerHeadersAdapter;
import com.sytetor.financing.base.sticky.StickyRecyclerHeadersDecoration;
import com.sytetor.financing.entity.BaseEntity;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRvDataActivity<K extends BaseInteractor, T, P extends BaseParseTool<T>> extends AppActivity implements BaseSuccessResponseView {
    /**
     * 自动加载
     */
    protected boolean autoLoad = true;

    /**
     * 是否正在加载
     */
    protected boolean isLoading = false;
    /**
     * These are looked up by id in onCreate and may be null if the chosen layout lacks them;
     * onPermissionAllowed then skips wiring that view.
     */
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    protected LinearLayout outLayout;

    /**
     * offset is the start index that requestData is expected to send. It is 0 on refresh and the
     * number of rows held on loadMore. A page of exactly pageSize rows keeps hasMore true.
     */
    protected int offset;
    protected int pageSize;

    /**
     * Created in onPermissionAllowed only when recyclerView exists, so it stays null without one;
     * most uses check for that.
     */
    protected BaseControlAdapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView.ItemAnimator itemAnimator;
    protected StickyRecyclerHeadersDecoration headersDecoration;

    /**
     * Kept so onRetry can resend a request through postJson.
     */
    protected K interactor2;
    protected P parseTool;

    /**
     * 刷新控件颜色
     */
    protected int[] refreshColors;

    /**
     * 触发刷新的滑动距离
     */
    protected int refreshTriggerDistance;

    /**
     * 是否有更多
     */
    protected boolean hasMore;

    /**
     * 是否是刷新
     */
    protected boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so no views exist yet; flags such as autoLoad can be changed
        // here.
        preInit();

        // Any non-zero id is used as given. Only 0 falls back to the default title-and-list
        // layout; the second test maps the default id to itself.
        int layoutId = getLayoutId();
        if (layoutId == 0 || layoutId == R.layout.layout_comm_title_swrvlist) {
            layoutId = R.layout.layout_comm_title_swrvlist;
        }
        setContentView(layoutId);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        outLayout = (LinearLayout) findViewById(R.id.ll_out_rv);
        // Injection runs after the manual lookups, so the three view fields are set whether or not
        // a subclass annotates them.
        ButterKnife.inject(this);

        // Must run before onPermissionAllowed, which reads layoutManager, itemAnimator,
        // refreshColors and refreshTriggerDistance. An override that skips super leaves these
        // unset.
        initDefaults();

        interactor2 = createInteractor();
        parseTool = createParseTool();

        // Wiring happens before the first refresh, so the adapter already exists when requestData
        // is called.
        onPermissionAllowed();

        if (autoLoad) {
            refresh();
        }
    }

    protected void onPermissionAllowed() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(refreshColors);
            swipeRefreshLayout.setDistanceToTriggerSync(refreshTriggerDistance);// 手指滑动多大距离才能触发刷新
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
            afterRefreshInit();
        }

        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(itemAnimator);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //停止滑动且还有更多数据时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore) {
                        // The position stays 0 for layout managers that are neither linear nor
                        // staggered. After the increment it becomes 1, so load-more would fire
                        // only when the adapter reports one item. Example: with 30 items and the
                        // last visible index at 29, the increment gives 30, which equals
                        // getItemCount and triggers loadMore.
                        int lastVisibleItemPosition = 0;
                        if (layoutManager instanceof LinearLayoutManager) {
                            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            int[] lastVisibleItemPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastVisibleItemPositions);
                            // A staggered grid reports one last-visible position per span. The
                            // largest one stands for the bottom of the list.
                            lastVisibleItemPosition = findMax(lastVisibleItemPositions);
                        }

                        //位置加一后与条目总数比较
                        lastVisibleItemPosition++;

                        //判断是否滑动到了最后一个item
                        if (lastVisibleItemPosition == adapter.getItemCount()) {
                            //加载更多
                            loadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            recyclerView.addOnItemTouchListener(new RvClickListenerIml() {
                @Override
                public void onItemClick(BaseDataAdapter adapter, View view, int position) {
                    // A tap on this view refreshes and still falls through to the item handlers
                    // below.
                    if (view.getId() == R.id.ll_note_wifi) {
                        refresh();
                    }
                    // A failed cast or lookup, or any exception thrown by the subclass handler, is
                    // caught and logged. Unlike long click, entity may be null here.
                    try {
                        T entity = (T) adapter.getItem(position);
                        BaseRvDataActivity.this.onItemClick(adapter, view, position, entity);
                        // onItemChildClick fires only when the clicked view's parent is the
                        // RecyclerView itself, that is, the row view.
                        if (view.getParent() == recyclerView) {
                            BaseRvDataActivity.this.onItemChildClick(adapter, view, position, entity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onItemLongClick(BaseDataAdapter adapter, View view, int position) {
                    try {
                        T entity = (T) adapter.getItem(position);
                        // Long clicks on positions with no item are dropped, so subclasses always
                        // get a non-null entity.
                        if (entity != null) {
                            BaseRvDataActivity.this.onItemLongClick(adapter, view, position, entity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The adapter is created after the listeners are attached; the touch listener gets the
            // adapter as an argument on each event, not from this field.
            adapter = createAdapter();
            if (adapter != null) {
                recyclerView.setAdapter(adapter);
                // Group adapters get sticky headers. The observer clears the cached headers on
                // onChanged only, so other kinds of notify calls do not invalidate them.
                if (adapter instanceof BaseGroupAdapter) {
                    headersDecoration = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter);
                    recyclerView.addItemDecoration(headersDecoration);
                    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onChanged() {
                            headersDecoration.invalidateHeaders();
                        }
                    });
                }
            }

            // Runs after the adapter is attached, so an override can use adapter and recyclerView.
            afterRecyclerInit();
        }
    }

    /**
     * Reads element 0 first, so the array must not be empty; the caller sizes it by the span
     * count. Example: {12, 14, 9} returns 14.
     */
    private int findMax(int[] lastVisibleItemPositions) {
        int max = lastVisibleItemPositions[0];
        for (int value : lastVisibleItemPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Returning 0 selects the default layout in onCreate.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void initDefaults() {
        // These are color resource ids, handed to setColorSchemeResources.
        refreshColors = new int[]{R.color.color026BB5, R.color.color25ADEB, R.color.colorFF6D6D};
        refreshTriggerDistance = 300;

        offset = 0;
        pageSize = 15;
        hasMore = false;
        isRefresh = true;

        // Default vertical list. A subclass may replace it after calling super, because
        // onPermissionAllowed reads the field later.
        layoutManager = new LinearLayoutManager(this);
        itemAnimator = new DefaultItemAnimator();
    }

    protected void preInit() {

    }

    protected void afterRecyclerInit() {

    }

    protected void afterRefreshInit() {

    }

    protected abstract BaseControlAdapter createAdapter();

    protected abstract void requestData();

    protected void onItemClick(BaseDataAdapter adapter, View view, int position, T entity) {

    }

    protected void onItemLongClick(BaseDataAdapter adapter, View view, int position, T entity) {

    }

    /**
     * A tap on the row itself rather than on one of its clickable child views; it comes after
     * onItemClick.
     */
    protected void onItemChildClick(BaseDataAdapter adapter, View view, int position, T entity) {

    }

    protected void onNoData(NoDataEntity noDataEntity) {

    }

    protected void onDataLoaded() {

    }

    protected abstract K createInteractor();

    protected abstract P createParseTool();

    protected abstract NoDataEntity createNoDataEntity();

    /**
     * Dropped while a request is in flight. hasMore is cleared so scrolling cannot start a
     * load-more until a full page arrives.
     */
    protected void refresh() {
        if (isLoading)
            return;
        isLoading = true;
        hasMore = false;
        isRefresh = true;

        offset = 0;
        requestData();
    }

    /**
     * The next page starts after the rows already held: with 30 rows, offset becomes 30. If the
     * adapter is null, offset keeps its last value.
     */
    protected void loadMore() {
        if (isLoading)
            return;

        isLoading = true;
        isRefresh = false;
        if (adapter != null) {
            offset = adapter.getDataCount();
        }
        requestData();
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Clears isLoading whatever the argument is, which lets refresh and loadMore run again. It
        // stops the refresh spinner, then passes the argument to the parent.
        this.isLoading = false;
        if ((swipeRefreshLayout != null) && (swipeRefreshLayout.isRefreshing())) {
            swipeRefreshLayout.setRefreshing(false);
        }
        super.setLoading(isLoading);
    }

    @Override
    public void onResponse(String url, JSONObject json) {
        // Only state "10000" leads to the list branch. Any other state shows the message and sets
        // the no-data entity on the adapter, even when rows are present; a null entity is passed
        // through.
        BaseEntity response = new BaseEntity(json);
        if ("10000".equals(response.getState())) {
            ArrayList<T> list = null;
            if (parseTool != null) {
                // With no parse tool, the list stays null and showList treats it as empty.
                list = parseTool.parseList(json);
            }
            showList(list);
        } else {
            showHint(response.getMessage());
            if (adapter != null) {
                NoDataEntity noDataEntity = createNoDataEntity();
                adapter.setNoData(noDataEntity);
                onNoData(noDataEntity);
            }
        }
    }

    protected void showList(ArrayList<T> list) {
        // Called first for every reply in the list branch, including a null or empty list.
        onDataReceived(list);
        if (adapter != null) {
            // Clears the network-error state that hideLoading may have set.
            adapter.showNoNetwork(false);
            if (list != null && list.size() > 0) {
                if (isRefresh) {
                    adapter.setData(list);
                } else {
                    adapter.addData(list);
                }
                // Example: pageSize 15 with 15 rows gives hasMore true; 7 rows gives false, which
                // stops scroll loading.
                hasMore = list.size() == pageSize;
                onDataLoaded();
            } else {
                // No rows are held. The entity is set only when non-null, but onNoData gets it
                // either way, and onDataLoaded is not called on this path.
                if (adapter.getDataCount() <= 0) {
                    NoDataEntity noDataEntity = createNoDataEntity();
                    if (noDataEntity != null) {
                        adapter.setNoData(noDataEntity);
                    }
                    onNoData(noDataEntity);
                } else {
                    // With rows already held, an empty refresh clears them and shows the no-data
                    // entity when non-null. An empty load-more only stops paging.
                    if (isRefresh) {
                        // Replaces the rows with the null or empty list.
                        adapter.setData(list);
                        NoDataEntity noDataEntity = createNoDataEntity();
                        if (noDataEntity != null) {
                            adapter.setNoData(noDataEntity);
                        }
                    } else {
                        hasMore = false;
                    }
                    // Called on both empty paths here, even though no rows were added.
                    onDataLoaded();
                }
            }
        }
    }

    protected void onDataReceived(ArrayList<T> list) {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // An empty adapter then shows the no-network state; a list that already has rows keeps
        // showing them.
        if (adapter != null && adapter.getDataCount() == 0) {
            adapter.showNoNetwork(true);
        }
    }

    /**
     * params must be JSON text and tag is read as a boolean: "true" in any case gives true,
     * anything else, null included, gives false. Malformed params are logged and nothing is
     * resent.
     */
    @Override
    public void onRetry(String key, String url, String params, String tag) {
        super.onRetry(key, url, params, tag);
        try {
            JSONObject json = new JSONObject(params);
            boolean isStateful = Boolean.parseBoolean(tag);
            if (interactor2 != null) {
                interactor2.postJson(key, url, json, isStateful);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
