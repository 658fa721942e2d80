/*
 * Binds the savings-wallet list. Plain rows show an InvestAttrs name and HTML value, with bottom
 * padding set by position. The header row takes an InvestList and fills a step view, a banner
 * carousel, a help icon and the first wallet plan's figures. The banner view and its BannerHelper
 * are kept in fields, so setBannerAutoPlay can start or stop the carousel after binding.
 */
package com.sytetor.financing.main.invest.investhuodetail;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.HomeLink;
import com.sytetor.financing.entity.InvestAttrs;
import com.sytetor.financing.entity.InvestEntiy;
import com.sytetor.financing.entity.InvestList;
import com.sytetor.financing.entity.InvestWalletEntiy;
import com.sytetor.financing.utils.BannerHelper;
import com.sytetor.financing.utils.CollectionUtil;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.DeviceInfo;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.view.StepView;
import com.sytetor.smallelement.banner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

public  class InvestWalletAdapter extends BaseControlAdapter {

    private ConvenientBanner banner;
    private BannerHelper bannerHelper;


    public InvestWalletAdapter(int mLayoutResId) {
        super(mLayoutResId);
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, Object o) {
        bindAttribute(baseViewHolder, (InvestAttrs) o);
    }

    public void bindAttribute(BaseViewHolder baseViewHolder, InvestAttrs attrs) {
        baseViewHolder.setText(R.id.tv_atribute_name,attrs.getItems());
        baseViewHolder.setText(R.id.tv_atribute_value, Html.fromHtml(attrs.getValue()));

        // the last attribute row gets a larger bottom padding
        int position = baseViewHolder.getLayoutPosition();
        // Only the last data row before any footers gets dp_20 bottom padding. With 1 header, 5
        // rows and 1 footer, getItemCount() is 7 and that row is at position 5. Other data rows
        // are reset to dp_1, so a reused last-row view loses the large padding; header positions
        // are left alone.
        if (position == getItemCount()-getFooterLayoutCount() -1) {
            baseViewHolder.itemView.setPadding(baseViewHolder.itemView.getPaddingLeft(), baseViewHolder.itemView.getPaddingTop(), baseViewHolder.itemView.getPaddingRight(), ResUtil.getDimensionPixelOffset2(mContext, R.dimen.dp_20));
        } else if (position >= getHeaderLayoutCount()){
            baseViewHolder.itemView.setPadding(baseViewHolder.itemView.getPaddingLeft(), baseViewHolder.itemView.getPaddingTop(), baseViewHolder.itemView.getPaddingRight(), ResUtil.getDimensionPixelOffset2(mContext, R.dimen.dp_1));
        }
    }

    @Override
    protected void bindDetail(BaseViewHolder baseViewHolder, Object o) {
        StepView mSv = (StepView) baseViewHolder.getView(R.id.step_view);
        // The step view is set to step 1 on every header bind, even when the data is missing or
        // failed.
        mSv.setCurrentStep(1);
        if (o != null && o instanceof InvestList) {
            InvestList list = (InvestList) o;
            if (list.isSuccess()) {
                ArrayList<HomeLink> banner = list.getBannerList();
                // The banner is set up only when the list has links; an empty or null list leaves
                // it as it was.
                if (!CollectionUtil.isEmpty(banner)) {
                    setupBanner((ConvenientBanner) baseViewHolder.getView(R.id.cb_lunbo), banner);
                }

                ArrayList<HomeLink> helpUrl = list.getHelpList();
                // The help icon becomes clickable only when there is at least one help link.
                if (helpUrl != null && helpUrl.size() > 0) {
                    baseViewHolder.addOnClickListener(R.id.iv_help);
                }
                List walletList = list.getNewFreedList();

                // Only the first entry of getNewFreedList is shown, and it is cast to
                // InvestWalletEntiy.
                if (walletList != null && walletList.size() > 0) {
                    InvestWalletEntiy walletEntiy = (InvestWalletEntiy) walletList.get(0);
                    if (walletEntiy != null) {
                        InvestEntiy entiy = walletEntiy.getMoneyManagePlan();
                        if (entiy != null) {
                          bindWalletEntiy(baseViewHolder, entiy);
                        }
                    }
                }
            }
        }
        // These three targets are registered on every header bind, whatever the data.
        baseViewHolder.addOnClickListener(R.id.ll_add_jqb);
        baseViewHolder.addOnClickListener(R.id.ll_drjx);
        baseViewHolder.addOnClickListener(R.id.ll_sqzc);
    }

