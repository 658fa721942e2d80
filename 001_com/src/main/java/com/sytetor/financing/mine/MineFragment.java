/*
 * Drives the account tab: it loads the member's account through the presenter, renders the result
 * in showAccount, and sends taps and deep-link events to the other screens. AccountInfo from the
 * presenter arrives in showAccount, which stores it in fields, binds the entity through
 * bindAccountEntity and finishes with refreshMoneyText, so later clicks and scheme events read the
 * last loaded data. The hide-amounts flag is kept in preferences and shared by initView, the eye
 * toggle and refreshMoneyText. Avatar uploads go through UpLoadUtil and only reach the screen on
 * the next account load. Visibility changes funnel into onPageShown, which reloads the account on
 * every showing after the first.
 */
package com.sytetor.financing.mine;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import cn.udesk.UdeskSDKManager;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StatusBarCompatUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.home.MemberAnniversaryVO;
import com.sytetor.financing.bean.home.home.MemberTaskPopBean;
import com.sytetor.financing.bean.home.risk.RiskResult;
import com.sytetor.financing.bean.mine.account.AccountEntity;
import com.sytetor.financing.bean.mine.account.AccountInfo;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.app.JmApplicationLike;
import com.sytetor.financing.common.fragment.AbsNetBaseFragment;
import com.sytetor.financing.common.util.CallKf;
import com.sytetor.financing.common.util.CunguanRequesUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.util.UpLoadUtil;
import com.sytetor.financing.common.widget.DragListView;
import com.sytetor.financing.found.card.RateCardActivity;
import com.sytetor.financing.home.investmoney.InvestMoneyActivity;
import com.sytetor.financing.home.risk.RiskActivity;
import com.sytetor.financing.home.risk.RiskResultActivity;
import com.sytetor.financing.mine.account.AccountContact;
import com.sytetor.financing.mine.account.AccountModel;
import com.sytetor.financing.mine.account.AccountPresenter;
import com.sytetor.financing.mine.activity.ActivityMoney;
import com.sytetor.financing.mine.monthbill.MouthBillActivity;
import com.sytetor.financing.mine.set.SetActivity;
import com.sytetor.financing.mine.traderecord.TradeRecordActivity;
import com.sytetor.smallelement.dialog.BasePowfullDialog;
import com.sytetor.smallelement.dialog.IPwDialogLifeIml;

import io.reactivex.functions.Consumer;

/**
 * Account page. Hidden amounts, the collapsing header, and reloads on show are all driven by the
 * fields below and by showAccount.
 */
