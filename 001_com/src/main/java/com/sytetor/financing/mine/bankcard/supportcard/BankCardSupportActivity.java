/*
 * Shows the list of banks the server supports, and in some modes lets a tap continue to a
 * depository web form. Two intent extras steer it: flag picks the title and what a tap does, and
 * reqForm is the HTML form passed on to CunGuanWebActivity. RvHelper holds the list and calls back
 * onLoadMore, which asks the presenter for banks. showSupportBanks ends the load with data, and
 * interceptException ends it with a failure.
 */
package com.sytetor.financing.mine.bankcard.supportcard;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.mine.bankcard.SupportBank;
import com.sytetor.financing.bean.mine.bankcard.SupportBankList;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.mine.cunguan.CunGuanWebActivity;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.item.DividerDecoration;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import java.util.List;

public class BankCardSupportActivity
        extends AbsNetBaseActivity<BankCardSupportPresenter, BankCardSupportModel>
        implements RvHelper.CallBack, BankCardSupportContact.View {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private RvHelper<SupportBank> rvHelper;
    private String reqForm;
    /**
     * Read from the intent in initView: czxe means the list is view-only, bangka sends a tap to
     * card binding, and any other value sends it to account upgrade.
     */
    String flag;

    @Override
    protected void extraInit() {
        rvHelper = new RvHelper<>(mRecyclerView, new BankCardSupportAdapter(mContext), this);
        View headView = new View(this);
        // The MATCH_PARENT height is replaced right after by a 20dp value, which leaves a thin
        // spacer in the background colour above the first row.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.height = ResUtil.getResDimensionPixelOffset(this, R.dimen.dp_20);
        headView.setLayoutParams(params);
        headView.setBackgroundColor(ResUtil.getResColor(this, R.color.sys_color_bg));
        rvHelper.getAdapter().addHeaderView(headView);
        rvHelper.refresh();
        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(mContext)
                .setColorRes(R.color.sys_color_divider)
                .setAdapter(rvHelper.getAdapter())
                .build());
        mRecyclerView.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // With flag czxe a tap does nothing, and without a form string it also does
                // nothing. Otherwise the form opens in the web screen, titled for binding when
                // flag is bangka, and this screen finishes so that back does not return to it.
                if ("czxe".equals(flag)) {
                    return;
                }
                if (!TextUtils.isEmpty(reqForm)) {
                    if (!TextUtils.isEmpty(flag) && "bangka".equals(flag)) {
                        CunGuanWebActivity.start(mContext, reqForm, "绑定银行卡");
                    } else {
                        CunGuanWebActivity.start(mContext, reqForm, "账户升级");
                    }
                    finish();
                }
            }
        });
    }


    @Override
    public void initView() {
        flag = getIntent().getStringExtra("flag");
        reqForm = getIntent().getStringExtra("reqForm");
        DefaultTitleBar.DefaultBuilder builder = new DefaultTitleBar
                .DefaultBuilder(this);
        // Only czxe gets the recharge-limit title; null or any other flag gets the supported-banks
        // title.
        if ("czxe".equals(flag)) {
            builder.setTitle("充值限额").build();
        } else {
            builder.setTitle("支持银行").build();
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_support;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel,this);
        mPresenter.setContext(this);
    }

    @Override
    protected boolean interceptException(String operation, ApiException e) {
        // Any failed request ends the list's loading state before the exception is passed on.
        rvHelper.loadFailed();
        return false;
    }

    @Override
    public void onLoadMore() {
        // As the RvHelper.CallBack hook, this is the only path here that asks the presenter for
        // banks.
        mPresenter.loadSupportBanks();
    }


    @Override
    public void showSupportBanks(SupportBankList<SupportBank> banks) {
        // Each call replaces the shown rows with getRows() of the response; it does not append.
        List<SupportBank> bankList = banks.getRows();
        rvHelper.setData(bankList);
    }
}
