/*
 * Builds a swipeable welcome screen with one page per entry in titles, each showing a title, a
 * description and an image, plus a row of dots in ll whose enabled dot marks the page on screen.
 * initPages fills pageViews and dotViews first, and showGestureEditIfNeeded then hands pageViews
 * to the adapter, so the two calls must keep that order. Swipes reach updateDots through
 * onPageSelected, and dot clicks reach it through onClick; both go through currentPosition. Only
 * the last page's start button leaves the screen, opening MainActivity. Each time the screen is
 * set up, it also stores the current app version code in the preference cache.
 */
package com.sytetor.financing.start.welcome;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.glideext.GlideUtil;
import com.sytetor.core.util.AppInfoUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StatusBarCompatUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsBaseActivity;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.start.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 欢迎页
 */
public class WelcomeActivity extends AbsBaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    /**
     * Filled by WelcomeActivity_ViewBinding from R.id.viewPager; it must be bound before initView
     * runs.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Container that receives one dot ImageView per page, in page order.
     */
    @BindView(R.id.ll)
    LinearLayout ll;

    //当前显示页面的序号
    private int currentPosition;
    //滑动页面集合
    private ArrayList<View> pageViews = new ArrayList<>();
    //标题集合
    private String[] titles = {"曾守护你过往\n更呵护你未来", "深耕科技金融\n提升服务品质", "感恩所有陪伴\n迎接更多惊喜"};
    //副标题集合
    private String[] descriptions = {"三十余年实业积累，让平台的脚步更加稳健", "银行资金存管、CFCA认证、等保三级备案", "新用户专属388现金券礼包"};
    //图片资源id
    private int[] imageIds = new int[]{R.drawable.img_welcome_one, R.drawable.img_welcome_two, R.drawable.img_welcome_three};
    //点点布局
    private ImageView[] dotViews = new ImageView[titles.length];

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        // Runs before the layout is set, so the status bar setup is applied to the window ahead of
        // any content.
        new StatusBarCompatUtil.Builder(this).setSupportType(2)
                .builder().apply();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        //初始化页面和图片
        initPages();
        //初始化ViewPager
        showGestureEditIfNeeded();
        // Saved under "old_version_code" on every visit, overwriting any earlier value.
        CacheCoreFactory.getPreferenceCache(this)
                .save("old_version_code", AppInfoUtil.getAppVersionCode(this));
    }

    /**
     * 图片与页面初始化
     */
    private void initPages() {
        // The index i ties together titles, descriptions, imageIds and dotViews. dotViews is sized
        // from titles.length, so a title without a matching description or image id throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            // Inflated without a parent because WelcomePagerAdapter attaches each page to the
            // pager later.
            View pageView = getLayoutInflater().inflate(R.layout.layout_welcome, null);
            TextView tvTop = (TextView) pageView.findViewById(R.id.tv_top);
            TextView tvBottom = (TextView) pageView.findViewById(R.id.tv_bottom);
            ImageView ivWelcome = (ImageView) pageView.findViewById(R.id.iv_welcome);

            tvTop.setText(titles[i]);
            tvBottom.setText(descriptions[i]);
            GlideUtil.display(mContext, ivWelcome, imageIds[i]);
            // 赋予开始按钮意义
            if (i == titles.length - 1) {
                // Only the last page, i == 2 with three titles, shows the start button.
                TextView tvStart = (TextView) pageView.findViewById(R.id.tv_welcome_start);
                tvStart.setVisibility(View.VISIBLE);

                //1秒内不允许反复点击
                mRxManager.add(RxView.clicks(tvStart)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // The instanceof test also rejects null; if the helper is some
                                // other type, the click does nothing.
                                if (mHelperUtil != null && mHelperUtil instanceof AbsBaseHelperUtil) {
                                    ((AbsBaseHelperUtil) mHelperUtil).startAty(MainActivity.class, true);
                                }
                            }
                        }));

            }
            //加入滑动页面集合
            pageViews.add(pageView);

            //设置点点
            ImageView ivDot = new ImageView(mContext);
            //点点之间间隔
            int paddingSide = (int) ResUtil.getResDimen(mContext, R.dimen.welcome_dot_padding);
            // Padding is horizontal only, so dots are spaced side by side with no extra height.
            ivDot.setPadding(paddingSide, 0, paddingSide, 0);
            // Every dot uses the same drawable; only the enabled flag set below and in updateDots
            // tells the current page's dot apart.
            ivDot.setImageResource(R.drawable.selector_welcome_dot_src);
            //点击点点跳转到对应的页面
            ll.addView(ivDot);
            // Dots start disabled; after the loop, only dot 0 is enabled.
            dotViews[i] = ivDot;
            dotViews[i].setEnabled(false);
            dotViews[i].setOnClickListener(this);
            // The tag holds the page index, which onClick reads back as an int.
            dotViews[i].setTag(i);

        }

        //当前显示页面序号为0，正在显示的页面只能是第一页
        currentPosition = 0;
        //当前页对应的点开是可点的
        dotViews[currentPosition].setEnabled(true);
    }

    //初始化滑动页面
    private void showGestureEditIfNeeded() {
        // With three pages and a limit of 2, every page stays within reach of any current page, so
        // once created no page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(2);
        // The adapter keeps this same list, not a copy, so pageViews must not change after this
        // point.
        WelcomePagerAdapter welcomePagerAdapter = new WelcomePagerAdapter(pageViews);
        viewPager.setAdapter(welcomePagerAdapter);
        // This activity's onPageSelected keeps the dots in step with swipes.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    //正在显示的页面，由滑动产生
    @Override
    public void onPageSelected(int position) {
        // Covers swipes as well as setCurrentItem calls made from goToPage.
        updateDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //正在显示的页面，由点击产生
    @Override
    public void onClick(View v) {
        // The cast works only for views tagged with an Integer in initPages.
        int position = (int) v.getTag();
        // If setCurrentItem reports the change through onPageSelected first, the updateDots call
        // that follows returns early because currentPosition already matches.
        goToPage(position);
        updateDots(position);
    }

    //设置viewPager正在显示的页面
    private void goToPage(int position) {
        // Ignores indexes outside 0..pageViews.size()-1.
        if (position < 0 || position >= pageViews.size()) {
            return;
        }
        viewPager.setCurrentItem(position);
    }

    //设置点点状态
    private void updateDots(int position) {
        // Returns early for out-of-range indexes and for the page already marked. For example,
        // swiping from page 0 to 1 enables dot 1, disables dot 0 and sets currentPosition to 1.
        if (position < 0 || position > pageViews.size() - 1 || currentPosition == position) {
            return;
        }
        //将当前页对应的点可点击
        dotViews[position].setEnabled(true);
        //之前显示的页面对应的点设为不可点
        dotViews[currentPosition].setEnabled(false);
        // Must be updated last, because the line above still needs the old index to disable the
        // previous dot.
        currentPosition = position;
    }

}
