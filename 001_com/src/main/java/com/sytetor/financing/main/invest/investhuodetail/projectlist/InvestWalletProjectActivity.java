/*
 * Shows a paged, pull-to-refresh list of wallet projects for the productType passed in the
 * launching intent. onCreate builds the RecyclerView with a tree adapter inside an empty-view
 * wrapper inside a network-error wrapper, then calls refresh. refresh and loadNextPage set the
 * paging state and call requestData, which asks the interactor for a page; the reply comes back
 * through onResponse into showProjects. The fields isLoading, offset, firstPage and hasMore are
 * shared by all these steps, and isLoading is cleared only in the setLoading override.
 */
package com.sytetor.financing.main.invest.investhuodetail.projectlist;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.rv.adpater.TreeRecyclerAdapter;
import com.sytetor.financing.base.rv.adpater.wapper.EmptyWapper;
import com.sytetor.financing.base.rv.adpater.wapper.NetWorkErrorWapper;
import com.sytetor.financing.base.rv.factory.ItemHelperFactory;
import com.sytetor.financing.entity.BaseEntity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.invest.investhuodetail.projectlist.bean.WPLOneTreeItem;
import com.sytetor.financing.main.invest.investhuodetail.projectlist.bean.WalletProjectBean;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.view.title.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InvestWalletProjectActivity extends AppActivity implements BaseSuccessResponseView {
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.ll_invest_up)
    LinearLayout ll_invest_up;

    private TreeRecyclerAdapter adapter;
    private EmptyWapper emptyWapper;
    protected RecyclerView.LayoutManager layoutManager;

    /**
     * Stops a second request from starting while one is in flight; refresh and loadNextPage set
     * it.
     */
    protected boolean isLoading = false;
    /**
     * True only when the last page held exactly pageSize rows; the scroll listener loads more only
     * while it is set.
     */
    protected boolean hasMore;
    /**
     * Start index sent with each request; after two full pages it is 30.
     */
    protected int offset = 0;
    protected int pageSize = 15;
    /**
     * Tells showProjects whether to replace the held list or append to it.
     */
    protected boolean firstPage;

    //Interactor
    private InvestWalletProjectInteractor interactor12;

    //Data
    private ArrayList<WalletProjectBean> walletProjects;
    private InvestWalletProjectParseTool parseTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_wallet_project);
        ButterKnife.inject(this);
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("项目详情")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
        //*** mSwipeRefreshWidget
        mSwipeRefreshWidget.setColorSchemeResources(R.color.color026BB5, R.color.color25ADEB, R.color.colorFF6D6D);

        mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        //** mRecyclerView **
        layoutManager = new GridLayoutManager(this, 6);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //add ItemDecoration
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 2-pixel gap above every item.
                outRect.top = 2;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks for the end of the list only once scrolling stops, and only while another
                // page is expected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore) {
                    int position = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager layout = (LinearLayoutManager) layoutManager;
                        position = layout.findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager layout = (StaggeredGridLayoutManager) layoutManager;
                        int[] lastPositions = new int[layout.getSpanCount()];
                        layout.findLastVisibleItemPositions(lastPositions);
                        position = findMax(lastPositions);
                    }
                    // Turns the last visible index into a count: index 14 in a 15-item tree
                    // adapter gives 15, which equals getItemCount, so the next page loads.
                    position++;
                    if (position == adapter.getItemCount()) {
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //*** adapter ***
        adapter = new TreeRecyclerAdapter();
        adapter.setExpandAll(true);

        View noDataView = createNoDataView();
        // The RecyclerView sees only the outermost wrapper. The network-error wrapper wraps the
        // empty wrapper, which wraps the tree adapter that showProjects fills.
        emptyWapper = new EmptyWapper(adapter);
        emptyWapper.setEmptyView(noDataView);

        // Builds the error view; tapping ll_note_wifi on it calls refresh.
        View nowifiView = onPermissionAllowed();
        NetWorkErrorWapper networkErrorWapper = new NetWorkErrorWapper(emptyWapper);
        networkErrorWapper.setErrorView(nowifiView);

        mRecyclerView.setAdapter(networkErrorWapper);

        //*** Interactor ***
        interactor12 = new InvestWalletProjectInteractor(this, this);
        //******* ParseTool *******
        parseTool = new InvestWalletProjectParseTool();
        //******* Data *******
        walletProjects = new ArrayList<>();
        // Runs last because requestData needs interactor12, and the reply needs parseTool and
        // walletProjects.
        refresh();
    }

    private View onPermissionAllowed() {
        View errorView;
        // Inflated against mRecyclerView only for its layout params and left unattached; the
        // wrapper places it.
        errorView = LayoutInflater.from(this).inflate(R.layout.layout_nowifi, mRecyclerView, false);
        errorView.findViewById(R.id.ll_note_wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        return errorView;
    }

    private View createNoDataView() {
        View noDataView = LayoutInflater.from(this).inflate(R.layout.layout_nodata, mRecyclerView, false);
        noDataView.findViewById(R.id.img_nodata_head).setVisibility(View.GONE);
        noDataView.findViewById(R.id.tv_nodata_message).setVisibility(View.GONE);
        noDataView.findViewById(R.id.bt_nodata).setVisibility(View.GONE);
        TextView noDataText = (TextView) noDataView.findViewById(R.id.tv_nodata_title);
        noDataText.setText("暂无项目详情");
        return noDataView;
    }

    /**
     * Starts again from offset 0 with firstPage set, so the reply replaces the list instead of
     * extending it.
     */
    private void refresh() {
        if (!isLoading) {
            isLoading = true;
            // Clearing hasMore keeps the scroll listener from also asking for a next page while
            // the first page loads.
            hasMore = false;
            firstPage = true;
            offset = 0;
            requestData();
        }
    }

    private void loadNextPage() {
        if (!isLoading) {
            isLoading = true;
            firstPage = false;
            if (walletProjects != null) {
                // The next page starts after the rows already held; 15 held rows give offset 15.
                offset = walletProjects.size();
            }
            requestData();
        }
    }

    private void requestData() {
        // The productType extra comes from the launching intent; when it is absent or empty, no
        // request is sent.
        String productType = getIntent().getStringExtra("productType");
        if (!TextUtils.isEmpty(productType)) {
            interactor12.requestProjects(offset, pageSize, productType);
        }
    }

    private int findMax(int[] lastPositions) {
        // Expects at least one element. It returns the largest last-visible position across the
        // staggered spans, so {7, 9} gives 9.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public void onResponse(String tag, JSONObject response) {
        //对于返回的数据对象进行判断
        if (tag.equals("InvestDebts")) {
            // Runs before the state check so the empty view can show once any reply arrives.
            emptyWapper.setLoadFinished(true);
            BaseEntity baseEntity = new BaseEntity(response);
            String state = baseEntity.getState();
            // Only state "10000" leads to parsing; any other state shows the server message and
            // leaves the list as it was.
            if ("10000".equals(state)) {
                // When the response is empty or parseTool is null, nothing changes, including
                // hasMore.
                if (!CommonUtil.isEmpty(response) && parseTool != null) {
                    ArrayList<WalletProjectBean> list = parseTool.parseList(response);
                    // An empty page hides ll_invest_up and ends paging. On a first page it also
                    // clears walletProjects and the adapter.
                    if (list != null && list.size() > 0) {
                        ll_invest_up.setVisibility(View.VISIBLE);
                        showProjects(list);
                    } else {
                        ll_invest_up.setVisibility(View.GONE);
                        showProjects(new ArrayList<WalletProjectBean>());
                    }
                }
            } else {
                showHint(baseEntity.getMessage());
            }
        }
    }

    /**
     * Rebuilds the whole tree from walletProjects after each page, not only from the new rows.
     */
    private void showProjects(ArrayList<WalletProjectBean> list) {
        //加载列表的数据
        if (firstPage) {
            walletProjects.clear();
            walletProjects.addAll(list);
        } else {
            walletProjects.addAll(list);
        }
        //计算是否有下一页
        hasMore = list.size() == pageSize;
        List items = ItemHelperFactory.createTreeItemList(walletProjects, WPLOneTreeItem.class, null);
        adapter.getItemManager().replaceAllItems(items);
    }

    @Override
    public void setLoading(boolean loading) {
        // Clears isLoading whatever value is passed, which lets the next refresh or page request
        // through, and stops the pull-to-refresh spinner if it is showing.
        isLoading = false;
        if (mSwipeRefreshWidget != null && mSwipeRefreshWidget.isRefreshing()) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
        super.setLoading(loading);
    }
}
