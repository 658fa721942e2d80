/*
 * Runs the account recharge screen: it shows the user's signed bank card and limits, checks the
 * typed amount, and submits a recharge through RechargeInteractor. onResume asks the interactor
 * for sign info each time the screen returns, and the interactor passes every reply to onResponse
 * keyed by action name. "SignInfoQuery" goes to handleSignInfo, which stores the card, limits,
 * minimum and service phone that the amount watcher, checkAmountLimit and the recharge click later
 * read. The recharge button starts disabled; moneyWatcher enables it only for a non-zero amount,
 * and checkAmountLimit can disable it again.
 */
package com.sytetor.financing.main.account.recharge;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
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
import com.sytetor.financing.entity.BaseEntity;
import com.sytetor.financing.entity.SignInfoQuery;
import com.sytetor.financing.main.BaseSuccessResponseView;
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
 * The activity is its own click listener for the title icons, the card row and the button, and the
 * response view its interactor calls back.
 */
public class RechargeActivity extends AppActivity implements View.OnClickListener, BaseSuccessResponseView {
    @InjectView(R.id.rl_content)
    RelativeLayout rl_content;
    @InjectView(R.id.rl_top)
    RelativeLayout rl_top;
    @InjectView(R.id.scroll)
    ScrollView scroll;
    @InjectView(R.id.rel_bankcard)//银行卡外层背景
    RelativeLayout rel_bankcard;
    @InjectView(R.id.img_bankcard_logo)//银行卡logo
    ImageView img_bankcard_logo;
    @InjectView(R.id.tv_bankcard_name)//银行卡名字
    TextView tv_bankcard_name;
    @InjectView(R.id.tv_bankcard_type)//储蓄卡/信用卡
    TextView tv_bankcard_type;
    @InjectView(R.id.tv_bankcard_num)//银行尾号
    TextView tv_bankcard_num;
    @InjectView(R.id.et_recharge_money)//充值金额
    EditText et_recharge_money;
    @InjectView(R.id.tv_hint)//输入金额提示
    TextView tv_hint;
    @InjectView(R.id.bt_recharge)//充值
    TextView bt_recharge;
    @InjectView(R.id.tv_show_limit_money)//限额信息
    TextView tv_show_limit_money;

    /**
     * When true, handleSignInfo writes amountText back into the amount field instead of setting
     * the prompt hint.
     */
    boolean restoreAmount;
    /**
     * Mirrors the field text after leading zeros are trimmed; it starts empty so checkAmountLimit
     * skips parsing before any input.
     */
    String amountText = "";
    String limitMoneyText;
    /**
     * These start as "0" and are replaced by server strings in handleSignInfo; minRecharge is then
     * reformatted with thousands separators.
     */
    String singleLimit = "0";
    String maxLimit = "0";
    String minRecharge = "0";
    /**
     * Parsed amount, set to 0 when the field is empty; the recharge click compares it with
     * minRecharge.
     */
    double amountValue;
    String bankName;//银行名称
    String cardNum;//银行卡尾号
    String cardId;
    String servicePhone;//客服电话
    String fromAction;
    RechargeInteractor interactor;