    /**
     * Each field is written only when it is non-empty, so a missing value keeps the earlier text.
     * The limit view's visibility depends on getInvestDay but its text comes from getFrameout. The
     * rate is the sum of the two rates, for example 6.0 and 0.5 shown as "6.5". The person and
     * total rows become clickable only when their values are present.
     */
    private void bindWalletEntiy(BaseViewHolder baseViewHolder,InvestEntiy entiy)
    {
        if (!TextUtils.isEmpty(entiy.getMoneyManageName())) {
            baseViewHolder.setText(R.id.tv_name, entiy.getMoneyManageName());
        }
        if (!TextUtils.isEmpty(entiy.getInvestDay())) {
            baseViewHolder.getView(R.id.tv_invest_limit).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_invest_limit, entiy.getFrameout());
        } else {
            baseViewHolder.getView(R.id.tv_invest_limit).setVisibility(View.GONE);
        }
        String yearRate = entiy.getYeaRate();
        String floatingRate = entiy.getFloatingRate();
        if (!TextUtils.isEmpty(yearRate)&&!TextUtils.isEmpty(floatingRate)) {
            double one = Double.parseDouble(yearRate);
            double two = Double.parseDouble(floatingRate);
            baseViewHolder.setText(R.id.tv_rate, CommonUtil.decimalFormat("###0.0").format(two + one));
        }
        if (!TextUtils.isEmpty(entiy.getPersonNum())) {
            baseViewHolder.setText(R.id.tv_invest_person, entiy.getPersonNum());
            baseViewHolder.addOnClickListener(R.id.ll_invest_person);
        }
        if (!TextUtils.isEmpty(entiy.getTotalNumber())) {
            baseViewHolder.setText(R.id.tv_total_amount, entiy.getTotalNumber());
            baseViewHolder.addOnClickListener(R.id.ll_project_acount);
            baseViewHolder.addOnClickListener(R.id.rl_pd_tab);
        }
        if (!TextUtils.isEmpty(entiy.getJoinDate())) {
            baseViewHolder.setText(R.id.tv_add_time, entiy.getJoinDate());
        }
        if (!TextUtils.isEmpty(entiy.getApplyOut())) {
            baseViewHolder.setText(R.id.tv_request_out, entiy.getApplyOut());
        }
    }

    private void setupBanner(ConvenientBanner convenientBanner, ArrayList<HomeLink> links) {
        this.banner = convenientBanner;
        // The "init" tag marks a view as already sized, so sizeBanner runs once per view.
        // bannerHelper is built only on the first call, with that call's view; later calls only
        // pass it the new links.
        String tag = (String) convenientBanner.getTag();

        if (TextUtils.isEmpty(tag) || !tag.equals("init")) {
            sizeBanner(this.banner);
        }
        if (bannerHelper == null) {
            bannerHelper = new BannerHelper(this.banner, (Activity) this.mContext, "invest");
        }
        bannerHelper.setLinks(links);
    }

    private void sizeBanner(ConvenientBanner banner) {
        int screenWidth;
        screenWidth = ((WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();// 获取手机屏幕宽度

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner
                .getLayoutParams();
        // The height is 40% of the screen width in dp. For example, 1080 px at density 3 is 360
        // dp, which gives 144 dp and then 432 px; the int cast drops any dp fraction.
        float screenWidthDp = DeviceInfo.px2dip(mContext, screenWidth);// dp = px / density
        int mScreenHeight = (int) (screenWidthDp * 0.4f);
        params.height = DeviceInfo.dip2px(mContext, mScreenHeight);// dp * density =
                                                                // px

        banner.setLayoutParams(params);
        banner.setTag("init");
    }


    /**
     * This does nothing until a banner has been bound. true restarts looping through
     * refreshLooping, and false stops it.
     */
    public void setBannerAutoPlay(boolean canLooping) {
        if (bannerHelper != null) {
            if (canLooping) {
                bannerHelper.refreshLooping();
            } else {
                bannerHelper.stopTurning();
            }
        }
    }
}
