/*
 * Shows a time-limited QR code for a two-person team invite and lets the user share a screenshot
 * of it. Each onResume asks LotteryInteractor for the code. onResponse then either loads the code
 * image with Picasso and starts an expiry countdown, or shows the quota panel instead. The
 * qrLoaded flag is shared by the image callbacks, the countdown, hideLoading and the share path:
 * the share dialog opens only when it is true, and otherwise another load is started. Sharing
 * needs storage permission, so the chosen target waits in pendingShareType until
 * onPermissionGranted runs shareQrCode.
 */
package com.sytetor.financing.main.found.lottery.invite;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.dialog.powfull.BasePowfullDialog;
import com.sytetor.financing.entity.HomeLink;
import com.sytetor.financing.entity.LotteryGetUrl;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.StaticHelpContentActivity;
import com.sytetor.financing.main.found.lottery.LotteryInteractor;
import com.sytetor.financing.utils.CacheStorage;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.view.title.DefaultTitleBar;
import com.sytetor.financing.wxapi.ShareUtils;
import com.sytetor.financing.wxapi.WXEntryActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ErWeiMaActivity extends AppActivity implements View.OnClickListener, BaseSuccessResponseView {


    @InjectView(R.id.rl_hongbao)
    RelativeLayout rl_hongbao;
    @InjectView(R.id.rl_erweima)
    RelativeLayout rl_erweima;

    @InjectView(R.id.img_ewm)
    ImageView img_ewm;
    @InjectView(R.id.ll_chongshi)
    LinearLayout ll_chongshi;
    @InjectView(R.id.tv_ewm_des)
    TextView tv_ewm_des;
    @InjectView(R.id.tv_chongshi)
    TextView tv_chongshi;
    @InjectView(R.id.tv_chongshi_des)
    TextView tv_chongshi_des;

    @InjectView(R.id.tv_zudui)
    TextView tv_zudui;

    @InjectView(R.id.ll_jiangbei)
    LinearLayout ll_jiangbei;

    @InjectView(R.id.tv_lottery_limit_count)
    TextView tv_lottery_limit_count;
    @InjectView(R.id.ll_lottery_friends_recorder)
    LinearLayout ll_lottery_friends_recorder;
    @InjectView(R.id.tv_lottery_inviste_count)
    TextView tv_lottery_inviste_count;

    @InjectView(R.id.img_inviste_regular)
    ImageView img_inviste_regular;

    /**
     * Built in initViews during onCreate, which must happen before onResume uses it to load the
     * code.
     */
    LotteryInteractor lotteryInteractor;
    /**
     * Holds the one live expiry countdown. It is cancelled before a replacement is made, and again
     * in onPause.
     */
    CountDownTimer countDownTimer;
    /**
     * Share target picked in the dialog: 1 for tv_share_friends, 0 for tv_share_friend, and -1
     * until a choice is made. onPermissionGranted treats -1 as nothing to share.
     */
    private int pendingShareType = -1;
    private DefaultTitleBar titleBar;
    /**
     * True only after Picasso has put the current code into img_ewm. It is cleared on expiry, on
     * image errors, on failed replies and in hideLoading.
     */
    private boolean qrLoaded;
    /**
     * Link from the latest reply, set whether or not that reply succeeded. The rules image opens
     * it.
     */
    HomeLink homeLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_lottery_ewm);
        ButterKnife.inject(this);
        // Builds the title bar before any reply can reach onResponse, which shows or hides its
        // share icon through titleBar.
        onPermissionAllowed();
        initViews();
    }

    protected void onPermissionAllowed() {
        titleBar = new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("两人组队")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .setRightIcon1(R.mipmap.ic_share)
                .setRightIcon1ClickListener(this)
                .build();
    }

    /**
     * Needs the injected views, so it must run after ButterKnife.inject.
     */
    void initViews() {
        lotteryInteractor = new LotteryInteractor(this, this);
        img_inviste_regular.setOnClickListener(this);
        ll_chongshi.setOnClickListener(this);
        ll_lottery_friends_recorder.setOnClickListener(this);
        tv_zudui.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume. This also restarts the countdown that onPause cancelled, so a
        // code that expired while paused is replaced.
        lotteryInteractor.loadQrCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The team button and the title share icon take the same path.
            case R.id.tv_zudui:
            case R.id.iv_title_right_1:
                showShareDialog();
                break;
            case R.id.ll_chongshi:
                // The retry panel simply requests a fresh code.
                lotteryInteractor.loadQrCode();
                break;
            case R.id.img_inviste_regular:
                // Opens the rules page only when the last reply carried a link with content. The
                // link object itself is passed along only when its shareable field is the string
                // true.
                if (homeLink != null && !TextUtils.isEmpty(homeLink.getUrlContent()) ) {
                    intent.setClass(context, StaticHelpContentActivity.class);
                    intent.putExtra("url_name", homeLink.getUrlName());
                    intent.putExtra("url_content", homeLink.getUrlContent());

                    if ("true".equals(homeLink.getShareable())) {
                        intent.putExtra("shareable", true);
                        intent.putExtra("homeLink", homeLink);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.ll_lottery_friends_recorder:
                intent.setClass(context, InviteRecorderActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void showShareDialog() {
        // Without a loaded code there is nothing worth capturing, so the tap starts a load instead
        // and the user must tap again.
        if (qrLoaded) {
            ShareUtils shareUtils = new ShareUtils(this);
            // If ShareUtils reports the WeChat API as unsupported, only a hint is shown.
            if (!shareUtils.isApiSupported()) {
                showHint("你未安装微信客户端");
            } else {

                // 291 is the request code of the storage permission, handled in onPermissionGranted
                new BasePowfullDialog.Builder(R.layout.dialog_share_select, this, getSupportFragmentManager())
                        .setGravity(Gravity.BOTTOM)
                        .setAnimation(R.style.dialogAnim)
                        .create()
                        .setDismissView(R.id.tv_share_cancel)
                        .setClickListener(R.id.tv_share_friends, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Records the target before asking for permission, because the
                                // result arrives later in onPermissionGranted.
                                pendingShareType = 1;
                                checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 291);
                            }
                        })
                        .setClickListener(R.id.tv_share_friend, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pendingShareType = 0;
                                checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 291);
                            }
                        }).show();
            }
        } else {
            lotteryInteractor.loadQrCode();
        }
    }

    // Saves a screenshot in the background, then hands its path to the WeChat share screen
    private void shareQrCode(final int shareType) {
        try {

            // Capture and save run on the io scheduler, and the share screen starts on the main
            // thread. If capture or saving throws, the error is printed and nothing is emitted, so
            // no share screen opens.
            rxManager.add(Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    try {
                        Bitmap bitmap = CommonUtil.captureScreen(ErWeiMaActivity.this);
                        subscriber.onNext(CacheStorage.saveBitmap(ErWeiMaActivity.this, bitmap));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    // An empty path starts nothing. Otherwise the share screen gets share tag 8,
                    // the saved file path and the chosen target.
                    if (!TextUtils.isEmpty(s)) {
                        Intent intent = new Intent(context, WXEntryActivity.class);
                        intent.putExtra("shareTag", 8);
                        intent.putExtra("hongbao", s);
                        intent.putExtra("shareType", shareType);
                        startActivity(intent);
                    }
                }
            }));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onPermissionGranted() {
        // Acts only for request 291, and only once a share target has been chosen.
        if (requestCode == 291 && pendingShareType != -1) {
            shareQrCode(pendingShareType);
        }
    }

    @Override
    public void onResponse(String tag, JSONObject responseBody) {


        final LotteryGetUrl lotteryGetUrl = new LotteryGetUrl(responseBody);
        // Assigned before the success check, so a failed reply also replaces the link.
        homeLink = lotteryGetUrl.getInternalLink();
        if (lotteryGetUrl.isSuccess()) {

            // A flag of 1 selects the code view: the share icon and code layout are shown and the
            // quota panel is hidden. Any other value shows the quota panel and hides the share
            // icon.
            if ("1".equals(lotteryGetUrl.getLinQuFlag())) {
                titleBar.getViewHelper().getView(R.id.iv_title_right_1).setVisibility(View.VISIBLE);
                rl_hongbao.setVisibility(View.VISIBLE);
                ll_jiangbei.setVisibility(View.GONE);
                // With no url nothing is loaded, so qrLoaded and the code panels keep whatever
                // state they already had.
                if (!TextUtils.isEmpty(lotteryGetUrl.getUrl())) {
                    Picasso.with(context).load(lotteryGetUrl.getUrl()).into(img_ewm, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Picasso calls back on the main thread, so views can be changed
                            // directly here.
                            qrLoaded = true;
                            ll_chongshi.setVisibility(View.GONE);
                            img_ewm.setVisibility(View.VISIBLE);
                            tv_ewm_des.setVisibility(View.VISIBLE);

                            // the effective time is given in seconds
                            long millisInFuture = 0;
                            if (!TextUtils.isEmpty(lotteryGetUrl.getEffectiveTime())) {
                                // Example: an effective time of "120" gives 120 × 1000 = 120000 ms
                                // of countdown, ticking every 1000 ms. A non-numeric value makes
                                // parseLong throw.
                                millisInFuture = Long.parseLong(lotteryGetUrl.getEffectiveTime());
                            }
                            // Cancelled first so an older countdown cannot fire onFinish over the
                            // new code.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            countDownTimer = new CountDownTimer(millisInFuture * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    // On expiry the code is hidden, the refresh panel is shown and
                                    // a new code is requested at once. When that code loads, this
                                    // cycle restarts.
                                    img_ewm.setVisibility(View.GONE);
                                    tv_ewm_des.setVisibility(View.GONE);
                                    tv_chongshi.setText("请点击刷新");
                                    tv_chongshi_des.setText("二维码已过期，点击刷新");
                                    ll_chongshi.setVisibility(View.VISIBLE);
                                    qrLoaded = false;
                                    lotteryInteractor.loadQrCode();
                                    countDownTimer.cancel();
                                }
                            };
                            countDownTimer.start();
                        }

                        @Override
                        public void onError() {
                            // A failed image load leaves the retry panel showing, and tapping
                            // ll_chongshi reloads.
                            img_ewm.setVisibility(View.GONE);
                            tv_ewm_des.setVisibility(View.GONE);
                            tv_chongshi.setText("请点击重试");
                            tv_chongshi_des.setText("网络不给力，点击重试");
                            ll_chongshi.setVisibility(View.VISIBLE);
                            qrLoaded = false;
                        }
                    });
                }

            } else {

                titleBar.getViewHelper().getView(R.id.iv_title_right_1).setVisibility(View.GONE);
                qrLoaded = false;
                rl_hongbao.setVisibility(View.GONE);
                ll_jiangbei.setVisibility(View.VISIBLE);
                // Shows today's completed share count, with 0 in the text when the field is empty.
                if (!TextUtils.isEmpty(lotteryGetUrl.getRLiQuSX())) {
                    tv_lottery_limit_count.setText("今日已完成" + lotteryGetUrl.getRLiQuSX() + "人分享任务");
                } else {
                    tv_lottery_limit_count.setText("今日已完成0人分享任务");
                }
            }
            // A count that is empty or "0" hides the team count text but keeps the records row
            // visible, so the records page can still be opened.
            if (!TextUtils.isEmpty(lotteryGetUrl.getZLiQuNum()) && !"0".equals(lotteryGetUrl.getZLiQuNum())) {
                ll_lottery_friends_recorder.setVisibility(View.VISIBLE);
                tv_lottery_inviste_count.setText("已成功组队" + lotteryGetUrl.getZLiQuNum() + "人");
                tv_lottery_inviste_count.setVisibility(View.VISIBLE);
            } else {
                ll_lottery_friends_recorder.setVisibility(View.VISIBLE);
                tv_lottery_inviste_count.setVisibility(View.GONE);
            }
        } else {

            // A failed reply keeps sharing blocked and shows the server's message.
            qrLoaded = false;
            showHint(lotteryGetUrl.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Each call falls back to the retry panel and blocks sharing until a code image loads
        // again.
        img_ewm.setVisibility(View.GONE);
        tv_ewm_des.setVisibility(View.GONE);
        tv_chongshi.setText("请点击重试");
        tv_chongshi_des.setText("网络不给力，点击重试");
        ll_chongshi.setVisibility(View.VISIBLE);
        qrLoaded = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown so expiry cannot fire while the activity is paused. onResume reloads
        // the code, and a successful load starts a new countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
