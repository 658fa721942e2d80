/*
 * Shows a list of claim items passed in through the launching intent and opens a web page for the
 * tapped one. doBeforeSetContentView reads the list and a base detail URL from the intent extras
 * before the layout exists. initView then gives that list to HqClaimsAdapter inside a vertical
 * RecyclerView. The click listener combines the base URL with the tapped item's project id and
 * contract URL into a Bundle for StaticWebActivity.
 */
package com.sytetor.financing.home.investmoney.jiqianbao.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sytetor.core.base.BaseHelperUtil;
import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.detail.WalletProjectBean;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import java.util.List;

/**
 * 功能:债权列表
 */
public class HqClaimsActivity<P extends BasePresenter ,M extends BaseModel> extends AbsNetBaseActivity<P,M> {
    /**
     * Extra keys shared with HqDetailActivity, which fills them when it starts this screen, so
     * both sides must use the same strings.
     */
    public static String EXTRA_CLAIMS_LIST = "claimsList";
    public static String EXTRA_CLAIMS_DETAIL_URL = "claimsDetailUurl";
    @BindView(R.id.rv)
    RecyclerView rv;
    List<WalletProjectBean.ItemDetail> debtList;
    HqClaimsAdapter adapter;
    private String detailUrl;

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        // Unchecked cast: the extra is expected to hold a serializable List of ItemDetail, and a
        // missing extra leaves debtList null when the adapter is built.
        debtList = (List<WalletProjectBean.ItemDetail>) getIntent().getSerializableExtra(EXTRA_CLAIMS_LIST);
        detailUrl = getIntent().getStringExtra(EXTRA_CLAIMS_DETAIL_URL);
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(mContext).setTitle("债权列表").build();
        // Built here rather than earlier because debtList is only known after
        // doBeforeSetContentView has run.
        adapter = new HqClaimsAdapter(mContext, debtList);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

        setupItemClicks();
    }

    void setupItemClicks() {
        rv.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                HqClaimsAdapter claimsAdapter = (HqClaimsAdapter) adapter;
                WalletProjectBean.ItemDetail itemDetail = (WalletProjectBean.ItemDetail) claimsAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("url_name", "债权详情");
                // Copied into a local so the appended query never changes the field that later
                // clicks reuse; for base "B" and project id 42 this click sends "B?debtId=42"
                // while the field stays "B".
                String detailUrl = HqClaimsActivity.this.detailUrl;
                // With an empty or null base URL nothing is appended, and that empty value is
                // passed on unchanged as url_content.
                if (!StrOperationUtil.isEmpty(detailUrl)) {
                    detailUrl += "?debtId=" + itemDetail.getProjectId();
                }

                //合同地址
                String contractUrl=itemDetail.getContractUrl();
                // The contract URL travels under its own keys next to the detail page URL, tagged
                // with a from marker.
                bundle.putString("from","合同模板");
                bundle.putString("contractUrl",contractUrl);

                bundle.putString("url_content", detailUrl);
                ((BaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_hq_claims;
    }
}
