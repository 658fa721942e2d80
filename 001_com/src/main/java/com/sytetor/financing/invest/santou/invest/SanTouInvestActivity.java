/*
 * Screen for lending into one redemption item. It reads the item id and number from the intent,
 * loads the item's details through SanTouInvestPresenter on every onResume, and fills in the rate,
 * amount, days, income and a row of clickable agreement links. The submit button is enabled only
 * while the agreement switch is checked. Tapping it either opens login or starts a
 * CunguanRequesUtil operation, whose onSuccess callback checks the permission flag and balance and
 * then shows a deny prompt, a recharge dialog or a detail dialog. Confirming the detail dialog
 * submits through the presenter, and showInvestSuccess passes the figures on to SuccessActivity.
 */
package com.sytetor.financing.invest.santou.invest;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.util.Arith;
import com.sytetor.core.util.DisplayUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.SpannableStringUtils;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.core.util.spnnable.LinkMovementMethodExpand;
import com.sytetor.core.util.spnnable.SpanQuickClickable;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.invest.invest.SanTouInvestInfoBean;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.AgreementWebActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.CunguanRequesUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.mine.recharge.RechargeChooseActivity;
import com.sytetor.financing.mine.success.SuccessActivity;
import com.sytetor.financing.start.login.LoginActivity;
import com.sytetor.smallelement.SwitchButton;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

import io.reactivex.functions.Consumer;

