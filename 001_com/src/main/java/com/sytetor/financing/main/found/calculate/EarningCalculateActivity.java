/*
 * Shows an earnings calculator. On creation it binds views, builds the title bar, registers the
 * clear button and two input watchers, then asks the server for rates. onResponse copies five rate
 * strings and the day basis into fields. Each input edit and each successful response calls
 * updateResults, which computes one earnings figure per rate for the current amount and days and
 * writes it to its label.
 */
package com.sytetor.financing.main.found.calculate;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

public class EarningCalculateActivity extends AppActivity implements View.OnClickListener, BaseSuccessResponseView {
    @InjectView(R.id.invs_et_money)
    EditText invs_et_money;

    @InjectView(R.id.invs_et_daynum)
    EditText invs_et_daynum;

    @InjectView(R.id.invs_tv_sclc)
    TextView invs_tv_sclc;

    @InjectView(R.id.invs_tv_zylc)
    TextView invs_tv_zylc;

    @InjectView(R.id.invs_tv_yeb)
    TextView invs_tv_yeb;

    @InjectView(R.id.invs_tv_cft)
    TextView invs_tv_cft;

    @InjectView(R.id.invs_tv_yhhq)
    TextView invs_tv_yhhq;

    @InjectView(R.id.invs_bt_cxjs)
    TextView invs_bt_cxjs;

    /**
     * Latest text of each input. dayText stays null until the day watcher first fires, and the
     * money watcher reads it to rebuild days.
     */
    String moneyText, dayText;

    EarnCalculateInteractor interactor7;

