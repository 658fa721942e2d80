/*
 * Raw-typed activity that only inflates layout_sw_rv and sets the title "回款计划"; it wires no
 * presenter and requests no data.
 */
package com.sytetor.financing.home.investmoney.zhuoyuelicai.refund;

import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;

public class RefundPlanNewActivity extends AbsNetBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.layout_sw_rv;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("回款计划")
                .build();
    }

    @Override
    protected void extraInit() {
        super.extraInit();
    }
}
