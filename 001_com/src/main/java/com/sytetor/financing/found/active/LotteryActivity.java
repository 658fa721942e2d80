/*
 * Invitation screen. The presenter loads a LotteryResult page by page through RvHelper, and
 * showLottery fills the summary texts and passes the invite records to the list. extraInit starts
 * the first load; after that, the helper's refresh and paging call onLoadMore, which requests with
 * the helper's offset and page size. The share, rule and face-to-face buttons use the last result
 * received. When a share event arrives on the RxManager bus, the presenter submits the share, and
 * showShare reloads the list from the first page.
 */
package com.sytetor.financing.found.active;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.sytetor.core.http.exception.ApiException;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.found.active.LotteryRecordBean;
import com.sytetor.financing.bean.found.active.LotteryResult;
import com.sytetor.financing.bean.found.active.ShareResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.photoview.ImagePagerActivity;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.wxapi.wxshare.WxShareHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 邀请好友：奖励和邀请人数、邀请记录，分享到微信好友或朋友圈
 */
public class LotteryActivity extends AbsNetBaseActivity<LotteryPresenter, LotteryModel> implements RvHelper.CallBack, LotteryContact.View {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_red_packet_money)
    TextView tv_red_packet_money;
    @BindView(R.id.tv_my_award)
    TextView tv_my_award;
    @BindView(R.id.ll_face)
    LinearLayout ll_face;
    @BindView(R.id.ll_share_circles)
    LinearLayout ll_share_circles;
    @BindView(R.id.ll_share_friend)
    LinearLayout ll_share_friend;
    @BindView(R.id.tv_look_rule)
    TextView tv_look_rule;
    @BindView(R.id.tv_has_award)
    TextView tv_has_award;
    @BindView(R.id.tv_has_invite_peoples)
    TextView tv_has_invite_peoples;
    @BindView(R.id.tv_over_invest_peoples)
    TextView tv_over_invest_peoples;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Created in initView with this activity as its CallBack, so both pull-to-refresh and paging
     * come back through onLoadMore.
     */
    private RvHelper<LotteryRecordBean> rvHelper;
    /**
     * The last page result; null until the first response, and then the share buttons do nothing.
     */
    private LotteryResult lotteryResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(this).setTitle("邀请好友").build();

        // Passing srl lets a pull on the SwipeRefreshLayout drive rvHelper.refresh.
        rvHelper = new RvHelper<>(rv, new LotteryRecordAdapter(mContext), srl, this);
        rvHelper.setEmptyText("暂无邀请记录");

        RxViewUtil.clicks(mRxManager, ll_share_friend, new Consumer() {
            @Override
            public void accept(Object o) {
                // Sharing to a friend uses the SESSION scene; the transaction string labels the
                // share request.
                share(WxShareHelper.Scene.SESSION, "transaction_lottery_friend");
            }
        });
        RxViewUtil.clicks(mRxManager, ll_share_circles, new Consumer() {
            @Override
            public void accept(Object o) {
                share(WxShareHelper.Scene.TIMELINE, "transaction_lottery_friends");
            }
        });
        RxViewUtil.clicks(mRxManager, tv_look_rule, new Consumer() {
            @Override
            public void accept(Object o) {
                // Before the first response there is no rule title or URL to open.
                if (lotteryResult == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("url_name", lotteryResult.getRuleTitle());
                bundle.putString("url_content", lotteryResult.getRuleUrl());
                mHelperUtil.startAty(StaticWebActivity.class, bundle);
            }
        });
        // 面对面邀请：显示邀请二维码
        RxViewUtil.clicks(mRxManager, ll_face, new Consumer() {
            @Override
            public void accept(Object o) {
                if (lotteryResult == null) return;
                ArrayList<String> urls = new ArrayList<>();
                // ImagePagerActivity receives a one-element list holding the invite QR code image
                // under "image_urls".
                urls.add(lotteryResult.getQrcodeUrl());
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putStringArrayListExtra("image_urls", urls);
                startActivity(intent);
            }
        });

        // WXEntryActivity posts 1 (friend) or 2 (moments) after a successful share; the server is
        // told which.
        mRxManager.on("ExperiseMoneyActivity_call_back", new Consumer<Integer>() {
            @Override
            public void accept(Integer type) {
                // A share event that arrives before any result is dropped; the share type is sent
                // as a string, for example "2".
                if (lotteryResult != null) {
                    mPresenter.submitShare(lotteryResult.getShareCode(), String.valueOf(type));
                }
            }
        }, null);
    }

    @Override
    protected void extraInit() {
        // The first request goes out with offset 0, because the helper has loaded nothing yet, and
        // with the loading dialog.
        loadLottery(true);
    }

    /**
     * 分享到微信好友或朋友圈
     */
    private void share(WxShareHelper.Scene scene, String transaction) {
        if (lotteryResult == null) return;
        WxShareHelper wxShareHelper = new WxShareHelper(mContext);
        // Only the moments scene needs the WeChat version check; a friend share goes straight to
        // shareLink.
        if (scene == WxShareHelper.Scene.TIMELINE && !wxShareHelper.isTimelineSupported()) {
            Toast.makeText(mContext, "当前微信版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
            return;
        }
        wxShareHelper.shareLink(lotteryResult.getShared(), scene, transaction);
    }

    @Override
    protected boolean interceptException(String code, ApiException e) {
        // Only a failure tagged "tag_lottery" is treated as a failed list load; other codes leave
        // the list state as it is, and false is returned for every code.
        if ("tag_lottery".equals(code)) {
            rvHelper.loadFailed();
        }
        return false;
    }

    @Override
    public void stopRefresh() {
        // Forwards to the helper so its loading flag clears and the spinner stops.
        rvHelper.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // isLoadingMore is false during a refresh, so a pull-down request passes showLoading
        // false.
        loadLottery(rvHelper.isLoadingMore());
    }

    /**
     * Pull-to-refresh shows the swipe spinner only; the first load and paging show the loading
     * dialog.
     */
    private void loadLottery(boolean showLoading) {
        mPresenter.loadLottery(rvHelper.getOffset(), rvHelper.getPageSize(), showLoading);
    }

    @Override
    public void showLottery(LotteryResult result) {
        lotteryResult = result;
        // A result without a shared object shows an empty title.
        tv_title.setText(result.getShared() == null ? "" : result.getShared().getTitle());
        tv_red_packet_money.setText(result.getShareAwardMoney());
        tv_my_award.setText(result.getFriendCashMoney());
        tv_has_award.setText(result.getShareTotalAwardMoney());
        tv_has_invite_peoples.setText(result.getInviteCount());
        tv_over_invest_peoples.setText(result.getFinishInvestCount());
        // The helper decides from its own refreshing flag whether these records replace or extend
        // the list, and setData also ends the loading state.
        rvHelper.setData(result.getInviteRecordPoList());
    }

    @Override
    public void showShare(ShareResult shareResult) {
        // Reloads from offset 0 so the counts shown after a share are current; ignored if a load
        // is already running.
        rvHelper.refresh();
    }
}
