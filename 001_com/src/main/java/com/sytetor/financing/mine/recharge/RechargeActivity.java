/*
 * Drives the quick-recharge screen: the user types an amount, and the screen shows the bound bank
 * card and its limits from the sign-info query. onResume resets confirmFlag and asks the presenter
 * for sign info, so showSignInfo only redraws the card area. Tapping the button checks the
 * minimum, sets confirmFlag to 1 and reloads sign info, so the same callback then runs
 * checkAndSubmit against fresh bank status and limits. A successful submit comes back through
 * showReqForm, which opens the returned form in a web page.
 */
package com.sytetor.financing.mine.recharge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.glideext.GlideUtil;
import com.sytetor.core.util.Arith;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.SpannableStringUtils;
import com.sytetor.core.util.spnnable.LinkMovementMethodExpand;
import com.sytetor.core.util.spnnable.SpanQuickClickable;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.mine.recharge.RechargeChoose;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.bean.mine.recharge.SignInfoQuery;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.mine.cunguan.CunGuanWebActivity;
import com.sytetor.financing.mine.recharge.recorder.RechargeRecordActivity;
import com.sytetor.smallelement.FixedCursorEditText;

import io.reactivex.functions.Consumer;

public class RechargeActivity extends AbsNetBaseActivity<RechargePresenter, RechargeModel> implements RechargeContact.View {

    @BindView(R.id.tv_account_title)
    TextView tv_account_title;
    @BindView(R.id.edit_account_money)
    FixedCursorEditText edit_money;
    @BindView(R.id.bt_recharge)
    TextView bt_recharge;

    @BindView(R.id.rel_bankcard)
    RelativeLayout rel_bankcard;
    @BindView(R.id.tv_bankcard_name)
    TextView tv_bankcard_name;
    @BindView(R.id.tv_bankcard_type)
    TextView tv_bankcard_type;
    @BindView(R.id.img_bankcard_logo)
    ImageView img_bankcard_logo;

    @BindView(R.id.tv_account_fuhao)
    TextView tv_fuhao;

    /**
     * Numeric value of the input, set only by the text watcher; 0 when the field is empty or
     * unparseable, and compared against minLimit on click.
     */
    double amount;
    String bankName;
    String cardNum;
    String bindCardCount;
    /**
     * Input text after leading zeros are stripped; this string, not amount, is what checkAndSubmit
     * compares with limitSingle and sends to the presenter.
     */
    String amountText = "";
    String limitDay = "0";
    String limitSingle = "0";
    /**
     * Filled from sign info; after a display refresh it holds a grouped string such as "1,000",
     * which is why the click handler removes commas before parsing it.
     */
    String minLimit = "0";
    String serviceTel;

    SignInfoQuery signInfo;

    // 1 while a recharge submit waits for fresh sign info
    int confirmFlag = 0;

