/*
 * Drives the account tab. It loads account data, shows balances, name, avatar and risk-assessment
 * state, and routes each tap to the next screen. Network calls go through three interactors built
 * in onPermissionAllowed, and replies come back to onResponse keyed by a type string;
 * updateAccountInfo and showAccountEntity then fill the views. Money actions take two steps: a tap
 * stores pendingAction and calls isRegister, and the IsRegister reply uses that stored action to
 * choose a screen or dialog. A shared dot-cache object, re-read on an RxManager event, controls
 * the prompt banner, and a one-shot layout listener captures the sizes that the risk-panel slide
 * animation needs.
 */
package com.sytetor.financing.main.account;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.CunGuanWebActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.base.dialog.powfull.BasePowfullDialog;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.base.rx.RxManager;
import com.sytetor.financing.entity.AccountEntity;
import com.sytetor.financing.entity.AccountInfo;
import com.sytetor.financing.entity.BaseEntity;
import com.sytetor.financing.entity.DotCacheBean;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.StaticHelpContentActivity;
import com.sytetor.financing.main.account.accountdetail.AccountDetailActivity;
import com.sytetor.financing.main.account.accountdetail.AccountInteractor;
import com.sytetor.financing.main.account.accountdetail.PopupWindowPhotoHelper;
import com.sytetor.financing.main.account.bankcard.BankCardActivity;
import com.sytetor.financing.main.account.bankcard.SupportBankCardActivity;
import com.sytetor.financing.main.account.password.PasswordManagerActivity;
import com.sytetor.financing.main.account.recharge.RechargeActivity;
import com.sytetor.financing.main.account.recharge.RechargeInteractor;
import com.sytetor.financing.main.account.risk.RiskAppraisalActivity;
import com.sytetor.financing.main.account.risk.RiskResultActivity;
import com.sytetor.financing.main.account.traderecorder.TradeRecorderActivity;
import com.sytetor.financing.main.account.withdraw.WithdrawActivity;
import com.sytetor.financing.main.account.withdraw.WithdrawInteractor;
import com.sytetor.financing.mine.set.wx.OfficalWXActivity;
import com.sytetor.financing.main.found.about.AboutActivity;
import com.sytetor.financing.main.home.earnrecorder.EarnActivity;
import com.sytetor.financing.main.home.investmoney.InvestMoneyActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.utils.SPUtils;
import com.sytetor.financing.utils.StatusBarCompat;
import com.sytetor.financing.common.util.UmengUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Acts as the click listener for every row, as both constructor arguments of the interactors, and
 * as the photo helper's take-photo and upload listener, so all of those callbacks arrive here.
 */
public class AccountFragment extends AppFragment implements View.OnClickListener , BaseSuccessResponseView, PopupWindowPhotoHelper.OnTakePhotoListener, PopupWindowPhotoHelper.UpLoadImgListener {
    @InjectView(R.id.ll_account_top)
    LinearLayout ll_account_top;
    @InjectView(R.id.ll_account_recharge)
    LinearLayout ll_account_recharge;
    @InjectView(R.id.ll_account_liquid_bankcard)
    LinearLayout ll_account_liquid_bankcard;
    @InjectView(R.id.ll_account_bankcard)
    LinearLayout ll_account_bankcard;
    @InjectView(R.id.ll_account_invest_money)
    LinearLayout ll_account_invest_money;
    @InjectView(R.id.ll_account_pwd)
    LinearLayout ll_account_pwd;
    @InjectView(R.id.ll_account_trade_recoder)
    LinearLayout ll_account_trade_recoder;
    @InjectView(R.id.ll_account_earn_recoder)
    LinearLayout ll_account_earn_recoder;
    @InjectView(R.id.ll_account_office_fenxian)
    LinearLayout ll_account_office_fenxian;
    @InjectView(R.id.ll_account_office_weixin)
    LinearLayout ll_account_office_weixin;
    @InjectView(R.id.ll_account_help)
    LinearLayout ll_account_help;
    @InjectView(R.id.ll_account_about)
    LinearLayout ll_account_about;
    @InjectView(R.id.tv_account_yue)
    TextView tv_account_yue;
    @InjectView(R.id.tv_account_time)
    TextView tv_account_time;
    @InjectView(R.id.tv_account_support_bank_num)
    TextView tv_account_support_bank_num;
    @InjectView(R.id.tv_invest_money)
    TextView tv_invest_money;


    @InjectView(R.id.tv_account_name)
    TextView tv_account_name;
    @InjectView(R.id.img_haixiang_day)
    ImageView img_haixiang_day;
    @InjectView(R.id.iv_eye)
    ImageView iv_eye;
    @InjectView(R.id.tv_account_money)
    TextView tv_account_money;//总资产