    /**
     * Start at "0" so updateResults can parse them before the server reply arrives.
     */
    String sclcRate = "0", zylcRate = "0", yhhqRate = "0", cftRate = "0",
            yebRate = "0";
    private String yearDay = "360";
    /**
     * Amount and days used when their fields are empty.
     */
    private Long money = 10000L;
    private int days = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_earningcalculate);
        // Must run before onPermissionAllowed, which uses the bound views.
        ButterKnife.inject(this);
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("收益计算器")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
        // Created before onPermissionAllowed, which sends the request through it.
        interactor7 = new EarnCalculateInteractor(this, this);
        onPermissionAllowed();
    }

    private void onPermissionAllowed() {
        invs_bt_cxjs.setOnClickListener(this);
        invs_et_money.addTextChangedListener(moneyWatcher);
        invs_et_daynum.addTextChangedListener(dayWatcher);
        interactor7.getBaseUrl();
    }


    @Override
    public void onClick(View v) {
        // The two setText calls below fire the watchers, so updateResults runs again, first with
        // money 0 and then with days 0, and rewrites these labels.
        invs_tv_sclc.setText("+0.00元");
        invs_tv_zylc.setText("+0.00元");
        invs_tv_yeb.setText("+0.00元");
        invs_tv_cft.setText("+0.00元");
        invs_tv_yhhq.setText("+0.00元");

        invs_et_money.setText("0");
        invs_et_daynum.setText("0");
    }

    private TextWatcher moneyWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            moneyText = invs_et_money.getText() + "";
            // moneyText is a field, so each setText re-enters this watcher, which strips further.
            // When the nested call returns, the loop sees the already shortened value. For "007"
            // the result is "7", and a lone "0" is kept.
            while (moneyText.length() > 1 && moneyText.startsWith("0")) {
                moneyText = moneyText.substring(1);
                invs_et_money.setText(moneyText);
            }

            if (!"".equals(moneyText)) {
                money = Long.parseLong(moneyText);
            } else {
                // An emptied field counts as 10000, not 0.
                money = 10000L;
            }

            // Rebuilds days from the last day text, falling back to 30 while that field is empty
            // or has never changed.
            if (dayText != null && !"".equals(dayText)) {
                days = Integer.parseInt(dayText);
            } else {
                days = 30;
            }
            // Puts the cursor at the end after the text may have been replaced.
            invs_et_money.setSelection(moneyText.length());
            updateResults(money, days);
        }
    };

    private TextWatcher dayWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            dayText = invs_et_daynum.getText() + "";
            while (dayText.length() > 1 && dayText.startsWith("0")) {
                dayText = dayText.substring(1);
                invs_et_daynum.setText(dayText);
            }
            invs_et_daynum.setSelection(dayText.length());
            if (!"".equals(dayText)) {
                days = Integer.parseInt(dayText);
            } else {
                days = 30;
            }

            updateResults(money, days);
        }
    };

    @Override
    public void onResponse(String url, JSONObject response) {
        // The rates are mapped to labels as follows: the "jmjfHRate" value goes to sclc, jmjfDRate
        // to zylc, lctRate to cft, yuEbaoRate to yeb and the "bankRate" value to yhhq.
        EarnCalculate mModel = new EarnCalculate(response);
        if (mModel.isSuccess() == true) {
            sclcRate = mModel.getBankRate();
            zylcRate = mModel.getJmjfDRate();
            cftRate = mModel.getLctRate();
            yebRate = mModel.getYuEbaoRate();
            yhhqRate = mModel.getBankRate2();
            yearDay = mModel.getYearDay();
            // Recomputes with the amount and days already typed, so results use the new rates at
            // once.
            updateResults(money, days);
        } else {
            // On failure the earlier rates stay in place and only the message is shown.
            showHint(mModel.getMessage());
        }
    }

    /**
     * @param inputmoney 输入的投资金额
     * @param inputDays  输入的投资时间
     */
    void updateResults(Long inputmoney, int inputDays) {
        // Empty or null rates become "0" because Double.parseDouble throws on an empty string and
        // on null.
        if (TextUtils.isEmpty(sclcRate)) {
            sclcRate = "0";
        }

        if (TextUtils.isEmpty(zylcRate)) {
            zylcRate = "0";
        }

        if (TextUtils.isEmpty(yebRate)) {
            yebRate = "0";
        }

        if (TextUtils.isEmpty(cftRate)) {
            cftRate = "0";
        }

        if (TextUtils.isEmpty(yhhqRate)) {
            yhhqRate = "0";
        }

        // Each figure uses its own rate with the same amount, day basis and days, for example
        // earn1 from sclcRate for 10000 and 30 days by default.
        double earn1 = CommonUtil.calculateInterest(Double.parseDouble(sclcRate), inputmoney, yearDay, inputDays);
        double earn2 = CommonUtil.calculateInterest(Double.parseDouble(zylcRate), inputmoney, yearDay, inputDays);
        double earn3 = CommonUtil.calculateInterest(Double.parseDouble(yebRate), inputmoney, yearDay, inputDays);
        double earn4 = CommonUtil.calculateInterest(Double.parseDouble(cftRate), inputmoney, yearDay, inputDays);
        double earn5 = CommonUtil.calculateInterest(Double.parseDouble(yhhqRate), inputmoney, yearDay, inputDays);

        // Each result is shown with two decimals, a leading "+" and the 元 unit.
        invs_tv_sclc.setText("+" + CommonUtil.formatTwoDecimals(earn1) + "元");
        invs_tv_zylc.setText("+" + CommonUtil.formatTwoDecimals(earn2) + "元");
        invs_tv_yeb.setText("+" + CommonUtil.formatTwoDecimals(earn3) + "元");
        invs_tv_cft.setText("+" + CommonUtil.formatTwoDecimals(earn4) + "元");
        invs_tv_yhhq.setText("+" + CommonUtil.formatTwoDecimals(earn5) + "元");
    }

    @Override
    public void onRetry(String api, String url, String json, String isAuth) {
        super.onRetry(api, url, json, isAuth);
        // Resends the failed request. Boolean.parseBoolean gives true only for "true" in any
        // letter case, so any other value, including null, sends it without auth.
        try {
            JSONObject jo = new JSONObject(json);
            boolean auth = Boolean.parseBoolean(isAuth);
            interactor7.postJson(api, url, jo, auth);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
