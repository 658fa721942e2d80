/*
 * Lists the available recharge methods and routes a tap to the matching screen. The list is
 * reloaded from the presenter on every onResume, and showChooseList replaces its contents. Type
 * "1" opens the quick-recharge screen and passes on "fromAct"; type "2" opens a web page for the
 * method's URL. The sign-info and request-form callbacks are left empty because this screen never
 * triggers them.
 */
package com.sytetor.financing.mine.recharge;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.mine.recharge.RechargeChoose;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.bean.mine.recharge.SignInfoQuery;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import java.util.ArrayList;
import java.util.List;

public class RechargeChooseActivity extends AbsNetBaseActivity<RechargePresenter, RechargeModel> implements RechargeContact.View {

    @BindView(R.id.rv_recharge_choose)
    RecyclerView recyclerView;

    /**
     * This is the list given to the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<RechargeChoose> chooseList = new ArrayList<>();
    RechargeChooseAdapter adapter;

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this).setTitle("选择充值方式").build();
        adapter = new RechargeChooseAdapter(mContext, chooseList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter baseAdapter, View view, int position) {
                super.onItemClick(baseAdapter, view, position);
                RechargeChooseAdapter chooseAdapter = (RechargeChooseAdapter) baseAdapter;
                RechargeChoose choose = chooseAdapter.getItem(position);
                // Methods with bank status 2 ignore taps; the adapter greys out the same rows.
                if(2 == choose.getBankStatus())
                    return;
                if("1".equals(choose.getRechargeType())){//快捷充值
                    Intent intent = new Intent(mContext, RechargeActivity.class);
                    if (getIntent().getExtras() != null) {
                        // Forwards the caller's "fromAct" extra so the recharge result screen
                        // knows where the flow began.
                        intent.putExtra("fromAct", getIntent().getExtras().getString("fromAct"));
                    }
                    mContext.startActivity(intent);
                } else if("2".equals(choose.getRechargeType())) {
                    Intent intent = new Intent(mContext, StaticWebActivity.class);
                    if (getIntent().getExtras() != null) {
                        intent.putExtra("url_name", choose.getOtherRechargeTitle());
                    }
                    if (getIntent().getExtras() != null) {
                        intent.putExtra("url_content", choose.getOtherRechargeUrl());
                    }
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the statuses each time the user comes back, for example
        // after a recharge.
        mPresenter.loadChooseList();
    }

    public void refreshChooseList(List<RechargeChoose> list){
        chooseList.clear();
        chooseList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    //获取充值选项列表成功
    @Override
    public void showChooseList(BaseListBean<RechargeChoose> list) {
        refreshChooseList(list.getRows());
    }

    @Override
    public void showSignInfo(SignInfoQuery signInfoBean) {

    }

    @Override
    public void showReqForm(ReqForm reqFormBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_choose_type;
    }
}
