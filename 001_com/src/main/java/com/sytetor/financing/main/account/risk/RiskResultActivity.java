/*
 * Shows a risk assessment result passed in the intent: the type text, the investment level, its
 * description and an image chosen by result type. The back button appears only when the intent's
 * source flag is 0, which RiskAppraisalActivity sets after a submit. The retry button restarts the
 * questionnaire and closes this screen.
 */
package com.sytetor.financing.main.account.risk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.entity.AccountInfo;
import com.sytetor.financing.view.title.DefaultTitleBar;

public class RiskResultActivity extends AppActivity implements View.OnClickListener {
    @InjectView(R.id.tv_ceping_type)
    TextView tv_ceping_type;
    @InjectView(R.id.tv_level)
    TextView tv_level;
    @InjectView(R.id.tv_level_scrib)
    TextView tv_level_scrib;
    @InjectView(R.id.iv_risk_type_image)
    ImageView iv_risk_type_image;

    @InjectView(R.id.btn_ceping)
    TextView btn_ceping;
    @InjectView(R.id.btn_ceping_retry)
    TextView btn_ceping_retry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_fenxian);
        ButterKnife.inject(this);
        AccountInfo.MemberResult result = (AccountInfo.MemberResult) getIntent().getSerializableExtra("risk_result");
        int from = getIntent().getIntExtra("risk_result_from", 0);//来源，刚刚填写完的测评结果为0
        new DefaultTitleBar.DefaultBuilder(this, 1)
                .setBackgroundColor(R.color.color00000000)
                .setTitle("风险评测")
                .setTitleColor(R.color.colorFFFFFF)
                .setBottomLineVisible(false)
                .setLeftIcon(R.mipmap.img_title_back_white)
                .setStatusBarEnabled(statusBarEnabled)
                .build();

        // A missing extra leaves result null, and the texts and the image then keep their layout
        // defaults.
        if (result != null) {
            tv_ceping_type.setText(result.getRiskResult());
            tv_level.setText(result.getResultInvest());
            tv_level_scrib.setText(result.getRiskContent());
            // Types 0 to 3 each pick their own image; any other value falls through to the last
            // image, e.g. "4" or a missing type both land there.
            if ("0".equals(result.getResultType())) {
                iv_risk_type_image.setImageResource(R.mipmap.img_account_fenxian_bs);
            } else if ("1".equals(result.getResultType())) {
                iv_risk_type_image.setImageResource(R.mipmap.img_account_fenxian_wj);
            } else if ("2".equals(result.getResultType())) {
                iv_risk_type_image.setImageResource(R.mipmap.img_account_fenxian_ph);
            } else if ("3".equals(result.getResultType())) {
                iv_risk_type_image.setImageResource(R.mipmap.img_account_fenxian_cz);
            } else {
                iv_risk_type_image.setImageResource(R.mipmap.img_account_fenxian_jq);
            }
        }
        // Any other source value hides the back button, leaving only the retry button active.
        if (from == 0) {
            btn_ceping.setVisibility(View.VISIBLE);
            btn_ceping.setOnClickListener(this);
        } else {
            btn_ceping.setVisibility(View.GONE);
        }

        btn_ceping_retry.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ceping://返回
                // Returns to the screen below; after a submit the questionnaire has already
                // finished itself, so it is not shown again.
                onBackPressed();
                break;
            case R.id.btn_ceping_retry:
                // Starts a fresh questionnaire and finishes this screen so the old result is not
                // left on the stack.
                startActivity(new Intent(this, RiskAppraisalActivity.class));
                finish();
                break;

        }
    }
}