public class MineFragment extends AbsNetBaseFragment<AccountPresenter,AccountModel> implements UpLoadUtil.UpLoadSuccessListener, AccountContact.View {
    @BindView(R.id.ll_bank_card)
    LinearLayout ll_bank_card;
    @BindView(R.id.ll_account_card)
    LinearLayout ll_account_card;
    @BindView(R.id.ll_account_trade_recorder)
    LinearLayout ll_account_trade_recorder;
    @BindView(R.id.ll_invest_money)
    LinearLayout ll_invest_money;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.msg_view)
    MsgView msg_view;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    @BindView(R.id.img_online)
    ImageView img_online;
    @BindView(R.id.img_set)
    ImageView img_set;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.drag_view)
    DragListView drag_view;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.rel_show_and_hide)
    RelativeLayout rel_show_and_hide;
    @BindView(R.id.rel_help_center)
    RelativeLayout rel_help_center;
    @BindView(R.id.rel_risk_test)
    RelativeLayout rel_risk_test;
    @BindView(R.id.tv_account_yue)
    TextView tv_account_yue;
    @BindView(R.id.tv_account_name)
    TextView tv_account_name;
    @BindView(R.id.tv_account_total_earn)
    TextView tv_account_total_earn;
    @BindView(R.id.tv_account_total_earn_rate)
    TextView tv_account_total_earn_rate;
    @BindView(R.id.img_show_and_hide_money)
    ImageView img_show_and_hide_money;
    @BindView(R.id.tv_account_invest_money)
    TextView tv_account_invest_money;
    @BindView(R.id.tv_account_earn)
    TextView tv_account_earn;
    @BindView(R.id.tv_card_number)
    TextView tv_card_number;
    @BindView(R.id.im_account_touxiang)
    ImageView im_account_touxiang;
    @BindView(R.id.tv_account_fenxian)
    TextView tv_account_fenxian;
    @BindView(R.id.tv_account_activity)
    TextView tvAccountActivity;
    @BindView(R.id.rel_account_activity)
    RelativeLayout relAccountActivity;
    @BindView(R.id.ll_bill)
    LinearLayout ll_bill;
    @BindView(R.id.tv_mb_content)
    TextView tv_mb_content;
    /**
     * accountMoney and investMoney are copied from the entity in bindAccountEntity and read by
     * refreshMoneyText; they stay null until the first account arrives, so the balance texts keep
     * their existing text until then.
     */
    String accountMoney;
    String investMoney;
    String otherRechargeTitle;
    String otherRechargeUrl;
    String bankStatus;
    /**
     * Running sum of every dy the drag listener receives; it is never reset, so ll_top's
     * translation and the title fade depend on all drags so far, not on the current one alone.
     */
    private float scrollOffset = 0;
    /**
     * The false default is overwritten in initView from the "eye_hide_show" preference; the eye
     * toggle flips it and saves it back under the same key.
     */
    private boolean moneyHidden = false;
    /**
     * Starts empty and is replaced only when a response carries a non-empty number, so a later
     * response without one keeps the earlier number for the phone button.
     */
    private String kfMobile = "";
    /**
     * Last operation code handed to startOperation: "1" from the recharge button, "2" from
     * withdraw, "3" from the bank card row or the bank-card scheme event.
     */
    private String rechargeType;
    /**
     * False until the page is first shown or resumes while hidden; onPageShown reloads only when
     * it is already true, so the very first showing skips the reload and every later one triggers
     * it.
     */
    private boolean resumedOnce = false;
    private CunguanRequesUtil cunguanRequestUtil;
    private UpLoadUtil upLoadUtil;
    /**
     * Latest data from showAccount; the bill, settings and help handlers read it at tap time and
     * do nothing, or pass null, before the first load.
     */
    private AccountInfo accountInfo;
    /**
     * Set by onUpLoadSuccess and consumed, then cleared, by the next bindAccountEntity, so a
     * freshly uploaded avatar wins over the server path exactly once.
     */
    private String pendingImagePath;
    /**
     * Replaced on every showAccount, null included; when null both risk-test entry points fall
     * through to RiskActivity.
     */
    private RiskResult riskResult;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void lazyLoad() {
    }

    @Override
    public void initView() {
        StatusBarCompatUtil.changeTopViewHeightAndPadding(rel_title, R.dimen.dp_50, 0);
        // The cast unboxes the cached Boolean; this flag decides whether the first
        // refreshMoneyText masks the amounts.
        moneyHidden = (boolean) CacheCoreFactory.getPreferenceCache(mContext).load(Boolean.class, "eye_hide_show");
        // The click and scheme handlers registered next call cunguanRequestUtil when they fire, so
        // it is created before they are bound.
        cunguanRequestUtil = new CunguanRequesUtil(this);
        bindClickEvents();
        registerSchemeEvents();
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel,this);
    }
    /**
     * Each subscription listens on "scheme_on_event" filtered by its subject string and repeats
     * the action of the matching button, without the analytics event the button sends.
     */
    private void registerSchemeEvents() {
        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                rechargeType = "3";
                cunguanRequestUtil.startOperation(rechargeType);
            }
        }, "scheme_my_bank_subject");
        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                mHelperUtil.startAty(RateCardActivity.class);
            }
        }, "scheme_my_rate_subject");
        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                mHelperUtil.startAty(TradeRecordActivity.class);
            }
        }, "scheme_my_trade_subject");
        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                mHelperUtil.startAty(InvestMoneyActivity.class);
            }
        }, "scheme_my_invest_subject");
        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Besides the address, the bill content must be non-empty here; that is the same
                // condition under which showAccount makes ll_bill visible, so the deep link opens
                // the bill only when the row itself would be shown.
                if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getBillAddress()) && !StrOperationUtil.isEmpty(accountInfo.getBillContent()))
                    MouthBillActivity.start(getActivity(), accountInfo.getBillAddress(), accountInfo.getBillDate());
            }
        }, "scheme_my_bill_subject");
        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                //判断去功测结果页还是返回测评页
                if (riskResult != null && !StrOperationUtil.isEmpty(riskResult.getIstest()) && riskResult.getIstest().equals("1")) {
                    Bundle bundle = new Bundle();
                    // The level text is copied into threeContent before serializing, so
                    // RiskResultActivity receives it in that field; the shared riskResult object
                    // is changed in place.
                    riskResult.setThreeContent(riskResult.getRiskResult());
                    bundle.putSerializable("risk_result", riskResult);
                    mHelperUtil.startAty(RiskResultActivity.class, bundle);
                } else {
                    mHelperUtil.startAty(RiskActivity.class);
                }
            }
        }, "scheme_my_risk_subject");   //去服务风险测评

        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (accountInfo != null && accountInfo.getHelpLink() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_name", accountInfo.getHelpLink().getTitle());
                    bundle.putString("url_content", accountInfo.getHelpLink().getUrl());
                    // serviceTel is null when the account response is missing.
                    bundle.putString("serviceTel", accountInfo.getAccountResponse() != null ? accountInfo.getAccountResponse().getKfMobile() : null);
                    mHelperUtil.startAty(StaticWebActivity.class, bundle);
                }
            }
        }, "scheme_my_help_subject");                  //去帮助中心
    }

    /**
     * 绑定点击事件
     */
    private void bindClickEvents() {
        RxViewUtil.clicks(mRxManager, im_account_touxiang, new Consumer() {
            @Override
            public void accept(Object o) {
                // upLoadUtil is created in extraInit, not initView; the picked image comes back
                // through onActivityResult, which forwards it to the same helper.
                upLoadUtil.selectImage();
            }
        });
        //充值
        RxViewUtil.clicks(mRxManager, tv_recharge, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "D005");
                rechargeType = "1";
                cunguanRequestUtil.startOperation(rechargeType);
            }
        });


        //提现
        RxViewUtil.clicks(mRxManager, tv_withdraw, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "D010");
                rechargeType = "2";
                cunguanRequestUtil.startOperation(rechargeType);
            }
        });
        //银行卡
        RxViewUtil.clicks(mRxManager, ll_bank_card, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "D018");
                rechargeType = "3";
                cunguanRequestUtil.startOperation(rechargeType);
            }
        });
        //卡券
        RxViewUtil.clicks(mRxManager, ll_account_card, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "C007");
                mHelperUtil.startAty(RateCardActivity.class);
            }
        });
        //交易记录
        RxViewUtil.clicks(mRxManager, ll_account_trade_recorder, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "D025");
                mHelperUtil.startAty(TradeRecordActivity.class);
            }
        });
        //在投资金额
        RxViewUtil.clicks(mRxManager, ll_invest_money, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "D017");
                mHelperUtil.startAty(InvestMoneyActivity.class);
            }
        });
        //绑定账户活动：领取活动
        RxViewUtil.clicks(mRxManager, relAccountActivity, new Consumer() {
            @Override
            public void accept(Object o) {
                mHelperUtil.startAty(ActivityMoney.class);
            }
        });
        //月账单
        RxViewUtil.clicks(mRxManager, ll_bill, new Consumer() {
            @Override
            public void accept(Object o) {
                if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getBillAddress()))
                    MouthBillActivity.start(getActivity(), accountInfo.getBillAddress(), accountInfo.getBillDate());
            }
        });
        //在线客服
        RxViewUtil.clicks(mRxManager, img_online, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "C019");
                // Bottom-anchored sheet spanning the full screen width and 30% of its height,
                // dismissed by tapping outside.
                BasePowfullDialog powfullDialog = new BasePowfullDialog.Builder(R.layout.dialog_online, getActivity(), getChildFragmentManager())
                        .setGravity(Gravity.BOTTOM)
                        .setDialogAnim(R.style.dialogAnim)
                        .setCanceledOnTouchOutside(true)
                        .setDialogWidthForScreen(1.0)
                        .setDialogHeightForScreen(0.3)
                        .builder();
                View phoneView = powfullDialog.getInsideView(R.id.ll_phone);
                View onlineView = powfullDialog.getInsideView(R.id.ll_online);
                // Both animators use the phone row's starting translationY as their base and move
                // to -100 pixels and back over 500 ms; the online row starts 250 ms later, giving
                // a staggered bounce.
                float translationY = phoneView.getTranslationY();
                final ObjectAnimator phoneAnimator = ObjectAnimator.ofFloat(phoneView, "translationY", translationY, -100, translationY);
                final ObjectAnimator onlineAnimator = ObjectAnimator.ofFloat(onlineView, "translationY", translationY, -100, translationY);
                phoneAnimator.setDuration(500);
                onlineAnimator.setDuration(500);
                onlineAnimator.setStartDelay(250);
                powfullDialog.setViewOnClickListener(R.id.ll_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallKf.callPhone(getActivity(), kfMobile);
                    }
                }).setViewOnClickListener(R.id.ll_online, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallKf.startChat(mContext);
                    }
                }).setPwDialogLife(new IPwDialogLifeIml() {
                    // The animators start when the dialog resumes and are cancelled when it stops;
                    // a new dialog and new animators are built on every tap.
                    @Override
                    public void onResume() {
                        super.onResume();
                        phoneAnimator.start();
                        onlineAnimator.start();

                    }

                    @Override
                    public void onStop() {
                        super.onStop();
                        phoneAnimator.cancel();
                        onlineAnimator.cancel();
                    }

                }).showDialog();

            }
        });
        RxViewUtil.clicks(mRxManager, img_set, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "D002");
                Bundle bundle = new Bundle();
                // accountInfo is passed as it stands, so it is null if no account has loaded yet.
                bundle.putSerializable("accountInfo", accountInfo);

                mHelperUtil.startAty(SetActivity.class, bundle);

            }
        });
        //去功测
        RxViewUtil.clicks(mRxManager, rel_risk_test, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "D039");
                //判断去功测结果页还是返回测评页
                if (riskResult != null && !StrOperationUtil.isEmpty(riskResult.getIstest()) && riskResult.getIstest().equals("1")) {
                    Bundle bundle = new Bundle();
                    riskResult.setThreeContent(riskResult.getRiskResult());
                    bundle.putSerializable("risk_result", riskResult);
                    mHelperUtil.startAty(RiskResultActivity.class, bundle);
                } else {
                    mHelperUtil.startAty(RiskActivity.class);
                }
            }
        });
        RxViewUtil.clicks(mRxManager, rel_help_center, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "D028");
                if (accountInfo != null && accountInfo.getHelpLink() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_name", accountInfo.getHelpLink().getTitle());
                    bundle.putString("url_content", accountInfo.getHelpLink().getUrl());
                    bundle.putString("serviceTel", accountInfo.getAccountResponse() != null ? accountInfo.getAccountResponse().getKfMobile() : null);
                    mHelperUtil.startAty(StaticWebActivity.class, bundle);
                }
            }
        });
        // y/range sets the header's scale and alpha, and scrollOffset moves ll_top; the title
        // fades around the midpoint -range/2. Example with range 200: at scrollOffset -150 the
        // offset is below -100, so midAlpha = (150 - 100) / 100 = 0.5 and the title shows the
        // account name; at -50 the other branch gives (100 - 50) / 100 = 0.5 with an empty title.
        drag_view.setOnChangeListener(new DragListView.OnChangeListener() {
            @Override
            public void onChange(View view, int y, int dy, int range) {
                // 头部透明度
                float topAlpha = (float) y / range;

                // 用户当前页面修改滚动的平移动画
                scrollOffset += dy;
                ViewCompat.setTranslationY(ll_top, scrollOffset);

                // 头像的放大动画
                ViewCompat.setScaleX(ll_head, topAlpha);
                ViewCompat.setScaleY(ll_head, topAlpha);
                ViewCompat.setAlpha(ll_head, topAlpha);

                // 顶部的文字
                float midAlpha;
                // range is an int, so range / 2 truncates before the float division; with range
                // 201 the split point is -100.
                if (scrollOffset < -range / 2) {
                    // 下半段
                    midAlpha = (float) (-scrollOffset - range / 2) / (range / 2);
                    tvTitle.setText(tv_account_name.getText().toString());
                } else {
                    // 上半段
                    midAlpha = (float) (range / 2 + scrollOffset) / (range / 2);
                    tvTitle.setText("");
                }
                ViewCompat.setAlpha(tvTitle, midAlpha);
                ViewCompat.setScaleX(tvTitle, midAlpha);
                ViewCompat.setScaleY(tvTitle, midAlpha);
            }
        });

        RxViewUtil.clicks(mRxManager, rel_show_and_hide, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "A011");
                // The new flag is saved through the application context before re-rendering, so it
                // survives this fragment and is read again in the next initView.
                moneyHidden = !moneyHidden;
                CacheCoreFactory.getPreferenceCache(JmApplicationLike.getApp()).save("eye_hide_show", moneyHidden);
                refreshMoneyText();
            }
        });
    }

    @Override
    protected void extraInit() {
        super.extraInit();
        // UpLoadUtil is tied to the fragment and the avatar view; registering this fragment as
        // listener routes successful uploads to onUpLoadSuccess.
        upLoadUtil = new UpLoadUtil(this, im_account_touxiang);
        upLoadUtil.setUpLoadSuccessListener(this);
    }

    /**
     * 刷新账户金额的显示
     */
    @SuppressLint("SetTextI18n")
    private void refreshMoneyText() {
        // The eye icon is always updated, but each amount is rewritten only when its value is
        // non-empty; empty or null values keep whatever text is already showing, masked or not.
        img_show_and_hide_money.setImageResource(moneyHidden ? R.mipmap.ic_account_money_hide : R.mipmap.ic_account_money_view);
        if (!TextUtils.isEmpty(accountMoney)) {
            tv_account_yue.setText(moneyHidden ? "****" : "¥ " + accountMoney);
        }
        if (!TextUtils.isEmpty(investMoney)) {
            tv_account_invest_money.setText(moneyHidden ? "****" : "¥ " + investMoney);
        }

        //昨日收益
        if (accountInfo != null && !StrOperationUtil.isEmpty(accountInfo.getYesDayIncome()))
            tv_account_earn.setText("昨日获得   " + (moneyHidden ? "****" : "¥  " + accountInfo.getYesDayIncome()));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showAccount(AccountInfo accountInfo) {
        // Stored first so that click and scheme handlers, and the later refreshMoneyText for
        // yesterday's income, see this response.
        this.accountInfo = accountInfo;
        // The account response may be null; the entity binding, kfMobile and the activity row each
        // guard against that.
        AccountEntity accountEntity = accountInfo.getAccountResponse();

        if (accountEntity != null) {
            bindAccountEntity(accountEntity);
        }

        if (accountEntity != null && !TextUtils.isEmpty(accountEntity.getKfMobile())) {
            kfMobile = accountEntity.getKfMobile();
        }

        //卡券张数
        if (!StrOperationUtil.isNumberEmpty(accountInfo.getCardCouponNum())) {
            // When isNumberEmpty accepts the coupon count, the label drops the number and shows
            // the bare text.
            tv_card_number.setText("卡券 " + accountInfo.getCardCouponNum());
        } else {
            tv_card_number.setText("卡券");
        }
        //总收益和收益率
        if (!StrOperationUtil.isEmpty(accountInfo.getBillIncome()))
            tv_account_total_earn.setText("¥ " + accountInfo.getBillIncome());
        if (!StrOperationUtil.isEmpty(accountInfo.getBillRate())) {
            tv_account_total_earn_rate.setText(accountInfo.getBillRate() + "%");
        }
        //活动是否领取
        String money = accountEntity != null ? accountEntity.getActivityMoney() : null;

        // The row is shown only when activityShow is exactly "1"; the constant-first equals
        // tolerates a null flag, and a missing entity also hides the row.
        if (accountEntity != null && "1".equals(accountEntity.getActivityShow())) {
            relAccountActivity.setVisibility(View.VISIBLE);
            tvAccountActivity.setText(money + "元");
        } else {
            relAccountActivity.setVisibility(View.GONE);
        }
        //月账单是否显示(内容为空不显示)
        if (!StrOperationUtil.isEmpty(accountInfo.getBillContent())) {
            ll_bill.setVisibility(View.VISIBLE);
            tv_mb_content.setText(accountInfo.getBillContent());
        } else {
            ll_bill.setVisibility(View.GONE);
        }
        //风险结果显示
        riskResult = accountInfo.getMemberResult();
        if (riskResult != null) {
            if (!StrOperationUtil.isEmpty(riskResult.getIstest()) && riskResult.getIstest().equals("1")) {
                tv_account_fenxian.setText(riskResult.getRiskResult());
            } else {
                tv_account_fenxian.setText("未测评");
            }
            //显示颜色
            String color = riskResult.getColor();
            if (!StrOperationUtil.isEmpty(color)) {
                // Color.parseColor throws IllegalArgumentException on an unrecognised colour
                // string, and the catch falls back to the same light gray used for an empty
                // colour.
                try {
                    tv_account_fenxian.setTextColor(Color.parseColor(color));
                } catch (Exception e) {
                    tv_account_fenxian.setTextColor(ResUtil.getResColor(getContext(), R.color.sys_color_font_light_gray));
                }
            } else {
                tv_account_fenxian.setTextColor(ResUtil.getResColor(getContext(), R.color.sys_color_font_light_gray));
            }
        }
        //任务弹窗
        MemberTaskPopBean memberTaskPop = accountInfo.getMemberTaskPop();
        // The task popup bean and the anniversary bean are posted on every load, including when
        // they are null.
        mRxManager.post("task_dialog_event", memberTaskPop, "task_dialog_event_subject");

        //新年好礼
        MemberAnniversaryVO memberAnniversaryVO = accountInfo.getMemberAnniversaryVO();
        mRxManager.post("year_luck_dialog_event", memberAnniversaryVO, "year_luck_dialog_event_subject");
    }

    @SuppressLint("SetTextI18n")
    void bindAccountEntity(AccountEntity accountEntity) {
        otherRechargeTitle = accountEntity.getOtherRechargeTitle();
        otherRechargeUrl = accountEntity.getOtherRechargeUrl();
        bankStatus = accountEntity.getBankStatus();
        accountMoney = accountEntity.getAccountMoney();
        investMoney = accountEntity.getInvestMoney();

        String name = accountEntity.getName();
        String imgPath = accountEntity.getImgPath();

        // A path from a just-finished upload takes priority over imgPath from the server; the
        // upLoadUtil null checks cover a bind before extraInit has run.
        if (!StrOperationUtil.isEmpty(pendingImagePath)) {
            // 优先采用用户上次设置的头像赋予ImageView

            if (upLoadUtil != null)
                upLoadUtil.showImage(pendingImagePath);
            // 只使用一次
            pendingImagePath = null;
        } else {
            // 采用接口返回的头像路径
            if (upLoadUtil != null)
                upLoadUtil.showImage(imgPath);
        }

        if (TextUtils.isEmpty(name)) {
            tv_account_name.setText("我的账户");
        } else {
            // The TimePicker only reads the device's current hour (0-23). For example hour 10
            // gives the goodmorning2 string; if greetingForHour throws, the greeting falls back to
            // the literal text.
            TimePicker timePicker = new TimePicker(mContext);
            String hourText;
            int currentHour = timePicker.getCurrentHour();
            try {
                hourText = greetingForHour(mContext, currentHour);
            } catch (Exception e) {
                e.printStackTrace();
                hourText = "你好，";
            }

            tv_account_name.setText(hourText + name);
            // The non-empty name is cached under "currentName"; an empty name shows the default
            // title and leaves the cache unchanged.
            CacheCoreFactory.getPreferenceCache(mContext).save("currentName", name);
        }

        // accountMoney and investMoney were just replaced above, so the amounts are re-rendered
        // with the current hide flag.
        refreshMoneyText();
    }

    /**
     * Maps the hour to a greeting resource: 5-8 goodmorning, 9-11 goodmorning2, 12-17
     * goodafternoon2, and every hour below 5 or from 18 on goodafternoon. For example 4 and 20
     * both take the outer else branch; the inner good branch cannot be reached because the outer
     * check already limits hour to 5-17.
     */
    public String greetingForHour(Context context, int hour) {
        if (hour < 18 && hour >= 5) {
            if (5 <= hour && hour < 9)         //5:00-8:59
                return context.getResources().getString(R.string.goodmorning);
            else if (9 <= hour && hour < 12)  //9:00-11:59
                return context.getResources().getString(R.string.goodmorning2);
            else if (12 <= hour && hour < 18)  //12:00-17:59
                return context.getResources().getString(R.string.goodafternoon2);
            else
                return context.getResources().getString(R.string.good);
        } else {
            return context.getResources().getString(R.string.goodafternoon);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A resume while hidden still sets resumedOnce, so the first time the page is shown
        // afterwards it reloads the account.
        if (!isHidden()) {
            onPageShown();
        } else {
            onPageHidden();
            resumedOnce = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tab switches arrive here instead of onResume, so both paths share onPageShown and its
        // reload rule.
        if (!hidden) {
            onPageShown();
        } else {
            onPageHidden();
        }
    }

    private void onPageShown() {
        // Order matters: the check reads the old flag before setting it, so only the first showing
        // skips the reload.
        if (resumedOnce) refreshAccount();
        resumedOnce = true;

        // 用户已登录时刷新客服未读消息
        if (JmAppFuntion.isLoggedIn(getActivity())) {
            CallKf.init(getActivity());
            // The badge is updated only when logged in; a count above zero shows msg_view,
            // otherwise it is hidden, and a logged-out user's badge is left as it was.
            int msgCount = UdeskSDKManager.getInstance().getCurrentConnectUnReadMsgCount();
            if (msgCount > 0) {
                UnreadMsgUtils.show(msg_view, 0);
            } else {
                msg_view.setVisibility(View.GONE);
            }
        }
    }

    private void onPageHidden() {
    }

    public void refreshAccount() {
        // Does nothing when logged out or before the presenter is set; the response comes back
        // through showAccount.
        if (JmAppFuntion.isLoggedIn(mContext)&&mPresenter !=null) {
            mPresenter.loadAccount();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to upLoadUtil before super, so image picker and crop results reach the
        // upload helper first.
        upLoadUtil.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 头像上传成功后记录图片路径，下次刷新账户时使用
     *
     * @param pendingImagePath
     */
    @Override
    public void onUpLoadSuccess(String pendingImagePath) {
        // Only stored here. It takes effect on the next showAccount, through
        // bindAccountEntity.
        this.pendingImagePath = pendingImagePath;

    }

    /**
     * Errors tagged "MyAccount" return false straight away without reaching the base class; every
     * other tag is delegated to it.
     */
    @Override
    public boolean handleApiError(String tag, ApiException e) {
        // 账户接口的错误不交给父类处理
        if ("MyAccount".equals(tag)) return false;
        // 兜底处理
        return super.handleApiError(tag, e);
    }
}
