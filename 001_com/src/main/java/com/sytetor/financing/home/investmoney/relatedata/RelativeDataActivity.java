/*
 * Shows a list of image URLs from the "pageParams" extra, one image per row through
 * RelativeDataAdapter. Tapping a row opens ImagePagerActivity at that image. The same list is both
 * the adapter data and the pager's image_urls, so a row index is directly an image index.
 */
package com.sytetor.financing.home.investmoney.relatedata;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.widget.photoview.ImagePagerActivity;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import java.util.ArrayList;

public class RelativeDataActivity extends AbsNetBaseActivity {


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    RelativeDataAdapter adapter;

    private ArrayList<String>pageParams = null;

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this).setTitle("相关资料")
                .setStatusBarEnabled(true).setStatusBarIconType(1)
                .build();
    }

    @Override
    protected void extraInit() {
        // Expects the launching Intent to carry pageParams as a String ArrayList. The same
        // reference is used later for the pager.
        pageParams = getIntent().getExtras().getStringArrayList("pageParams");
        adapter = new RelativeDataAdapter(mContext);
        adapter.setData(pageParams);
        // Unlike ProjectListActivity, which goes through RvHelper, this screen sets its own
        // LinearLayoutManager and adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int i) {
                openImage(i,pageParams);
            }
        });
    }

    /**
     * For example, tapping the third row passes image_index 2 together with the full URL list. 515
     * is the request code passed to startActivityForResult.
     */
    private void openImage(int imgIndex, ArrayList imgListStr) {
        Intent intent1 = new Intent(mContext, ImagePagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("image_urls", imgListStr);
        bundle.putInt("image_index", imgIndex);
        intent1.putExtras(bundle);
        startActivityForResult(intent1, 515);
    }

    @Override
    public int getLayoutId() {
        // Reuses the project list layout, which provides the rv RecyclerView bound to this
        // activity.
        return R.layout.activity_invest_list;
    }

}