public class SanTouInvestActivity extends AbsNetBaseActivity<SanTouInvestPresenter, SanTouInvestModel>
        implements CompoundButton.OnCheckedChangeListener, CunguanRequesUtil.CunguanRequesSuccessListener, SanTouInvestContact.View {

    /**
     * Holds the latest bean from showInvestInfo and is null until the first load arrives. This is
     * why the help icon, the claim row and onSuccess check it before use.
     */
    SanTouInvestInfoBean investInfo;

    @BindView(R.id.tv_invest_redeem_rate)
    TextView tvInvestRedeemRate;
    @BindView(R.id.tv_invest_redeem_float)
    TextView tvInvestRedeemFloat;
    @BindView(R.id.tv_invest_redeem_money)
    TextView tvInvestRedeemMoney;
    @BindView(R.id.tv_invest_redeem_day)
    TextView tvInvestRedeemDay;
    @BindView(R.id.tv_invest_redeem_profit)
    TextView tvInvestRedeemProfit;
    @BindView(R.id.lin_invest_redeem_claim)
    LinearLayout linInvestRedeemClaim;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.select_agreement)
    SwitchButton selectAgreement;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * remainingDay and redeemPrice start as "0" and are overwritten by showInvestInfo.
     * showInvestSuccess then formats redeemPrice and passes remainingDay on.
     */
    private String remainingDay = "0";//剩余天数
    private String redeemPrice = "0";//购买金额
    /**
     * redeemId is the plan id sent with both the load and the submit requests. redeemNo serves as
     * the title bar text and as the page name of the claim detail page.
     */
    private String redeemId, redeemNo;
    /**
     * Created in initView with this activity as its success listener, so a finished operation
     * comes back through onSuccess.
     */
    CunguanRequesUtil requestUtil;
    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        redeemId = getIntent().getStringExtra("product_redeem_id");
        redeemNo = getIntent().getStringExtra("product_redeem_no");
    }

    @Override
    public void initView() {
        //初始化 导航栏
        new DefaultTitleBar.DefaultBuilder(mContext)
                .setTitle(redeemNo)
                .setTitleTextColor(R.color.sys_color_font_white)
                .setLeftIconRes(R.mipmap.ic_back_white)
                .setBackgroundColorRes(R.color.title_bar_bg_blue)
                .setRightIcon1Res(R.mipmap.ic_help_white)
                .setRightIcon1ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The help icon does nothing until details have loaded with a non-empty
                        // help URL. The help title becomes the web page's name.
                        if (investInfo != null &&
                                !StrOperationUtil.isEmpty(investInfo.getHelpUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url_name", investInfo.getHelpTitle());
                            bundle.putString("url_content", investInfo.getHelpUrl());
                            startAty(StaticWebActivity.class, bundle);
                        }
                    }
                })
                .setStatusBarIconType(2)
                .build();
        requestUtil=new CunguanRequesUtil(mContext);
        requestUtil.setSuccessListener(this);
        tvSubmit.setText("立即出借");
        // Registers the switch listener and the click handlers below, which depend on the views
        // bound for this layout.
        hideRefresh();
    }

    @Override
    public void initPresenter() {
        ((SanTouInvestPresenter) mPresenter).setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_redeem;
    }

    private void hideRefresh() {
        // Every change of the agreement switch goes to onCheckedChanged, which mirrors it onto the
        // submit button's enabled state.
        selectAgreement.setOnCheckedChangeListener(this);
        RxViewUtil.clicks(mRxManager, linInvestRedeemClaim, new Consumer() {
            @Override
            public void accept(Object o) {
                // The claim row opens the debt detail page only after details have loaded. "from"
                // names this screen as the caller.
                if (investInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "SanTouInvestActivity");
                    bundle.putString("url_name", redeemNo);
                    bundle.putString("url_content", investInfo.getDebtDetailUrl());
                    startAty(StaticWebActivity.class, bundle);
                }
            }
        });

        RxViewUtil.clicks(mRxManager, tvSubmit, new Consumer() {
            @Override
            public void accept(Object o) {
                // A logged-in user starts a CunguanRequesUtil operation with code "5" and the debt
                // id, and its success returns through onSuccess. Other users are sent to
                // LoginActivity instead.
                if (JmAppFuntion.isLoggedIn(mContext)) {
                    requestUtil.startOperationWithValue("5",investInfo.getDebtId());
                } else {
                    ((NetBaseHelperUtil) mHelperUtil).startAty(LoginActivity.class);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because loading runs in every onResume, the balance and permission flag used by
        // onSuccess are fetched again each time the screen comes back, for example after login or
        // recharge.
        mPresenter.loadInvestInfo(redeemId);
    }

    /**
     * 余额不足，想用户提示充值
     */
    void showGestureEditIfNeeded() {
        // onSuccess shows this dialog when the redeem price is larger than the account money. The
        // cancel button gets no listener. The confirm button opens RechargeChooseActivity with
        // fromAct naming this screen.
        DialogFactory.createMessageDialog(this, getSupportFragmentManager(),
                "提示", "当前账户余额不足，请先充值", "取消", "立即充值",
                null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("fromAct", "SanTouInvestActivity");
                        ((AbsBaseHelperUtil) mHelperUtil).startAty(RechargeChooseActivity.class, bundle);
                    }
                }, 0).showDialog();
    }

    /**
     * 弹出详情框
     */
    @SuppressLint("SetTextI18n")
    private void onMarkReadSuccess() {
        // Builds a full-width dialog at the bottom that closes on an outside touch and on
        // tv_cancle. Its confirm button submits redeemId with the loaded redeem price. The
        // dialog's RecyclerView is returned so the detail rows can be filled in.
        RecyclerView rvDetail = (RecyclerView) new BasePowfullDialog.Builder(R.layout.dialog_show_detail_invest,
                SanTouInvestActivity.this, getSupportFragmentManager())
                .setGravity(Gravity.BOTTOM)
                .setDialogAnim(R.style.dialogAnim)
                .setCanceledOnTouchOutside(true)
                .setDialogWidthForScreen(1.0)
                .builder()
                .setViewClickCancel(R.id.tv_cancle)
                .setViewOnClickListener(R.id.bt_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.submitInvest(redeemId,investInfo.getRedeemPrice());
                    }
                })
                .showDialog()
                .getInsideView(R.id.rv_show_detail);
        // Rows are bound only when the detail list is non-null and non-empty. Style "1" gives the
        // rows before the summary the somber color.
        if (investInfo.getInvestDetail() != null && investInfo.getInvestDetail().size() > 0) {
            RvHelper<SanTouInvestInfoBean.InvestDetailBean> rvHelper = new RvHelper<>(rvDetail, new HintItemAdapter(mContext, "1"), null);
            rvHelper.setData(investInfo.getInvestDetail());
        }
    }


    @Override
    public void showInvestInfo(SanTouInvestInfoBean info) {
        investInfo = info;
        String rate = info.getPromisYearRate();
        String reward = info.getRewardRate();
        redeemPrice = info.getRedeemPrice();
        remainingDay = info.getDebtRemainingDay();
        // The rate text is the rate, a space and a percent sign, with the appended parts sized at
        // 17dp converted to pixels. For example, rate "8.5" reads "8.5 %".
        tvInvestRedeemRate.setText(SpannableStringUtils.getBuilder(mContext, rate)
                .append(" ")
                .setTextSize(DisplayUtil.dip2px(mContext, 17.0F))
                .append("%")
                .setTextSize(DisplayUtil.dip2px(mContext, 17.0F))
                .create());
        // The reward is shown after the label with a plus sign in front and a percent sign after,
        // colored #FFC685. For example, reward "1.2" appends " +1.2%".
        tvInvestRedeemFloat.setText(SpannableStringUtils.getBuilder(mContext, "活动奖励")
                .append(" +" + reward + "%")
                .setForegroundColor(Color.parseColor("#FFC685"))
                .create());
        tvInvestRedeemMoney.setText(info.getRedeemPrice());
        tvInvestRedeemDay.setText(info.getDebtRemainingDay());
        tvInvestRedeemProfit.setText(info.getAnticipatedIncome());
        //解析授权协议
        final SpannableStringUtils.Builder spannableStringBuilder = SpannableStringUtils.getBuilder(mContext, ResUtil.getResString(mContext, R.string.invest_protocol_des));
        for (int i = 0; i < info.getAuthorizationCertificates().size(); i++) {
            String name = info.getAuthorizationCertificates().get(i).getKey();
            //除最后一项外，以、分隔
            if (i != info.getAuthorizationCertificates().size() - 1) {
                name += "、";
            }
            // An anonymous class can only capture a final or effectively final local, so i is
            // copied to index. This lets each span open its own certificate.
            final int index = i;
            spannableStringBuilder.append(name)
                    .setForegroundColor(ResUtil.getResColor(mContext, R.color.sys_color_somber))
                    .setBold()
                    .setClickSpan(new SpanQuickClickable() {
                        @Override
                        public void onClick(View widget) {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("url_content", info.getAuthorizationCertificates().get(index).getValue());
                            ((AbsBaseHelperUtil) mHelperUtil).startAty(AgreementWebActivity.class, mBundle);
                        }
                    });
        }
        //textview添加文本
        tvAgreement.setMovementMethod(LinkMovementMethodExpand.getInstance());
        // The click spans react to touches through the LinkMovementMethodExpand set on the line
        // above.
        tvAgreement.setText(spannableStringBuilder.create());
        //显示勾选
        selectAgreement.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInvestSuccess(InvestSuccessResult result) {
        // Gathers the extras shown by SuccessActivity: trade type "2", product type "6", the apply
        // time from the result, the amount and expected income each formatted by
        // Arith.numberFormatTo3Split, and the remaining days as investData.
        Bundle mBundle = new Bundle();
        mBundle.putString("tradeType", "2");//交易类型
        mBundle.putString("applyTime", result.getApplyTime());
        mBundle.putString("buyMoney", Arith.numberFormatTo3Split(Double.parseDouble(redeemPrice)));//赎回金额
        mBundle.putString("expectedRevenue", Arith.numberFormatTo3Split(Double.parseDouble(investInfo.getAnticipatedIncome())));//预期收益
        mBundle.putString("investData", remainingDay);//剩余天数
        mBundle.putString("productType", "6");
        ((NetBaseHelperUtil) mHelperUtil).startAty(SuccessActivity.class, mBundle, true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button's enabled state simply follows the switch. Until the switch first changes,
        // the button keeps the state it has from the layout.
        if (isChecked) {
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }
    }

    @Override
    public void onSuccess() {
        // Runs after the CunguanRequesUtil operation reports success and does nothing if no
        // details have loaded. If isAllowInvest is "0", the deny cause is shown in a prompt
        // instead of continuing.
        if (investInfo != null) {
            //是否允许购买
            if ("0".equals(investInfo.isAllowInvest())) {
                ((NetBaseHelperUtil) mHelperUtil).showPromptDialog(investInfo.getDenyInvestCause());
            } else {
                // The price and balance are compared as doubles. A price of 5000 with a balance of
                // 3000 opens the recharge dialog. A balance of 5000 or more, where equal counts as
                // enough, opens the detail dialog.
                if (Double.parseDouble(investInfo.getRedeemPrice()) > Double.parseDouble(investInfo.getAccountMoney())) {
                    showGestureEditIfNeeded();
                } else {
                    onMarkReadSuccess();
                }
            }
        }
    }

}
