/*
 * Puts a RecyclerView adapter inside a BaseWrapper and adds one footer FrameLayout that holds the
 * empty item or the error item. A load starts when the user pulls to refresh, when refresh() is
 * called, or when the list scrolls down while the footer is attached; refresh and loadMore set
 * offset and the refreshing flag before calling the page's CallBack. The page answers with setData
 * or loadFailed. Both clear the loading flag through stopRefresh and rebuild the footer. Until
 * that flag clears, the helper starts no other request.
 */
package com.sytetor.financing.common.widget.rv;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sytetor.financing.common.widget.rv.item.NormalEmptyItem;
import com.sytetor.financing.common.widget.rv.item.NormalErrorItem;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.adapter.wrapper.BaseWrapper;
import com.sytetor.grecycleview.item.BaseLayoutItem;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表：下拉刷新（SwipeRefreshLayout）、滑到底部加载更多、空数据和加载失败的提示项。
 * 刷新和加载更多都通过 CallBack.onLoadMore 请求数据，页面按 getOffset()/getPageSize() 请求，
 * 结果交给 setData，请求结束调用 stopRefresh，失败调用 loadFailed。
 */
public class RvHelper<T> {

    /**
     * 每页条数；返回少于一页时不再加载更多
     */
    private static final int DEFAULT_PAGE_SIZE = 15;

    /**
     * Implemented by the page and called from both refresh and loadMore; the page tells the two
     * apart with isRefreshing or isLoadingMore and reads getOffset and getPageSize.
     */
    public interface CallBack {
        /**
         * 请求一页数据：刷新时 getOffset() 为 0，加载更多时为已加载的条数
         */
        void onLoadMore();
    }

    /**
     * Called in setData on each non-null page before it is merged into items, so changes made to
     * the list in place show up in the rows.
     */
    public interface ListChanger<T> {
        /**
         * 每页数据显示前的处理
         */
        void change(List<T> list);
    }

    private final Context context;
    /**
     * Receives the row data; its item count decides whether showState puts a state item in the
     * footer.
     */
    private final BaseAdapter<T> innerAdapter;
    /**
     * The adapter actually set on the RecyclerView; it adds the footer after the inner adapter's
     * rows.
     */
    private final BaseWrapper<T> adapter;
    private final SwipeRefreshLayout refreshLayout;
    private final CallBack callBack;
    /**
     * Footer container that showState empties and refills after every response.
     */
    private final FrameLayout stateView;
    private final NormalEmptyItem normalEmptyItem = new NormalEmptyItem();
    private final NormalErrorItem errorItem = new NormalErrorItem();
    /**
     * Starts as normalEmptyItem, so setEmptyText and setEmptyTextAndDesc change what is shown;
     * setEmptyItem can replace it or set it to null.
     */
    private BaseLayoutItem emptyItem = normalEmptyItem;
    private ListChanger<T> listChanger;

    /**
     * Every row loaded since the last refresh; its size becomes the offset of the next page.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * 0 after refresh, items.size() after loadMore; the page reads it through getOffset.
     */
    private int offset;
    private int pageSize = DEFAULT_PAGE_SIZE;
    /**
     * 当前（或最近一次）加载是刷新；false 为加载更多
     */
    private boolean refreshing = true;
    /**
     * True from refresh or loadMore until stopRefresh, so a second request cannot start while one
     * is running.
     */
    private boolean loading;
    /**
     * Set in setData: with pageSize 15, a page of 15 rows gives true and a page of 9 gives false;
     * refresh resets it to false.
     */
    private boolean hasMore;
    private boolean loadMoreEnabled = true;

    /**
     * Without a SwipeRefreshLayout, a refresh only starts when refresh() is called in code.
     */
    public RvHelper(RecyclerView recyclerView, BaseAdapter<T> adapter) {
        this(recyclerView, adapter, null, null);
    }

    public RvHelper(RecyclerView recyclerView, BaseAdapter<T> adapter, CallBack callBack) {
        this(recyclerView, adapter, null, callBack);
    }

