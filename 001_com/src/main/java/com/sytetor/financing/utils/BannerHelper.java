/*
 * Drives an image carousel for the home, found and invest pages. setLinks copies the items into a
 * list shared with the click listener and feeds them to the banner. The inner holder loads each
 * item's image with a page-specific default. A click records a tracking event and opens
 * StaticHelpContentActivity with the item's title and URL. refreshLooping and stopTurning start
 * and stop automatic paging, and a page type other than these three gets no tracking event and no
 * image.
 */
package com.sytetor.financing.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.sytetor.financing.R;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.entity.HomeLink;
import com.sytetor.financing.main.StaticHelpContentActivity;
import com.sytetor.smallelement.banner.ConvenientBanner;
import com.sytetor.smallelement.banner.holder.CBViewHolderCreator;
import com.sytetor.smallelement.banner.listener.OnItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * banner setting for home page ,found page and invset page.
 */

public class BannerHelper {
    private ConvenientBanner banner;
    private CBViewHolderCreator holderCreator;
    private Activity activity;
    /**
     * Compared against the literals home, found and invest to choose indicators, default images
     * and tracking event codes.
     */
    String pageType;
    private List<HomeLink> links;

    /**
     * links starts empty, so a click before setLinks does nothing.
     */
    public BannerHelper(ConvenientBanner banner, final Activity activity, final String pageType) {
        this.banner = banner;
        this.activity = activity;
        this.pageType = pageType;
        holderCreator = new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return createLocalImageHolder();
            }

            public LocalImageHolderView createLocalImageHolder() {
                return new LocalImageHolderView(pageType);
            }
        };
        this.banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if ("found".equals(pageType)) {
                    UmengUtils.trackEvent(activity, "C002");
                } else if ("invest".equals(pageType)) {
                    UmengUtils.trackEvent(activity, "B001");
                } else if ("home".equals(pageType)) {
                    UmengUtils.trackEvent(activity, "A000");
                }

                // position indexes the same items that were passed to setPages, because setLinks
                // copies them into links first.
                if (null != links && links.size() > 0) {
                    HomeLink link = links.get(position);
                    if (null != link && !TextUtils.isEmpty(link.getUrl())) {
                        Intent intent = new Intent();
                        intent.setClass(activity, StaticHelpContentActivity.class);
                        intent.putExtra("url_name", link.getTitle());   //webview页面的title
                        intent.putExtra("url_content", link.getUrl()); //内容的链接
                        // Only the exact string true adds the link and the shareable flag to the
                        // intent.
                        if ("true".equals(link.getShareable())) {
                            intent.putExtra("homeLink",link);
                            intent.putExtra("shareable", true);
                        }
                        activity.startActivity(intent);
                    }
                }

            }
        });

        links = new ArrayList<>();
    }

    public void setLinks(List<HomeLink> links2) {
        // An empty or null list becomes one blank HomeLink, so the banner still shows one page
        // with the default image; a click on a link whose URL is empty opens nothing.
        if (null == links2 || links2.size() == 0) {
            links2 = new ArrayList<>();
            HomeLink link = new HomeLink();
            links2.add(link);
        }
        if (banner != null) {
            links.clear();
            links.addAll(links2);
            if ("home".equals(pageType)) {
                // The home page uses the same drawable for selected and unselected indicators, so
                // the current page is not marked apart from the others.
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.bg_banner_ind_trans, R.drawable.bg_banner_ind_trans})
                        .setPages(holderCreator, links2);
            } else {
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.bg_banner_ind_unsel, R.drawable.bg_banner_ind_sel})
                        .setPages(holderCreator, links2);
            }

            refreshLooping();
        }

    }

    /**
     * Does nothing while the banner is already turning; otherwise more than one link starts paging
     * every 5000 ms with wrap-around, and one link turns wrap-around off.
     */
    public void refreshLooping() {
        if (null != banner && !banner.isTurning()) {
            if (null != links && links.size() > 1) {
                banner.startTurning(5000);
                banner.getViewPager().setCanLoop(true);
            } else {
                banner.getViewPager().setCanLoop(false);
            }
        }
    }

    /**
     * Only stops a banner that is turning, so a second call does nothing.
     */
    public void stopTurning() {
        if (null != banner && banner.isTurning()) {
            banner.stopTurning();
        }

    }

    /**
     * One instance serves each page view: createView makes the ImageView, and updateUI fills that
     * same view for each item bound to it.
     */
    private class LocalImageHolderView implements com.sytetor.smallelement.banner.holder.Holder<HomeLink> {
        private ImageView imageView;
        String pageType;

        public LocalImageHolderView(String pageType) {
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
            // With no image URL, the page-type default drawable is loaded directly; with one, that
            // same drawable serves as the placeholder while loading and as the error image.
            if (TextUtils.isEmpty(data.getImgUrl())) {
                if ("found".equals(pageType)) {
                    Picasso.with(activity).load(R.mipmap.img_found_banner_default).into(imageView);
                } else if ("invest".equals(pageType)) {
                    Picasso.with(activity).load(R.mipmap.img_fond_banner_default).into(imageView);
                } else if ("home".equals(pageType)) {
                    Picasso.with(activity).load(R.mipmap.img_fod_banner_default).into(imageView);
                }

            } else {
                if ("found".equals(pageType)) {
                    Picasso.with(activity).load(data.getImgUrl())
                            .placeholder(R.mipmap.img_found_banner_default)
                            .error(R.mipmap.img_found_banner_default)
                            .into(imageView);
                } else if ("invest".equals(pageType)) {
                    Picasso.with(activity).load(data.getImgUrl())
                            .placeholder(R.mipmap.img_fond_banner_default)
                            .error(R.mipmap.img_fond_banner_default)
                            .into(imageView);
                } else if ("home".equals(pageType)) {
                    Picasso.with(activity).load(data.getImgUrl())
                            .placeholder(R.mipmap.img_fod_banner_default)
                            .error(R.mipmap.img_fod_banner_default)
                            .into(imageView);
                }

            }
        }
    }

}
