/*
 * Shows the invite-friends screen on top of BaseRvDataActivity, with a "more" row that opens
 * LotteryListActivity. The title bar, the activity's layout and a LotteryInteractor are supplied
 * through the base class hooks. createInteractor and createParseTool delegate to
 * newLotteryInteractor and createInfoTotal, so a subclass can override either one. Only
 * "LotterInfo" replies are passed to the base class, and list item clicks are cast to LotteryInfo
 * and forwarded to onLotteryItemClick.
 */
package com.sytetor.financing.main.found.lottery.lottery;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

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
 * 体验金红包新界面
 */

public class LotteryNewActivity extends BaseRvDataActivity implements View.OnClickListener,BaseSuccessResponseView {
    /**
     * initListeners dereferences this view right after super.onPermissionAllowed, so it must be
     * bound by then.
     */
    @InjectView(R.id.ll_more)
    LinearLayout ll_more;


    @Override
    protected void onPermissionAllowed() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("邀请好友 共享收益")
                .setRightIcon1(R.mipmap.img_wenhao)
                .setRightIcon1ClickListener(this)
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();

        super.onPermissionAllowed();

        // The listeners are attached after the base setup, once ll_more can be used.
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_found_invest_friends;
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
        ll_more.setOnClickListener(this);
    }

    protected LotteryInteractor newLotteryInteractor() {
        return new LotteryInteractor(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_more:
                // This reuses the inherited intent field and only changes its target class, so any
                // extras already on that Intent go along to LotteryListActivity.
                intent.setClass(this, LotteryListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_title_right_1:
                // The title bar's right icon reports here because this activity is passed as its
                // click listener. Only a tracking event is recorded.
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
        // Replies for services other than "LotterInfo" are ignored and never reach the base class.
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

    @Override
    protected BaseParseTool createParseTool() {
        return createInfoTotal();
    }

    @Override
    protected void onItemClick(BaseDataAdapter adapter, View itemView, int position, Object entity) {
        // Throws ClassCastException if an entity in the list is not a LotteryInfo.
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
