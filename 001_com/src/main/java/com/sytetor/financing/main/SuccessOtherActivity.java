/*
 * Shows a second family of result pages, picked by the "type" extra: a withdrawal request, a
 * password reset request or an investment. loadContent fills the title builder and the shared text
 * views for that type, and the builder is built once at the end whatever the type. The submit
 * button and the back key both call onCancelDialog. Only after a withdrawal does it return to
 * MainActivity with a successType preference.
 */
package com.sytetor.financing.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.MainActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.view.title.DefaultTitleBar;

public class SuccessOtherActivity extends AppActivity implements View.OnClickListener {

    @InjectView(R.id.tv_response_result)
    TextView tv_response_result;

    @InjectView(R.id.tv_response_result_time)
    TextView tv_response_result_time;

    @InjectView(R.id.top_1_tv)
    TextView top_1_tv;

    @InjectView(R.id.top_2_tv)
    TextView top_2_tv;

    @InjectView(R.id.content_1_tv)
    TextView content_1_tv;

    @InjectView(R.id.content_2_tv)
    TextView content_2_tv;

    @InjectView(R.id.view_top)
    View view_top;

    @InjectView(R.id.view_bottom)
    View view_bottom;

    @InjectView(R.id.btn_submit)
    TextView btn_submit;

    /**
     * Overwritten in loadContent by the intent extra, which may be null; every comparison puts the
     * literal first, so a null type simply matches no branch.
     */
    String type = "";//界面判断类型   findPwd-找回密码成功

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_other);
        ButterKnife.inject(this);
        loadContent();
        onPermissionAllowed();

    }

    /**
     * set listener to interact
     */
    protected void onPermissionAllowed() {
        btn_submit.setOnClickListener(this);
    }

    protected void loadContent() {
        type = getIntent().getStringExtra("type");//界面判断类型   findPwd-找回密码成功
        DefaultTitleBar.DefaultBuilder mDefaultBuilder = new DefaultTitleBar.DefaultBuilder(this).
                setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1);

        if ("accountLiquid".equals(type)) {
            String buyMoney = getIntent().getStringExtra("buyMoney");
            String dayNum = getIntent().getStringExtra("withdrawSuccessTime");
            mDefaultBuilder.setTitle("账户提现");
            tv_response_result.setText("提现申请已提交");
            // Turns the "inputDate" extra from yyyy-MM-dd HH:mm:ss into month/day and time, with
            // two spaces between them.
            tv_response_result_time.setText(CommonUtil.convertDate(getIntent().getStringExtra("inputDate"),
                    "yyyy-MM-dd HH:mm:ss", "MM/dd  HH:mm"));
            top_1_tv.setText("你已成功申请提现");
            // Puts the currency sign before the amount in grouped two-decimal form, parsed from
            // the buyMoney extra as it arrives.
            top_2_tv.setText("\u00A5" + CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(buyMoney)));

            content_1_tv.setText("预计到账时间");
            // The withdrawSuccessTime extra is inserted twice: a working-day request made before
            // that time arrives the same day, and one made after it arrives the next day.
            content_2_tv.setText("工作日" + dayNum + "前当日到账\n" + dayNum + "后次日到账\n实际到账时间取决于收款银行");
            view_top.setBackgroundResource(R.mipmap.img_success_money);

        } else if ("findPwd".equals(type)) {
            // Takes the stored current phone, or "0000" when none is stored; appending "" turns
            // whatever comes back into a String.
            String mobile = Preference.getInstance().get("currentPhone", "0000")+"";
            // Keeps characters 7 to 10, the last four of an 11-character value: "01234567890"
            // gives "7890". A shorter value is shown as it is.
            if (mobile.length() >= 11) {
                mobile = mobile.substring(7, 11);
            }
            mDefaultBuilder.setTitle("提交成功");
            tv_response_result.setText("申请提交成功");
            tv_response_result_time.setText(CommonUtil.convertDate(getIntent().getStringExtra("applyTime"),
                    "yyyy-MM-dd HH:mm:ss", "MM/dd  HH:mm"));

            // The same applyTime is shown twice: in the header as date and time, and here as
            // yyyy-MM-dd only.
            top_1_tv.setText(CommonUtil.convertDate(getIntent().getStringExtra("applyTime"),
                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            top_2_tv.setText("成功提交密码重置申请");
            content_1_tv.setText("处理完成时间");
            content_2_tv.setText("我们会在24小时内处理你的申请并将\n结果发送至你手机尾号为" + mobile + "的手机上");

        } else if ("investInfo".equals(type)) {
            String investLimit,expectedRevenue,buyMoney,productType;//购买期限 预期收益
            mDefaultBuilder.setTitle("投资信息");
            tv_response_result.setText("恭喜，本次交易成功");
            tv_response_result_time.setText(CommonUtil.convertDate(getIntent().getStringExtra("applyTime"),
                    "yyyy-MM-dd HH:mm:ss", "MM/dd  HH:mm"));
            top_1_tv.setText("你已成功投资");
            view_top.setBackgroundResource(R.mipmap.img_success_money);
            view_bottom.setBackgroundResource(R.mipmap.img_success_fangdajing);

            productType = getIntent().getStringExtra("productType");
            // Product type "2" shows the amount, the term in days and the expected revenue; any
            // other value shows the interest start date instead.
            if ("2".equals(productType)) { //理财产品类型
                buyMoney = getIntent().getStringExtra("buyMoney");
                investLimit = getIntent().getStringExtra("investLimit");
                expectedRevenue = getIntent().getStringExtra("expectedRevenue");
                // INVISIBLE hides content_1_tv but keeps its space in the layout.
                content_1_tv.setVisibility(View.INVISIBLE);
                // Each line is set only when its extras are non-empty; otherwise the view keeps
                // whatever text it had.
                if(!TextUtils.isEmpty(investLimit) && !TextUtils.isEmpty(buyMoney)){
                    top_2_tv.setText("\u00A5" +buyMoney+"，"+ "理财期限"+investLimit+"天");
                }
                if(!TextUtils.isEmpty(expectedRevenue)){
                    content_2_tv.setText("预期收益"+expectedRevenue+"元");
                }
            } else {
                buyMoney = getIntent().getStringExtra("buyMoney");
                String interestTime = getIntent().getStringExtra("showInterestTime");//开始计息时间
                content_1_tv.setText( CommonUtil.convertDate(interestTime,"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd"));
                content_2_tv.setText("可查看收益");
                top_2_tv.setText("\u00A5" + buyMoney + "，即刻起息");
            }
        }
        // Built after the branches so that setTitle above applies; a type matching no branch still
        // gets a bar, with no title set here.
        mDefaultBuilder.build();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                onCancelDialog();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCancelDialog() {
        // Only the withdrawal page returns to MainActivity; the other types just finish.
        if ("accountLiquid".equals(type)) {
            Preference.getInstance().put("successType", "successType");
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the same exit path as the submit button after the default back handling.
        onCancelDialog();
    }
}