    SignInfoQuery signInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_recharge);
        // Views must be injected before initTitleBar and setupListeners, because both use the
        // injected fields.
        ButterKnife.inject(this);
        initTitleBar();

        setupListeners();
    }

    protected void initTitleBar() {
        new DefaultTitleBar.DefaultBuilder(this, rl_top)
                .setTitle("账户充值")
                .setRightIcon1(R.mipmap.img_recorder)
                .setRightIcon2(R.mipmap.img_phone)
                .setRightIcon1ClickListener(this)
                .setRightIcon2ClickListener(this)
                .build();

        new StatusBarCompat.Builder(this).setStatusBarMode(1).setBackgroundColorRes(R.color.colorFAFAFA).setFontMode(1).build().apply();

        // The button stays disabled until moneyWatcher sees a non-zero amount.
        bt_recharge.setEnabled(false);
        bt_recharge.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
    }

    void setupListeners() {
        // The interactor must exist before onResume, which calls querySignInfo on it.
        interactor = new RechargeInteractor(this, this);

        rel_bankcard.setOnClickListener(this);
        bt_recharge.setOnClickListener(this);
        // Both watchers listen to the same field: EditCursorWatcher is given tv_hint, while
        // moneyWatcher keeps amountText, amountValue and the button state in step with the text.
        et_recharge_money.addTextChangedListener(new EditCursorWatcher(tv_hint));
        et_recharge_money.addTextChangedListener(moneyWatcher);

        // A third of the screen height is passed to LayoutChangeListener as its threshold; on a
        // keyboard show, the scroll view jumps to the bottom, but only if there is content below.
        rl_content.addOnLayoutChangeListener(new LayoutChangeListener(new LayoutChangeListener.OnChangeListener() {
            @Override
            public void onKeyboardShow(ChangeData data) {
                //软键盘弹出时滚动到底部
                if (scroll.canScrollVertically(1)) {
                    scroll.fullScroll(View.FOCUS_DOWN);
                }
            }

            @Override
            public void onKeyboardHide(ChangeData data) {
            }
        }, DeviceInfo.getScreenHeight(this) / 3));
    }

    @Override
    public void onClick(View v) {
        // The title icons arrive here because initTitleBar registered this activity as their click
        // listener.
        switch (v.getId()) {
            case R.id.rel_bankcard://银行卡信息
                UmengUtils.trackEvent(this, "D007");
                break;
            case R.id.iv_title_right_1://充值记录
                UmengUtils.trackEvent(this, "D009");
                // intent is an inherited field reused for navigation; setClass replaces whatever
                // target it held before.
                intent.setClass(this, RechargeRecorderActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_title_right_2://客服电话
                UmengUtils.trackEvent(this, "D008");
                // Shows servicePhone with cancel and call labels; the call path goes through
                // requestCallPermission instead of dialing directly.
                DialogFactory.create(this,
                        getSupportFragmentManager(),
                        servicePhone,
                        null,
                        "取消",
                        "呼叫",
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestCallPermission();
                            }
                        },
                        0).show();
                break;
            case R.id.bt_recharge://确认充值
                UmengUtils.trackEvent(this, "D006");
                // Nothing happens until sign info has loaded, because the card id comes from
                // signInfo.
                if (signInfo != null) {
                    // Both the focused view and its window token are checked before hiding the
                    // keyboard.
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // The minimum check and the submit run 100 ms after the keyboard hide request.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //最小金额已按千分位格式化，比较前去掉分隔符
                            if (amountValue < Double.parseDouble(minRecharge.replace(",", ""))) {
                                // For example, with minRecharge "1,000", an amount of 500 shows
                                // this hint with "1,000" in the text, while 1000 or more is
                                // submitted.
                                showHint("最小充值金额为" + minRecharge + "元，请重新输入");
                            } else {
                                // The text as typed (after zero trimming) is sent, not
                                // amountValue, together with the card id from signInfo.
                                interactor.submitRecharge(amountText, signInfo.getCardId());
                            }
                        }
                    }, 100);
                }
                break;
        }
    }

    public void requestCallPermission() {
        // Passes the permission and 135 to the inherited checkPermission; onPermissionGranted
        // below places the call.
        checkPermission(Manifest.permission.CALL_PHONE, 135);
    }

    @Override
    protected void onPermissionGranted() {
        // ACTION_CALL dials at once, so CALL_PHONE is checked again before starting it, as Android
        // requires for that permission.
        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(call);
        }
    }


    @Override
    public void onResponse(String action, JSONObject response) {
        // action is the name the interactor gave to executeRequest, so these case labels must
        // match those strings exactly.
        switch (action) {
            case "SignInfoQuery"://签约信息查询
                handleSignInfo(response);
                break;

            case "Recharge"://提交充值
                BaseEntity recharge = new BaseEntity(response);

                if (recharge.isSuccess()) {
                    // On success, a non-empty reqForm is handed to CunGuanWebActivity; an empty
                    // one leaves the screen as it is.
                    String reqForm = response.optString("reqForm");
                    if (!TextUtils.isEmpty(reqForm)) {
                        // fromAct from the launching intent is forwarded, or an empty string when
                        // the extra is absent.
                        fromAction = getIntent().getStringExtra("fromAct") == null ? "" : getIntent().getStringExtra("fromAct");
                        CunGuanWebActivity.launchFrom(this, reqForm, "快捷充值", fromAction);
                    }
                } else {
                    showHint(recharge.getMessage());
                }
                break;
        }
    }

    public void handleSignInfo(JSONObject signInfoJson) {
        SignInfoQuery query = new SignInfoQuery(signInfoJson);
        if (query.isSuccess()) {
            signInfo = query;
            // Bank status "2" shows the server's bank message in a dialog whose confirm button
            // closes the screen; the fields below are still filled in meanwhile.
            if ("2".equals(signInfo.getBankStatus())) {
                DialogFactory.create(context, getSupportFragmentManager(), "提示",
                        signInfo.getBankMsg(),
                        null, "确定", null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }, 0)
                        .show();
            }

            bankName = signInfo.getBankName();
            cardNum = signInfo.getCardNum();
            cardId = signInfo.getBindCardCount();
            singleLimit = signInfo.getLimitDay();
            maxLimit = signInfo.getLimitSingle();
            limitMoneyText = signInfo.getLimitMessage();

            servicePhone = signInfo.getServiceTel();
            minRecharge = signInfo.getMinLimit();

            if (!TextUtils.isEmpty(limitMoneyText)) {
                tv_show_limit_money.setText(limitMoneyText);
            }

            // An empty minimum falls back to "5"; otherwise it is parsed and formatted with
            // grouping, e.g. "20000" becomes "20,000", which is why the click handler strips
            // commas.
            if (TextUtils.isEmpty(minRecharge)) {
                minRecharge = "5";
            } else {
                minRecharge = CommonUtil.decimalFormat("###,##0").format(Double.parseDouble(minRecharge));
            }
            // Re-checks the current amount against the newly loaded limit.
            checkAmountLimit();

            if (restoreAmount) {
                et_recharge_money.setText(amountText);
            } else {
                tv_hint.setText("请输入充值金额");
            }

            // This local cardNum shadows the field of the same name; the card row is hidden when
            // there is no card number.
            String cardNum = signInfo.getCardNum();
            if (!TextUtils.isEmpty(cardNum)) {
                tv_bankcard_num.setText(CommonUtil.maskNumber(cardNum));
                rel_bankcard.setVisibility(View.VISIBLE);
            } else {
                rel_bankcard.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(signInfo.getLogo())) {
                ImageLoaderUtils.loadImage(this, img_bankcard_logo, signInfo.getLogo());
            }

            String name = signInfo.getBankName();
            if (!TextUtils.isEmpty(name)) {
                tv_bankcard_name.setText(name);
            }
            if (!TextUtils.isEmpty(signInfo.getAccountType())) {
                tv_bankcard_type.setText(signInfo.getAccountType());
            }
            // The cast requires the card row's background to be a GradientDrawable. A
            // six-character color gets a "#" prefix, an empty color uses #ff4657, and any other
            // length keeps the current color.
            GradientDrawable myGrad = (GradientDrawable) rel_bankcard.getBackground();
            if (!"".equals(signInfo.getColor())) {
                if (signInfo.getColor().length() == 6) {
                    myGrad.setColor(Color.parseColor("#" + signInfo.getColor()));
                }
            } else {
                myGrad.setColor(Color.parseColor("#ff4657"));
            }

        } else {
            showHint(query.getMessage());
        }
    }

    /**
     * Only ever disables the button; it is enabled again only by moneyWatcher on a later edit.
     */
    void checkAmountLimit() {//判断输入的金额是否超过单笔限额
        if (!TextUtils.isEmpty(maxLimit) && !TextUtils.isEmpty(amountText)
                && Double.parseDouble(amountText) > Double.parseDouble(maxLimit)) {
            bt_recharge.setEnabled(false);
            bt_recharge.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sign info is fetched on every resume, so the card and limits are refreshed each time the
        // screen comes back to the foreground.
        interactor.querySignInfo();
    }

    @Override
    public void onRetry(String action, String url, String params, String type) {
        // Rebuilds the failed request: params is the JSON body as text and type is a boolean in
        // text, both handed back to postJson; a body that fails to parse is only logged.
        super.onRetry(action, url, params, type);
        try {
            JSONObject jsonObject = new JSONObject(params);
            boolean isSmile = Boolean.parseBoolean(type);
            interactor.postJson(action, url, jsonObject, isSmile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private TextWatcher moneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The font size is 28 while there is text and drops to 16 further down when the field
            // is empty.
            et_recharge_money.setTextSize(28);
            amountText = "" + et_recharge_money.getText();
            // A lone "." becomes "0."; setText fires this watcher again, so this pass returns and
            // the nested call handles the new text.
            if (".".equals(amountText)) {
                et_recharge_money.setText("0" + amountText);
                return;
            }
            if (!"".equals(amountText) && Double.parseDouble(amountText) != 0) {
                bt_recharge.setEnabled(true);
                bt_recharge.setBackgroundResource(R.drawable.bt_pressed_bg_noangle);
            } else {
                bt_recharge.setEnabled(false);
                bt_recharge.setBackgroundResource(R.drawable.bt_defalt_bg_noangle);
            }

            // Strips leading zeros unless they come before a decimal point, e.g. "007" becomes
            // "07" and then "7", while "0.5" stays; each setText re-enters the watcher with the
            // shorter text.
            while (amountText.length() > 1 && amountText.startsWith("0") && !amountText.startsWith("0.")) {
                amountText = amountText.substring(1);
                et_recharge_money.setText(amountText);
            }
            // Rewriting the text can leave the cursor at 0, so it is moved to the end.
            if (et_recharge_money.getSelectionStart() == 0) {
                et_recharge_money.setSelection(amountText.length());
            }

            if (!"".equals(amountText)) {
                amountValue = Double.parseDouble(amountText);
                // Amounts over 1,000,000 are replaced by 1000000, and the re-entered watcher then
                // sets amountValue to that cap.
                if (amountValue > 1000000) {
                    et_recharge_money.setText("1000000");
                }
            } else {
                amountValue = 0;
                et_recharge_money.setTextSize(16);
            }

            // Runs after every edit, so an amount over maxLimit keeps the button disabled even
            // after the enabling branch above.
            checkAmountLimit();
        }
    };
}
