/*
 * Lists the projects that one investment order was matched to. BaseRvDataActivity drives the
 * screen through the overridden hooks: layout, interactor, parse tool, adapter and data request.
 * The intent's "orderId", "flag" and "productNum" extras decide the title and the request type.
 * Tapping a row opens InvestingRecorderDetailActivity with the ids that screen reads for the same
 * flag.
 */
package com.sytetor.financing.main.home.investingrecorder;

import android.content.Intent;
import android.view.View;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseDataAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.InvestingCompany;
import com.sytetor.financing.entity.InvestingCompanyList;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.home.investmoney.InvestMoneyInteractor;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;

/**
 * DES:投记本列表信息
 */
public class InvestingRecorderEnterActivity extends BaseRvDataActivity {

    String orderId;
    /**
     * Only the value "hqlc" counts as the free type; any other value, null included, is handled as
     * the term type.
     */
    String flagType;

    @Override
    protected BaseParseTool createParseTool() {
        return createCompanyList();
    }

    @Override
    protected void onItemClick(BaseDataAdapter adapter, View view, int position, Object data) {
        onCompanyClick(adapter, view, position, (InvestingCompany) data);
    }

    @Override
    protected BaseInteractor createInteractor() {
        return createMoneyInteractor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_comm_title_swrvlist;
    }

    @Override
    protected void onPermissionAllowed() {
        super.onPermissionAllowed();
        outLayout.setBackgroundColor(ResUtil.getColor2(InvestingRecorderEnterActivity.this, R.color.colorF5F5F5));
        // A missing orderId becomes "", so the request is never sent with null.
        orderId = getIntent().getStringExtra("orderId") == null ? "" : getIntent().getStringExtra("orderId");
        flagType = getIntent().getStringExtra("flag");
        //判断是否为活期理财 (判断Titil显示什么标题)
        if ("hqlc".equals(flagType)) {
            // The free type gets the fixed title "项目列表". The term type is titled "No." followed by
            // the product number, or just "No." when that extra is missing.
            new DefaultTitleBar.DefaultBuilder(this)
                    .setTitle("项目列表")
                    .setStatusBarEnabled(statusBarEnabled)
                    .setStatusBarStyle(1)
                    .build();
        } else {
            String productNum = getIntent().getStringExtra("productNum") == null ? "" : getIntent().getStringExtra("productNum");
            new DefaultTitleBar.DefaultBuilder(this)
                    .setTitle("No." + productNum)
                    .setStatusBarEnabled(statusBarEnabled)
                    .setStatusBarStyle(1)
                    .build();
        }
    }

    @Override
    protected BaseControlAdapter createAdapter() {
        return new InvestingRecorderEnterAdapter(R.layout.adapter_home_investing_recorder_enter);
    }

    @Override
    protected void requestData() {
        // The cast assumes interactor2 holds the InvestMoneyInteractor made by
        // createMoneyInteractor. Type "1" requests free-type records and "2" requests term
        // records.
        if ("hqlc".equals(flagType)) {
            ((InvestMoneyInteractor) interactor2).loadInvestDebts(orderId, "1");
        } else {
            ((InvestMoneyInteractor) interactor2).loadInvestDebts(orderId, "2");
        }
    }

    @Override
    protected void afterRecyclerInit() {
        // The list is not paged, so load-more is hidden and a divider footer closes the list.
        adapter.hideLoadMore();
        adapter.addFooterLayout(R.layout.layout_bankcard_line);
    }

    protected void onCompanyClick(BaseDataAdapter adapter, View view, int position, InvestingCompany company) {
        // The base handling runs first, then the detail screen is started.
        super.onItemClick(adapter, view, position, company);
        //跳转到项目详情界面
        Intent intentDetail = new Intent();
        intentDetail.setClass(context, InvestingRecorderDetailActivity.class);
        //判断是否为活期理财
        if ("hqlc".equals(flagType)) {
            //友盟统计
            UmengUtils.trackEvent(InvestingRecorderEnterActivity.this, "A016");
            String matchedId = company.getMatchedId();
            intentDetail.putExtra("matchedId", matchedId);
        } else {
            //友盟统计
            UmengUtils.trackEvent(InvestingRecorderEnterActivity.this, "A020");
            String moneyManageId = company.getMoneyManageId();
            String matchedId = company.getMatchedId();
            intentDetail.putExtra("moneyManageId", moneyManageId);
            intentDetail.putExtra("matchedId", matchedId);
        }
        // The flag is passed on so the detail screen makes the same free/term choice.
        intentDetail.putExtra("flag", flagType);
        startActivity(intentDetail);
    }

    protected InvestMoneyInteractor createMoneyInteractor() {
        return new InvestMoneyInteractor(this, this);
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        //没有数据的状态下隐藏加载更多
        adapter.hideLoadMore();
        NoDataEntity entity = new NoDataEntity();
        entity.setTitle("没有数据");
        entity.setMessage("当成功投资理财产品后\n次日即可查看");
        return entity;
    }

    protected InvestingCompanyList createCompanyList() {
        return new InvestingCompanyList();
    }

}