    public RvHelper(RecyclerView recyclerView, BaseAdapter<T> adapter, SwipeRefreshLayout refreshLayout, CallBack callBack) {
        this.context = recyclerView.getContext();
        this.innerAdapter = adapter;
        this.refreshLayout = refreshLayout;
        this.callBack = callBack;
        this.adapter = new BaseWrapper<>(adapter);

        // The empty/error item sits in one footer after the rows.
        stateView = new FrameLayout(context);
        // MATCH_PARENT width lets the empty and error layouts span the list.
        stateView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.adapter.addFooterView(stateView);

        // A layout manager the caller already set is kept; only a missing one is replaced by a
        // vertical LinearLayoutManager.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        recyclerView.setAdapter(this.adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // A downward scroll while the footer is attached to the list means the end of the
                // rows is on screen, so the next page is requested.
                if (dy > 0 && stateView.getParent() == rv) {
                    loadMore();
                }
            }
        });

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }
    }

    public BaseWrapper<T> getAdapter() {
        return adapter;
    }

    /**
     * 重新加载第一页；正在加载时忽略
     */
    public void refresh() {
        // The pull gesture has already shown the spinner, so it is hidden again; the request
        // already running still answers normally.
        if (loading) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            return;
        }
        loading = true;
        refreshing = true;
        hasMore = false;
        offset = 0;
        // A disabled layout is not made to spin when refresh() is called from code.
        if (refreshLayout != null && refreshLayout.isEnabled()) {
            refreshLayout.setRefreshing(true);
        }
        if (callBack != null) {
            callBack.onLoadMore();
        }
    }

    private void loadMore() {
        // Paging needs every condition: enabled, a full last page, no request running and a
        // callback to call.
        if (!loadMoreEnabled || !hasMore || loading || callBack == null) {
            return;
        }
        loading = true;
        refreshing = false;
        // For example, after two full pages offset becomes 30.
        offset = items.size();
        callBack.onLoadMore();
    }

    /**
     * 显示一页数据：刷新时替换，加载更多时追加。不足一页时不再加载更多。
     */
    public void setData(List<T> list) {
        if (list != null && listChanger != null) {
            listChanger.change(list);
        }
        // refreshing still holds the value set by the request this data answers: true replaces the
        // rows and false appends to them.
        if (refreshing) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        // A null list counts as an empty page, so paging stops.
        hasMore = list != null && list.size() >= pageSize;
        // The inner adapter gets its own copy, so later changes to items do not reach it until the
        // next setData.
        innerAdapter.setData(new ArrayList<>(items));
        stopRefresh();
        // Runs after the adapter has its data, so the item count checked in showState is current.
        showState(emptyItem);
    }

    /**
     * 请求结束：停止刷新和加载更多
     */
    public void stopRefresh() {
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 请求失败：没有数据时显示加载失败项，点击重新加载
     */
    public void loadFailed() {
        stopRefresh();
        // The error item appears only when there are no rows; when rows were already loaded they
        // stay and the footer is left empty.
        showState(errorItem);
    }

    /**
     * Shows the item in the footer when the list has no rows; with rows, or a null item, the
     * footer is empty.
     */
    private void showState(final BaseLayoutItem item) {
        stateView.removeAllViews();
        // The footer is cleared first, so with rows present, or with a null item, it stays empty.
        if (item == null || innerAdapter.getItemCount() > 0) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(item.getLayoutId(), stateView, false);
        item.onBindViewHolder(new BaseViewHolder(view), item.getData(), 0);
        // Only the error item is clickable, and a click reloads from the first page.
        if (item == errorItem) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
        stateView.addView(view);
    }

    public int getOffset() {
        return offset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean hasData() {
        return !items.isEmpty();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * True only while a paging request runs; false during a refresh and when idle.
     */
    public boolean isLoadingMore() {
        return loading && !refreshing;
    }

    public void setEmptyText(String text) {
        // Changes the data that showState binds, so the new text appears at the next showState.
        normalEmptyItem.getData().setTitle(text);
    }

    public void setEmptyTextAndDesc(String text, String desc) {
        normalEmptyItem.getData().setTitle(text);
        normalEmptyItem.getData().setSubtitle(desc);
    }

    /**
     * 没有数据时显示的项；null 表示不显示
     */
    public void setEmptyItem(BaseLayoutItem emptyItem) {
        this.emptyItem = emptyItem;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // Checked only when the next page would start; a request already running still finishes.
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(refreshEnabled);
        }
    }

    public void setListChanger(ListChanger<T> listChanger) {
        this.listChanger = listChanger;
    }
}
