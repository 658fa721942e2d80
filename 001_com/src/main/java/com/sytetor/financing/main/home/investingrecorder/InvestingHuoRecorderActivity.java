/*
 * Shows a paged list of free investment records on the recycler-list base. It supplies an
 * InvestingRecorderList parser, an InvestMoneyInteractor and InvestingHuoRecorderAdapter, and
 * requestData asks for free records with the base's offset and pageSize. A long press opens
 * InvestingRecorderEnterActivity with the order id, the product number and the flag hqlc. A line
 * layout serves as the footer and is removed when the empty state is built.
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
import com.sytetor.financing.entity.InvestingRecorder;
import com.sytetor.financing.entity.InvestingRecorderList;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.home.investmoney.InvestMoneyInteractor;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;

public class InvestingHuoRecorderActivity extends BaseRvDataActivity {
    @Override
    protected BaseParseTool createParseTool() {
        return createRecorderList();
    }

    @Override
    protected void onItemLongClick(BaseDataAdapter adapter, View view, int position, Object obj) {
        // A long press opens the detail; the cast requires every list item to be an
        // InvestingRecorder.
        onHuoItemClick(adapter, view, position, (InvestingRecorder) obj);
    }

    @Override
    protected BaseInteractor createInteractor() {
        return createInvestMoneyInteractor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_comm_title_swrvlist;
    }

    @Override
    protected void onPermissionAllowed() {
        // Base setup runs first. outLayout is recoloured and the title bar built only after it.
        super.onPermissionAllowed();

        outLayout.setBackgroundColor(ResUtil.getColorCompat(this, R.color.colorF5F5F5));

        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("在投记录")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
    }

    @Override
    protected BaseControlAdapter createAdapter() {
        return new InvestingHuoRecorderAdapter(R.layout.adapter_home_investing_recorder_huo);
    }

    /**
     * Casts interactor2 to InvestMoneyInteractor, so it must hold one or a ClassCastException is
     * thrown.
     */
    @Override
    protected void requestData() {
        ((InvestMoneyInteractor) interactor2).loadFreeInvestRecords(offset, pageSize);
    }

    @Override
    protected void afterRecyclerInit() {
        // Existing footers are cleared first, so repeated runs do not stack a second footer line.
        adapter.removeFooterViews();
        adapter.addFooterLayout(R.layout.layout_bankcard_line);
    }

    protected void onHuoItemClick(BaseDataAdapter adapter, View view, int position,
                                  InvestingRecorder entity) {
        // Event A015 is sent before the detail screen starts, in the same way the term list sends
        // its own code.
        UmengUtils.trackEvent(this, "A015");
        Intent i = new Intent();
        i.setClass(context, InvestingRecorderEnterActivity.class);
        i.putExtra("orderId", entity.getOrderId());
        i.putExtra("productNum", entity.getProductNum());
        // hqlc marks this list as the caller, as dqlc does for InvestingDingRecorderActivity,
        // which opens the same detail screen.
        i.putExtra("flag", "hqlc");
        startActivity(i);
    }

    protected InvestMoneyInteractor createInvestMoneyInteractor() {
        return new InvestMoneyInteractor(this, this);
    }


    @Override
    protected NoDataEntity createNoDataEntity() {

        // Dropping the footers here keeps the line layout from showing under the no-data message.
        adapter.removeFooterViews();

        NoDataEntity entity = new NoDataEntity();
        entity.setTitle("没有数据");
        entity.setMessage("当你成功投资 \"集钱包+\" 理财产品\n时，数据即在此处显示");

        return entity;
    }

    protected InvestingRecorderList createRecorderList() {
        return new InvestingRecorderList();
    }
}
