/*
 * Shows one product's detail page. The product ID and type come from the launching intent, the
 * detail is queried through InvestInteractor, and the result fills the adapter header, the title
 * and the bottom button. The button's label, enabled state and share-link visibility come from the
 * product's state, sale progress, start time and subscription flag. That label then decides what a
 * tap does: open the invest screen, or check notifications and subscribe. A successful
 * subscription re-queries the detail so the button reflects it, and sharing sends the link from
 * the latest detail to a WeChat entry screen.
 */
package com.sytetor.financing.main.invest.investhuodetail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseDataAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.HomeLink;
import com.sytetor.financing.entity.InvestAttrs;
import com.sytetor.financing.entity.InvestDeailHuoAttr;
import com.sytetor.financing.entity.InvestEntiy;
import com.sytetor.financing.entity.SubscribeInvestmenInfo;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.login.RegisterActivity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.StaticHelpContentActivity;
import com.sytetor.financing.main.invest.investonce.InvestActivity;
import com.sytetor.financing.main.invest.investonce.InvestInteractor;
import com.sytetor.financing.main.invest.investrecorder.InvestRecorderActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.NotificationCheckUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;
import com.sytetor.financing.wxapi.ShareUtils;
import com.sytetor.financing.wxapi.WXEntryActivity;

import org.json.JSONObject;

public class InvestHuoDetailActivity extends BaseRvDataActivity implements View.OnClickListener, BaseSuccessResponseView {

    /**
     * Read from the "moneyManageID" and "productType" extras; every detail query passes both.
     */
    String moneyManageId,productType ;
    /**
     * Null until a successful detail response carries a plan. The help and record-screen actions
     * check for null before using it.
     */
    InvestEntiy investEntiy;
    private DefaultTitleBar titleBar;

    @InjectView(R.id.tv_invest)
    TextView tv_invest;
    @InjectView(R.id.view_center)
    View view_center;
    @InjectView(R.id.ll_share_invest)
    LinearLayout ll_share_invest;
    @InjectView(R.id.ll_btn)
    LinearLayout ll_btn;
    @InjectView(R.id.ll_out_rv)
    LinearLayout ll_out_rv;


    /**
     * The share link from the latest successful detail response, passed to the share screen.
     */
    HomeLink homeLink;

    @Override
    protected BaseParseTool createParseTool() {
        return newParseTool();
    }

    @Override
    protected void onItemClick(BaseDataAdapter adapter, View view, int position, Object item) {
        onAttrsItemClick(adapter, view, position, (InvestAttrs) item);
    }

    @Override
    protected BaseControlAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    protected BaseInteractor createInteractor() {
        return newInteractor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_detail_huo;
    }

    protected InvestInteractor newInteractor() {
        return new InvestInteractor(this, this);
    }

    @Override
    protected void onPermissionAllowed() {
        // Turned off before the base call runs. The extras are read and the title bar built first,
        // because the query and the title update depend on them.
        autoLoad = false;
        moneyManageId = getIntent().getStringExtra("moneyManageID");
        productType = getIntent().getStringExtra("productType");
        // Attaches to the injected ll_out_rv, so the views must already be injected at this point.
        // The right icon's clicks go to onClick as iv_title_right_1.
        titleBar = new DefaultTitleBar.DefaultBuilder(this, ll_out_rv).setTitle("集钱包+")
                .setRightIcon1(R.mipmap.img_wenhao).setRightIcon1ClickListener(this).setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1).build();