    @Override
    public void initView() {
        // The record icon opens the history screen; the help icon does nothing until sign info has
        // arrived, because it needs signInfo's URL.
        new DefaultTitleBar.DefaultBuilder(this)
                .setRightIcon1Res(R.mipmap.ic_trade_record)
                .setRightIcon1ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UmengUtils.trackEvent(mContext,"D009");
                        mHelperUtil.startAty(RechargeRecordActivity.class);
                    }
                })
                .setRightIcon2Res(R.mipmap.ic_help_black)
                .setRightIcon2ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(signInfo != null){
                            Bundle bundle = new Bundle();
                            bundle.putString("url_name", "");
                            bundle.putString("url_content", signInfo.getRechargeUrl());
                            mHelperUtil.startAty(StaticWebActivity.class, bundle);
                        }
                    }
                })
                .build();
        tv_account_title.setText("充值金额");
        edit_money.setHint("请输入充值金额");
        edit_money.addTextChangedListener(amountWatcher);
        initRechargeClick();
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable s) {
            // Each edit resets the large font; the empty case at the end shrinks it to 19 so the
            // hint fits.
            edit_money.setTextSize(40);
            amountText = edit_money.getText() + "";

            // parseAmount returns 0 for "0", "0.00" and unparseable text such as ".", so all of
            // these disable the button and hide the currency label.
            if ("".equals(amountText) || parseAmount(amountText) == 0) {
                bt_recharge.setEnabled(false);
                bt_recharge.setBackgroundResource(R.drawable.shape_btn_unable_gray);
                tv_fuhao.setVisibility(View.INVISIBLE);
            } else {
                // The label width is the amount text measured at 40sp plus "¥" at 20sp plus 5 px,
                // so it grows as digits are added.
                float textWidth = measureTextWidth(amountText, 40);
                float textWidth2 = measureTextWidth("¥", 20);
                tv_fuhao.setWidth((int) (textWidth + textWidth2 + 5));
                tv_fuhao.setVisibility(View.VISIBLE);
                bt_recharge.setEnabled(true);
                bt_recharge.setBackgroundResource(R.drawable.selector_btn_bg_blue);
            }

            // Drops leading zeros unless the next character is a decimal point: "007" becomes "7",
            // while "0.5" is kept. Each setText re-enters this watcher, which repeats the checks
            // on the shorter text.
            while(amountText.length() > 1 && amountText.startsWith("0") && amountText.charAt(1) != '.'){
                amountText = amountText.substring(1);
                edit_money.setText(amountText);
            }

            // Moves the cursor to the end when setText has left it at position 0.
            if(edit_money.getSelectionStart() == 0)
                edit_money.setSelection(amountText.length());

            if (!"".equals(amountText)) {
                amount = parseAmount(amountText);
                // Amounts above 1,000,000 are replaced with "1000000"; that setText re-enters the
                // watcher, which then sets amount to 1e6.
                if (amount > 1e6)
                    edit_money.setText("1000000");
            } else {
                amount = 0;
                edit_money.setTextSize(19);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_recharge;
    }

    private void initRechargeClick() {
        RxViewUtil.clicks(mRxManager, bt_recharge, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                UmengUtils.trackEvent(mContext,"D006");
                // Only the minimum is checked here, after removing thousands separators from
                // minLimit. Passing it does not submit: the flag routes the next showSignInfo call
                // to checkAndSubmit.
                if (amount < Double.parseDouble(minLimit.replace(",", ""))) {
                    mHelperUtil.showPromptDialog("最小充值金额为" + minLimit + "元，请重新输入");
                    return;
                } else{
                    confirmFlag = 1;
                    mPresenter.loadSignInfo();
                }
            }
        });
    }

    @Override
    public void showChooseList(BaseListBean<RechargeChoose> list) {

    }

    @Override
    public void showSignInfo(SignInfoQuery signInfoBean) {
        signInfo = signInfoBean;
        bankName = signInfoBean.getBankName();
        cardNum = signInfoBean.getCardNum();
        bindCardCount = signInfoBean.getBindCardCount();
        limitDay = signInfoBean.getLimitDay();
        limitSingle = signInfoBean.getLimitSingle();
        serviceTel = signInfoBean.getServiceTel();
        minLimit = signInfoBean.getMinLimit();

        if(confirmFlag == 0) {
            // The clickable "大额充值" link is appended only when the limit tip is non-empty and
            // bankStatus is "1"; otherwise the plain bank message is shown.
            if (!TextUtils.isEmpty(signInfoBean.getRechargeLimitTip()) && "1".equals(signInfoBean.getBankStatus())) {
                SpannableStringBuilder builder = SpannableStringUtils.getBuilder(mContext, signInfoBean.getRechargeLimitTip())
                        .append("  大额充值")
                        .setForegroundColor(ResUtil.getResColor(mContext, R.color.sys_color_font_blue))
                        .setClickSpan(new SpanQuickClickable() {
                            @Override
                            public void onClick(View widget) {
                                openOtherRecharge();
                            }
                        }).create();
                // Without this movement method the click span would not receive taps.
                tv_bankcard_type.setMovementMethod(LinkMovementMethodExpand.getInstance());
                tv_bankcard_type.setText(builder);
            } else {
                tv_bankcard_type.setText(signInfoBean.getBankMsg());
            }
            // An empty minimum defaults to "5"; otherwise it is regrouped for display, for example
            // 1000 becomes "1,000".
            if (TextUtils.isEmpty(minLimit))
                minLimit = "5";
            else
                minLimit = Arith.numberFormat(Double.parseDouble(minLimit), "###,##0");
            String bankName = signInfoBean.getBankName();
            String cardNum = signInfoBean.getCardNum();
            if (!TextUtils.isEmpty(cardNum)) {
                // Shows the bank name and the last four characters of cardNum; the whole card row
                // is hidden when there is no card number.
                tv_bankcard_name.setText(bankName + "   尾号" + cardNum.substring(cardNum.length() - 4));
                rel_bankcard.setVisibility(View.VISIBLE);
            } else {
                rel_bankcard.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(signInfoBean.getLogo())) {
                GlideUtil.display(this, img_bankcard_logo, signInfoBean.getLogo());
            }
        }else{
            // The flag is cleared before submitting, so the next sign-info load only refreshes the
            // display.
            confirmFlag = 0;
            checkAndSubmit();
        }
    }

    /**
     * Reached only from the span built in showSignInfo, so signInfo is already set when it runs.
     */
    private void openOtherRecharge(){
        Bundle bundle = new Bundle();
        bundle.putString("url_name", signInfo.getOtherRechargeTitle());
        bundle.putString("url_content", signInfo.getOtherRechargeUrl());
        mHelperUtil.startAty(StaticWebActivity.class, bundle);
    }

    void checkAndSubmit() {
        // Checks run in a fixed order. Bank status "2" blocks the submit with a dialog that offers
        // the transfer page. Next comes the single-transaction limit: with limitSingle "50000" and
        // amountText "60000", the tip dialog is shown and nothing is sent. Otherwise the recharge
        // request goes out.
        if(signInfo != null && "2".equals(signInfo.getBankStatus())){
            DialogFactory.createMessageDialog(mContext, getSupportFragmentManager(),
                    "提示", signInfo.getBankMsg(),
                    "取消", "转账充值", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url_name", signInfo.getOtherRechargeTitle());
                            bundle.putString("url_content", signInfo.getOtherRechargeUrl());
                            mHelperUtil.startAty(StaticWebActivity.class, bundle);
                        }
                    }, 0).showDialog();
        } else if(!TextUtils.isEmpty(limitSingle) && !TextUtils.isEmpty(amountText) && Double.parseDouble(amountText) > Double.parseDouble(limitSingle)){
            DialogFactory.createMessageDialog(mContext, getSupportFragmentManager(),
                    "提示", signInfo.getRechargeLimitTip(),
                    null, "确定", null, null, 0).showDialog();
        } else {
            mPresenter.requestRecharge(amountText, signInfo.getCardID());
        }
    }

    @Override
    public void showReqForm(ReqForm reqFormBean) {
        // Only a non-empty form opens the web page. The "fromAct" extra this screen was started
        // with is passed on, or "" if it is absent.
        String reqForm = reqFormBean.getReqForm();
        if(!TextUtils.isEmpty(reqForm))
            CunGuanWebActivity.startWithFrom(this,reqForm,"快捷充值",getIntent().getStringExtra("fromAct") == null ? "" : getIntent().getStringExtra("fromAct"));
    }

    public float measureTextWidth(String text, int textSize) {
        // Converts sp to px through scaledDensity; at textSize 40 and scaledDensity 2, the paint
        // size is 80 px.
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        return textPaint.measureText(text);
    }

    private double parseAmount(String text) {
        // Returns 0 instead of throwing for text such as "." or "-".
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any pending submit, so returning to the screen only reloads and redraws the card
        // info.
        confirmFlag = 0;
        mPresenter.loadSignInfo();
    }
}
