/*
 * Runs the withdrawal screen: the user types an amount, sees the linked bank card and an
 * expected-arrival tip, and submits. Each onResume asks the presenter to load account data, which
 * returns through showAccountInfo and fills the balance, available amount, minimum and card
 * fields. A TextWatcher cleans up the typed amount and keeps withdrawAmountText and withdrawAmount
 * in step with the field. The withdraw button runs hideRefresh, which checks the amount against
 * those fields; amounts under 10 first pass a confirmation dialog. The presenter's ReqForm result
 * then opens a web form in CunGuanWebActivity.
 */
package com.sytetor.financing.mine.withdraw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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
import com.sytetor.financing.R;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.bean.mine.widthdraw.WithdrawResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.mine.cunguan.CunGuanWebActivity;
import com.sytetor.financing.mine.withdraw.recorder.WithdrawRecordActivity;
import com.sytetor.smallelement.FixedCursorEditText;

import io.reactivex.functions.Consumer;

public class WithdrawActivity extends AbsNetBaseActivity<WithdrawPresenter, WithdrawModel> implements WithdrawContact.View {
    @BindView(R.id.edit_account_money)
    FixedCursorEditText edit_money;
    @BindView(R.id.rel_bankcard)
    RelativeLayout rel_bankcard;
    @BindView(R.id.img_bankcard_logo)
    ImageView img_bankcard_logo;
    @BindView(R.id.tv_bankcard_name)
    TextView tv_bankcard_name;
    @BindView(R.id.tv_bankcard_type)
    TextView tv_bankcard_type;
    @BindView(R.id.bt_withdraw)
    TextView bt_withdraw;
    @BindView(R.id.tv_bank_all)
    TextView tv_bank_all;