    /**
     * accountEntity holds the entity from the last successful MyAccount reply and is handed to the
     * detail screen; it is null until such a reply arrives.
     */
    AccountEntity accountEntity;
    /**
     * accountInfo is replaced by every MyAccount reply, including unsuccessful ones, which is why
     * the help and about handlers null-check it before reading links.
     */
    AccountInfo accountInfo;
    @InjectView(R.id.im_account_touxiang)
    ImageView im_account_touxiang;//头像
    @InjectView(R.id.tv_account_earn)
    TextView tv_account_earn;//收益

    @InjectView(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * These interactors are null until onPermissionAllowed runs from onCreateView, so no request
     * can be made before the view exists.
     */
    AccountInteractor accountInteractor;
    WithdrawInteractor withdrawInteractor;
    RechargeInteractor rechargeInteractor;
    private String greeting;
    /**
     * A new helper is created on each avatar tap and cleared when an upload reply arrives.
     * Permission and activity results are dropped while it is null.
     */
    private PopupWindowPhotoHelper photoHelper;
    private String avatarUrl;//用户头像
    /**
     * Set to "1" by the recharge row, "2" by the withdraw row and "3" by the bank-card row, just
     * before isRegister is called. It is read when the IsRegister reply arrives and is not cleared
     * afterwards, so a reply acts on the most recent tap.
     */
    String pendingAction;
    @InjectView(R.id.rel_account_office_fenxian)
    RelativeLayout rel_account_office_fenxian;//风险测评矩形
    @InjectView(R.id.rel_account_fenxian_text)
    TextView rel_account_fenxian_text;
    @InjectView(R.id.tv_account_fenxian_txt)
    TextView tv_account_fenxian_txt;
    @InjectView(R.id.tv_account_fenxian)
    TextView tv_account_fenxian;
    @InjectView(R.id.rl_account_fenxian)
    RelativeLayout rl_account_fenxian;
    @InjectView(R.id.rl_risk_img)
    RelativeLayout rl_risk_img;
    @InjectView(R.id.iv_risk_float)
    ImageView iv_risk_float;
    @InjectView(R.id.rl_tyj_tishi)
    RelativeLayout rl_tyj_tishi;
    @InjectView(R.id.tv_tyj_tishi)
    TextView tv_tyj_tishi;
    @InjectView(R.id.iv_tyj_tishi_close)
    ImageView iv_tyj_tishi_close;
    private AccountInfo.MemberResult memberResult;
    /**
     * Copied from getHasProfit; only the exact string "true" enables the profit notice, while
     * null, empty or any other text disables it.
     */
    String earnEnabled;
    /**
     * Holds the phone from the account entity. It is stored together with today's yyyyMMdd string
     * under isShowEarn to mark the profit notice as seen for that day.
     */
    private String profitKey;
    /**
     * These sizes are filled once by observeFenxianLayout and stay zero until the first layout
     * pass, so an animation started earlier would move the views by zero distances.
     */
    private int fenxianWidth;
    private int fenxianHeight;
    @InjectView(R.id.rl_content)
    RelativeLayout rl_content;
    private int fenxianTxtMargin;
    /**
     * Only the panel's collapse tap and the rl_risk_img toggle change this flag, and each change
     * is paired with an animateRiskPanel call in the same direction.
     */
    boolean riskPanelOpen = true;
    private int riskImgLeft;
    /**
     * fenxianBaseMargin (the panel height) is the text's bottom margin when the panel is
     * collapsed. riskImgMaxMargin (width minus height) is the icon's left margin when the panel is
     * collapsed.
     */
    private int fenxianBaseMargin, riskImgMaxMargin;
    private RxManager rxManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Injection must come before the next four calls, because each of them dereferences
        // injected views.
        ButterKnife.inject(this, view);
        StatusBarCompat.compat(rl_top, 0);
        // Called directly here rather than from a permission callback, so listeners and
        // interactors are in place as soon as the view is created.
        onPermissionAllowed();
        registerDotCacheListener();
        observeFenxianLayout();
        return view;
    }

    private void registerDotCacheListener() {
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        // Listens for the same event name that this class posts whenever the dot cache changes.
        // The callback ignores its payload, which is "refresh" or null depending on the poster.
        rxManager.register("dot_cache_refreshed_event", new Action1<Object>() {
            @Override
            public void call(Object aBoolean) {
                DotCacheBean dotCacheBean = JiMeiApplication.getInstance().getDotCache();
                // Reads a flag stored under the current phone as the key, defaulting to 0. A
                // stored value of 1 is passed as hasLogin and hides the banner.
                Integer visiblity = (Integer) SPUtils.get(getContext(), JiMeiApplication.getInstance().getCurrentPhone(), 0);

                // If no dot cache exists yet, the banner keeps whatever visibility it had.
                if (dotCacheBean != null) {
                    updateTyjTishi(visiblity == 1,  dotCacheBean.getSendFlag() == 1, dotCacheBean.getTag(), dotCacheBean.getClickCount() == 1);
                }
            }
        }, "dot_cache_refreshed_account_subject");
    }

