/*
 * Shows a confirmation screen after a transfer-back request and displays the request time passed
 * in the launching intent. initView applies the status-bar style to the top bar, makes both the
 * back area and the confirm text close the screen, then fills the date text.
 */
package com.sytetor.financing.mine.success;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsBaseActivity;
import com.sytetor.financing.common.util.RxViewUtil;

import io.reactivex.functions.Consumer;

public class RedeemSuccessActivity extends AbsBaseActivity {
    @BindView(R.id.rel_top)
    RelativeLayout rel_top;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_redeem_define)
    TextView tvRedeemDefine;
    @BindView(R.id.tv_date)
    TextView tvDate;


    @Override
    public void initView() {
        setStatusBarCompat(rel_top, 2);
        // Both the back area and tvRedeemDefine only finish this activity and start nothing else.
        RxViewUtil.clicks(mRxManager, ll_back, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        RxViewUtil.clicks(mRxManager, tvRedeemDefine, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        Bundle extras = getIntent().getExtras();
        // The time is shown exactly as received, with no formatting; a missing "applyTime" key
        // leaves the date blank.
        String applyTime = extras.getString("applyTime", "");
        tvDate.setText(applyTime);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_redeem_success;
    }

}
