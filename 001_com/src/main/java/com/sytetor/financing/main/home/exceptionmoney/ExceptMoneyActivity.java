/*
 * Lists paged ExceptionMoneyListInfo entries on the shared recycler-list base. The base asks this
 * class for a parse tool, an interactor, an adapter and an empty-state entity, then calls
 * requestData with its own offset and pageSize. Rows are drawn by ExceptionMoneyAdapter.
 */
package com.sytetor.financing.main.home.exceptionmoney;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.ExceptionMoneyListInfo;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.home.investmoney.InvestMoneyInteractor;
import com.sytetor.financing.view.title.DefaultTitleBar;

public class ExceptMoneyActivity extends BaseRvDataActivity {
    @Override
    protected BaseParseTool createParseTool() {
        return createListInfo();
    }

    @Override
    protected BaseInteractor createInteractor() {
        return createInvestMoneyInteractor();
    }

    @Override
    protected BaseControlAdapter createAdapter() {
        return new ExceptionMoneyAdapter(R.layout.adapter_home_exception_money);
    }

    /**
     * Casts the inherited interactor2 to InvestMoneyInteractor, so it must hold one or the cast
     * throws ClassCastException; offset and pageSize are the base's paging state.
     */
    @Override
    protected void requestData() {
        ((InvestMoneyInteractor) interactor2).loadExceptMoney(offset,pageSize);
    }

    protected InvestMoneyInteractor createInvestMoneyInteractor(){
        return new InvestMoneyInteractor(this, this);
    }
    @Override
    protected NoDataEntity createNoDataEntity() {
        NoDataEntity entity = new NoDataEntity();

        entity.setTitle("没有体验金信息");
        entity.setMessage("当你获取到体验金后，即可\n在此处查看");

        return entity;
    }

    protected ExceptionMoneyListInfo createListInfo(){
        return new ExceptionMoneyListInfo();
    }

    @Override
    protected void onPermissionAllowed() {

        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("体验金")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();

        // The title bar is built first and the base step runs afterwards, the reverse of the order
        // used in the two recorder screens.
        super.onPermissionAllowed();
    }

}