    @BindView(R.id.tv_account_title)
    TextView tv_account_title;
    @BindView(R.id.tv_account_fuhao)
    TextView tv_fuhao;
    /**
     * Latest server response; it stays null until the first load finishes, so the help icon and
     * the watcher's tip lookup check it before use.
     */
    private WithdrawResult withdrawResult;
    /**提现金额*/
    private String withdrawAmountText;
    /**
     * Parsed value of the field, reset to 0.00 when the field is empty; the watcher compares it
     * against the limits below.
     */
    private Double withdrawAmount = 0.00;
    /**单笔最大提现金额*/
    private int maxAmount = 1000000;
    /**触发预计次日到账*/
    private int bigAmountThreshold = 200000;
    /**账户余额*/
    private Double accountBalance = 0.00;
    /**可提现金额*/
    private Double availableAmount = 0.00;
    /**0:正常提现，1已阅读尾款提示*/
    private int withdrawMode = 0;
    /**最小提现金额*/
    String minAmount = "0";
    /**银行卡ID*/
    private String bankCardId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_withdraw;
    }

    @Override
    public void initView() {
        // Right icon 1 opens the withdrawal records, and right icon 2 opens the help page from
        // withdrawResult, so it does nothing before the first load returns.
        new DefaultTitleBar.DefaultBuilder(this)
                .setRightIcon1Res(R.mipmap.ic_trade_record)
                .setRightIcon1ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UmengUtils.trackEvent(mContext, "D016");
                        mHelperUtil.startAty(WithdrawRecordActivity.class);
                    }
                }).setRightIcon2Res(R.mipmap.ic_help_black).setRightIcon2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (withdrawResult != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_name","");
                    bundle.putString("url_content",withdrawResult.getWithDrawUrl());
                    mHelperUtil.startAty(StaticWebActivity.class, bundle);
                }
            }
        }).build();

        tv_account_title.setText("提现金额");
        // The length limit of 10 counts every character, including the decimal point.
        edit_money.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        edit_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tv_bank_all.setVisibility(View.VISIBLE);

        // Attaches the watcher and the click handlers, so it must run after the views are bound.
        showGestureEditIfNeeded();
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the return from the web form, so the balances shown
        // are refreshed after a submission.
        super.onResume();
        //获取账户信息
        mPresenter.loadWithdrawInfo();
    }

    /**
     * 展示信息
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showAccountInfo(WithdrawResult withdrawResult){
        this.withdrawResult = withdrawResult;
        //账户余额
        if(!TextUtils.isEmpty(withdrawResult.getAccountMoney())){
            accountBalance = Double.parseDouble(withdrawResult.getAccountMoney());
        }
        //最小提现金额
        if(!TextUtils.isEmpty(withdrawResult.getMinLimit())){
            minAmount = withdrawResult.getMinLimit();
        }
        //可提现金额
        if(!TextUtils.isEmpty(withdrawResult.getRealWithdrawMoney())){
            availableAmount = Double.parseDouble(withdrawResult.getRealWithdrawMoney());
            // The hint shows the available amount, so the user sees the limit before typing.
            edit_money.setHint("余额 " + Arith.numberFormatTo3Split(availableAmount) + " 元");
        }
        String name = withdrawResult.getBankName();
        String num = withdrawResult.getCardNum();
        //银行卡信息
        if(!TextUtils.isEmpty(num)){
            // Shows only the last four digits of the card number; for example, a number ending in
            // 1234 shows "尾号1234".
            tv_bankcard_name.setText(name + "   " + "尾号" + num.substring(num.length() - 4));
            rel_bankcard.setVisibility(View.VISIBLE);
        }else{
            rel_bankcard.setVisibility(View.GONE);
        }
        // With an empty logo URL the image view is left as it was.
        if(!TextUtils.isEmpty(withdrawResult.getLogo())){
            GlideUtil.display(this, img_bankcard_logo, withdrawResult.getLogo());
        }

        //提示语
        if(!TextUtils.isEmpty(withdrawResult.getWithDrawTipDefault())){
            if(withdrawAmount >= bigAmountThreshold){
                tv_bankcard_type.setText(TextUtils.isEmpty(withdrawResult.getWithDrawTip()) ? "预计次日到账，法定节假日顺延" : withdrawResult.getWithDrawTip());
            }else{
                tv_bankcard_type.setText(withdrawResult.getWithDrawTipDefault());
            }
        }
        bankCardId = withdrawResult.getBankCardID();
    }

    @Override
    public void openReqForm(ReqForm reqForm) {
        //跳转存管网页表单
        String html = reqForm.getReqForm();
        if(!TextUtils.isEmpty(html)){
            // Forwards this activity's "fromAct" extra, or an empty string when it is absent.
            CunGuanWebActivity.startWithFrom(this, html, "账户提现", getIntent().getStringExtra("fromAct") == null ? "" : getIntent().getStringExtra("fromAct"));
        }
    }

    /**
     * Wires the amount watcher, the withdraw button and the "all" button; click subscriptions go
     * through mRxManager.
     */
    void showGestureEditIfNeeded() {
        edit_money.addTextChangedListener(amountWatcher);
        RxViewUtil.clicks(mRxManager, bt_withdraw, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                UmengUtils.trackEvent(mContext, "D014");
                hideRefresh();
            }
        });
        RxViewUtil.clicks(mRxManager, tv_bank_all, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Fills the field with the available amount in the pattern ##0.00 (for example,
                // 1234.5 becomes "1234.50"), and this setText runs the watcher so the amount
                // fields update.
                if (availableAmount > 0) {
                    edit_money.setText(Arith.numberFormat(availableAmount, "##0.00"));
                }
            }
        });
    }

    /**
     * Checks run in a fixed order: empty text, the literal "0", below minimum, then the
     * small-amount or direct-submit branch. The literal check does not match "0.00"; zero values
     * are instead blocked by afterTextChanged, which disables the button.
     */
    private void hideRefresh(){
        if("".equals(withdrawAmountText)){
            mHelperUtil.showPromptDialog("请输入提现金额");
            return;
        }
        if("0".equals(withdrawAmountText)){
            mHelperUtil.showPromptDialog("提现金额不能为0");
            return;
        }
        // For example, with minAmount "100" and an amount of 50, the user is prompted and nothing
        // is sent.
        if(!TextUtils.isEmpty(minAmount) && withdrawAmount < Double.parseDouble(minAmount)) {
            mHelperUtil.showPromptDialog("提现金额不能小于" + Arith.numberFormatTo3Split(Double.parseDouble(minAmount)) + "元，" + "请重新输入提现金额");
            return;
        }
        if("".equals(withdrawAmountText)){
            return;
        }
        double amount1 = Double.parseDouble(withdrawAmountText);
        //尾款提示
        if(0.00 < amount1 && amount1 < 10 && withdrawMode == 0){
            onMarkReadSuccess();
        }else if(withdrawMode == 1 || amount1 >= 10){  //提现
            // Balance is checked before available amount, so an amount above both gets the balance
            // message.
            if(withdrawAmount > accountBalance){
                mHelperUtil.showPromptDialog("提现金额不能大于账户余额");
            }else if(withdrawAmount > availableAmount){
                mHelperUtil.showPromptDialog("可提现金额不足，请重新输入");
            }else{  //提现
                mPresenter.submitWithdraw(withdrawAmountText,bankCardId);
            }
        }
    }

    /**
     * Every setText inside onTextChanged re-enters this watcher, and the nested call handles the
     * rewritten text; the outer call then goes on with its local copy.
     */
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //第一个不输入0
            while(s.length() > 1 && s.toString().startsWith("0") && !s.toString().startsWith("0.")){
                s = s.toString().substring(1);
                edit_money.setText(s);
                edit_money.setSelection(1);
            }
            //截取输入小数位数
            if(s.toString().contains(".")){
                if (s.toString().trim().startsWith(".")) {
                    // Turns ".5" into "0.5", so parseDouble and the later checks always see a
                    // leading digit.
                    s = "0" + s;
                    edit_money.setText(s);
                    edit_money.setSelection(2);
                }
                // Cuts digits after the second decimal place: for "12.345" the point is at index
                // 2, 6 - 1 - 2 = 3 > 2, so the text becomes "12.34".
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    edit_money.setText(s);
                    edit_money.setSelection((start > s.length() - 1)?s.length():(start + 1));
                }
                //不超过最大金额
                if(Double.parseDouble(s.toString()) >= maxAmount){
                    edit_money.setText("" + maxAmount);
                }
                //截取小数点前位数
                if (s.length() < 7) {
                    if (s.toString().indexOf(".") > 6) {
                        s = "" + s.toString().subSequence(0, 6) + s.subSequence(7, s.length());
                        edit_money.setText(s);
                        edit_money.setSelection((start <= 5)?(start + 1):6);
                    }
                }
            }

            //改变钱的文字大小
            edit_money.setTextSize(40);
            // Reads the field back instead of using s, because nested setText calls may have
            // changed the text.
            withdrawAmountText = edit_money.getText()+"";
            if (!TextUtils.isEmpty(withdrawAmountText)) {
                withdrawAmount = Double.parseDouble(withdrawAmountText);
                // For example, "1500000" is replaced by "1000000", and the nested watcher call
                // then stores 1000000 in withdrawAmount.
                if(withdrawAmount > maxAmount){
                    s = ""+maxAmount;
                    edit_money.setText(s);
                }
                // Server-provided tips override the built-in next-day and same-day texts when they
                // are present.
                if(withdrawAmount >= bigAmountThreshold){
                    tv_bankcard_type.setText("预计次日到账，法定节假日顺延");
                    if(withdrawResult != null && !TextUtils.isEmpty(withdrawResult.getWithDrawTip())){
                        tv_bankcard_type.setText(withdrawResult.getWithDrawTip());
                    }
                }else{
                    tv_bankcard_type.setText("预计当日到账");
                    if(withdrawResult != null && !TextUtils.isEmpty(withdrawResult.getWithDrawTipDefault())){
                        tv_bankcard_type.setText(withdrawResult.getWithDrawTipDefault());
                    }
                }
            } else {
                edit_money.setTextSize(19);
                withdrawAmount = 0.00;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Moves the cursor to the end after every change, including changes made by the
            // watcher itself.
            edit_money.setSelection(edit_money.length());
            // Empty text or text that parses to zero, such as "0.", disables the button and hides
            // the ¥ label.
            if ("".equals(withdrawAmountText) || Double.parseDouble(withdrawAmountText) == 0) {
                bt_withdraw.setEnabled(false);
                bt_withdraw.setBackgroundResource(R.drawable.shape_btn_unable_gray);
                tv_fuhao.setVisibility(View.INVISIBLE);
            }else{
                // The ¥ label's width is set to the amount's width at size 40, plus the symbol's
                // width at size 19, plus 5 px.
                float bill_txt=measureTextWidth(withdrawAmountText, 40);
                float fuhao = measureTextWidth("¥",19);
                tv_fuhao.setWidth((int) (bill_txt + fuhao + 5));
                tv_fuhao.setVisibility(View.VISIBLE);
                bt_withdraw.setEnabled(true);
                bt_withdraw.setBackgroundResource(R.drawable.selector_btn_bg_blue);
            }
        }
    };

    /**尾款提醒*/
    private void onMarkReadSuccess(){
        // Runs the same balance and available-amount checks as hideRefresh, so the dialog appears
        // only for an amount that could be submitted; the cancel button has no listener.
        if(withdrawAmount > accountBalance){
            mHelperUtil.showPromptDialog("提现金额不能大于账户余额");
        }else if(withdrawAmount > availableAmount){
            mHelperUtil.showPromptDialog("可提现金额不足，请重新输入");
        }else{
            DialogFactory.createMessageDialog(this, getSupportFragmentManager(),
                    "温馨提示",
                    "减少小额提现可有效降低运营成本，\n请攒一些吧！",
                    "暂不提现",
                    "继续提现",
                    null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {  //去提现
                            // Records the confirmation before submitting, so hideRefresh skips
                            // this dialog from now on.
                            withdrawMode = 1;
                            mPresenter.submitWithdraw(withdrawAmountText,bankCardId);
                        }
                    }, 0).showDialog();
        }
    }

    public float measureTextWidth(String str,int size){
        TextPaint mPaint = new TextPaint();
        // Converts the sp size to pixels with scaledDensity (40 at a scaledDensity of 3 gives 120
        // px), then measures with a new TextPaint.
        float mTxtSize= size * getResources().getDisplayMetrics().scaledDensity;
        mPaint.setTextSize(mTxtSize);
        return mPaint.measureText(str);
    }
}
