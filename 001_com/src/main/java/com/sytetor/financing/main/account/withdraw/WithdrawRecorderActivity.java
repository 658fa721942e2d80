/*
 * Lists the user's withdrawal records by supplying withdraw-specific pieces to BaseRvDataActivity:
 * a TradeRecoderTotle parser, a TradeRecoderInteractor, a TradeRecorderAdapter row layout and an
 * empty-state entity. Each page is fetched through requestData using the offset and pageSize
 * fields.
 */
package com.sytetor.financing.main.account.withdraw;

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

public class WithdrawRecorderActivity extends BaseRvDataActivity {
    @Override
    protected BaseParseTool createParseTool() {
        return createTotle();
    }

    @Override
    protected BaseInteractor createInteractor() {
        return createTradeInteractor();
    }

    @Override
    protected void onPermissionAllowed() {
        super.onPermissionAllowed();
        // Builds the title bar only after permission is allowed, using the inherited
        // statusBarEnabled flag.
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("提现记录")
               .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
    }

    @Override
    protected BaseControlAdapter createAdapter() {
        return new TradeRecorderAdapter(R.layout.adapter_trade_recoder);
    }
    /**
     * A protected factory, so a subclass can swap the interactor while createInteractor stays
     * unchanged.
     */
    protected TradeRecoderInteractor createTradeInteractor(){
        return new TradeRecoderInteractor(this,this);
    }

    /**
     * A protected factory, so a subclass can swap the parser while createParseTool stays
     * unchanged.
     */
    protected TradeRecoderTotle createTotle(){
        return new TradeRecoderTotle();
    }

    /**
     * The cast holds only while interactor2 is a TradeRecoderInteractor. This screen asks it for
     * withdrawal records rather than general trades.
     */
    @Override
    protected void requestData() {
        ((TradeRecoderInteractor)interactor2).requestWithdraw(offset, pageSize);
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        // Texts shown when the list has no records.
        NoDataEntity noDataEntity=new NoDataEntity();
        noDataEntity.setTitle("暂无记录");
        noDataEntity.setMessage("当成功完成一笔提现操作后\n即可在此展示");
        return noDataEntity;
    }

}
