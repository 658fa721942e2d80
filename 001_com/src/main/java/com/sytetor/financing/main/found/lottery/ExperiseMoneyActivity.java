/*
 * Shows a shareable reward and runs a WeChat share round trip for it. onCreate fills the screen
 * from the LotteryInfo passed in the launching intent, wires the two share buttons and registers
 * an rx callback. A click checks WeChat support and asks LotteryInteractor for share data. The
 * reply reaches onResponse, which launches WXEntryActivity. The share result then comes back
 * through the rx callback, and submitShare reports it with the share code from that reply.
 */
package com.sytetor.financing.main.found.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.entity.LotteryInfo;
import com.sytetor.financing.entity.ShareInfo;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;
import com.sytetor.financing.wxapi.ShareUtils;
import com.sytetor.financing.wxapi.WXEntryActivity;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ExperiseMoneyActivity extends AppActivity implements View.OnClickListener,BaseSuccessResponseView {

    @InjectView(R.id.ll_gen)
    LinearLayout ll_gen;

    @InjectView(R.id.tv_lottery_amount)
    TextView tv_lottery_amount;
    @InjectView(R.id.tv_lottery_scrib)
    TextView tv_lottery_scrib;



    @InjectView(R.id.tv_loottery_daylimit)
    TextView tv_loottery_daylimit;
    @InjectView(R.id.tv_lottery_earn)
    TextView tv_loottery_earn;
    @InjectView(R.id.bt_weixin)
    TextView bt_weixin;
    @InjectView(R.id.bt_friend)
    TextView bt_friend;
    LotteryInteractor interactor8;
    LotteryInfo lotteryInfo;
    String shareDays;
    int shareType = 0;
    int shareTag = 0;
    ShareInfo shareInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_lottery_share);
        ButterKnife.inject(this);
        onPermissionAllowed();
        bindClickListeners();
        // The callback casts its payload to Integer, so anything posted under this key must be an
        // Integer. The value is passed on as the share state.
        rxManager.register("ExperiseMoneyActivity_call_back",new Action1() {
            @Override
            public void call(Object o) {
                Integer code = (Integer) o;
                submitShare(code);
            }
        }, "ExperiseMoneyActivity_call_back_subject");
    }

    /**
     * The launching intent must carry a parcelable extra named lotteryInfo, because its getters
     * are called below without a null check.
     */
    protected void onPermissionAllowed() {

        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("体验金红包")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
        interactor8 = new LotteryInteractor(this,this);
        //获取上一页传递过来的lotteryInfo

        lotteryInfo = getIntent().getParcelableExtra("lotteryInfo");


        //设置数据

        shareDays = lotteryInfo.getDayCount();

        // An empty or "0" day count is shown as the placeholder " _ " in both the description and
        // the day-limit text.
        if(TextUtils.isEmpty(shareDays) || "0".equals(shareDays)){
            shareDays = " _ ";
        }

        tv_lottery_scrib.setText("每个你分享的小伙伴领取红包注册\n并成功绑卡后，你即有机会\n获得同等金额体验金\n并享受"+shareDays+"天的收益");

        //分享人赚取的红包收益
        String hbIncomeMoney = lotteryInfo.getInvestIncomeMoney();
        // Replacing empty text before parseDouble avoids a NumberFormatException. "0" becomes
        // "0.00", which parses to the same value. Other non-numeric text still throws.
        if(TextUtils.isEmpty(hbIncomeMoney) || "0".equals(hbIncomeMoney) ){
            hbIncomeMoney = "0.00";
        }

        double d =   Double.parseDouble(hbIncomeMoney) ;
        // The pattern groups thousands and keeps two decimals, so an income of 1234.5 is shown as
        // 1,234.50.
        String rsStr = CommonUtil.decimalFormat("###,##0.00").format(d);
        tv_loottery_earn.setText(rsStr);

        tv_loottery_daylimit.setText(shareDays);

        //设置体验金
        String tiyanMoneyStr = lotteryInfo.getShareAmount();
        if(TextUtils.isEmpty(tiyanMoneyStr) || "0".equals(tiyanMoneyStr) ){
            tiyanMoneyStr = "0";
        }
        double tiyanmoney = Double.parseDouble(tiyanMoneyStr);

        // This pattern has no fraction digits, so an amount of 500.0 is shown as 500.
        String rsTiyanMoneyStr = CommonUtil.decimalFormat("#####0").format(tiyanmoney);
        tv_lottery_amount.setText(rsTiyanMoneyStr);

    }


    void bindClickListeners() {
        bt_weixin.setOnClickListener(this);
        bt_friend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_weixin:
                UmengUtils.trackEvent(this, "C016");
                // Both buttons take the same path. They differ only in the tracking event and the
                // shareType/shareTag pair, which is 0 and 2 here and 1 and 3 for bt_friend.
                shareType = 0;
                shareTag = 2;
                shareToWeChat();
                break;
            case R.id.bt_friend:
                UmengUtils.trackEvent(this, "C017");
                shareType = 1;
                shareTag = 3;
                shareToWeChat();
                break;
        }
    }

    void shareToWeChat() {
        ShareUtils shareUtils = new ShareUtils(this);
        // Without WeChat support only a hint is shown and no request is sent. A request also needs
        // lotteryInfo to be set.
        if (!shareUtils.isApiSupported()) {
            showHint("你未安装微信客户端");
        } else {
            if (lotteryInfo!=null) {
                //体验金的ID
                interactor8.shareExperiseMoney(lotteryInfo.getLottoryId());
            }
        }
    }

    @Override
    public void onResponse(String tag, JSONObject jsonObject) {
        if(tag.equals("ShareExperiseMoney")){
            //开始分享
            handleShareInfo(jsonObject);
        }
    }

    void handleShareInfo(JSONObject json) {
        shareInfo = new ShareInfo(json);
        // On success, the shared link (when present), shareTag and shareType go to WXEntryActivity
        // as extras. Otherwise the reply's message is shown.
        if(shareInfo.isSuccess()) {
            Intent intent = new Intent(context, WXEntryActivity.class);
            if (shareInfo.getShared()!=null) intent.putExtra("homeLink", shareInfo.getShared());
            intent.putExtra("shareTag", shareTag);
            intent.putExtra("shareType", shareType);
            startActivity(intent);
        }else{
            showHint(shareInfo.getMessage());
        }
    }


    /**
     * The state is sent as a decimal string, so 1 becomes "1". shareInfo has to be set by a
     * successful share reply before this is called.
     */
    public void submitShare(int shareState) {
        //提交分享的结果
        interactor8.shareCallback(String.valueOf(shareState),shareInfo.getShareCode());
    }

    @Override
    public void onRetry(String tag, String retryUrl, String retryBody, String isShow) {
        super.onRetry(tag, retryUrl, retryBody, isShow);
        //重新获取数据
        try {
            // If retryBody does not parse as JSON, the stack trace is printed and no retry is
            // sent. isShow enables loading only when it reads "true", in any case.
            JSONObject retryObject = new JSONObject(retryBody);
            boolean loading = Boolean.parseBoolean(isShow);
            interactor8.postJson(tag, retryUrl, retryObject, loading);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
