/*
 * Shows the experience-money red packet list on top of BaseRvDataActivity. It gives the base class
 * its layout, title bar and interactor. The factory hooks createInteractor and createParseTool
 * delegate to the overridable newLotteryInteractor and createInfoTotal, so a subclass can replace
 * the interactor or the parse tool by overriding one method. Replies are filtered by service name
 * before they reach the base class, and item clicks are cast to LotteryInfo before they are passed
 * on.
 */
package com.sytetor.financing.main.found.lottery.lottery;

import android.view.View;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseDataAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.LotteryInfo;
import com.sytetor.financing.entity.LotteryInfoTotle;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.found.lottery.LotteryInteractor;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONObject;

/**
 * 体验金红包列表
 */

public class LotteryListActivity  extends BaseRvDataActivity implements View.OnClickListener, BaseSuccessResponseView {

    @Override
    protected void onPermissionAllowed() {
        // The title bar gets this activity as the listener for its right icon, and that click is
        // handled in onClick.
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("体验金红包")
                .setRightIcon1(R.mipmap.img_wenhao)
                .setRightIcon1ClickListener(this)
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();

        // The base setup runs after the title bar is built and before the listeners are set.
        super.onPermissionAllowed();

        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_comm_title_swrvlist;
    }

    @Override
    protected BaseControlAdapter createAdapter() {
        return null;
    }

    @Override
    protected void afterRecyclerInit() {

    }

    @Override
    protected void requestData() {

    }

    void initListeners() {
    }

    protected LotteryInteractor newLotteryInteractor() {
        return new LotteryInteractor(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the right title icon is handled: it records a tracking event and opens nothing.
            case R.id.iv_title_right_1:
                UmengUtils.trackEvent(this,"C012");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onResponse(String service, JSONObject json) {
        // Only "LotterInfo" replies reach the base class. Replies for every other service are
        // dropped.
        switch (service) {
            case "LotterInfo":
                super.onResponse(service, json);
                break;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    protected void onLotteryItemClick(BaseDataAdapter adapter, View view, int position, LotteryInfo entity) {

    }

    protected LotteryInfoTotle createInfoTotal() {
        return null;
    }

    /**
     * Returns whatever createInfoTotal gives, so a subclass that overrides createInfoTotal
     * supplies its LotteryInfoTotle as the parse tool.
     */
    @Override
    protected BaseParseTool createParseTool() {
        return createInfoTotal();
    }

    @Override
    protected void onItemClick(BaseDataAdapter adapter, View itemView, int position, Object entity) {
        // The entity is cast to LotteryInfo, so any other entity type in the list throws
        // ClassCastException here.
        onLotteryItemClick(adapter, itemView, position, (LotteryInfo) entity);
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        return null;
    }

    @Override
    protected BaseInteractor createInteractor() {
        return newLotteryInteractor();
    }
}
