/*
 * Runs the "my account" tab, where the user sees the balance, product holdings and coupon count
 * and reaches recharge, withdraw, bank card, records, settings and customer service. Each time the
 * fragment becomes visible, refreshOnShow asks the presenter for account data if the user is
 * logged in. showAccount then stores the AccountInfo, copies the AccountEntity fields through
 * bindAccountEntity, and redraws amounts through refreshMoneyDisplay. Button clicks and
 * "scheme_on_event" subscriptions share the fields accountInfo, riskResult and requestType, so a
 * scheme event does the same thing as the matching button. The hide-money flag is kept in the
 * preference cache under "eye_hide_show".
 */
package com.sytetor.financing.mine;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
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
import com.sytetor.financing.common.app.JmAppParams;
import com.sytetor.financing.common.app.JmApplicationLike;
import com.sytetor.financing.common.fragment.AbsNetBaseFragment;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.CallKf;
import com.sytetor.financing.common.util.CunguanRequesUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.util.UpLoadUtil;
import com.sytetor.financing.found.card.RateCardActivity;
import com.sytetor.financing.home.investmoney.InvestMoneyActivity;
import com.sytetor.financing.home.investmoney.jiqianbao.JiQianBaoRecorderActivity;
import com.sytetor.financing.home.investmoney.newproduct.JqtRecorderActivity;
import com.sytetor.financing.home.investmoney.santou.SantouRecorderActivity;
import com.sytetor.financing.home.investmoney.tiyanjin.ExcptMoneyActivity;
import com.sytetor.financing.home.investmoney.zhuoyuelicai.ZhuoYueRecorderActivity;
import com.sytetor.financing.home.risk.RiskActivity;
import com.sytetor.financing.home.risk.RiskResultActivity;
import com.sytetor.financing.mine.account.AccountContact;
import com.sytetor.financing.mine.account.AccountModel;
import com.sytetor.financing.mine.account.AccountPresenter;
import com.sytetor.financing.mine.monthbill.MouthBillActivity;
import com.sytetor.financing.mine.set.SetActivity;
import com.sytetor.financing.mine.traderecord.TradeRecordActivity;
import com.sytetor.smallelement.dialog.BasePowfullDialog;
import com.sytetor.smallelement.dialog.IPwDialogLifeIml;

import io.reactivex.functions.Consumer;

/**
 * 我的主界面
 */
public class MineFragmentNew extends AbsNetBaseFragment<AccountPresenter, AccountModel> implements UpLoadUtil.UpLoadSuccessListener, AccountContact.View {

    /**
     * Product holding rows; in bindClickEvents each row opens its own record activity.
     */
    @BindView(R.id.rel_mine_zhuoyue)
    RelativeLayout rel_mine_zhuoyue;
    @BindView(R.id.rel_mine_jiqianbao)
    RelativeLayout rel_mine_jiqianbao;
    @BindView(R.id.rel_mine_new)
    RelativeLayout rel_mine_new;
    @BindView(R.id.rel_mine_santou)
    RelativeLayout rel_mine_santou;

    /**
     * Amount labels for the product rows; refreshMoneyDisplay writes them on every redraw.
     */
    @BindView(R.id.tv_mine_santou)
    TextView tv_mine_santou;
    @BindView(R.id.tv_mine_new)
    TextView tv_mine_new;
    @BindView(R.id.tv_mine_zhuoyue)
    TextView tv_mine_zhuoyue;
    @BindView(R.id.tv_mine_jiqianbao)
    TextView tv_mine_jiqianbao;

    @BindView(R.id.rel_mine_expre)
    RelativeLayout rel_mine_expre;
    @BindView(R.id.tv_mine_exper)
    TextView tv_mine_exper;

    @BindView(R.id.tv_card_number)
    TextView tv_card_number;


    /**
     * Shown for an account without holdings; clicking it opens InvestMoneyActivity.
     */
    @BindView(R.id.layout_mine_no)
    ConstraintLayout layout_mine_no;       //没有理财

    @BindView(R.id.ll_account_card)
    LinearLayout ll_account_card;
    @BindView(R.id.ll_account_trade_recorder)
    LinearLayout ll_account_trade_recorder;
    @BindView(R.id.tv_account_yue)
    TextView tv_account_yue;
    /**
     * Eye icon that refreshMoneyDisplay swaps between the hide and view images.
     */
    @BindView(R.id.img_show_and_hide_money)
    ImageView img_show_and_hide_money;

