/*
 * Full-screen image browser. initView reads the URL list and the start index from the intent and
 * fills a ViewPager whose pages are ImageViews loaded through Glide. It also shows a
 * "current/total" label. Every page change both updates the label and replaces the activity
 * result, so when the activity finishes, whether by tapping an image or going back, the caller
 * receives RESULT_OK with the last page shown.
 */
package com.sytetor.financing.common.widget.photoview;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytetor.core.glideext.GlideUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：extras "image_urls"（ArrayList&lt;String&gt;）和 "image_index"（打开时的位置）。
 * Always finishes with RESULT_OK and the page last shown as the int extra "position".
 */
public class ImagePagerActivity extends AbsBaseActivity {

    private ViewPager pager;
    private TextView indicator;
    private List<String> imageUrls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    public void initView() {
        pager = (ViewPager) findViewById(R.id.image_pager);
        indicator = (TextView) findViewById(R.id.tv_image_indicator);
        imageUrls = getIntent().getStringArrayListExtra("image_urls");
        // A missing extra leaves an empty list, so the pager has no pages and the label is blank.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        int index = getIntent().getIntExtra("image_index", 0);

        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // ViewPager clamps the index to the page range; for example, index 10 with 3 images
        // selects page 2.
        pager.setCurrentItem(index);
        // onPageSelected does not fire when the target equals the current item (for example index
        // 0), so the label and result are set here directly. getCurrentItem gives the clamped
        // position.
        showPosition(pager.getCurrentItem());
    }

    /**
     * 显示页码，并把当前位置作为返回结果
     */
    private void showPosition(int position) {
        // position is zero-based, so position 1 of 3 images shows "2/3".
        indicator.setText(imageUrls.isEmpty() ? "" : (position + 1) + "/" + imageUrls.size());
        Intent data = new Intent();
        data.putExtra("position", position);
        // Each call replaces the earlier result, so the last page shown is what the caller
        // receives.
        setResult(RESULT_OK, data);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is made for every page; pages are not reused after destroyItem.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // 点击图片关闭浏览
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result was already set by showPosition, so finishing here returns the
                    // current page.
                    finish();
                }
            });
            GlideUtil.display(mContext, imageView, imageUrls.get(position));
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem once the pager drops the page.
            container.removeView((View) object);
        }
    }
}
