/*
 * Shows a paged list of investment records on top of BaseRvDataActivity. preInit reads the
 * money-management id and product type from the intent, and the title depends on the product type.
 * The class supplies the interactor, adapter, parse tool and empty-state entity to the base class.
 * requestData passes the base class's offset and pageSize to the interactor.
 */
package com.sytetor.financing.main.invest.investrecorder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.InvestRecorderTotle;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.view.title.DefaultTitleBar;

public class InvestRecorderActivity extends BaseRvDataActivity {
    private String moneyManageId;
    private String productType;
    @InjectView(R.id.ll_invest_up)
    LinearLayout ll_invest_up;


    protected InvesRecordInteractor createRecordInteractor() {
        return new InvesRecordInteractor(this, this);
    }


    @Override
    protected BaseParseTool createParseTool() {
        return createRecorderTotle();
    }

    @Override
    protected BaseInteractor createInteractor() {
        return createRecordInteractor();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_recorder;
    }

    @Override
    protected void preInit() {
        // The intent key is "moneyManageID", which differs in case from the moneyManageId key used
        // in the request.
        moneyManageId = getIntent().getStringExtra("moneyManageID");
        productType = getIntent().getStringExtra("productType");
    }

    @Override
    protected void onPermissionAllowed() {
        super.onPermissionAllowed();
        // A product type of "1" gives the reservation-record title, and any other value gives the
        // plain one. If the productType extra is missing, equals throws here.
        String title = productType.equals("1") ? "预约投资记录" : "投资记录";
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle(title)
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
    }

    @Override
    protected BaseControlAdapter createAdapter() {
        return new InvestRecordAdapter(R.layout.adapter_invest_recorder);
    }

    /**
     * The cast needs interactor2 to be an InvesRecordInteractor. Paging values come from the base
     * class.
     */
    @Override
    protected void requestData() {
        ((InvesRecordInteractor) interactor2).queryRecords(productType, moneyManageId, offset, pageSize);
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        // Hides the ll_invest_up area whenever the empty state is built, which relies on view
        // injection having already run.
        ll_invest_up.setVisibility(View.GONE);
        NoDataEntity noDataEntity = new NoDataEntity();
        noDataEntity.setTitle("暂无投资记录");
        // The newline splits the message into two lines in the empty view.
        noDataEntity.setMessage("投资记录详情将在本期产品\n起售后显示");
        return noDataEntity;
    }

    /**
     * This InvestRecorderTotle is the parse tool the base class receives from createParseTool.
     */
    protected InvestRecorderTotle createRecorderTotle() {
        return new InvestRecorderTotle();
    }

}
