/*
 * Shows a paged list of term investment records on the recycler-list base. It supplies an
 * InvestingRecorderList parser, an InvestMoneyInteractor and InvestingDingRecorderAdapter, and
 * requestData asks for term records with the base's offset and pageSize. A long press on a row
 * opens InvestingRecorderEnterActivity with the order id, the product number and a flag. A line
 * layout serves as the list footer and is removed when the empty state is built.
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

public class InvestingDingRecorderActivity extends BaseRvDataActivity {
    @Override
    protected BaseParseTool createParseTool() {
        return createRecorderList();
    }

    @Override
    protected void onItemLongClick(BaseDataAdapter adapter, View view, int position, Object obj) {
        // A long press, not a plain click, opens the record detail; the cast assumes every item is
        // an InvestingRecorder.
        onDingItemClick(adapter, view, position, (InvestingRecorder) obj);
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
        // Base setup runs before outLayout is recoloured and before the title bar is built.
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
        return new InvestingDingRecorderAdapter(R.layout.adapter_home_investing_recorder_ding);
    }

    /**
     * Casts interactor2 to InvestMoneyInteractor, so any other type held there throws
     * ClassCastException before a request is made.
     */
    @Override
    protected void requestData() {
        ((InvestMoneyInteractor) interactor2).loadTermInvestRecords(offset, pageSize);
    }

    @Override
    protected void afterRecyclerInit() {
        // Existing footers are cleared before the line layout is added, so running this again
        // still leaves a single footer.
        adapter.removeFooterViews();
        adapter.addFooterLayout(R.layout.layout_bankcard_line);
    }

    protected void onDingItemClick(BaseDataAdapter adapter, View view, int position,
                                   InvestingRecorder entity) {
        // Sends event A019 before the detail screen starts, so the event is recorded even if the
        // launch fails.
        UmengUtils.trackEvent(this, "A019");
        Intent i = new Intent();
        i.setClass(context, InvestingRecorderEnterActivity.class);
        i.putExtra("orderId", entity.getOrderId());
        i.putExtra("productNum", entity.getProductNum());
        // The flag dqlc tells InvestingRecorderEnterActivity the call came from this list;
        // InvestingHuoRecorderActivity opens the same screen with hqlc.
        i.putExtra("flag", "dqlc");
        startActivity(i);
    }

    protected InvestMoneyInteractor createInvestMoneyInteractor() {
        return new InvestMoneyInteractor(this, this);
    }

    @Override
    protected NoDataEntity createNoDataEntity() {

        // Footers are removed whenever the empty state is built, so the line layout does not show
        // under the no-data message.
        adapter.removeFooterViews();

        NoDataEntity entity = new NoDataEntity();
        entity.setTitle("没有数据");
        entity.setMessage("当你成功投资卓越理财产品\n时，数据即在此处显示");

        return entity;
    }


    protected InvestingRecorderList createRecorderList() {
        return new InvestingRecorderList();
    }
}
