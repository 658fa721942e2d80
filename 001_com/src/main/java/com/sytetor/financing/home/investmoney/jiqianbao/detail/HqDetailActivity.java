/*
 * Shows a paged, pull-to-refresh list of wallet projects and lets the user open a project's claims
 * or start an investment. Each onResume asks FreeProjectDetailPresenter for a page. The presenter
 * answers through showProjects, which stores the detail URL, pushes the can-invest flag to
 * HqDetailAdapter and hands the rows to RvHelper. RvHelper keeps the paging state and calls back
 * onLoadMore and stopRefresh. Tapping a row starts HqClaimsActivity with that row's claims and the
 * stored URL, while the invest button either starts the product operation through
 * CunguanRequesUtil or sends the user to login.
 */
package com.sytetor.financing.home.investmoney.jiqianbao.detail;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sytetor.core.base.BaseHelperUtil;
import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.detail.WalletProjectBean;
import com.sytetor.financing.bean.invest.detail.WalletProjectListBean;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.CunguanRequesUtil;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.invest.detail.projectdetail.free.FreeProjectDetailContact;
import com.sytetor.financing.invest.detail.projectdetail.free.FreeProjectDetailModel;
import com.sytetor.financing.invest.detail.projectdetail.free.FreeProjectDetailPresenter;
import com.sytetor.financing.start.login.LoginActivity;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import java.io.Serializable;

/**
 * 功能:零钱包项目详情列表
 */
public class HqDetailActivity extends AbsNetBaseActivity implements RvHelper.CallBack, FreeProjectDetailContact.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    HqDetailAdapter adapter;
    /**
     * Supplies the offset, page size and load-more state used by loadData, and receives each page
     * of rows from showProjects.
     */
    private RvHelper<WalletProjectBean> rvHelper;
    /**
     * Set only in showProjects; row clicks forward it to HqClaimsActivity as the base for each
     * claim's detail URL.
     */
    private String projectDetailUrl;
    private String productType;
    private String productId;
    private String bankShowFlag;
    private String debtId;
    CunguanRequesUtil requestUtil;


    @Override
    protected BaseModel createModel() {
        // The base class calls these two hooks; routing them through the typed factory methods
        // below lets a subclass swap in another model or presenter, and initPresenter casts mModel
        // and mPresenter back to these types.
        return createFreeProjectModel();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createFreeProjectPresenter();
    }

    protected FreeProjectDetailModel createFreeProjectModel() {
        return new FreeProjectDetailModel();
    }

    protected FreeProjectDetailPresenter createFreeProjectPresenter() {
        return new FreeProjectDetailPresenter();
    }


    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        // All four values come from the launching intent and stay fixed for the screen's life;
        // productType goes with every page request and the invest operation, the other three only
        // with the invest operation.
        productType = getIntent().getStringExtra("productType");
        productId=getIntent().getStringExtra("productId");
        bankShowFlag=getIntent().getStringExtra("isBankShow");
        debtId=getIntent().getStringExtra("debtId");
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(mContext).setTitle("项目详情").build();
        adapter = new HqDetailAdapter(mContext);
        // RvHelper takes the list, adapter and refresh layout together with this activity as its
        // CallBack, so paging and swipe events come back through onLoadMore and stopRefresh.
        rvHelper = new RvHelper<WalletProjectBean>(rv, adapter, srl, this);
        requestUtil=new CunguanRequesUtil(mContext);
        setupItemClicks();
    }

    private void setupItemClicks() {
        rv.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                HqDetailAdapter hqDetailAdapter = (HqDetailAdapter) adapter;
                WalletProjectBean listBean = (WalletProjectBean) hqDetailAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // The claims list is cast to Serializable to fit the Bundle, and the cast throws
                // ClassCastException if the list behind getDebtInfos is not serializable.
                bundle.putSerializable(HqClaimsActivity.EXTRA_CLAIMS_LIST, (Serializable) listBean.getDebtInfos());
                bundle.putString(HqClaimsActivity.EXTRA_CLAIMS_DETAIL_URL, projectDetailUrl);

                ((BaseHelperUtil) mHelperUtil).startAty(HqClaimsActivity.class, bundle);
            }

            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.tv_hq_detail_invest:
                        // Only acts when the helper is an AbsBaseHelperUtil; otherwise a tap on
                        // the invest button does nothing.
                        if (mHelperUtil != null && mHelperUtil instanceof AbsBaseHelperUtil) {
                            if (JmAppFuntion.isLoggedIn(mContext)) {
                                // The operation code "5" and the four intent values are passed as
                                // received; the adapter disables this button when the last page
                                // reported canInvest "0".
                                requestUtil.startOperationWithProduct("5",productId,productType,bankShowFlag,debtId);
                            } else {
                                ((NetBaseHelperUtil) mHelperUtil).startAty(LoginActivity.class);
                            }
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Connects presenter, model and this view; the casts hold as long as createModel and
     * createPresenter return the free-project types, which the overrides above do.
     */
    @Override
    public void initPresenter() {
        ((FreeProjectDetailPresenter) mPresenter).setMV((FreeProjectDetailContact.Model) mModel, this);
        ((FreeProjectDetailPresenter) mPresenter).setContext(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means a return from the login or claims screen shows freshly
        // requested data.
        loadData(true);
    }

    @Override
    public void showProjects(WalletProjectListBean<WalletProjectBean> data) {
        // Each new page replaces the stored detail URL and can-invest flag, so the latest response
        // applies to all rows shown.
        projectDetailUrl = data.getProjectDetailsUrl();
        adapter.setCanInvest(data.getIsCanInvest());
        rvHelper.setData(data.getRows());
    }

    @Override
    public void onLoadMore() {
        // RvHelper calls this when the list needs the next page; loadData then picks the flag from
        // RvHelper's loading state.
        loadData(false);
    }

    @Override
    public void stopRefresh() {
        rvHelper.stopRefresh();
    }

    private void loadData(boolean isRefresh) {
        // The last argument is false only when this is not a refresh and RvHelper reports a
        // load-more in progress; onResume passes true, and onLoadMore passes false while loading
        // more and true otherwise.
        if (isRefresh) {
            ((FreeProjectDetailPresenter) mPresenter).loadProjects(rvHelper.getOffset(), rvHelper.getPageSize(), productType,true);
        } else if (rvHelper.isLoadingMore()) {
            ((FreeProjectDetailPresenter) mPresenter).loadProjects(rvHelper.getOffset(), rvHelper.getPageSize(), productType,false);
        } else {
            ((FreeProjectDetailPresenter) mPresenter).loadProjects(rvHelper.getOffset(), rvHelper.getPageSize(), productType,true);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_hq_detail;
    }
}
