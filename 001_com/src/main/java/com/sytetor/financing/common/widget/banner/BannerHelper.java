/*
 * Drives a ConvenientBanner of HomeLink images for one page type. setLinks copies data into the
 * shared links list, rebuilds the pages through holderCreator, then calls updateBannerState to set
 * looping and auto-turning. The click listener reads the same list to open a tapped link's URL in
 * StaticWebActivity. pauseBanner stops auto-turning and updateBannerState starts it again.
 * LocalImageHolderView loads each cover image with a default image chosen by page type.
 */
package com.sytetor.financing.common.widget.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.sytetor.core.glideext.GlideUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.HomeLink;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.smallelement.banner.ConvenientBanner;
import com.sytetor.smallelement.banner.holder.CBViewHolderCreator;
import com.sytetor.smallelement.banner.holder.Holder;
import com.sytetor.smallelement.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义Banner管理者
 */
public class BannerHelper {

    private ConvenientBanner banner;
    private Activity activity;
    private CBViewHolderCreator holderCreator;
    /**
     * The same list object backs both the banner pages and the click lookups, so it is cleared and
     * refilled rather than replaced.
     */
    private List<HomeLink> links;
    private String pageType;

    public BannerHelper(ConvenientBanner banner, final Activity activity, final String pageType) {
        this.banner = banner;
        this.activity = activity;
        this.pageType = pageType;
        // Each page gets its own holder carrying the page type, which selects the default image.
        holderCreator = new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView(pageType);
            }
        };
        this.banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Records a tracking event whose key depends on the page type; other page types
                // record nothing.
                if ("found".equals(pageType)) {
                    UmengUtils.trackEvent(BannerHelper.this.activity, "C002");
                } else if ("invest".equals(pageType)) {
                    UmengUtils.trackEvent(BannerHelper.this.activity, "B001");
                } else if ("home".equals(pageType)) {
                    UmengUtils.trackEvent(BannerHelper.this.activity, "A000");
                }

                // position indexes links, so a placeholder item with no URL makes a tap do nothing
                // beyond tracking.
                if (links != null && links.size() > 0) {
                    HomeLink link = links.get(position);
                    if (link != null && !TextUtils.isEmpty(link.getUrl())) {
                        Intent intent = new Intent();
                        intent.setClass(BannerHelper.this.activity, StaticWebActivity.class);
                        intent.putExtra("url_name", link.getTitle());
                        intent.putExtra("url_content", link.getUrl());
                        intent.putExtra("cookie_flag", link.getCookieFlag());
                        // Only a shareable value of "1" passes the link itself and sets the
                        // shareable flag.
                        if ("1".equals(link.getShareable())) {
                            intent.putExtra("homeLink", link);
                            intent.putExtra("shareable", true);
                        }
                        BannerHelper.this.activity.startActivity(intent);
                    }
                }
            }
        });
        // links must exist before setLinks runs, because setLinks clears it; setLinks(null) then
        // shows a single placeholder page.
        links = new ArrayList<>();
        setLinks(null);
    }

    /**
     * 设置数据源
     */
    public void setLinks(List<HomeLink> newLinks) {

        // Null or empty input becomes one empty HomeLink, so the banner still has exactly one
        // page.
        if (newLinks == null || newLinks.size() == 0) {
            newLinks = new ArrayList<>();
            newLinks.add(new HomeLink());
        }

        // Without a banner nothing is stored, so links keeps its earlier contents.
        if (banner != null) {
            links.clear();
            links.addAll(newLinks);
            if ("home".equals(pageType)) {
                // The home page passes the same drawable for both indicator states; other pages
                // use separate unselected and selected drawables.
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.bg_banner_ind_trans, R.drawable.bg_banner_ind_trans})
                        .setPages(holderCreator, links);
            } else {
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.bg_banner_ind_unsel, R.drawable.bg_banner_ind_sel})
                        .setPages(holderCreator, links);
            }
            banner.setData(links);
            updateBannerState();
        }
    }

    public void updateBannerState() {
        if (banner != null) {
            // Looping is enabled only with two or more links. Auto-turning starts at a 5000 ms
            // interval only when the banner can turn and is not already turning, so repeated calls
            // don't restart it.
            if (links != null && links.size() > 1) {
                banner.getViewPager().setCanLoop(true);
            }else{
                banner.getViewPager().setCanLoop(false);
            }
            if (banner.canTurn() && !banner.isTurning()) {
                banner.startTurning(5000L);
            }
        }
    }


    public void pauseBanner() {
        if (banner != null && banner.isTurning()) {
            banner.stopTurning();
        }
    }

    /**
     * 页面存在时跳转到指定页面
     */
    public void setCurrentPage(int currentPage) {
        // An index at or above the adapter's count is ignored.
        if (banner != null && banner.getViewPager() != null && banner.getViewPager().getAdapter() != null) {
            if (currentPage < banner.getViewPager().getAdapter().getCount()) {
                banner.setcurrentitem(currentPage);
            }
        }
    }

    /**
     * createView must run before updateUI, which loads into the ImageView kept from that call.
     */
    private class LocalImageHolderView implements Holder<HomeLink> {
        private ImageView imageView;
        String pageType;

        LocalImageHolderView(String pageType) {
            this.pageType = pageType;
        }

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void updateUI(Context context, int position, HomeLink data) {
            // Page types other than the three known ones load no image.
            if ("found".equals(pageType)) {
                GlideUtil.display(activity, imageView, data.getCover(), R.mipmap.ic_banner_default_found,
                        R.mipmap.ic_banner_default_found, R.mipmap.ic_banner_default_found);
            } else if ("invest".equals(pageType)) {
                GlideUtil.display(activity, imageView, data.getCover(), R.mipmap.ic_banner_defalt_invest,
                        R.mipmap.ic_banner_defalt_invest, R.mipmap.ic_banner_defalt_invest);
            } else if ("home".equals(pageType)) {
                GlideUtil.display(activity, imageView, data.getCover(), R.mipmap.ic_banner_default_home,
                        R.mipmap.ic_banner_default_home, R.mipmap.ic_banner_default_home);
            }
        }
    }
}
