/*
 * Lists the companies matched to one investment order. orderId and productType come from the
 * launching Intent, and productType also picks the title. extraInit builds an RvHelper around
 * InvestingCompanyAdapter with this activity as its callback, and loading goes through onLoadMore
 * to the presenter. The presenter answers either with showList, which hands the list to RvHelper,
 * or with an exception, which interceptException turns into loadFailed. Tapping a row opens
 * ProjectDetailActivity with that row's ids.
 */
package com.sytetor.financing.home.investmoney.projectlist;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.investmoney.InvestingCompanyBean;
import com.sytetor.financing.bean.home.investmoney.InvestingCompanyListResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.home.investmoney.projectdetail.ProjectDetailActivity;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import java.util.ArrayList;

public class ProjectListActivity extends AbsNetBaseActivity<InvestingCompanyPresenter, InvestingCompanyModel> implements RvHelper.CallBack, InvestingCompanyContact.View {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private RvHelper<InvestingCompanyBean> rvHelper;


    String orderId;
    String productType;
    @Override
    public void initView() {
        // A missing paramOrderId becomes an empty string, so the request still sends an orderId.
        // productType may stay null, and then the title falls to the "No." branch.
        orderId = getIntent().getStringExtra("paramOrderId")==null?"":getIntent().getStringExtra("paramOrderId");
        productType = getIntent().getStringExtra("productType");
        if ("1".equals(productType)) {
            new DefaultTitleBar.DefaultBuilder(this).setTitle("项目列表")
                    .build();
        } else {
            // For example, paramNum "12" gives the title "No.12", and a missing paramNum gives
            // just "No.".
            String num = getIntent().getStringExtra("paramNum")==null?"":getIntent().getStringExtra("paramNum");
            new DefaultTitleBar.DefaultBuilder(this).setTitle("No." + num)
                    .build();
        }
        mRecyclerView.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int i) {
                // The adapter item at the tapped position supplies matchedId and moneyManageId for
                // the detail screen.
                InvestingCompanyBean bean = (InvestingCompanyBean) adapter.getItem(i);
                Bundle bundle = new Bundle();
                bundle.putString("matchedId", bean.getMatchedId());
                // Reads productType from the Intent again rather than from the field; both come
                // from the same extra set in initView.
                bundle.putString("productType", getIntent().getStringExtra("productType"));
                bundle.putString("moneyManageId", bean.getMoneyManageId());
                // Types 1 and 2 each send their own event. Every type, unknown ones included,
                // still opens the detail screen.
                if ("1".equals(productType)) {
                    UmengUtils.trackEvent(mContext, "A016");
                } else if ("2".equals(productType)) {
                    UmengUtils.trackEvent(mContext, "A020");
                } else if ("5".equals(productType)) {
                    // product types 5 and 6 send no statistics event
                } else if ("6".equals(productType)) {
                }
                ((NetBaseHelperUtil) mHelperUtil).startAty(ProjectDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void extraInit() {
        // This activity is RvHelper's callback, and onLoadMore() requests the debts for the current
        // orderId and productType.
        rvHelper = new RvHelper<>(mRecyclerView, new InvestingCompanyAdapter(mContext), this);
        rvHelper.refresh();
        rvHelper.setEmptyText("暂无记录");
    }

    @Override
    public void initPresenter() {
        // loadDebts relies on mModel, mView and getContext(), so these must be in place before any
        // load.
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_list;
    }

    @Override
    protected boolean interceptException(String tag, ApiException exception) {
        // Any API error, whatever its tag, marks the RvHelper load as failed before false is
        // returned to the base class.
        rvHelper.loadFailed();
        return false;
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadDebts(orderId,productType);
    }

    @Override
    public void showList(InvestingCompanyListResult<InvestingCompanyBean> result) {
        // The whole list from the response goes to RvHelper in one call; this activity keeps no
        // paging state of its own.
        ArrayList<InvestingCompanyBean> list = result.getList();
        rvHelper.setData(list);
    }
}
