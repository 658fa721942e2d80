/*
 * Base fragment for a paged, pull-to-refresh RecyclerView list. onCreate runs preInit;
 * onCreateView inflates the layout, runs initDefaults, builds the interactor, wires the views and
 * refreshes when autoLoad is set. refresh and loadMore set offset and isRefresh and call
 * requestData. onResponse builds a fresh parse tool for each reply, fills or extends the adapter,
 * and updates hasMore. Only loadMore is guarded, by loadingMore, which setLoading clears.
 * Visibility changes from setUserVisibleHint reach onUserVisibleChanged.
 */
package com.sytetor.financing.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public abstract class BaseRvDataFragment<K extends BaseInteractor, T> extends AppFragment implements BaseSuccessResponseView {
    /**
     * Read in onCreateView. preInit runs earlier, in onCreate, so it can switch automatic loading
     * off.
     */
    protected boolean autoLoad = true;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;

    protected int offset;
    protected int pageSize;

    protected BaseControlAdapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView.ItemAnimator itemAnimator;

    /**
     * 刷新控件颜色
     */
    protected int[] refreshColors;

    /**
     * 触发刷新的滑动距离
     */
    protected int refreshTriggerDistance;

    /**
     * Recreated each time the view is created; logRetry resends through it.
     */
    protected K interactor;
    protected boolean hasMore;
    protected boolean isRefresh;
    /**
     * Set by loadMore and cleared only in setLoading. refresh neither checks nor sets it.
     */
    private boolean loadingMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so no views exist yet.
        preInit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only 0 falls back to the default list layout; any other id is inflated as given.
        int layoutId = getLayoutId();
        if (layoutId == 0 || layoutId == R.layout.layout_comm_swrvlist) {
            layoutId = R.layout.layout_comm_swrvlist;
        }

        View rootView = inflater.inflate(layoutId, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        ButterKnife.inject(this, rootView);

        // Runs on every view creation, so paging state and the layout manager are reset whenever
        // the view is rebuilt.
        initDefaults();

        interactor = createInteractor();

        onPermissionAllowed();

        if (autoLoad) {
            // Each onCreateView starts a new first page when autoLoad is set.
            refresh();
        }
        return rootView;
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
                        // Same end-of-list test as in an activity: with 30 items and the last
                        // visible index at 29, the incremented 30 matches getItemCount and
                        // loadMore runs. Layout managers that are neither linear nor staggered
                        // leave the index at 0.
                        int lastVisibleItemPosition = 0;
                        if (layoutManager instanceof LinearLayoutManager) {
                            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            int[] lastVisibleItemPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastVisibleItemPositions);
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
                    // Tapping the ll_note_wifi view reloads. Cast or handler exceptions are
                    // caught and logged, and entity may be null.
                    if (view.getId() == R.id.ll_note_wifi) {
                        refresh();
                    }
                    try {
                        T entity = (T) adapter.getItem(position);
                        BaseRvDataFragment.this.onItemClick(adapter, view, position, entity);
                        // Only a click whose view is a direct child of the RecyclerView, the row
                        // itself, reaches onItemChildClick.
                        if (view.getParent() == recyclerView) {
                            BaseRvDataFragment.this.onItemChildClick(adapter, view, position, entity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onItemLongClick(BaseDataAdapter adapter, View view, int position) {
                    try {
                        T entity = (T) adapter.getItem(position);
                        // Positions with no entity are ignored on long click.
                        if (entity != null) {
                            BaseRvDataFragment.this.onItemLongClick(adapter, view, position, entity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            adapter = createAdapter();
            if (adapter != null) {
                recyclerView.setAdapter(adapter);
                if (adapter instanceof BaseGroupAdapter) {
                    // Held as a final local so the observer can invalidate it. Only onChanged
                    // triggers that.
                    final StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter);
                    recyclerView.addItemDecoration(headersDecoration);
                    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onChanged() {
                            headersDecoration.invalidateHeaders();
                        }
                    });
                }
            }

            afterRecyclerInit();
        }
    }

    private int findMax(int[] lastVisibleItemPositions) {
        // Needs at least one element. For example, {3, 8} gives 8.
        int max = lastVisibleItemPositions[0];
        for (int value : lastVisibleItemPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initDefaults() {
        refreshColors = new int[]{R.color.color026BB5, R.color.color25ADEB, R.color.colorFF6D6D};
        refreshTriggerDistance = 300;

        offset = 0;
        pageSize = 15;
        hasMore = false;
        isRefresh = true;

        // The layout manager needs the host activity as its context.
        layoutManager = new LinearLayoutManager(getActivity());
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

    /**
     * Asks the list to load now; a fragment that does not load on its own overrides it.
     */
    public void onRefreshData() {

    }

    /**
     * Every visibility change is forwarded, including any made before onCreateView, when adapter
     * and recyclerView may still be null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onUserVisibleChanged(isVisibleToUser);
    }

    /**
     * The fragment became visible to the user or hidden from them (in a pager).
     */
    protected void onUserVisibleChanged(boolean isVisible) {

    }

    protected void onNoData(NoDataEntity noDataEntity) {

    }

    protected void onDataLoaded() {

    }

    protected abstract K createInteractor();

    protected abstract NoDataEntity createNoDataEntity();

    protected abstract BaseParseTool createParseTool();

    /**
     * Not guarded: each call resets paging to the first page and issues requestData, even while
     * another request runs.
     */
    protected void refresh() {
        hasMore = false;
        isRefresh = true;

        offset = 0;
        requestData();
    }

    /**
     * Only one load-more at a time; setLoading clears the guard. The offset equals the rows held,
     * so 45 rows ask from 45.
     */
    protected void loadMore() {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        isRefresh = false;

        if (adapter != null) {
            offset = adapter.getDataCount();
        }
        requestData();
    }

    @Override
    public void onResponse(String url, JSONObject json) {
        // The spinner is stopped before anything else, even when there is no adapter.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.showNoNetwork(false);
            BaseEntity response = new BaseEntity(json);
            // A new parse tool is made for each reply. The list branch calls parseList on it
            // directly.
            BaseParseTool parseTool = createParseTool();
            if ("10000".equals(response.getState())) {
                ArrayList<T> list = parseTool.parseList(json);
                if (list != null && list.size() > 0) {
                    // The hook runs only for non-empty lists.
                    onDataReceived(list);
                    if (isRefresh) {
                        adapter.setData(list);
                    } else {
                        adapter.addData(list);
                    }
                    // A full page of pageSize, 15 by default, keeps paging on; anything shorter
                    // stops it.
                    hasMore = list.size() == pageSize;
                    onDataLoaded();
                } else {
                    // With no rows held, setNoData receives the entity even if it is null. With
                    // rows held, an empty refresh clears them and shows the no-data view, and an
                    // empty load-more only stops paging.
                    if (adapter.getDataCount() == 0) {
                        NoDataEntity noDataEntity = createNoDataEntity();
                        adapter.setNoData(noDataEntity);
                        onNoData(noDataEntity);
                    } else {
                        if (isRefresh) {
                            adapter.setData(list);
                            NoDataEntity noDataEntity = createNoDataEntity();
                            adapter.setNoData(noDataEntity);
                            onNoData(noDataEntity);
                        } else {
                            hasMore = false;
                        }
                    }
                }
            } else {
                // Any state other than "10000" shows the message and replaces the content with the
                // no-data entity.
                showHint(response.getMessage());
                NoDataEntity noDataEntity = createNoDataEntity();
                adapter.setNoData(noDataEntity);
                onNoData(noDataEntity);
            }
        }
    }

    protected void onDataReceived(ArrayList<T> list) {

    }

    @Override
    public void setLoading(boolean active) {
        super.setLoading(active);
        // Cleared after the parent call so the next scroll to the end can load again.
        loadingMore = false;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends the pull spinner, and an empty adapter switches to the no-network state.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (adapter != null && adapter.getDataCount() == 0) {
            adapter.showNoNetwork(true);
        }
    }

    /**
     * params is parsed as JSON and tag as a boolean, "true" ignoring case. A parse failure is
     * logged and nothing is sent.
     */
    @Override
    public void logRetry(String key, String url, String params, String tag) {
        super.logRetry(key, url, params, tag);
        try {
            JSONObject json = new JSONObject(params);
            boolean isStateful = Boolean.parseBoolean(tag);
            if (interactor != null) {
                interactor.postJson(key, url, json, isStateful);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
