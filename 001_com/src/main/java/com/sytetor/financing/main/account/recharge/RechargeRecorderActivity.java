/*
 * Lists the user's recharge records as a paged list by supplying recharge-specific parts to
 * BaseRvDataActivity. The overridden factory methods provide a TradeRecorderAdapter, a
 * TradeRecoderTotle parser and a TradeRecoderInteractor. requestData loads each page through
 * requestRecharge, using the inherited offset and pageSize.
 */
package com.sytetor.financing.main.account.recharge;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.TradeRecoderTotle;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.account.traderecorder.TradeRecoderInteractor;
import com.sytetor.financing.main.account.traderecorder.TradeRecorderAdapter;
import com.sytetor.financing.view.title.DefaultTitleBar;

public class RechargeRecorderActivity extends BaseRvDataActivity {

    @Override
    protected BaseControlAdapter createAdapter() {
        return new TradeRecorderAdapter(R.layout.adapter_trade_recoder);
    }

    @Override
    protected BaseParseTool createParseTool() {
        return newTradeRecoderTotle();
    }

    @Override
    protected BaseInteractor createInteractor() {
        return newTradeRecoderInteractor();
    }

    /**
     * Separate factory methods let a subclass swap the interactor or the parser without overriding
     * the create methods.
     */
    protected TradeRecoderInteractor newTradeRecoderInteractor() {
        return new TradeRecoderInteractor(this, this);
    }

    protected TradeRecoderTotle newTradeRecoderTotle() {
        return new TradeRecoderTotle();
    }

    @Override
    protected void onPermissionAllowed() {
        super.onPermissionAllowed();

        // The title bar is built in onPermissionAllowed, after the base class's own handling.
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("充值记录")
                .setStatusBarStyle(1)
                .build();
    }

    /**
     * Casts interactor2 to TradeRecoderInteractor, which holds as long as createInteractor returns
     * that type.
     */
    @Override
    protected void requestData() {
        ((TradeRecoderInteractor) interactor2).requestRecharge(offset, pageSize);
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        // Shown in place of the list when there are no records to display.
        NoDataEntity noDataEntity = new NoDataEntity();
        noDataEntity.setTitle("暂无记录");
        noDataEntity.setMessage("当成功完成一笔充值操作后\n即可在此展示");
        return noDataEntity;
    }
}
