/*
 * Binds a bank card, either for a first-time user who types a real name and ID number, or as an
 * extra card for a holder whose name and ID come from the intent. Submitting walks a chain of
 * server calls through RechargeInteractor. Each answer arrives in onResponse by request code: the
 * BIN lookup first, then the trade-password check, then the bind itself, whose success may hand
 * off to MobileSecurePayer and finish in the message handler. The password arrives either as a
 * "save_pwd" broadcast or as the result from SetTradePasswordActivity. Fields such as mode,
 * bankNum, amount, bankCode and bankName carry state between these steps.
 */
package com.sytetor.financing.main.account.boundcard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.CardBinInfo;
import com.sytetor.financing.entity.Password;
import com.sytetor.financing.entity.Recharge;
import com.sytetor.financing.entity.SignInfoQuery;
import com.sytetor.financing.lianlian.BaseHelper;
import com.sytetor.financing.lianlian.MobileSecurePayer;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.SuccessActivity;
import com.sytetor.financing.main.account.bankcard.SupportBankCardActivity;
import com.sytetor.financing.main.account.password.setpwd.SetTradePasswordActivity;
import com.sytetor.financing.main.account.recharge.RechargeInteractor;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.common.widget.edit.EditCursorWatcher;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.view.KeyBoardDialogUtil;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