        tv_invest.setOnClickListener(this);
        ll_share_invest.setOnClickListener(this);
        super.onPermissionAllowed();
    }

    protected InvestHuoDetailAdapter newAdapter() {
        return new InvestHuoDetailAdapter(R.layout.adapter_invest_detail_huo);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries the detail on every resume unless a load is in progress, so the button and
        // progress refresh after returning from another screen.
        if (!isLoading) {
            //刷新数据
            ((InvestInteractor)interactor2).queryCurrentInvestDetail(moneyManageId, productType);
        }
    }

    @Override
    protected void requestData() {
        ((InvestInteractor) interactor2).queryCurrentInvestDetail(moneyManageId, productType);
    }

    @Override
    protected void onDataLoaded() {
        // Adds a blank footer once, as tall as the bottom button bar. measure(0, 0) measures with
        // unspecified constraints, which gives the bar's wrapped natural height.
        if(adapter.getFooterLayoutCount() == 0){
            ll_btn.measure(0, 0);
            int height = ll_btn.getMeasuredHeight();
            View v = new View(this);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
            adapter.addFooterView(v);
        }
    }

    protected void onAttrsItemClick(BaseDataAdapter adapter, View view, int position, InvestAttrs entity) {
        // The base item handling runs first. The record screen opens only for the record row and
        // only after a plan has been loaded.
        super.onItemClick(adapter, view, position, entity);
        if (view.getId() == R.id.rel_invest_recorder && investEntiy != null) {
            UmengUtils.trackEvent(this, "B007");
            //进入投资记录界面
            intent.setClass(context, InvestRecorderActivity.class);
            intent.putExtra("moneyManageID", investEntiy.getMoneyManageId());
            startActivity(intent);
        }
    }

    @Override
    public void onResponse(String tag, JSONObject response) {
        switch (tag) {
            case "CurrentInvestDetail":
                // The header and button are bound before the base class handles the same response.
                bindDetail(response);
                super.onResponse(tag, response);
                break;
            case "SUBSCRIBE":
                SubscribeInvestmenInfo info = new SubscribeInvestmenInfo(response);
                // On success the detail is queried again so the button shows the subscribed state,
                // and the title and tagline are shown. On failure the server message is shown.
                if (info.isSuccess()) {
                    String tagLine = info.getTagLine();
                    ((InvestInteractor) interactor2).queryCurrentInvestDetail(moneyManageId, productType);
                    showMessage(info.getTitle(), tagLine);
                } else {
                    showHint(info.getMessage());
                }
                break;
        }
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        return null;
    }

    protected InvestDeailHuoAttr newParseTool() {
        return new InvestDeailHuoAttr();
    }

    void bindDetail(JSONObject response) {
        InvestDeailHuoAttr entity = new InvestDeailHuoAttr(response);
        // Nothing changes unless the response reports success. The header layout is added only
        // once, and its data is replaced on every response.
        if (entity.isSuccess()) {
            if (adapter.getHeaderLayoutCount() == 0) {
                adapter.addHeaderLayout(R.layout.adapter_invest_detail_huo_header);
            }
            adapter.setHeaderData(0, entity);

            if (entity.getMoneyManagePlan() != null) {
                investEntiy=entity.getMoneyManagePlan();
                if (!(TextUtils.isEmpty(investEntiy.getProgress()))) {
                    // Progress arrives as a decimal string and is truncated to an integer; for
                    // example "99.9" becomes 99, which still counts as not sold out. With empty
                    // progress, the button keeps its previous label.
                    int progress = (int) Double.parseDouble(investEntiy.getProgress());
                    updateInvestButton(progress, tv_invest, investEntiy);
                }
            }
            //分享地址
            homeLink = entity.getSharedLink();
            if (entity.getMoneyManagePlan() != null && !TextUtils.isEmpty(entity.getMoneyManagePlan().getMoneyManageName())) {
                //设置标题
                titleBar.getViewHelper().setText(R.id.tv_title_title, entity.getMoneyManagePlan().getMoneyManageName());
            }
        }

    }

    /**
     * 显示集钱包 按钮
     *
     * @param progress
     * @param bt_invest
     */
    void updateInvestButton(int progress, TextView bt_invest, InvestEntiy investEntiy) {
        ll_share_invest.setVisibility(View.GONE);
        view_center.setVisibility(View.GONE);
        if ("3".equals(investEntiy.getState())) {
            // Example: state "3" with progress 100 skips the time check and shows the disabled
            // "售罄" button.
            if (progress < 100) {
                //如果当前时间是晚于开始时间，按钮显示立即投资
                if (CommonUtil.parseDateTime(investEntiy.getCurrentDate()).after(CommonUtil.parseDateTime(investEntiy.getBuyStartTime()))) {
                    bt_invest.setText("立即投资");
                    bt_invest.setEnabled(true);
                    bt_invest.setBackgroundResource(R.drawable.bt_pressed_bg_noangle);
                    ll_share_invest.setVisibility(View.VISIBLE);
                    view_center.setVisibility(View.VISIBLE);
                } else {
                    //未预约
                    if ("0".equals(investEntiy.getIsSubscribe())) {
                        bt_invest.setText("立即预约");
                        bt_invest.setEnabled(true);
                        bt_invest.setBackgroundResource(R.drawable.bt_pressed_bg_noangle);

                    } else if ("1".equals(investEntiy.getIsSubscribe())) {
                        //已预约
                        if (TextUtils.isEmpty(investEntiy.getBuyStartTime())) {
                            bt_invest.setText("已预约");
                        } else {
                            try {
                                // Reformats the full date-time string into month, day, hour and
                                // minute. Any exception from the conversion falls back to "已预约".
                                bt_invest.setText(CommonUtil.convertDate(investEntiy.getBuyStartTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日  HH:mm") + "开售");
                            } catch (Exception e) {
                                bt_invest.setText("已预约");
                            }
                        }
                        bt_invest.setEnabled(false);
                        bt_invest.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
                    }
                }
            } else {
                //已售罄
                bt_invest.setText("售罄");
                bt_invest.setEnabled(false);
                bt_invest.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
            }
        } else if ("5".equals(investEntiy.getState())) {
            bt_invest.setText("售罄");
            bt_invest.setEnabled(false);
            bt_invest.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
        } else if ("7".equals(investEntiy.getState())) {
            //结束
            bt_invest.setText("已结束");
            bt_invest.setEnabled(false);
            bt_invest.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
        } else {
            bt_invest.setText("售罄");
            bt_invest.setEnabled(false);
            bt_invest.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_share_invest:
                //微信分享
                ShareUtils shareUtils = new ShareUtils(this);
                // Sharing is offered only when the WeChat API reports support; otherwise a hint is
                // shown.
                if (!shareUtils.isApiSupported()) {
                    showHint("你未安装微信客户端");
                } else {
                        Intent intent = new Intent(context, WXEntryActivity.class);
                        intent.putExtra("homeLink", homeLink);
                        intent.putExtra("shareTag", 7);
                        intent.putExtra("shareType", 1);
                        startActivity(intent);
                }
                break;
            case R.id.tv_invest:
                UmengUtils.trackEvent(this, "B008");
                handleInvestAction();
                break;
            case R.id.iv_title_right_1:
                UmengUtils.trackEvent(this, "B006");
                // Help opens only once a plan with a help URL has loaded. The service phone number
                // is passed along with the page.
                if (investEntiy != null && !TextUtils.isEmpty(investEntiy.getHelpUrl())) {
                    intent.setClass(context, StaticHelpContentActivity.class);
                    intent.putExtra("from", "phone");
                    intent.putExtra("serviceTel", investEntiy.getKfMobile());
                    intent.putExtra("url_name", "常见问题");
                    intent.putExtra("url_content", investEntiy.getHelpUrl());
                    startActivity(intent);

                }
                break;
        }
    }


    /**
     * Chooses the action by comparing the button's current label, so the labels set in
     * updateInvestButton double as the button's state and must change together with these
     * comparisons. Logged-out users are always sent to registration.
     */
    private void handleInvestAction() {
        Intent intent = new Intent();
        if (JiMeiApplication.isLoggedIn()) {
            if (tv_invest.getText().equals("立即投资")) {
                intent.setClass(context, InvestActivity.class);
                intent.putExtra("investEntiy", investEntiy);
                startActivity(intent);
            } else if (tv_invest.getText().equals("立即预约")) {
                checkNotificationAndSubscribe();
            }
        } else {
            intent.setClass(context, RegisterActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 检查通知权限并预约提醒
     */
    private void checkNotificationAndSubscribe() {
        // The label is compared again inside the callback, when the check completes. Nothing is
        // requested if notifications are reported as off.
        NotificationCheckUtil.check(this, new NotificationCheckUtil.NotificationCheckResultListener() {
            @Override
            public void onResult(boolean isOpen) {
                if (isOpen) {
                    if (tv_invest.getText().equals("立即预约")) {
                        ((InvestInteractor) interactor2).querySubscribeDate(investEntiy.getMoneyManageId());
                    } else if (tv_invest.getText().equals("已售罄，预约下期")) {
                        /** 预约下一期*/
                        ((InvestInteractor) interactor2).querySubscribeTimely("1");
                    }
                }
            }
        }, true, getSupportFragmentManager());

    }
}