    @BindView(R.id.tv_account_name)
    TextView tv_account_name;         // 姓名
    @BindView(R.id.tv_mine_withdraw)
    TextView tv_withdraw;   // 提现
    @BindView(R.id.tv_mine_recharge)
    TextView tv_recharge;       // 充值
    @BindView(R.id.ll_bank_card)
    LinearLayout ll_bank_card; // 我的银行卡
    /**
     * Customer-service unread badge, updated in refreshOnShow from the Udesk unread count.
     */
    @BindView(R.id.msg_view)
    MsgView msg_view;
    @BindView(R.id.img_online)
    ImageView img_online;
    @BindView(R.id.img_set)
    ImageView img_set;
    @BindView(R.id.rel_show_and_hide)
    RelativeLayout rel_show_and_hide;
    /**
     * Title bar whose height and top padding initView adjusts for the status bar.
     */
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;

    @BindView(R.id.im_account_touxiang)
    ImageView im_account_touxiang;

    /**
     * Taken from AccountInfo.getMemberResult() in showAccount; read by the risk scheme handler to
     * choose which screen to open.
     */
    private RiskResult riskResult;
    String investTotal;
    private AccountInfo accountInfo;
    /**
     * When true, the next refreshOnShow that finds the global needRefreshAccount flag clears that
     * flag without loading; the field is reset to false right after.
     */
    private boolean skipRefresh;
    String otherRechargeTitle;
    String otherRechargeUrl;

    /**
     * This and the other fields above are copied from the AccountEntity on each bindAccountEntity.
     */
    String bankStatus;
    private UpLoadUtil avatarUploader;

    /**
     * Raw balance string; while it is empty, refreshMoneyDisplay leaves the balance label as it
     * is.
     */
    String accountBalance;

    private CunguanRequesUtil cunguanRequester;

    /**
     * Avatar path reported by the uploader; bindAccountEntity shows it in preference to the server
     * imgPath, then clears it.
     */
    private String pendingAvatarPath;
    /**
     * Service phone number; it changes only when a non-empty kfMobile arrives, so the last known
     * number survives a response that lacks one.
     */
    private String serviceTel;

    /**
     * True when amounts are masked with "****"; loaded from cache in initView and flipped by the
     * eye button.
     */
    private boolean moneyHidden;

    /**
     * 要进行跳转的 类型 值
     * 1充值，2提现，3银行卡
     */
    private String requestType;


    @Override
    public int getLayoutId() {
        // Layout inflated for this fragment.
        return R.layout.fragment_mine_replace;
    }


