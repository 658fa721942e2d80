/*
 * Shows the detail screen of one investable project and drives its invest button. On every resume
 * the presenter fetches the project detail. showDetail fills the attribute list, builds a
 * horizontal image strip in a list footer, stores the contract URL and only then asks for the
 * product detail. showProductDetail then sets the invest button's label and enabled state. Taps on
 * an image open a full-screen pager, and the scroll offset returned from it is applied to the
 * strip. The title bar's right text opens the contract template once a URL has arrived.
 */
package com.sytetor.financing.invest.detail.projectdetail.treme;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.base.BaseHelperUtil;
import com.sytetor.core.glideext.GlideUtil;
import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.detail.ProductDetailResult;
import com.sytetor.financing.bean.invest.detail.TermeProjectDetailAttrBean;
import com.sytetor.financing.bean.invest.detail.TermeProjectDetailResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.util.CunguanRequesUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.photoview.ImagePagerActivity;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.start.reg.RegActivity;
import com.sytetor.grecycleview.adapter.wrapper.BaseWrapper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 项目详情
 *
 */

public class TermeProjectDetailActivity
        extends AbsNetBaseActivity<TermeProjectDetailPresenter, TermeProjectDetailModel> implements TermeProjectDetailContact.View {

    private String moneyPlanId;
    private String productType;
    /**
     * Passed unchanged to startOperationWithProduct when an invest tap is accepted.
     */
    String isBankShow;
    private String debtId;

    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.ll_out_rv) LinearLayout ll_out_rv;
    @BindView(R.id.tv_invest) TextView tv_invest;
    @BindView(R.id.ll_btn) LinearLayout ll_btn;       //底部立即出借
    private RvHelper<TermeProjectDetailAttrBean> rvHelper;
    private String contractUrl;
    private BaseWrapper wrapper;
    private LinearLayout imageGroup;
    private HorizontalScrollView imageScrollView;
    /**
     * Stays 0 until showImages runs, so any relative scroll before that moves the strip by
     * nothing.
     */
    private int imageWidth = 0;
    /**
     * Index of the image last opened in the pager; onActivityResult scrolls by the difference
     * between it and the index the pager returns.
     */
    private int clickedPosition;
    /**
     * Inflated once in initView and attached to the list only when showImages first runs.
     */
    private View footerView;


    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        // getStringExtra gives null for a missing key, and these values go to the presenter as
        // they are.
        moneyPlanId = getIntent().getStringExtra("product_money_plan_id");
        productType = getIntent().getStringExtra("product_type");
        isBankShow = getIntent().getStringExtra("isBankShow");
        debtId = getIntent().getStringExtra("product_debet_id");
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this, ll_out_rv)
                .setTitle("项目详情")
                .setRightText("合同模板")
                .setRightTextColor(R.color.sys_color_font_blue)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openContractTemplate();
                    }
                }).build();
        RxViewUtil.clicks(mRxManager, tv_invest, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                onInvestClick();
            }
        });
        // Inflated with no parent, so it gets no layout params from a container; it becomes the
        // list footer in showImages.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_treme_project_detail, null);
        imageScrollView = (HorizontalScrollView) footerView.findViewById(R.id.horizontalScrollView);
        imageGroup = (LinearLayout) footerView.findViewById(R.id.ll_image_group);
        TermeProjectDetailAdapter adapter = new TermeProjectDetailAdapter(mContext);
        rvHelper = new RvHelper<>(rv, adapter);
        // The wrapper is the adapter the RvHelper installs; showImages attaches the footer through
        // it.
        wrapper = rvHelper.getAdapter();
        // Pull-to-refresh is off; the data is reloaded from onResume instead.
        rvHelper.setRefreshEnabled(false);
    }

    @Override
    public void initPresenter() {
        // setContext supplies the context that the presenter hands to AppProgressSubScriber for
        // each request.
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    /**
     * 合同模板
     */
    private void openContractTemplate() {
        UmengUtils.trackEvent(this,"B015");
        // contractUrl is set only in showDetail, so a tap before the first detail response only
        // records the event.
        if (!TextUtils.isEmpty(contractUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("url_name", "合同模板");
            bundle.putString("url_content", contractUrl);
            // The page opens only when the helper is a BaseHelperUtil; with any other helper the
            // tap does nothing more.
            if (mHelperUtil != null && mHelperUtil instanceof BaseHelperUtil) {
                ((BaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle);
            }
        }
    }

    /**
     * 投资
     */
    private void onInvestClick() {
        Intent intent = new Intent();
        if (JmAppFuntion.isLoggedIn(mContext)) {
            // The label check ties this to updateInvestButton: only the enabled buyable state sets
            // this exact text, so taps in the sold-out, ended or not-yet-on-sale states start
            // nothing.
            if (tv_invest.getText().equals("立即出借") && mHelperUtil != null && mHelperUtil instanceof AbsBaseHelperUtil) {
                CunguanRequesUtil util = new CunguanRequesUtil(mContext);
                util.startOperationWithProduct("5",moneyPlanId,productType,isBankShow,"");
            }
        } else {
            // A user who is not logged in is sent to registration whatever the button shows.
            intent.setClass(mContext,RegActivity.class);
            startActivity(intent);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateInvestButton(ProductDetailResult productDetailResult){

        // The cast drops any fraction, so a progress of 99.5 counts as below 100 and the product
        // stays buyable.
        int nowprogress = (int)productDetailResult.getProgress();
        // 可购买
        if ("3".equals(productDetailResult.getState())) {
            if(nowprogress<100){
                // Both server strings are parsed with the same pattern; the server's current time
                // is compared, not the device clock.
                Date currentTime = DateUtil.string2Date(productDetailResult.getCurrentDate(),"yyyy-MM-dd HH:mm:ss");
                Date preDate = DateUtil.string2Date(productDetailResult.getBuyStartTime(), "yyyy-MM-dd HH:mm:ss");
                // 当前时间已过开售时间
                if (currentTime.after(preDate)){
                    tv_invest.setText("立即出借");
                    tv_invest.setEnabled(true);
                    tv_invest.setBackgroundResource(R.drawable.selector_btn_bg_blue_no_radius);
                } else {
                    // Before the sale opens, the button shows the start time with a 开售 suffix and
                    // stays disabled.
                    String dateStr = DateUtil.format(productDetailResult.getBuyStartTime(),"MM月dd日  HH:mm");
                    tv_invest.setText(dateStr + "开售");
                    tv_invest.setEnabled(false);
                    tv_invest.setBackgroundResource(R.drawable.shape_btn_unable_gray_no_radius);
                }
            } else {
                // State 3 with progress 100 or more is treated as sold out.
                tv_invest.setText("售罄");
                tv_invest.setEnabled(false);
                tv_invest.setBackgroundResource(R.drawable.shape_btn_unable_gray_no_radius);
            }
        } else if ("7".equals(productDetailResult.getState())) {
            // State 7 shows 已结束 and disables the button.
            tv_invest.setText("已结束");
            tv_invest.setEnabled(false);
            tv_invest.setBackgroundResource(R.drawable.shape_btn_unable_gray_no_radius);
        } else {
            // Every other state, including a null one, shows 售罄 and disables the button.
            tv_invest.setText("售罄");
            tv_invest.setEnabled(false);
            tv_invest.setBackgroundResource(R.drawable.shape_btn_unable_gray_no_radius);
        }
    }

    /**
     * 底部横向图片列表
     **/
    private void showImages(final List<String> images) {
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Image size comes from the screen width alone: on a 1080-pixel screen each image is 840
        // wide and 600 high.
        imageWidth = screenWidth * 7 / 9;
        int imageHeight = screenWidth * 5 / 9;
        LinearLayout.LayoutParams para = null;
        //动态加载图片
        imageGroup.removeAllViews();
        // The group was emptied just before this loop, so a reload from onResume replaces the
        // images instead of adding to them.
        for (int i = 0; i < images.size(); i++) {
            ImageView iv_image = new ImageView(mContext);
            para = new LinearLayout.LayoutParams(imageWidth, imageHeight);
            // The first image gets a 20dp left inset. Later ones get 12dp, and only the last gets
            // a 20dp right inset. A single image takes the first branch, so it has no right inset.
            if (i == 0) {
                para.setMargins(ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_20),
                        ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_10),
                        ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_0),
                        ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_10));
            } else if (i == images.size() - 1) {
                para.setMargins(ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_12),
                        ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_10),
                        ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_20),
                        ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_10));
            } else {
                para.setMargins(ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_12),
                        ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_10),
                        ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_0),
                        ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_10));
            }
            iv_image.setBackgroundColor(mContext.getResources().getColor(R.color.sys_color_content_bg));
            iv_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtil.display(mContext, iv_image, images.get(i));
            imageGroup.addView(iv_image, para);
            // A final copy of the loop index lets each listener open the pager at its own image.
            final int index = i;
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImageViewer(index, images);
                }
            });
        }
        // After the strip is rebuilt, it scrolls one image width further from its current offset.
        imageScrollView.scrollBy(imageWidth, 0);
        // This check makes repeated loads attach the footer only once.
        if (!wrapper.hasFooterView(footerView)) {
            wrapper.addFooterView(footerView);
        }
    }

    private void openImageViewer(int position, List<String> images) {
        UmengUtils.trackEvent(this,"B016");
        clickedPosition = position;
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        Bundle imageBundle = new Bundle();
        // The cast needs the list from the result to be an ArrayList at runtime.
        imageBundle.putStringArrayList("image_urls", (ArrayList<String>) images);
        imageBundle.putInt("image_index", position);
        intent.putExtras(imageBundle);
        // 515 is matched in onActivityResult to apply the pager's final position.
        startActivityForResult(intent, 515);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 515:
                    // The pager's position defaults to 0. If you opened image 1 and left on image
                    // 3, the strip moves 2 widths right; with no position returned, it moves 1
                    // width left.
                    int index = data.getIntExtra("position", 0);
                    scrollImagesBy(index - clickedPosition);
                    break;
            }
        }
    }

    private void scrollImagesBy(int index) {
        // scrollBy is relative to the current offset, and a negative count scrolls left.
        imageScrollView.scrollBy(index * imageWidth, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load runs on every resume, including the return from the pager or from registration,
        // and each load goes on to the product-detail request.
        mPresenter.loadDetail(moneyPlanId, debtId);
    }

    @Override
    public void showDetail(TermeProjectDetailResult result) {
        List<TermeProjectDetailAttrBean> attrList = result.getIntroductionList();
        // Steps run in this order: attribute rows, image footer, contract URL, then the product
        // request, so the button changes only after that second response.
        rvHelper.setData(attrList);
        showImages(result.getList());
        contractUrl = result.getContractUrl();
        mPresenter.loadProductDetail(moneyPlanId, productType);

    }

    @Override
    public void showProductDetail(ProductDetailResult result) {
        // The button state comes only from this second response, not from the first detail result.
        updateInvestButton(result);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_terme_project_detail;
    }
}