    private void observeFenxianLayout() {
        // The listener removes itself after the first call. This matters because the animation
        // later rewrites these views' margins; without the removal, each layout pass would
        // re-capture the moved positions as the baseline.
        rl_account_fenxian.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fenxianWidth = rl_account_fenxian.getWidth();
                fenxianHeight = rl_account_fenxian.getHeight();
                //未合起来之前的txt的margin
                fenxianTxtMargin = ((RelativeLayout.LayoutParams)tv_account_fenxian_txt.getLayoutParams()).bottomMargin;
                // The icon's left edge at first layout is taken as its open-state position.
                riskImgLeft = rl_risk_img.getLeft();
                fenxianBaseMargin = fenxianHeight;
                // For example, a width of 600 and a height of 100 give fenxianBaseMargin = 100 and
                // riskImgMaxMargin = 500.
                riskImgMaxMargin = fenxianWidth - fenxianHeight;

                rl_account_fenxian.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The banner views are not wired here; updateTyjTishi attaches their listeners when it shows
     * the banner.
     */
    void onPermissionAllowed() {

        accountInteractor = new AccountInteractor(this,this);
        withdrawInteractor = new WithdrawInteractor(this,this);
        rechargeInteractor = new RechargeInteractor(this, this);
        im_account_touxiang.setOnClickListener(this);
        ll_account_top.setOnClickListener(this);
        ll_account_recharge.setOnClickListener(this);
        ll_account_liquid_bankcard.setOnClickListener(this);
        ll_account_bankcard.setOnClickListener(this);
        ll_account_invest_money.setOnClickListener(this);
        ll_account_pwd.setOnClickListener(this);
        ll_account_trade_recoder.setOnClickListener(this);
        ll_account_help.setOnClickListener(this);
        ll_account_office_weixin.setOnClickListener(this);
        ll_account_about.setOnClickListener(this);
        ll_account_earn_recoder.setOnClickListener(this);
        ll_account_office_fenxian.setOnClickListener(this);
        rl_account_fenxian.setOnClickListener(this);
        rl_risk_img.setOnClickListener(this);
        rel_account_fenxian_text.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_account_top://账户详情
                UmengUtils.trackEvent(getActivity(), "D002");
                // Passes the last successful entity, which is null if no MyAccount reply has
                // succeeded yet.
                intent.setClass(context, AccountDetailActivity.class);
                intent.putExtra("accountEntity", accountEntity);
                startActivity(intent);
                break;
            case R.id.im_account_touxiang://用户头像
                UmengUtils.trackEvent(getActivity(), "D003");
                // The popup is shown only after the storage permission check (code 136) reaches
                // onPermissionGranted.
                photoHelper = PopupWindowPhotoHelper.create(this);
                photoHelper.setOnTakePhotoListener(this);
                photoHelper.setUploadListener(this);
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 136);
                break;
            case R.id.rl_tyj_tishi://投一金提示
                UmengUtils.trackEvent(context, "D037");
                // This class does not register a listener for "go_invest"; it only posts the event
                // with a payload.
                rxManager.post("go_invest", "jiqianbao");
                break;
            case R.id.iv_tyj_tishi_close://隐藏投一金提示
                UmengUtils.trackEvent(context, "D038");
                // Setting sendFlag to 1 makes usedFlag true in updateTyjTishi, so the post that
                // follows hides the banner.
                JiMeiApplication.getInstance().getDotCache().setSendFlag(1);
                rxManager.post("dot_cache_refreshed_event", "refresh");
                break;
            case R.id.ll_account_recharge:
                UmengUtils.trackEvent(getActivity(), "D005");
                //充值
                if (!CommonUtil.isFastClick()) {
                    pendingAction = "1";
                    rechargeInteractor.isRegister();
                }

                break;
            case R.id.ll_account_liquid_bankcard:
                UmengUtils.trackEvent(getActivity(), "D010");
                //提现
                if (!CommonUtil.isFastClick()) {
                    pendingAction = "2";
                    rechargeInteractor.isRegister();
                }
                break;
            case R.id.ll_account_invest_money:
                UmengUtils.trackEvent(getActivity(), "D017");
                intent.setClass(context, InvestMoneyActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_account_bankcard:
                UmengUtils.trackEvent(getActivity(), "D018");
                onBankCardClick();
                break;
            case R.id.ll_account_pwd:
                UmengUtils.trackEvent(getActivity(), "D021");
                //密码管理
                intent.setClass(context, PasswordManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_account_trade_recoder:
                UmengUtils.trackEvent(getActivity(), "D025");
                //交易记录
                intent.setClass(context, TradeRecorderActivity.class);

                String today = CommonUtil.formatNow("yyyyMMdd");
                String isShowEarn = String.valueOf(Preference.getInstance().get("isShowEarn", ""));
                // Mirrors the check in showAccountEntity. If profit is not enabled, the record
                // screen gets hasProfit false.
                if (TextUtils.isEmpty(earnEnabled) || !"true".equals(earnEnabled)) {
                    intent.putExtra("hasProfit", false);
                } else {
                    // If isShowEarn already equals profitKey followed by today's yyyyMMdd string,
                    // the notice was consumed earlier today, so hasProfit is false.
                    if (isShowEarn.equals(profitKey + today)) {
                        intent.putExtra("hasProfit", false);
                    } else {
                        String currentDay = CommonUtil.formatNow("yyyyMMdd");
                        // Records today as consumed, clears the label and resets the temporary dot
                        // count and stored dot to 0. The post then re-evaluates the banner. A
                        // later MyAccount reply on the same day no longer re-shows the label.
                        Preference.getInstance().put("isShowEarn", profitKey + currentDay);
                        tv_account_earn.setText("");
                        intent.putExtra("hasProfit", true);

                        JiMeiApplication.getInstance().getDotCache().setTempCount(0);
                        SPUtils.put(getContext(), "account_shouyi_dot", Integer.valueOf(0));
                        rxManager.post("dot_cache_refreshed_event", null);
                    }
                }
                startActivity(intent);
                break;
            case R.id.ll_account_earn_recoder:
                UmengUtils.trackEvent(context, "A004");
                intent.setClass(context, EarnActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_account_office_fenxian:
                UmengUtils.trackEvent(getActivity(), "D039");
                // Uses memberResult from the last showAccountEntity. Only IsTest "1" opens the
                // result screen with risk_result_from 1. Any other value, an empty value or a
                // missing result opens the appraisal questions.
                if (memberResult != null && !TextUtils.isEmpty(memberResult.getIsTest())) {
                    if ("1".equals(memberResult.getIsTest())) {//1已风险测评
                        intent.setClass(context, RiskResultActivity.class);
                        intent.putExtra("risk_result", memberResult);
                        intent.putExtra("risk_result_from", 1);//1表示从我的账户入口进入风险测评结果界面
                        startActivity(intent);
                    } else {
                        //风险测评
                        intent.setClass(context, RiskAppraisalActivity.class);
                        startActivity(intent);
                    }
                } else {
                    intent.setClass(context, RiskAppraisalActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_account_office_weixin:
                UmengUtils.trackEvent(getActivity(), "D026");
                // Copies a fixed text to the clipboard before opening the screen.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("示例公司".trim());
                intent.setClass(context, OfficalWXActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_account_help:
                UmengUtils.trackEvent(getActivity(), "D028");
                // Returns without navigating while no account reply or help link is available.
                if (accountInfo == null || accountInfo.getHelpLink() == null) {
                    return;
                }
                intent.setClass(context, StaticHelpContentActivity.class);
                intent.putExtra("url_name", accountInfo.getHelpLink().getUrlName());
                intent.putExtra("url_content", accountInfo.getHelpLink().getUrlContent());
                intent.putExtra("from", "phone");
                intent.putExtra("serviceTel", accountInfo.getAccountEntity().getKfMobile());
                startActivity(intent);
                break;
            case R.id.ll_account_about:
                UmengUtils.trackEvent(getActivity(), "D029");
                if (accountInfo == null || accountInfo.getAccountEntity() == null) {
                    return;
                }
                intent.setClass(context, AboutActivity.class);
                intent.putExtra("serviceTel", accountInfo.getAccountEntity().getKfMobile());
                intent.putExtra("serveLink", accountInfo.getServeLink());
                intent.putExtra("realServerLink", accountInfo.getRealServerLink());
                startActivity(intent);
                break;
            case R.id.rl_account_fenxian://收起风险测评
                // Tapping the panel itself only collapses it. Reopening goes through rl_risk_img.
                riskPanelOpen = false;
                animateRiskPanel(false);
                break;
            case R.id.rel_account_fenxian_text://查看测评问题
                UmengUtils.trackEvent(getActivity(), "D039");
                intent.setClass(context, RiskAppraisalActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_risk_img:
                if (!riskPanelOpen) {
                    riskPanelOpen = true;
                    animateRiskPanel(true);
                } else {
                    riskPanelOpen = false;
                    animateRiskPanel(false);
                }
                break;
        }
    }

    private void onBankCardClick() {
        //支持银行卡列表
        if (!CommonUtil.isFastClick()) {
            pendingAction = "3";
            rechargeInteractor.isRegister();
        }
    }

    private void animateRiskPanel(final boolean open) {
        // The fraction runs from 0 to 1 over 200 ms. Each frame rewrites the text's bottom margin,
        // the panel's and icon's left margins, and the panel alpha. Opening slides the panel in
        // from its full width and fades it in; closing mirrors this.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = valueAnimator.getAnimatedFraction();
                if (open) {//展开风险测评
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                            tv_account_fenxian_txt.getLayoutParams();
                    // For example, with fenxianBaseMargin 100, fenxianTxtMargin 20 and value 0.25,
                    // the margin is 100 - 80 * 0.25 = 80; at value 1 it reaches 20.
                    int i = (int) (fenxianBaseMargin - (fenxianBaseMargin - fenxianTxtMargin) * value);
                    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, i);
                    tv_account_fenxian_txt.setLayoutParams(layoutParams);

                    layoutParams = (RelativeLayout.LayoutParams) rl_account_fenxian.getLayoutParams();
                    // The left margin shrinks from fenxianWidth to 0, so the panel slides in from
                    // the right.
                    layoutParams.setMargins((int) (fenxianWidth * (1 - value)), layoutParams.topMargin,
                            layoutParams.rightMargin, layoutParams.bottomMargin);
                    rl_account_fenxian.setLayoutParams(layoutParams);
                    layoutParams = (RelativeLayout.LayoutParams) rl_risk_img.getLayoutParams();
                    // For example, with riskImgMaxMargin 500, riskImgLeft 20 and value 0.5, the
                    // margin is 500 - 480 * 0.5 = 260.
                    int i1 = (int) (riskImgMaxMargin - (riskImgMaxMargin - riskImgLeft) * value);
                    layoutParams.setMargins(i1,layoutParams.topMargin,
                            layoutParams.rightMargin, layoutParams.bottomMargin);
                    rl_risk_img.setLayoutParams(layoutParams);
                    rl_account_fenxian.setAlpha(value);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                            tv_account_fenxian_txt.getLayoutParams();
                    // With the same sizes, the margin goes from 20 + 0 + 10 = 30 at value 0 to 20
                    // + 80 + 10 = 110 at value 1.
                    int i = (int) (fenxianTxtMargin + (fenxianBaseMargin - fenxianTxtMargin) * value + 10);
                    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, i );
                    tv_account_fenxian_txt.setLayoutParams(layoutParams);
                    layoutParams = (RelativeLayout.LayoutParams) rl_account_fenxian.getLayoutParams();
                    // The left margin grows from 0 to fenxianWidth while the alpha drops to 0,
                    // pushing the panel out to the right.
                    layoutParams.setMargins((int) (fenxianWidth * value), layoutParams.topMargin,
                            layoutParams.rightMargin, layoutParams.bottomMargin);
                    rl_account_fenxian.setLayoutParams(layoutParams);
                    layoutParams = (RelativeLayout.LayoutParams) rl_risk_img.getLayoutParams();
                    int i1 = (int) (riskImgLeft + (riskImgMaxMargin - riskImgLeft)* value);
                    layoutParams.setMargins(i1, layoutParams.topMargin,
                            layoutParams.rightMargin, layoutParams.bottomMargin);
                    rl_risk_img.setLayoutParams(layoutParams);
                    rl_account_fenxian.setAlpha(1 - value);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The icon image is chosen by direction before the first frame is drawn.
                if (open) {
                    iv_risk_float.setImageResource(R.mipmap.img_account_group_b);
                } else {
                    iv_risk_float.setImageResource(R.mipmap.img_account_group_y);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(200L);
        animator.start();
    }

    /**
     * 接口响应回调
     */
    @Override
    public void onResponse(String type, JSONObject obj) {
        // Each interactor reply arrives here tagged with its request type; type strings not listed
        // below are ignored.
        switch (type) {
            case "MyAccount":
                updateAccountInfo(obj);
                break;
            case "headImgPictureUpload":
                //上传头像
               onHeadImgUploaded(obj);
                break;
            case "IsRegister":
                BaseEntity baseEntity = new BaseEntity(obj);
                if (baseEntity.isSuccess()) {
                    String isRegister = obj.optString("isRegister");
                    String isBind = obj.optString("isBind");
                    // isRegister "0" and "1" both open the same dialog. Its button later calls
                    // bindAndRegister for "0" and queryUserActivity for "1".
                    if ("0".equals(isRegister)) {
                        showIsBindDialog(isRegister);
                    } else if ("1".equals(isRegister)) {
                        showIsBindDialog(isRegister);
                    } else if ("2".equals(isRegister)) {
                        // isRegister "2" with isBind "0": recharge or withdraw first offers a
                        // dialog that calls bindBankCard, while the bank-card action goes straight
                        // to BankCardActivity. Other isRegister values do nothing.
                        if ("0".equals(isBind)) {
                            //提现绑卡
                            if ("1".equals(pendingAction) || "2".equals(pendingAction)) {
                                DialogFactory.create(context, getFragmentManager(), "提示", "尚未绑定银行卡", "取消", "去绑卡", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        accountInteractor.bindBankCard();
                                    }
                                }, 0).show();
                            } else if ("3".equals(pendingAction)) {
                                intent.setClass(context, BankCardActivity.class);
                                startActivity(intent);
                            }
                        } else { //已绑卡
                            // Once a card is bound, the stored pendingAction alone picks the
                            // recharge, withdraw or bank-card screen.
                            if ("1".equals(pendingAction)) {//充值
                                intent.setClass(context, RechargeActivity.class);
                                intent.putExtra("fromAct", "account");
                            } else if ("2".equals(pendingAction)) {//提现
                                intent.putExtra("fromAct", "account");
                                intent.setClass(context, WithdrawActivity.class);
                            } else if ("3".equals(pendingAction)) {
                                intent.setClass(context, BankCardActivity.class);
                            }
                            startActivity(intent);
                        }
                    }

                } else {
                    // If the reply is unsuccessful, its message is shown and no navigation
                    // happens.
                    showHint(baseEntity.getMessage());
                }
                break;
            case "UserActivite":
                BaseEntity baseEntity1 = new BaseEntity(obj);
                if (baseEntity1.isSuccess()) {
                    String reqForm = obj.optString("reqForm");
                    // An empty reqForm means nothing opens, even when the reply succeeds.
                    if (!TextUtils.isEmpty(reqForm)) {
                        CunGuanWebActivity.launch(context, reqForm, "账户升级");
                    }
                } else {
                    showHint(baseEntity1.getMessage());
                }
                break;
            case "BindAndRegister":
                BaseEntity baseEntity2 = new BaseEntity(obj);
                if (baseEntity2.isSuccess()) {
                    String reqForm = obj.optString("reqForm");
                    if (!TextUtils.isEmpty(reqForm)) {
                        intent.setClass(context, SupportBankCardActivity.class);
                        intent.putExtra("reqForm", reqForm);
                        startActivity(intent);
                    }
                } else {
                    showHint(baseEntity2.getMessage());
                }
                break;
            case "BindBankCard":
                BaseEntity baseEntity3 = new BaseEntity(obj);
                if (baseEntity3.isSuccess()) {
                    String reqForm = obj.optString("reqForm");
                    if (!TextUtils.isEmpty(reqForm)) {
                        intent.setClass(context, SupportBankCardActivity.class);
                        intent.putExtra("reqForm", reqForm);
                        // Apart from this flag, BindBankCard follows the same path as
                        // BindAndRegister.
                        intent.putExtra("flag","bangka");//绑卡标识
                        startActivity(intent);
                    }
                } else {
                    showHint(baseEntity3.getMessage());
                }
                break;
        }
    }
    /**
     * 初始化我的账户信息
     *
     * @param obj
     */
    public void updateAccountInfo(JSONObject obj) {
        // The field is replaced before the success check, so a failed reply also discards the
        // previous accountInfo.
        accountInfo = new AccountInfo(obj);
        if (accountInfo.isSuccess()) {
            accountEntity = accountInfo.getAccountEntity();
            showAccountEntity(accountInfo.getAccountEntity());
            String showRedeemRedDot = accountInfo.getShowRedeemRedDot();
            if (!TextUtils.isEmpty(showRedeemRedDot)) { //是否显示赎回小红点
                try {
                    // If parseInt fails, the exception is caught before setTag and the post, so
                    // the banner is not refreshed for that reply.
                    JiMeiApplication.getInstance().getDotCache().setClickCount(Integer.parseInt(showRedeemRedDot));
                    String showTalk = accountInfo.getShowTalk();//投一金
                    JiMeiApplication.getInstance().getDotCache().setTag(showTalk);
                    rxManager.post("dot_cache_refreshed_event", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 初始化我的账户数据
     *
     * @param accountEntity
     */
    public void showAccountEntity(AccountEntity accountEntity) {
        String totalMoney = accountEntity.getAccountTotalMoney();
        String money = accountEntity.getAccountMoney();
        String investMoney = accountEntity.getInvestMoney();
        String name = accountEntity.getName();
        final String imgPath = accountEntity.getImgPath();
        String accountDate = accountEntity.getAccountDate();
        // The phone becomes the key prefix for the once-per-day profit notice.
        profitKey = accountEntity.getPhone();//只取手机号码作为 收益 key 标识

        String icon = accountEntity.getIcon();
        String content = accountEntity.getContent();
        String cardTip = accountEntity.getCardTip();
        earnEnabled = accountEntity.getHasProfit();

        tv_account_time.setText(accountDate);
        tv_account_support_bank_num.setText(cardTip);

        String today = CommonUtil.formatNow("yyyyMMdd");
        String isShowEarn = String.valueOf(Preference.getInstance().get("isShowEarn", ""));
        if (TextUtils.isEmpty(earnEnabled) || !"true".equals(earnEnabled)) {
        } else {
            // The label "有收益到账" and a dot value of 1 are set only while profit is enabled and
            // today's key has not been stored yet; the trade-record tap then consumes them.
            if (isShowEarn.equals(profitKey + today)) {
            } else {
                tv_account_earn.setText("有收益到账");
                JiMeiApplication.getInstance().getDotCache().setTempCount(1);
                SPUtils.put(getContext(), "account_shouyi_dot", Integer.valueOf(1));
                rxManager.post("dot_cache_refreshed_event", null);
            }
        }

        if (!TextUtils.isEmpty(imgPath)) {
            // The default image serves as both placeholder and error image. The URL is saved under
            // user_avaurl only when the load succeeds.
            Picasso.with(context).load(imgPath).placeholder(R.mipmap.img_defalt_logo).error(R.mipmap.img_defalt_logo).into(im_account_touxiang, new Callback() {
                @Override
                public void onSuccess() {
                    avatarUrl = imgPath;
                    Preference.getInstance().put("user_avaurl", avatarUrl);

                }

                @Override
                public void onError() {

                }
            });

        }
        // Non-empty content replaces the name line and may show an icon. Otherwise the name line
        // is either the fixed default text or a greeting followed by the name.
        if (!TextUtils.isEmpty(content)) {
            tv_account_name.setText(content);
            if (!"".equals(icon)) {//海象标识
                img_haixiang_day.setVisibility(View.VISIBLE);
                Picasso.with(context).load(icon).into(img_haixiang_day);
            } else {
                img_haixiang_day.setVisibility(View.GONE);
            }
        } else {
            img_haixiang_day.setVisibility(View.GONE);
            if (TextUtils.isEmpty(name)) {
                tv_account_name.setText("我的账户");
            } else {
                // A new TimePicker starts at the current time, so its hour selects the greeting.
                TimePicker timePicker = new TimePicker(context);
                int currentHour = timePicker.getCurrentHour();
                greeting = getGreeting(context, currentHour);
                tv_account_name.setText(greeting + name);
                Preference.getInstance().put("currentName", name);
            }
        }

        if (!TextUtils.isEmpty(totalMoney)) {
            // For example, "1234567.5" is shown as "1,234,567.50". A value that is not numeric
            // makes Double.parseDouble throw NumberFormatException out of this method.
            String currencyFormet = CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(totalMoney));
            tv_account_money.setText(currencyFormet);
        }
        if (!TextUtils.isEmpty(money)) {
            String moneyFormet = CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(money));
            tv_account_yue.setText("可用余额：" + moneyFormet);
        }
        if (!TextUtils.isEmpty(investMoney)) {
            tv_invest_money.setText(CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(investMoney)) + "元");
        }
        // This reads the accountInfo field rather than the parameter, so it relies on
        // updateAccountInfo having set that field first.
        memberResult = accountInfo.getMemberResult();
        if (memberResult != null) {
            if (!TextUtils.isEmpty(memberResult.getIsTest()) && "1".equals(memberResult.getIsTest())) {//1:已风险测评
                tv_account_fenxian.setText(memberResult.getRiskResult());
                rel_account_office_fenxian.setVisibility(View.INVISIBLE);
                rel_account_office_fenxian.setVisibility(View.GONE);
            } else {
                tv_account_fenxian.setText("尚未评测");
                rel_account_office_fenxian.setVisibility(View.VISIBLE);
                rel_account_office_fenxian.setVisibility(View.GONE);
            }
            String levelColor = memberResult.getColor();
            if (!TextUtils.isEmpty(levelColor)) {
                try{
                    // If parseColor rejects the server color string, the code falls back to the
                    // same grey used when no color is given.
                    tv_account_fenxian.setTextColor(Color.parseColor(levelColor));//字体颜色
                }catch (Exception e){
                    tv_account_fenxian.setTextColor(ResUtil.getColor2(getContext(),R.color.colorA8A8A8));
                }

            }else{
                tv_account_fenxian.setTextColor(ResUtil.getColor2(getContext(),R.color.colorA8A8A8));
            }
        }

    }

    /**
     * 未开户或未激活时的提示弹窗
     */
    private void showIsBindDialog(final String status) {
        new BasePowfullDialog.Builder(R.layout.dialog_is_bind, getActivity(), getFragmentManager())
                .setAnimStyle(R.style.dialogWindowAnim)
                .applyDefaultStyle()
                .setOnClickListener(R.id.tv_immi_kaitong, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The status captured when the dialog was built picks the request the
                        // button sends.
                        if ("0".equals(status)) {
                            rechargeInteractor.bindAndRegister();
                        } else if ("1".equals(status)) {
                            rechargeInteractor.queryUserActivity();
                        }
                    }
                })
                .setCloseView(R.id.iv_close)
                .show();
    }
     /*头像上传结果*/

    public void onHeadImgUploaded(JSONObject obj) {
        // The helper is cleared before parsing, so later permission or activity results are
        // ignored until the avatar is tapped again.
        photoHelper = null;
        if (obj != null && new BaseEntity(obj).isSuccess()) {
            JSONObject jsonObject = obj.optJSONObject("data");
            final String path = jsonObject.optString("path", "");
            if (path != null && !path.equals("")) {
                Picasso.with(getActivity()).load(path).error(R.mipmap.img_defalt_logo) .into(im_account_touxiang, new Callback() {
                    @Override
                    public void onSuccess() {
                        avatarUrl = path;
                        Preference.getInstance().put("user_avaurl", avatarUrl);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
            //刷新账户信息
            loadAccountData();
        }
    }

    public String getGreeting(Context context, int hour) {
        int current = hour;
        String greetings;
        // Hours 5–8 give goodmorning, 9–11 goodmorning2 and 12–17 goodafternoon2; every other hour
        // gives goodafternoon. For example, hour 20 gives goodafternoon.
        if (current < 18 && current >= 5) {
            if (5 <= current && current < 9) {
                greetings = context.getResources().getString(R.string.goodmorning);
            } else if (9 <= current && current < 12) {
                greetings = context.getResources().getString(R.string.goodmorning2);
            } else if (12 <= current && current < 18) {
                greetings = context.getResources().getString(R.string.goodafternoon2);
            } else {
                greetings = context.getResources().getString(R.string.good);
            }
        } else {
            greetings = context.getResources().getString(R.string.goodafternoon);
        }
        return greetings;
    }

    /**
     * 拍照前申请相机权限
     */
    @Override
    public void onTakePhoto() {
        // The camera opens only after this check reaches onPermissionGranted with code 135.
        checkPermission(Manifest.permission.CAMERA, 135);
    }

    @Override
    protected void onPermissionGranted() {
        // 135 comes from onTakePhoto (camera) and 136 from the avatar tap (storage).
        if (requestCode == 135) {
            if (photoHelper != null) {
                photoHelper.openCamera();
            }
        } else if (requestCode == 136) {
            if (photoHelper != null) {
                photoHelper.show(im_account_touxiang);
            }
        }
    }

    @Override
    public void onUpload(File[] imgFile) {
        accountInteractor.uploadHeadImage(imgFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are not forwarded to the photo helper; the superclass still
        // receives every result.
        if (resultCode == Activity.RESULT_OK) {
            if (photoHelper != null) {
                photoHelper.onActivityResult(requestCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 账户详情
     */
    public void loadAccountData() {
        accountInteractor.getAccount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here and in onHiddenChanged refreshes the account data both when the fragment
        // resumes and when it becomes visible again.
        if (!isHidden()) {
            loadAccountData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadAccountData();
        }
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed before the superclass teardown, and the RxManager subscriptions
        // are cleared after it.
        if (photoHelper!=null){
            photoHelper.dismiss();
        }
        super.onDestroy();

        if (rxManager != null) {
            rxManager.clear();
        }

    }

    private void updateTyjTishi(boolean hasLogin, boolean usedFlag, String tag, boolean dotVisibable) {
        // The banner is hidden if the stored phone flag is 1 or sendFlag is 1. Otherwise it is
        // shown only when the tag is non-empty and clickCount is 1. For example, sendFlag 0,
        // clickCount 1 and a tag "x" show "x".
        if (hasLogin || usedFlag) {
            rl_tyj_tishi.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(tag) && dotVisibable) {
                rl_tyj_tishi.setVisibility(View.VISIBLE);
                rl_tyj_tishi.setOnClickListener(this);
                iv_tyj_tishi_close.setOnClickListener(this);
                tv_tyj_tishi.setText(tag);
            } else {
                rl_tyj_tishi.setVisibility(View.GONE);
            }
        }

    }



}
