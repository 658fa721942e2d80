/*
 * Shows the related-document images passed in through the "pageParams" extra, without any network
 * request. That is why createInteractor and createParseTool return null and requestData hands the
 * list straight to showList. preInit reads the list, and tapping an image opens ImagePagerActivity
 * at that position over the same list.
 */
package com.sytetor.financing.main.home.investingrecorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseDataAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.common.widget.photoview.ImagePagerActivity;
import com.sytetor.financing.view.title.DefaultTitleBar;

import java.util.ArrayList;

/**
 * DES:相关资料列表
 */
public class RelatedDataActivity extends BaseRvDataActivity {
    //相关资料的集合
    private ArrayList<String> pageParams = null;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_comm_title_rvlist;
    }

    @Override
    protected void preInit() {
        // Assumes the intent carries an extras bundle, which the detail screen always attaches.
        // The list inside it may still be null.
        pageParams = getIntent().getExtras().getStringArrayList("pageParams");
    }

    @Override
    protected void onPermissionAllowed() {

        // The title bar is built before the base setup runs.
        new DefaultTitleBar.DefaultBuilder(RelatedDataActivity.this)
                .setTitle("相关资料")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
        super.onPermissionAllowed();
    }

    @Override
    protected BaseControlAdapter createAdapter() {
        return new RelatedDataAdapter(R.layout.adapter_relativedata);
    }

    @Override
    protected void requestData() {
        // The list is shown exactly as it was received; nothing is requested.
        showList(pageParams);
    }

    @Override
    protected void onItemClick(BaseDataAdapter adapter, View view, int position, Object data) {
        //开启查看大图的界面
        openImagePager(position, pageParams);
    }

    @Override
    protected BaseInteractor createInteractor() {
        return null;
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        NoDataEntity entity = new NoDataEntity();
        entity.setTitle("暂无相关资料");
        return entity;
    }

    @Override
    protected BaseParseTool createParseTool() {
        return null;
    }

    /**
     * ImagePagerActivity reads the URLs from "image_urls" and the starting page from
     * "image_index", and it is started with request code 515.
     */
    private void openImagePager(int position, ArrayList pageParams) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        Bundle args = new Bundle();
        args.putStringArrayList("image_urls", pageParams);
        args.putInt("image_index", position);
        intent.putExtras(args);
        startActivityForResult(intent, 515);
    }

}
