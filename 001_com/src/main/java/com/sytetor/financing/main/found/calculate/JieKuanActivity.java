/*
 * Shows the calculator screen with three input fields and five result text views. It inflates its
 * layout, has ButterKnife fill those fields, builds the title bar and then calls
 * onPermissionAllowed. No input is read and nothing is calculated in this class.
 */
package com.sytetor.financing.main.found.calculate;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.view.title.DefaultTitleBar;

public class JieKuanActivity extends AppActivity {

    @InjectView(R.id.et_cal_jiekuan_money)
    EditText et_cal_jiekuan_money;
    @InjectView(R.id.et_cal_year_rate)
    EditText et_cal_year_rate;
    @InjectView(R.id.et_cal_jiekuan_time)
    EditText et_cal_jiekuan_time;
    @InjectView(R.id.tv_yuji_haixi)
    TextView tv_yuji_haixi;
    @InjectView(R.id.tv_hejihaikuan)
    TextView tv_hejihaikuan;
    @InjectView(R.id.tv_jiekuan_m)
    TextView tv_jiekuan_m;
    @InjectView(R.id.tv_lixi)
    TextView tv_lixi;
    @InjectView(R.id.tv_heji)
    TextView tv_heji;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_calculate_jiekuan);
        // This must come after setContentView, because injection looks up the ids in the inflated
        // content.
        ButterKnife.inject(this);
        // statusBarEnabled is inherited, since this class does not declare it.
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("借款计划")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
        onPermissionAllowed();

    }

    private void onPermissionAllowed() {

    }
}