public class BoundBankCardActivity extends AppActivity implements View.OnClickListener, BaseSuccessResponseView {
    @InjectView(R.id.et_bank_card)
    EditText et_bank_card;//银行卡
    @InjectView(R.id.et_input_real_name)
    EditText et_input_real_name;//真实姓名
    @InjectView(R.id.et_bound_card)
    EditText et_bound_card;//身份证号
    @InjectView(R.id.tv_hint1)
    TextView tv_hint1;//银行卡右侧提示
    @InjectView(R.id.tv_hint2)
    TextView tv_hint2;//实名认证右侧提示
    @InjectView(R.id.tv_hint3)
    TextView tv_hint3;//身份证右侧提示
    @InjectView(R.id.tv_recharge_money)
    TextView tv_recharge_money;//充值金额提示
    @InjectView(R.id.tv_support_bank)
    TextView tv_support_bank;//已支持银行提示
    @InjectView(R.id.ll_name_and_card_show)
    LinearLayout ll_name_and_card_show;//实名认证绑定银行卡
    @InjectView(R.id.ll_card_and_money_show)
    LinearLayout ll_card_and_money_show;//新增银行卡
    @InjectView(R.id.tv_validate_money)
    TextView tv_validate_money;
    @InjectView(R.id.tv_card_person)
    TextView tv_card_person;//持卡人
    @InjectView(R.id.bt_bound_next_more)
    TextView bt_bound_next_more;//下一步
    RechargeInteractor interactor;
    /**
     * False selects first-time mode, with the name and ID typed here; true selects adding a card
     * for a known holder. initData sets it from whether cardCode is empty.
     */
    boolean hasHolderInfo = true;
    /**
     * Built during field initialisation with the no-argument Handler constructor, so it uses the
     * looper of the thread that creates the activity.
     */
    private Handler messageHandler = createMessageHandler();
    /**
     * Accepts 2 to 10 characters in the range U+4E00 to U+9FA5 and nothing else, because
     * String.matches requires the whole string to match.
     */
    String nameRegex = "^[\u4e00-\u9fa5]{2,10}";//匹配中文
    /**
     * Card number with spaces removed. The card watcher keeps it current, and submitBind reads it
     * again.
     */
    String bankNum = "";
    String realName;
    String holderName;
    String idCard;
    /**
     * Either "first" or "more". submitBind fixes it, and the later steps read it to choose which
     * name and ID to bind with. It stays null until the first submit.
     */
    String mode;
    String cardCode;
    String bankName;
    String bankCode;
    /**
     * Recharge amount sent with the bind. It is taken from the intent or from the amount popup,
     * and submitBind falls back to defaultAmount while it is empty.
     */
    String amount = "";
    String orderNo;
    String entryFlag = "";
    /**
     * Single-transaction limit from the last successful bind response. The amount popup enables
     * confirm only for values above 0 and up to this limit.
     */
    String maxAmount = "0";
    String defaultAmount = "0.01";
    SignInfoQuery signInfo;
    /**
     * Takes the entered trade password from the "pwd" extra, hashes it with CommonUtil.md5 and
     * starts the bind for the current mode. If mode is still null, nothing is sent.
     */
    private BroadcastReceiver saveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("save_pwd")) {
                String pwd = CommonUtil.md5(intent.getStringExtra("pwd"));
                if ("first".equals(mode)) {
                    interactor.bindCard(realName, idCard, amount, bankNum, bankName, bankCode, pwd);
                } else if ("more".equals(mode)) {
                    // In "more" mode the holder name shown on screen is used, paired with cardCode
                    // rather than a typed ID.
                    realName = tv_card_person.getText().toString();
                    interactor.bindCard(realName, cardCode, amount, bankNum, bankName, bankCode, pwd);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bound_card);
        // Views must be injected before initData runs, because initData writes to them.
        ButterKnife.inject(this);
        interactor = new RechargeInteractor(this, this);
        initData();
        setupListeners();
    }

    /**
     * Reads the entry flag, holder data and amount from the intent and picks one of two layouts.
     * cardCode decides the layout. It comes from signInfo, but the "withdraw" flag replaces it
     * with the intent's own "cardCode" extra. Example: flag "recharge" with momeynum "100" and no
     * signInfo gives the first-time layout, showing 充值金额：100元.
     */
    protected void initData() {
        entryFlag = getIntent().getStringExtra("flag") == null ? "" : getIntent().getStringExtra("flag");
        signInfo = (SignInfoQuery) getIntent().getParcelableExtra("signInfoQuery");
        String bankTotal = getIntent().getStringExtra("total") == null ? "" : getIntent().getStringExtra("total");
        if (signInfo != null) {
            holderName = signInfo.getAcctName();
            cardCode = signInfo.getIdNum();
        }
        if ("recharge".equals(entryFlag)) {
            amount = getIntent().getStringExtra("momeynum") == null ? "" : getIntent().getStringExtra("momeynum");
        } else if ("withdraw".equals(entryFlag)) {
            cardCode = getIntent().getStringExtra("cardCode");
            tv_recharge_money.setText("充值金额：" + defaultAmount + "元");
        } else if ("invest".equals(entryFlag)) {
            amount = getIntent().getStringExtra("momeynum") == null ? "" : getIntent().getStringExtra("momeynum");
        } else if ("bankcard".equals(entryFlag)) {
            tv_recharge_money.setText("充值金额：" + defaultAmount + "元");
        }
        // An empty cardCode means there is no known holder. The screen shows the name and ID
        // inputs and the recharge amount, using defaultAmount when no amount was passed.
        if (TextUtils.isEmpty(cardCode)) {
            new DefaultTitleBar.DefaultBuilder(BoundBankCardActivity.this).setTitle("绑定银行卡")
                    .setRightText(ResUtil.getString(BoundBankCardActivity.this, R.string.reg_support_bank))
                    .setRightClickListener(BoundBankCardActivity.this)
                    .setStatusBarEnabled(statusBarEnabled)
                    .setStatusBarStyle(1)
                    .build();
            hasHolderInfo = false;
            ll_name_and_card_show.setVisibility(View.VISIBLE);
            ll_card_and_money_show.setVisibility(View.GONE);
            if (TextUtils.isEmpty(amount)) {
                tv_recharge_money.setText("充值金额：" + defaultAmount + "元");
            } else {
                tv_recharge_money.setText("充值金额：" + amount + "元");
            }
            tv_support_bank.setText("已支持" + bankTotal + "家银行");

        } else {
            // Known holder: the screen shows the holder's name and hides the amount line.
            new DefaultTitleBar.DefaultBuilder(BoundBankCardActivity.this).setTitle("新增银行卡")
                    .setRightText(ResUtil.getString(BoundBankCardActivity.this, R.string.reg_support_bank))
                    .setRightTextColor(R.color.colorF6AB00)
                    .setRightClickListener(BoundBankCardActivity.this)
                    .setStatusBarEnabled(statusBarEnabled)
                    .setStatusBarStyle(1)
                    .build();
            hasHolderInfo = true;
            ll_name_and_card_show.setVisibility(View.GONE);
            ll_card_and_money_show.setVisibility(View.VISIBLE);
            tv_card_person.setText(holderName);
            tv_recharge_money.setVisibility(View.GONE);
        }
    }

    /**
     * Each input gets its own watcher, which controls the next button, plus an EditCursorWatcher
     * tied to that input's hint. The button stays disabled until a watcher enables it.
     */
    void setupListeners() {
        setFinishOnTouchOutside(true);
        et_bank_card.addTextChangedListener(bankCardWatcher);
        et_bank_card.addTextChangedListener(new EditCursorWatcher(tv_hint1));
        et_input_real_name.addTextChangedListener(realNameWatcher);
        et_input_real_name.addTextChangedListener(new EditCursorWatcher(tv_hint2));
        et_bound_card.addTextChangedListener(boundCardWatcher);
        et_bound_card.addTextChangedListener(new EditCursorWatcher(tv_hint3));
        bt_bound_next_more.setEnabled(false);
        bt_bound_next_more.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
        bt_bound_next_more.setOnClickListener(this);
        et_bank_card.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with at least 12 digits starts a BIN lookup before submit. Whether
                // the response then goes on to the password check depends on mode, which is null
                // before the first submit.
                if (!hasFocus) {
                    if (bankNum.length() >= 12) {
                        interactor.queryBin(bankNum);
                    }
                }
            }
        });
    }


    /**
     * Overrides the base class's touch hook with a method that does nothing.
     */
    @Override
    protected void hideKeyboard(MotionEvent event) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_bound_next_more:
                // Hides the soft keyboard when a focused window exists. It then posts submitBind
                // to run 100 ms later on a new Handler, instead of running it inside the click.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        submitBind();
                    }
                }, 100);
                break;
            // The right-hand title text, made clickable in initData, opens the list of supported
            // banks.
            case R.id.tv_title_right:
                openActivity(SupportBankCardActivity.class, false);
                break;

        }
    }

    /**
     * Routes interactor responses by request code. Each handler starts the next request, so the
     * codes arrive in the order BinQuery, TradePasswordIsExist, BindCardV. Unknown codes are
     * ignored.
     */
    @Override
    public void onResponse(String requestCode, JSONObject response) {
        switch (requestCode) {
            case "BinQuery":
                handleBinQuery(response);
                break;
            case "TradePasswordIsExist":
                handlePasswordCheck(response);
                break;
            case "BindCardV":
                handleBindCard(response);
                break;

        }
    }

    /*提交绑卡*/
    public void submitBind() {
        bankNum = et_bank_card.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(amount)) {
            amount = defaultAmount;
        }
        // First-time mode checks the ID with CheckIdCard and the name with nameRegex before any
        // request is made. A failure shows a hint and stops. Example: the name "Li" fails the
        // regex because it contains no Chinese characters, so the name field is cleared.
        if (!hasHolderInfo) {
            mode = "first";
            idCard = et_bound_card.getText().toString();
            realName = et_input_real_name.getText().toString();
            CheckIdCard checkIdCard = new CheckIdCard(idCard);
            if (!checkIdCard.isValid()) {
                showHint("请输入正确的身份证");
            } else if (!realName.matches(nameRegex)) {
                showHint("请输入身份证上的真实姓名");
                et_input_real_name.setText("");
            } else {
                interactor.queryBin(bankNum);
            }
        } else {
            // For a known holder there are no local checks, only the BIN lookup.
            mode = "more";
            interactor.queryBin(bankNum);
        }
    }

    /*查询银行卡信息*/
    public void handleBinQuery(JSONObject response) {
        // On success, bankCode and bankName are stored for the bind, and the bank name and card
        // type are shown in yellow. In first mode the ID is validated again and a name is required
        // before asking whether a trade password exists. On failure, the server message is shown
        // in red and the amount line comes back.
        CardBinInfo binInfo = new CardBinInfo(response);
        if (binInfo.isSuccess()) {
            bankCode = binInfo.getBankCode();
            bankName = binInfo.getBankName();
            tv_recharge_money.setVisibility(View.GONE);
            tv_support_bank.setVisibility(View.VISIBLE);
            tv_support_bank.setTextColor(Color.parseColor("#F7B00E"));
            tv_support_bank.setText(bankName + "   " + binInfo.getBankType());
            if ("more".equals(mode)) {
                interactor.queryTradePasswordExist();
            } else if ("first".equals(mode) && !TextUtils.isEmpty(realName)) {
                CheckIdCard checkIdCard = new CheckIdCard(idCard);
                if (checkIdCard.isValid()) {
                    interactor.queryTradePasswordExist();
                }
            }
        } else if (binInfo.isFailure()) {
            tv_recharge_money.setVisibility(View.VISIBLE);
            tv_support_bank.setVisibility(View.VISIBLE);
            tv_support_bank.setTextColor(Color.parseColor("#FF4657"));
            tv_support_bank.setText(binInfo.getMessage());
        }
    }

    /*查询交易密码*/
    public void handlePasswordCheck(JSONObject response) {
        Password password = new Password(response);
        {
            // Check state 1001 opens a 6-digit password keyboard dialog, and 1002 offers to set a
            // password first. Any other state reported with success does nothing.
            if (password.isSuccess()) {
                //1001标示已设置交易密码，1002标示未设置交易密码
                if ("1001".equals(password.getCheckState())) {
                    passwordDialog = KeyBoardDialogUtil.createPasswordKeyboardDialog(BoundBankCardActivity.this, 6);
                } else if ("1002".equals(password.getCheckState())) {
                    showSetPasswordDialog();

                }
            } else if (password.isFailure()) {
                showHint(password.getMessage());
            }
        }
    }

    /**
     * The confirm button opens SetTradePasswordActivity with request code 1 and "fromWhere" set to
     * this class name. onActivityResult looks for that name in "backResult" before binding.
     */
    void showSetPasswordDialog() {
        DialogFactory.create(BoundBankCardActivity.this, getSupportFragmentManager(), "提示",
                getString(R.string.tv_setcontent),
                getString(R.string.tv_noset),
                getString(R.string.tv_goset),
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("fromWhere", "BoundBankCardActivity");
                        intent.setClass(context, SetTradePasswordActivity.class);
                        startActivityForResult(intent, 1);
                    }
                },
                Gravity.NO_GRAVITY
        ).showDialog();
    }

    /*绑卡*/
    public void handleBindCard(JSONObject response) {
        // maxAmount is refreshed from every successful response before the code is checked, so the
        // 1008 popup limits input to the newest limit. Codes 1003 and 1005 go to showPasswordError
        // with true and false respectively. Every other outcome closes the password dialog first,
        // if one exists.
        Recharge recharge = new Recharge(response);
        if (recharge.isSuccess()) {
            maxAmount = recharge.getLimitSingle();
            if ("1003".equals(recharge.getCode())) {
                showPasswordError(recharge.getMessage(), true);
            } else if ("1005".equals(recharge.getCode())) {
                showPasswordError(recharge.getMessage(), false);
            } else if ("1006".equals(recharge.getCode())) {
                if (passwordDialog != null) {
                    passwordDialog.dismiss();
                }
                showHint(recharge.getMessage());
            } else if ("1004".equals(recharge.getCode())) {
                if (passwordDialog != null) {
                    passwordDialog.dismiss();
                }
                // Code 1004 means the response carries signed payment JSON. orderNo is kept for
                // the callback report, and payAuth answers through messageHandler with what = 1.
                String signStr = recharge.getLlPayJson();
                orderNo = recharge.getRechargeId();
                MobileSecurePayer msp = new MobileSecurePayer();
                msp.payAuth(signStr, messageHandler, 1, this, false);
            } else if ("1008".equals(recharge.getCode())) {/*服务器校验充值金额的错误码*/
                if (passwordDialog != null) {
                    passwordDialog.dismiss();
                }
                showAmountPopup(ll_name_and_card_show, recharge.getLimitMessage());
            } else {
                if (passwordDialog != null) {
                    passwordDialog.dismiss();
                }
                showHint(recharge.getMessage());
            }
        } else if (recharge.isFailure()) {
            if (passwordDialog != null) {
                passwordDialog.dismiss();
            }
            showHint(recharge.getMessage());
        }
    }

    /*提交服务器充值结果*/
    private Handler createMessageHandler() {
        // Every message first reports its raw result and orderNo through rechargeCallback,
        // whatever its code. Only what = 1, the value passed to payAuth, is handled further.
        // ret_code 0000 with result_pay SUCCESS opens SuccessActivity with the amount and closes
        // this screen. 2008 with PROCESSING shows a hint, 1006 shows nothing, and any other code
        // shows ret_msg with the code.
        return new Handler() {

            @Override
            public void handleMessage(Message msg) {
                String strRet = (String) msg.obj;
                String resulted = "";
                JSONObject objContent = BaseHelper.string2JSON(strRet);
                String retCode = objContent.optString("ret_code");//支付结果返回码
                String retMsg = objContent.optString("ret_msg");//交易结果描述

                //提交服务器充值结果
                interactor.rechargeCallback(orderNo, objContent.toString());

                switch (msg.what) {
                    case 1:
                        if ("0000".equals(retCode)) {
                            // 判断支付结果
                            String resultPay = objContent.optString("result_pay");
                            if ("SUCCESS".equalsIgnoreCase(resultPay)) {
                                //支付成功，后续处理。
                                Intent intent = new Intent(BoundBankCardActivity.this, SuccessActivity.class);
                                intent.putExtra("buyMoney", amount);
                                intent.putExtra("type", "boundRecharge");
                                startActivity(intent);
                                finish();
                            } else {
                                resulted = retMsg + "，交易状态码:" + "成功的后续处理" + retCode;
                                showHint(resulted);
                            }
                        } else if ("2008".equals(retCode)) {
                            String resultPay = objContent.optString("result_pay");
                            if ("PROCESSING".equalsIgnoreCase(resultPay)) {
                                //处理中，后续处理。
                                resulted = retMsg + "，交易状态码:" + "成功的后续处理" + retCode;
                                showHint(resulted);
                            }
                        } else if ("1006".equals(retCode)) {
                            // 1006 不提示
                        } else {
                            resulted = retMsg + "，交易状态码:" + retCode;
                            showHint(resulted);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    //注册广播
    public void registerSaveReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("save_pwd");
        registerReceiver(saveReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered here and unregistered in onPause, so it receives only while
        // the activity is between onResume and onPause.
        registerSaveReceiver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 carries the newly set password in "secondpwd". It is hashed with md5 and
        // used to bind for the current mode, as the broadcast path does.
        if (resultCode == 1) {
            String firstPwd = data.getStringExtra("secondpwd") == null ? "" : data.getStringExtra("secondpwd");
            String pwd = CommonUtil.md5(firstPwd);
            String fromWhere = data.getStringExtra("backResult") == null ? "" : data.getStringExtra("backResult");
            if ("BoundBankCardActivity".equals(fromWhere)) {
                if ("first".equals(mode)) {
                    if (idCard.contains("X")) {
                        idCard.replace('X', 'x');
                    }
                    interactor.bindCard(realName, idCard, amount, bankNum, bankName, bankCode, pwd);
                } else if ("more".equals(mode)) {
                    realName = tv_card_person.getText().toString();
                    interactor.bindCard(realName, cardCode, amount, bankNum, bankName, bankCode, pwd);
                }

            }
        }
    }


    /**
     * 注销广播
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(saveReceiver);
    }

    /*错误接口重连*/
    @Override
    public void onRetry(String methodName, String requestCode, String json, String autoPrompt) {
        // Sends a failed request again. The stored JSON string is parsed back and posted with the
        // same method and request code, so the reply returns through onResponse. autoPrompt counts
        // as true only for the text "true" in any case. A parse error is only printed.
        super.onRetry(methodName, requestCode, json, autoPrompt);
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean showPromt = Boolean.parseBoolean(autoPrompt);
            interactor.postJson(methodName, requestCode, jsonObject, showPromt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a modal popup centred over view for entering a new amount, with the window dimmed to
     * half opacity until the popup is dismissed. Confirm starts disabled, and the watcher below
     * enables it only for amounts above 0 and up to maxAmount.
     */
    private void showAmountPopup(View view, final String message) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.dailog_bound_myalert_dialog, null);
        final PopupWindow popup = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        final TextView btnConfirm = (TextView) popupView.findViewById(R.id.alert_dialog_yes);
        final TextView tvMsg = (TextView) popupView.findViewById(R.id.alert_dialog_message);
        final EditText amountEdit = (EditText) popupView.findViewById(R.id.edit_single_money);
        btnConfirm.setEnabled(false);
        btnConfirm.setBackgroundResource(R.drawable.bt_defalt_bg);
        tvMsg.setText(message);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm stores the entered amount and runs the whole submit chain again,
                // starting from the BIN lookup.
                amount = amountEdit.getText().toString();
                tv_recharge_money.setText(amount);
                submitBind();
                popup.dismiss();
            }
        });
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.setBackgroundDrawable(new AnimationDrawable());
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);

        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);
        popup.update();

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String amount = amountEdit.getText().toString();
                // Strips leading zeros but keeps a lone 0, so 0012 becomes 12. Each setText runs
                // this watcher again on the shorter text.
                while (amount.length() > 1 && amount.startsWith("0")) {
                    amount = amount.substring(1);
                    amountEdit.setText(amount);
                }
                // Moves the cursor to the end when setText left it at the start.
                if (amountEdit.getSelectionStart() == 0)
                    amountEdit.setSelection(amount.length());
                if (!"".equals(amount)) {
                    // Values above 1000000 are cut to their first six digits, so 1234567 becomes
                    // 123456. Empty text counts as 0.
                    if (Long.parseLong(amount) > 1000000) {
                        amountEdit.setText(amount.substring(0, 6));
                    }
                } else {
                    amount = "0";
                }
                double edit = Double.parseDouble(amount);
                // An empty limit counts as 0, which keeps confirm disabled. Example: with
                // maxAmount 5000, input 300 enables confirm, while 6000 disables it and restores
                // the message.
                double max = Double.parseDouble("".equals(maxAmount) ? "0" : maxAmount);
                if (edit > 0 && edit <= max) {
                    btnConfirm.setEnabled(true);
                    btnConfirm.setBackgroundResource(R.drawable.bt_pressed_bg);
                } else {
                    btnConfirm.setEnabled(false);
                    btnConfirm.setBackgroundResource(R.drawable.bt_defalt_bg);
                    tvMsg.setText(message);
                }
            }
        });

    }

    //银行卡
    private TextWatcher bankCardWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // First mode enables next only when all three fields have text. Known-holder mode
            // needs the card field, spaces included, to be at least 14 characters long. Example:
            // 6222 0212 3456 is 14 characters and enables the button.
            bankNum = et_bank_card.getText().toString().replace(" ", "");
            int bankSize = et_bank_card.getText().toString().length();
            int nameSize = et_input_real_name.getText().toString().length();
            int cardSize = et_bound_card.getText().toString().length();
            if (!hasHolderInfo) {
                if (bankSize > 0 && nameSize > 0 && cardSize > 0) {
                    bt_bound_next_more.setEnabled(true);
                    bt_bound_next_more.setBackgroundResource(R.drawable.bt_pressed_bg_noangle);
                    tv_support_bank.setVisibility(View.INVISIBLE);
                } else {
                    bt_bound_next_more.setEnabled(false);
                    bt_bound_next_more.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
                    tv_support_bank.setVisibility(View.INVISIBLE);
                }
            } else {
                if (bankSize < 14) {
                    bt_bound_next_more.setEnabled(false);
                    bt_bound_next_more.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
                    tv_support_bank.setVisibility(View.INVISIBLE);
                } else {
                    bt_bound_next_more.setEnabled(true);
                    bt_bound_next_more.setBackgroundResource(R.drawable.bt_pressed_bg_noangle);
                }
            }
        }
    };
    //真实姓名
    private TextWatcher realNameWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            realName = et_input_real_name.getText().toString();
            int bankSize = et_bank_card.getText().toString().length();
            int nameSize = et_input_real_name.getText().toString().length();
            int cardSize = et_bound_card.getText().toString().length();
            // The name and ID watchers require more than 12 card characters plus a name and an ID.
            // So in first mode, whichever field was edited last decides the button state.
            if (bankSize > 12 && nameSize > 0 && cardSize > 0) {
                bt_bound_next_more.setEnabled(true);
                bt_bound_next_more.setBackgroundResource(R.drawable.bt_pressed_bg_noangle);
            } else {
                bt_bound_next_more.setEnabled(false);
                bt_bound_next_more.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
            }
        }
    };
    //身份证
    private TextWatcher boundCardWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int bankSize = et_bank_card.getText().toString().length();
            int nameSize = et_input_real_name.getText().toString().length();
            int cardSize = et_bound_card.getText().toString().length();
            if (bankSize > 12 && nameSize > 0 && cardSize > 0) {
                bt_bound_next_more.setEnabled(true);
                bt_bound_next_more.setBackgroundResource(R.drawable.bt_pressed_bg_noangle);
            } else {
                bt_bound_next_more.setEnabled(false);
                bt_bound_next_more.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
            }
            // Stores the ID, and replaces a lower-case x with X while moving the cursor to the
            // end. setText runs this watcher again, which then finds no x and stops.
            idCard = et_bound_card.getText() + "";
            if (idCard.contains("x")) {
                et_bound_card.setText(idCard.replace('x', 'X'));
                et_bound_card.setSelection(idCard.length());
            }
        }
    };



}
