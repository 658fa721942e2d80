/*
 * Screen that lists daily expected earnings in a paged list built by its base class. The base
 * activity gets its parser, interactor and adapter from the create methods here and calls
 * requestData with its current offset and pageSize. The activity passes itself to the interactor
 * as the response listener, so fetched pages come back to it. The title bar is built when
 * permissions are granted, and then the base class goes on.
 */
package com.sytetor.financing.main.home.earnrecorder;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.EarningRecordListInfo;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.view.title.DefaultTitleBar;

/**
 * 预期收益记录
 */
public class EarningRecorderActivity extends BaseRvDataActivity {
    @Override
    protected BaseParseTool createParseTool() {
        return createRecordListInfo();
    }

    @Override
    protected BaseInteractor createInteractor() {
        return createRecorderInteractor();
    }

    @Override
    protected BaseControlAdapter createAdapter() {
        return new EarningRecordAdapter(R.layout.adapter_earning_record);
    }

    /**
     * The cast expects interactor2 to be an EarningRecorderInteractor, which is the type
     * createInteractor returns.
     */
    @Override
    protected void requestData() {
        ((EarningRecorderInteractor) interactor2).requestDailyIncome(offset,pageSize);
    }

    protected EarningRecorderInteractor createRecorderInteractor() {
        // This activity is passed both as the context and as the listener that receives every
        // successful response.
        return new EarningRecorderInteractor(this, this);
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        // Empty-state title and message shown when there are no records.
        NoDataEntity entity = new NoDataEntity();
        entity.setTitle("没有收益记录");
        entity.setMessage("这里会显示你的投资收益\n活动收益");
        return entity;
    }

    protected EarningRecordListInfo createRecordListInfo() {
        return new EarningRecordListInfo();
    }

    @Override
    protected void onPermissionAllowed() {
        // The title bar is built first, then the base class continues its permission handling.
        new DefaultTitleBar.DefaultBuilder(this).setTitle("预期收益记录").setStatusBarEnabled(statusBarEnabled).setStatusBarStyle(1).build();
        super.onPermissionAllowed();
    }


}