    @Override
    public void initPresenter() {
        // Connects the model and this view to the presenter; mPresenter.loadAccount relies on this
        // link.
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {

        // Sets the title bar to 50dp and pads it below the status bar.
        StatusBarCompatUtil.changeTopViewHeightAndPadding(rel_title, R.dimen.dp_50, 0);

        // Restores the hide-money choice from the key that the eye toggle writes.
        moneyHidden = (boolean) CacheCoreFactory.getPreferenceCache(mContext).load(Boolean.class, "eye_hide_show");


        // Handles the custody-account checks for recharge, withdraw and bank card; startOperation
        // receives requestType "1", "2" or "3".
        cunguanRequester = new CunguanRequesUtil(this);

        bindClickEvents();

        registerSchemeEvents();

    }


    /**
     * Subscribes one consumer for each subject tag on the shared "scheme_on_event" event, so an
     * external link can run the same action as a button on this screen.
     */
    private void registerSchemeEvents() {

        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Same as the bank card button: the type is stored in the field first, then passed
                // along.
                requestType = "3";
                cunguanRequester.startOperation(requestType);

            }
        }, "scheme_my_bank_subject");

        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                ((NetBaseHelperUtil) mHelperUtil).startAty(RateCardActivity.class);

            }
        }, "scheme_my_rate_subject");
        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                ((NetBaseHelperUtil) mHelperUtil).startAty(TradeRecordActivity.class);

            }
        }, "scheme_my_trade_subject");

        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                ((NetBaseHelperUtil) mHelperUtil).startAty(InvestMoneyActivity.class);

            }
        }, "scheme_my_invest_subject");

        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The bill opens only after an account has loaded with both a bill address and
                // bill content; otherwise the event is dropped without feedback.
                if (accountInfo != null && (!TextUtils.isEmpty(accountInfo.getBillAddress())) && (!StrOperationUtil.isEmpty(accountInfo.getBillContent()))) {
                    MouthBillActivity.start(getActivity(), accountInfo.getBillAddress(), accountInfo.getBillDate());
                }
            }
        }, "scheme_my_bill_subject");


        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {

                // Only an istest value of exactly "1" leads to the result screen; null, empty, any
                // other value, or no loaded account opens RiskActivity.
                if (riskResult != null && !StrOperationUtil.isEmpty(riskResult.getIstest()) && riskResult.getIstest().equals("1")) {
                    Bundle bundle = new Bundle();
                    // Changes the shared riskResult object by copying its result into threeContent
                    // before it is put in the bundle.
                    riskResult.setThreeContent(riskResult.getRiskResult());
                    bundle.putSerializable("risk_result", riskResult);
                    ((AbsBaseHelperUtil) mHelperUtil).startAty(RiskResultActivity.class, bundle);
                } else {
                    ((AbsBaseHelperUtil) mHelperUtil).startAty(RiskActivity.class);
                }
            }
        }, "scheme_my_risk_subject");

        mRxManager.on("scheme_on_event", new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Needs a loaded account that has a help link; serviceTel in the bundle is null
                // when the response has no account entity.
                if (accountInfo != null && accountInfo.getHelpLink() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_name", accountInfo.getHelpLink().getTitle());
                    bundle.putString("url_content", accountInfo.getHelpLink().getUrl());
                    bundle.putString("serviceTel", accountInfo.getAccountResponse() != null ? accountInfo.getAccountResponse().getKfMobile() : null);
                    ((NetBaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle);
                }
            }
        }, "scheme_my_help_subject");

    }


    /**
     * Wires every clickable view through RxViewUtil on mRxManager, tying the subscriptions to the
     * fragment's RxManager.
     */
    private void bindClickEvents() {

        RxViewUtil.clicks(mRxManager, im_account_touxiang, new Consumer() {
            @Override
            public void accept(Object o) {
                // The uploader is created in extraInit; the picked image returns through
                // onActivityResult, which forwards it back to the uploader.
                avatarUploader.selectImage();
            }
        });

        RxViewUtil.clicks(mRxManager, tv_recharge, new Consumer() {
            @Override
            public void accept(Object o) {
                // Each click first logs an analytics event code, then runs its action.
                UmengUtils.trackEvent(mContext, "D005");

                requestType = "1";
                // startOperation receives "1" for recharge, as listed on the requestType field.
                cunguanRequester.startOperation(requestType);

            }
        });

        RxViewUtil.clicks(mRxManager, tv_withdraw, new Consumer() {
            @Override
            public void accept(Object o) {

                UmengUtils.trackEvent(mContext, "D010");

                requestType = "2";
                // Withdraw uses type "2".
                cunguanRequester.startOperation(requestType);

            }
        });

        RxViewUtil.clicks(mRxManager, ll_bank_card, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "D018");

                requestType = "3";
                // The bank card uses type "3", the same value as the "scheme_my_bank_subject"
                // handler.
                cunguanRequester.startOperation(requestType);

            }
        });


        RxViewUtil.clicks(mRxManager, ll_account_card, new Consumer() {
            @Override
            public void accept(Object o) {

                UmengUtils.trackEvent(mContext, "C007");

                ((NetBaseHelperUtil) mHelperUtil).startAty(RateCardActivity.class);
            }
        });

        RxViewUtil.clicks(mRxManager, ll_account_trade_recorder, new Consumer() {
            @Override
            public void accept(Object o) {

                UmengUtils.trackEvent(mContext, "D025");

                ((NetBaseHelperUtil) mHelperUtil).startAty(TradeRecordActivity.class);
            }
        });

        RxViewUtil.clicks(mRxManager, layout_mine_no, new Consumer() {
            @Override
            public void accept(Object o) {

                // Logs the same event code as the trade record entry, then opens the invest list.
                UmengUtils.trackEvent(mContext, "D025");

                ((NetBaseHelperUtil) mHelperUtil).startAty(InvestMoneyActivity.class);
            }
        });


        RxViewUtil.clicks(mRxManager, rel_mine_jiqianbao, new Consumer() {
            @Override
            public void accept(Object o) {

                ((NetBaseHelperUtil) mHelperUtil).startAty(JiQianBaoRecorderActivity.class);
            }
        });
        RxViewUtil.clicks(mRxManager, rel_mine_zhuoyue, new Consumer() {
            @Override
            public void accept(Object o) {

                ((NetBaseHelperUtil) mHelperUtil).startAty(ZhuoYueRecorderActivity.class);
            }
        });
        RxViewUtil.clicks(mRxManager, rel_mine_new, new Consumer() {
            @Override
            public void accept(Object o) {

                // Calls the fragment's own startAty instead of going through mHelperUtil as the
                // other rows do.
                startAty(JqtRecorderActivity.class);
            }
        });

        //体验金
        RxViewUtil.clicks(mRxManager, rel_mine_expre, new Consumer() {
            @Override
            public void accept(Object o) {

                ((NetBaseHelperUtil) mHelperUtil).startAty(ExcptMoneyActivity.class);
            }
        });

        RxViewUtil.clicks(mRxManager, rel_mine_santou, new Consumer() {
            @Override
            public void accept(Object o) {

                ((NetBaseHelperUtil) mHelperUtil).startAty(SantouRecorderActivity.class);
            }
        });


        // 在线客服
        RxViewUtil.clicks(mRxManager, img_online, new Consumer() {
            @Override
            public void accept(Object o) {

                UmengUtils.trackEvent(mContext, "C019");

                // Bottom sheet at full screen width and 30% of screen height, closed by touching
                // outside it.
                BasePowfullDialog dialog = new BasePowfullDialog.Builder(R.layout.dialog_online, getActivity(), getChildFragmentManager())
                        .setGravity(Gravity.BOTTOM)
                        .setDialogAnim(R.style.dialogAnim)
                        .setCanceledOnTouchOutside(true)
                        .setDialogWidthForScreen(1.0)
                        .setDialogHeightForScreen(0.3)
                        .builder();

                View phone = dialog.getInsideView(R.id.ll_phone);
                View online = dialog.getInsideView(R.id.ll_online);


                // The start offset is read from the phone view only and used for both animations;
                // with an offset of 0 each view moves to -100 px and back to 0 over 500 ms.
                float originY = phone.getTranslationY();

                final ObjectAnimator phoneAnim = ObjectAnimator.ofFloat(phone, "translationY", originY, -100, originY);
                final ObjectAnimator onlineAnim = ObjectAnimator.ofFloat(online, "translationY", originY, -100, originY);
                phoneAnim.setDuration(500);
                onlineAnim.setDuration(500);
                // The online entry starts 250 ms after the phone entry, so the two bounce one
                // after the other.
                onlineAnim.setStartDelay(250);


                dialog.setViewOnClickListener(R.id.ll_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // serviceTel can still be null here if no account response has supplied
                        // kfMobile.
                        CallKf.callPhone(getActivity(), serviceTel);

                    }
                })
                        .setViewOnClickListener(R.id.ll_online, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                CallKf.startChat(mContext);

                            }
                        })
                        .setPwDialogLife(new IPwDialogLifeIml() {
                            // The animations run while the dialog is resumed and are cancelled in
                            // onStop.
                            @Override
                            public void onResume() {
                                super.onResume();
                                phoneAnim.start();
                                onlineAnim.start();
                            }

                            @Override
                            public void onStop() {
                                super.onStop();
                                phoneAnim.cancel();
                                onlineAnim.cancel();
                            }
                        })
                        .showDialog();

            }
        });

        // 设置
        RxViewUtil.clicks(mRxManager, img_set, new Consumer() {
            @Override
            public void accept(Object o) {

                UmengUtils.trackEvent(mContext, "D002");
                Bundle bundle = new Bundle();
                // accountInfo is null if this is clicked before the first account load.
                bundle.putSerializable("accountInfo", accountInfo);
                ((NetBaseHelperUtil) mHelperUtil).startAty(SetActivity.class, bundle);

            }
        });

        // 隐藏与展示金钱
        RxViewUtil.clicks(mRxManager, rel_show_and_hide, new Consumer() {
            @Override
            public void accept(Object o) {

                UmengUtils.trackEvent(mContext, "A011");

                // Flips the flag, saves it through the application context under the key initView
                // reads, then redraws at once.
                moneyHidden = !moneyHidden;
                CacheCoreFactory.getPreferenceCache(JmApplicationLike.getApp()).save("eye_hide_show", moneyHidden);
                refreshMoneyDisplay();
            }
        });


    }


    /**
     * Left empty; loading is driven by onResume and onHiddenChanged instead.
     */
    @Override
    protected void lazyLoad() {

    }


    @Override
    protected void extraInit() {
        super.extraInit();

        // The uploader is bound to this fragment and the avatar view; registering this fragment as
        // listener routes upload results to onUpLoadSuccess.
        avatarUploader = new UpLoadUtil(this, im_account_touxiang);
        avatarUploader.setUpLoadSuccessListener(this);
    }

    /**
     * Redraws the eye icon and every amount label from moneyHidden; it is called after each toggle
     * and each account bind.
     */
    @SuppressLint("SetTextI18n")
    private void refreshMoneyDisplay() {
        img_show_and_hide_money.setImageResource(moneyHidden ? R.mipmap.ic_account_money_hide : R.mipmap.ic_account_money_view);

        if (!TextUtils.isEmpty(accountBalance)) {
            // The balance is shown with a yuan prefix, for example "¥ 1200.00" for an accountMoney
            // of "1200.00".
            tv_account_yue.setText(moneyHidden ? "****" : "¥ " + accountBalance);
        }

        tv_mine_jiqianbao.setText(moneyHidden ? "****" : "0.00 ");
        tv_mine_zhuoyue.setText(moneyHidden ? "****" : "0.00 ");
        tv_mine_santou.setText(moneyHidden ? "****" : "0.00 ");
        tv_mine_new.setText(moneyHidden ? "****" : "0.00 ");
        tv_mine_exper.setText(moneyHidden ? "****" : "0.00 ");

    }


    /**
     * 展示账户信息
     *
     * @param info 账户实体
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showAccount(AccountInfo info) {
        // info is dereferenced right away, so this callback expects a non-null value.
        accountInfo = info;
        riskResult = info.getMemberResult();

        AccountEntity accountResponse = info.getAccountResponse();
        if (accountResponse != null) {
            // Without an account entity the name, avatar and balance fields keep their previous
            // values.
            bindAccountEntity(accountResponse);
        }
        if (accountResponse != null && (!TextUtils.isEmpty(accountResponse.getKfMobile()))) {
            serviceTel = accountResponse.getKfMobile();
        }

        // 卡券
        if (!StrOperationUtil.isNumberEmpty(info.getCardCouponNum())){
            // The count is appended to the label, for example a count of 3 gives "卡券 3"; otherwise
            // the bare label is shown.
            tv_card_number.setText("卡券 "+info.getCardCouponNum());
        }else {
            tv_card_number.setText("卡券");
        }


        // 任务弹框
        MemberTaskPopBean memberTaskPop = info.getMemberTaskPop();
        // Passes the popup beans to other subscribers on each showAccount, whatever their values.
        mRxManager.post("task_dialog_event", memberTaskPop, "task_dialog_event_subject");

        // 周年弹框
        MemberAnniversaryVO memberAnniversaryVO = info.getMemberAnniversaryVO();
        mRxManager.post("year_luck_dialog_event", memberAnniversaryVO, "year_luck_dialog_event_subject");
    }

    @SuppressLint("SetTextI18n")
    void bindAccountEntity(final AccountEntity accountEntity) {

        otherRechargeTitle = accountEntity.getOtherRechargeTitle();
        otherRechargeUrl = accountEntity.getOtherRechargeUrl();
        bankStatus = accountEntity.getBankStatus();
        accountBalance = accountEntity.getAccountMoney();
        investTotal = accountEntity.getInvestMoney();
        String name = accountEntity.getName();
        String imgPath = accountEntity.getImgPath();

        // A freshly uploaded avatar wins once; after it is shown the path is cleared, so later
        // binds use the server imgPath again.
        if (!StrOperationUtil.isEmpty(pendingAvatarPath)) {
            if (avatarUploader != null) {
                avatarUploader.showImage(pendingAvatarPath);
            }
            pendingAvatarPath = null;
        } else if (avatarUploader != null) {
            avatarUploader.showImage(imgPath);
        }


        if (TextUtils.isEmpty(name)) {
            tv_account_name.setText("我的账户");
        } else {

            // A TimePicker built on this context starts at the current time, so getCurrentHour
            // gives the hour of the day in 24-hour form.
            int currentHour = new TimePicker(mContext).getCurrentHour();
            String greetings;
            try {
                // If the lookup throws, a plain "你好，" greeting is used instead.
                greetings = getGreeting(mContext, currentHour);
            } catch (Exception e) {
                e.printStackTrace();
                greetings = "你好，";
            }
            // The greeting and the name are concatenated directly, for example a greeting string
            // followed by the user's name.
            tv_account_name.setText(greetings + name);
            // Caches the displayed name under "currentName".
            CacheCoreFactory.getPreferenceCache(mContext).save("currentName", name);
        }

        // Redraws the amounts so the new balance follows the current hide setting.
        refreshMoneyDisplay();

    }

    //根据时间显示欢迎文字
    public String getGreeting(Context context, int currentHour) {

        // Hours 18–23 and 0–4 use goodafternoon, 5–8 use goodmorning, 9–11 use goodmorning2, and
        // 12–17 use goodafternoon2; for example, hour 7 fails the first test and matches the 5–8
        // branch.
        if (currentHour >= 18 || currentHour < 5) {
            return context.getResources().getString(R.string.goodafternoon);
        } else if (5 <= currentHour && currentHour < 9) {
            return context.getResources().getString(R.string.goodmorning);
        } else if (9 <= currentHour && currentHour < 12) {
            return context.getResources().getString(R.string.goodmorning2);
        } else if (12 <= currentHour && currentHour < 18) {
            return context.getResources().getString(R.string.goodafternoon2);
        }
        return context.getResources().getString(R.string.good);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A fragment switched by show/hide may resume while hidden, so visibility is checked here
        // as well as in onHiddenChanged.
        if (!isHidden()) {
            refreshOnShow();
        } else {
            onHidden();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshOnShow();
        } else {
            onHidden();
        }
    }


    /**
     * Without the global needRefreshAccount flag, a load always runs. With the flag set, a load
     * runs unless skipRefresh is true, and the flag is cleared in both cases.
     */
    private void refreshOnShow() {
        if (JmAppParams.getInstance().needRefreshAccount) {
            if (!skipRefresh) {
                loadAccount();
            }
            skipRefresh = false;
            JmAppParams.getInstance().needRefreshAccount = false;
        } else {
            loadAccount();
        }

        // Customer-service setup and the unread badge apply only to a logged-in user.
        if (JmAppFuntion.isLoggedIn(getActivity())) {

            CallKf.init(getActivity());

            long unReadMsg = UdeskSDKManager.getInstance().getCurrentConnectUnReadMsgCount();
            if (unReadMsg > 0) {
                // Passes 0 instead of the unread count.
                UnreadMsgUtils.show(msg_view, 0);
            } else {
                msg_view.setVisibility(View.GONE);
            }
        }
    }

    private void onHidden() {

    }

    /**
     * Does nothing for a logged-out user, so the screen keeps whatever it last showed.
     */
    public void loadAccount() {
        if (JmAppFuntion.isLoggedIn(mContext)) {
            mPresenter.loadAccount();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The uploader sees the result before the base class does.
        avatarUploader.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onUpLoadSuccess(String avatarPath) {
        // Only stores the path; it appears on the avatar at the next bindAccountEntity, which
        // follows a later account load.
        pendingAvatarPath = avatarPath;
    }

    @Override
    public boolean handleGenericError(String holderId, ApiException exception) {
        // Errors for the "MyAccount" request return false without the base handling; errors for
        // all other holders go to super.
        if ("MyAccount".equals(holderId)) {
            return false;
        }
        return super.handleGenericError(holderId, exception);
    }


}
