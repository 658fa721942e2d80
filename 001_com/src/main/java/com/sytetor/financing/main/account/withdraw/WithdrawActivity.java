/*
 * Shows the user's withdrawable balance and linked bank card, takes an amount to withdraw and
 * submits it. onResume asks WithdrawInteractor for the withdraw info, and the reply reaches
 * onResponse as "WithdrawInfo". showWithdrawInfo then fills the card views and the balance, limit
 * and card-id fields. A TextWatcher normalises the typed amount, keeps money and amount in step
 * with the text and toggles the withdraw button. Tapping the button checks the amount, asks for
 * confirmation below 10, then submits. A "Withdraw" reply with code "10000" opens the returned
 * form in CunGuanWebActivity.
 */
package com.sytetor.financing.main.account.withdraw;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.CunGuanWebActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.Withdraw;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.StaticHelpContentActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.DeviceInfo;
import com.sytetor.financing.common.widget.edit.EditCursorWatcher;
import com.sytetor.financing.utils.StatusBarCompat;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.utils.glideutil.ImageLoaderUtils;
import com.sytetor.financing.utils.layoutchange.ChangeData;
import com.sytetor.financing.utils.layoutchange.LayoutChangeListener;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the card row, the account-time row, the withdraw button and
 * both title-bar icons; onClick tells them apart by view id.
 */
public class WithdrawActivity extends AppActivity implements View.OnClickListener, BaseSuccessResponseView {


    @InjectView(R.id.rl_content)
    RelativeLayout rl_content;
    @InjectView(R.id.rl_top)
    RelativeLayout rl_top;
    @InjectView(R.id.scroll)
    ScrollView scroll;

    @InjectView(R.id.rel_withdraw_bankcard)
    RelativeLayout rel_withdraw_bankcard;
    @InjectView(R.id.img_bankcard_logo)
    ImageView img_bankcard_logo;
    @InjectView(R.id.tv_bankcard_name)
    TextView tv_bankcard_name;
    @InjectView(R.id.tv_bankcard_type)
    TextView tv_bankcard_type;
    @InjectView(R.id.tv_bankcard_num)
    TextView tv_bankcard_num;

    @InjectView(R.id.tv_withdraw_yue)
    TextView tv_withdraw_yue;

    @InjectView(R.id.et_withdraw_money)
    EditText et_withdraw_money;

    @InjectView(R.id.tv_hint)
    TextView tv_hint;

    @InjectView(R.id.bt_withdraw)
    TextView bt_withdraw;
    @InjectView(R.id.rel_account_time)
    RelativeLayout rel_account_time;
    @InjectView(R.id.tv_wd_money_kaihuhang)
    TextView tv_wd_money_kaihuhang;
    @InjectView(R.id.view_withdraw_khh)
    View view_withdraw_khh;

    /**
     * Help page address from the last info reply; onClick appends a query holding the current time
     * before opening it.
     */
    private String accountTimeUrl;

    /**
     * Text of the amount field as moneyWatcher last read it. The submission sends this string, not
     * amount.
     */
    private String money;

    /**
     * Parsed value of money, 0.00 while the field is empty; it is compared with minAmount, balance
     * and withdrawableAmount.
     */
    private Double amount = 0.00;

    private Double balance = 0.00;

    /**
     * Upper limit taken from the reply's real withdraw money. An amount within balance but above
     * this limit is still refused.
     */
    private Double withdrawableAmount = 0.00;

    /**
     * Stays 0 until the small-amount dialog's continue button is pressed, then becomes 1 for the
     * life of this activity, so later amounts below 10 skip the dialog.
     */
    private int smallAmountConfirmed = 0;

    /**
     * Card id from the info reply, sent with each submission.
     */
    private String bankCardId;

    WithdrawInteractor interactor;

    /**
     * Holds the last info reply. Until one arrives, the withdraw button does nothing.
     */
    Withdraw withdraw;

    boolean restoreInput;

    String phone;

