/*
 * Shows a list of product instruction entries passed in through the launching intent, one row per
 * entry with a label and a value. The list is read before the layout is set. initView then builds
 * the title bar and, only when the list has entries, attaches an adapter and a linear layout
 * manager to the bound RecyclerView.
 */
package com.sytetor.financing.invest.instruction;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.instruction.ProductionInstructionBean;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;

import java.util.List;

public class ProductInstructionActivity extends AbsNetBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    private List<ProductionInstructionBean> instructions;

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        instructions = getIntent().getParcelableArrayListExtra("infos");
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(mContext).setTitle("产品说明").build();

        // With a null or empty extra, no adapter or layout manager is set, so the screen shows
        // only the title bar.
        if (null == instructions || instructions.size() <= 0) return;

        ProductionInstructionAdapter adapter = new ProductionInstructionAdapter(mContext);
        adapter.setData(instructions);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_instruction;
    }

}