    /**
     * Minimum amount kept as display text. Once a reply carries a limit it is reformatted with
     * separators, e.g. 1500 becomes "1,500.00"; submitWithdraw strips the commas again before it
     * parses the value.
     */
    String minAmount = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_withdraw);
        // Must follow setContentView and precede the two init calls, since both use the injected
        // fields.
        ButterKnife.inject(this);
        initTitleBar();
        initListeners();
    }

    protected void initTitleBar() {
        new DefaultTitleBar.DefaultBuilder(this,rl_top)
                .setTitle("我要提现")
                .setRightIcon1(R.mipmap.img_recorder)
                .setRightIcon2(R.mipmap.img_phone)
                .setRightIcon1ClickListener(this)
                .setRightIcon2ClickListener(this)
                .build();
        new StatusBarCompat.Builder(this)
                .setMode(1)
                .setColorRes(R.color.colorFAFAFA)
                .setTextMode(1)
                .build()
                .apply();
        // The button starts disabled; moneyWatcher.afterTextChanged enables it once a non-zero
        // amount is typed.
        bt_withdraw.setEnabled(false);
        bt_withdraw.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
    }

    protected void initListeners() {
        // Created here, in onCreate, so the interactor already exists when onResume first uses it.
        interactor = new WithdrawInteractor(this, this);
        rel_withdraw_bankcard.setOnClickListener(this);
        bt_withdraw.setOnClickListener(this);
        et_withdraw_money.setSelection(et_withdraw_money.length());
        et_withdraw_money.addTextChangedListener(moneyWatcher);
        // A second watcher on the same field; moneyWatcher was added first, so it runs first on
        // each edit.
        et_withdraw_money.addTextChangedListener(new EditCursorWatcher(tv_hint));
        rel_account_time.setOnClickListener(this);
        // Watches layout changes of the content, with a third of the screen height as the
        // threshold passed to LayoutChangeListener. When the keyboard is reported shown, the
        // scroll view jumps to its bottom, but only if it can still scroll down.
        rl_content.addOnLayoutChangeListener(new LayoutChangeListener(new LayoutChangeListener.OnChangeListener() {
            @Override
            public void onKeyboardShow(ChangeData data) {

                if (scroll.canScrollVertically(1)) {
                    scroll.fullScroll(View.FOCUS_DOWN);
                }
            }

            @Override
            public void onKeyboardHide(ChangeData data) {

            }
        },DeviceInfo.getScreenHeight(this)/3));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_withdraw_bankcard:
                UmengUtils.trackEvent(this, "D012");
                break;
            case R.id.rel_account_time:
                UmengUtils.trackEvent(this,"D013");
                // Does nothing until an info reply has supplied a URL. The appended time makes
                // each requested address differ.
                if (!TextUtils.isEmpty(accountTimeUrl)) {
                    accountTimeUrl = accountTimeUrl + "?a="
                            + System.currentTimeMillis();
                    openActivityWithExtras(StaticHelpContentActivity.class, "url_name",
                            "到账时间", "url_content", accountTimeUrl, false);
                }
                break;
            case R.id.bt_withdraw:
                UmengUtils.trackEvent(this, "D014");
                // Ignored until the first info reply has set withdraw. When a focused view has a
                // window token, the keyboard is hidden first. Submission then runs 100 ms later on
                // a Handler.
                if (withdraw != null) {
                    if(getCurrentFocus()!=null&&getCurrentFocus().getWindowToken()!=null){
                        inputMethodManager.hideSoftInputFromWindow(
                                getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitWithdraw();
                        }
                    },100);

                }
                break;
            case R.id.iv_title_right_1:
                UmengUtils.trackEvent(this, "D016");
                // intent is an inherited field; it is reused here to open the withdraw record
                // list.
                intent.setClass(this, WithdrawRecorderActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_title_right_2:
                UmengUtils.trackEvent(this, "D015");
                // The dialog shows the service phone number from the last info reply. Pressing
                // "呼叫" starts the permission check; once permission is granted,
                // onPermissionGranted places the call.
                DialogFactory.create(context, getSupportFragmentManager(), phone, null, "取消", "呼叫", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestCallPermission();
                    }
                }, 0).showDialog();
                break;

        }
    }

    //电话权限检查
    public void requestCallPermission() {
        checkPermission("android.permission.CALL_PHONE", 135);
    }

    @Override
    protected void onPermissionGranted() {
        // Dials phone directly with ACTION_CALL, which is why the CALL_PHONE permission is checked
        // first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * The checks run in order and the first one that fails shows its hint. With minimum
     * "1,500.00", typing 800 gives the minimum hint. With minimum "0", balance 100 and
     * withdrawable 50, typing 60 gives "可提现金额不足", and typing 5 opens the confirmation dialog.
     */
    private void submitWithdraw() {
        if ("".equals(money)) {
            showHint("请输入提现金额");
        } else if ("0".equals(money)) {
            showHint("提现金额不能为0");
        } else if (!TextUtils.isEmpty(minAmount) && amount < Double.parseDouble(minAmount.replace(",", ""))) {
            showHint("提现金额不能小于" + minAmount + "元，请重新输入提现金额");
        } else if (!"".equals(money)) {
            double wMoney = Double.parseDouble(money);
            // Amounts strictly between 0 and 10 need one confirmation. For example, "5" goes to
            // the dialog while the flag is 0, and goes straight to the balance checks once the
            // flag is 1.
            if (0 < wMoney && wMoney < 10 && smallAmountConfirmed == 0) {
                confirmSmallAmount();
            } else if (smallAmountConfirmed == 1 || wMoney >= 10) {
                if (amount > balance) {//提现金额大于余额
                    showHint("提现金额不能大于账户余额");
                } else if (amount > withdrawableAmount) {
                    showHint("可提现金额不足，请重新输入");
                } else {
                    interactor.submitWithdraw(money, bankCardId);
                }
            }
        }
    }

    /**
     * Repeats the balance and withdrawable checks, so the dialog appears only for an amount that
     * would pass them. Continuing sets the flag and submits at once.
     */
    private void confirmSmallAmount() {
        if (amount > balance) {//提现金额大于余额
            showHint("提现金额不能大于账户余额");
        } else if (amount > withdrawableAmount) {
            showHint("可提现金额不足，请重新输入");
        } else {
            DialogFactory.create(this, getSupportFragmentManager(), "温馨提示", "减少小额提现可有效降低运营成本，\n请攒一些吧！", "暂不提现", "继续提现", null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            smallAmountConfirmed = 1;
                            interactor.submitWithdraw(money, bankCardId);
                        }
                    }, 0).showDialog();
        }
    }

    @Override
    public void onResponse(String callId, JSONObject result) {
        // The call ids match those WithdrawInteractor passes to executeRequest.
        switch (callId) {
            case "WithdrawInfo":
                showWithdrawInfo(result);
                break;
            case "Withdraw":
                // This local object shadows the field, so a submit reply does not replace the
                // stored info reply.
                Withdraw withdraw = new Withdraw(result);
                if (withdraw.isSuccess()) {
                    // Success alone is not enough. Only code "10000" with a non-empty reqForm
                    // opens the web form. A success with another code shows its message, and
                    // "10000" with an empty reqForm does nothing.
                    if ("10000".equals(withdraw.getCode())) {
                        String reqform = result.optString("reqForm");
                        if (!TextUtils.isEmpty(reqform)) {
                            // Passes on the "fromAct" extra this activity was started with, or ""
                            // when it is absent.
                            CunGuanWebActivity.launchFrom(this, reqform, "账户提现",getIntent().getStringExtra("fromAct")==null?"":getIntent().getStringExtra("fromAct"));
                        }
                    } else {
                        showHint(withdraw.getMessage());
                    }
                } else {
                    showHint(withdraw.getMessage());
                }
                break;
        }
    }

    /**
     * 展示提现信息
     */
    public void showWithdrawInfo(JSONObject result) {
        // Stored before the success check, so even a failed reply makes withdraw non-null and lets
        // the button reach submitWithdraw.
        withdraw = new Withdraw(result);
        if (withdraw.isSuccess()) {
            // Each value overwrites its field only when the reply carries it; otherwise the
            // earlier value, or the initial 0.00 or "0", stays.
            if (!TextUtils.isEmpty(withdraw.getAccountMoney())) {
                balance = Double.parseDouble(withdraw.getAccountMoney());
            }
            if (!TextUtils.isEmpty(withdraw.getMinLimit())) {
                minAmount = CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(withdraw.getMinLimit()));
            }
            if (!TextUtils.isEmpty(withdraw.getRealWithdrawMoney())) {
                withdrawableAmount = Double.parseDouble(withdraw.getRealWithdrawMoney());
                tv_withdraw_yue.setText("可提现金额：" + CommonUtil.moneyFormat().format(withdrawableAmount) + "元");
            }
            phone = withdraw.getServiceTel();
            if (restoreInput) {
                et_withdraw_money.setText(money);
            }
            String bankCardNum = withdraw.getCardNum();
            if (!TextUtils.isEmpty(bankCardNum)) {
                // Shows the card number masked by CommonUtil.maskNumber. The whole card row is
                // hidden when the reply has no number.
                tv_bankcard_num.setText(CommonUtil.maskNumber(bankCardNum));
                rel_withdraw_bankcard.setVisibility(View.VISIBLE);
            } else {
                rel_withdraw_bankcard.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(withdraw.getLogo())) {
                ImageLoaderUtils.loadImage(this, img_bankcard_logo, withdraw
                        .getLogo());
            }
            String cardName = withdraw.getBankName();
            if (!TextUtils.isEmpty(cardName)) {
                tv_bankcard_name.setText(cardName);
            }
            if (!TextUtils.isEmpty(withdraw.getAccountType())) {
                tv_bankcard_type.setText(withdraw.getAccountType());
            }


            // The row's background must be a GradientDrawable, or this cast fails. A six-character
            // colour such as "3a7bd5" becomes "#3a7bd5". An empty colour uses the default red. Any
            // other length leaves the current colour.
            GradientDrawable drawable = (GradientDrawable) rel_withdraw_bankcard.getBackground();
            if (!"".equals(withdraw.getColor())) {
                if (withdraw.getColor().length() == 6) {
                    drawable.setColor(Color.parseColor("#" + withdraw.getColor()));
                }
            } else {
                drawable.setColor(Color.parseColor("#ff4657"));
            }

            accountTimeUrl = withdraw.getPaymentDateUrl();
            bankCardId = withdraw.getBankCardId();
        } else {
            showHint(withdraw.getMessage());
        }
    }


    /**
     * setText inside onTextChanged fires the field's watchers again, so each rewrite below comes
     * back through this method with the new text.
     */
    private TextWatcher moneyWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String ss = s.toString();

            // Drops leading zeros one at a time unless a point follows them, e.g. "007" becomes
            // "07", then "7", while "0.5" is kept.
            while (ss.length() > 1 && ss.startsWith("0") && !ss.startsWith("0.")) {
                ss = ss.substring(1);
                et_withdraw_money.setText(ss);
                et_withdraw_money.setSelection(1);
            }
            if (ss.contains(".")) {
                // Puts a zero before a leading point, e.g. ".5" becomes "0.5" with the cursor at
                // position 2.
                if (ss.trim().startsWith(".")) {
                    ss = "0" + ss;
                    et_withdraw_money.setText(ss);
                    et_withdraw_money.setSelection(2);
                }
                // Cuts the text to two decimals, e.g. "12.345" becomes "12.34".
                if (ss.length() - 1 - ss.indexOf(".") > 2) {//限制小数点两位
                    ss = ss.substring(0, ss.indexOf(".") + 3);
                    et_withdraw_money.setText(ss);
                    et_withdraw_money.setSelection(start > ss.length() - 1 ? ss.length() : start + 1);
                }

                // Within this branch, a value with a point that reaches 1,000,000 is replaced by
                // "1000000". The check below caps any parsed amount above 1,000,000 the same way.
                if (Double.parseDouble(ss) >= 10000 * 100) {//限制提现金额上限
                    et_withdraw_money.setText("1000000");
                }
                if (ss.length() < 7 && ss.indexOf(".") > 6) {
                    ss = ss.subSequence(0, 6) + "" + ss.subSequence(7, ss.length());
                    et_withdraw_money.setText(ss);
                    et_withdraw_money.setSelection(start > 5 ? 6 : start + 1);
                }

            }
            // Large text while there is an amount, size 16 once the field is empty.
            et_withdraw_money.setTextSize(28);
            // Reads money back from the field rather than from ss, so it reflects any rewrite
            // above.
            money = et_withdraw_money.getText() + "";
            if (!TextUtils.isEmpty(money)) {
                amount = Double.parseDouble(money);
                if (amount > 10000 * 100) {
                    et_withdraw_money.setText("1000000");
                }
            } else {
                et_withdraw_money.setTextSize(16);
                amount = 0.00;
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the cursor at the end after every edit. The button is enabled only when money
            // is non-empty and parses to non-zero, so "0.00" keeps it disabled.
            et_withdraw_money.setSelection(et_withdraw_money.length());
            if("".equals(money)||Double.parseDouble(money)==0){
                bt_withdraw.setEnabled(false);
                bt_withdraw.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
            }else {
                bt_withdraw.setEnabled(true);
                bt_withdraw.setBackgroundResource(R.drawable.bt_pressed_bg_noangle);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the info again on every resume, so the balance, limit and card are refreshed
        // whenever the screen comes back into view.
        interactor.requestWithdrawInfo();

    }

    @Override
    public void onRetry(String callId, String apiPath, String json,
                        String tag) {
        // Rebuilds the body from the JSON string and reads tag as a boolean ("true" gives true,
        // any other text false). It resends under the same call id and path. Malformed JSON prints
        // a stack trace and is not resent.
        super.onRetry(callId, apiPath, json, tag);
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean result = Boolean.parseBoolean(tag);
            interactor.postJson(callId, apiPath, jsonObject, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
