/*
 * Shows a paged list of lottery share packages under a header that reports how many draws the user
 * has, with a bar at the bottom that can also start a draw. LotteryInteractor sends the requests
 * and hands every successful reply back through onResponse, which splits replies by task name. The
 * info reply updates the shared draw fields and the header before the base class handles the page.
 * The draw reply opens ExperiseMoneyActivity with the prize. The header, spacer footer and bottom
 * bar are added, removed, shown or hidden in hideLoading, onNoData, onDataLoaded and
 * showLotteryInfo, depending on whether rows came back.
 */
package com.sytetor.financing.main.found.lottery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseDataAdapter;
import com.sytetor.financing.base.adapter.entity.BDEntity;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.LotteryInfo;
import com.sytetor.financing.entity.LotteryInfoTotle;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.found.addratecard.PopupWindowsRule;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONObject;

public class LotteryActivity extends BaseRvDataActivity implements View.OnClickListener,BaseSuccessResponseView {

    @InjectView(R.id.rel_lottery)
    RelativeLayout rel_lottery;

    /**
     * Income step per draw as sent by the server. When the rules popup opens it is rewritten in
     * place to a whole-number string or "_", and that rewritten value is what the no-data message
     * shows afterwards.
     */
    private String incomeMoney = "0";//收益金额
    /**
     * Draws left, held as a numeric string. Every draw path parses it and goes on only when it is
     * above zero, so null or empty means no draw.
     */
    private String luckyNum;//抽奖机会
    private String singleMax;
    private String weekMax;
    private String dayCount;

    /**
     * Natural height of the bottom bar, measured once in onPermissionAllowed. Plus 10, it sizes
     * the spacer footer.
     */
    private int relLotteryHeight = 0;

    LotteryInfo lotteryInfo;

    /**
     * True while the first visible position is the header (0) or there is none (negative). It
     * decides whether a bar click plays the animation on the header image.
     */
    private boolean isAtTop = true;

    @InjectView(R.id.ll_out_rv)
    LinearLayout ll_out_rv;

    @Override
    protected BaseParseTool createParseTool() {
        return createInfoTotle();
    }

    @Override
    protected void onItemClick(BaseDataAdapter adapter, View view, int position, Object entity) {
        onItemChildClick(adapter, view, position, (LotteryInfo) entity);
    }

    @Override
    protected BaseInteractor createInteractor() {
        return createLotteryInteractor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_found_lottery;
    }

    @Override
    protected void onPermissionAllowed() {
        // Cleared before the base setup runs. The first page is requested from onResume instead,
        // with a progress indicator.
        autoLoad = false;
        // The title bar is built before the base setup. Its right icon reaches onClick as
        // iv_title_right_1 and opens the rules popup.
        new DefaultTitleBar.DefaultBuilder(this,ll_out_rv)
                .setTitle("抽奖红包")
                .setRightIcon1(R.mipmap.img_wenhao)
                .setRightIcon1ClickListener(this)
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
        super.onPermissionAllowed();
        // Measuring with unspecified constraints gives the bar its natural height before the first
        // layout pass.
        rel_lottery.measure(0,0);
        relLotteryHeight = rel_lottery.getMeasuredHeight();
        rel_lottery.getBackground().setAlpha(245);
        bindClickListener();
    }


    @Override
    protected BaseControlAdapter createAdapter() {
        return new LotteryAdapter(R.layout.adapter_lottery_package);
    }

    @Override
    protected void afterRecyclerInit() {
        // The header layout is added up front so that showLotteryInfo can bind the info reply to
        // header index 0.
        adapter.addHeaderLayout(R.layout.adapter_found_lottery);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This cast needs the base class's layoutManager to be a LinearLayoutManager.
                int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                isAtTop = firstItemPosition <= 0 ? true : false;
            }
        });
    }

    /**
     * Handles child clicks from rows and from the header. btn_use opens the row's package. The
     * header image plays the opening animation and then draws. The no-data button draws at once.
     * Both draw paths check luckyNum first.
     */
    protected void onItemChildClick(BaseDataAdapter adapter, View view, final int position, final LotteryInfo entity) {
        if (view.getId() == R.id.btn_use) {
            UmengUtils.trackEvent(this, "C013");
            startExperiseMoney(entity);
        } else if (view.getId() == R.id.img_found_lottery) {
            if (!TextUtils.isEmpty(luckyNum)&&0.0 < Double.parseDouble(luckyNum)) {
                playOpenAnimation(view);
            } else {
                showHint("你的投资收益未达到抽奖条件\n暂不能抽奖");
            }
        } else if (view.getId() == R.id.bt_nodata) {
            if (!TextUtils.isEmpty(luckyNum)&&0.0 < Double.parseDouble(luckyNum)) {
                ((LotteryInteractor) interactor2).getBaseUrl();
            } else {
                showHint("你的累计收益未达到抽奖条件\n暂不能抽奖");
            }
        }
    }

    /**
     * The draw request is sent from onAnimationEnd, so the server call waits until the opening
     * animation has finished.
     */
    void playOpenAnimation(View view) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.lottery_package_animation);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((LotteryInteractor) interactor2).getBaseUrl();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(anim);
    }

    /**
     * Loads further pages. Unlike onResume, it passes false, so no progress indicator is shown.
     */
    @Override
    protected void requestData() {
        ((LotteryInteractor) interactor2).loadLotteryInfo(offset, pageSize,false);
    }

    protected LotteryInteractor createLotteryInteractor() {
        return new LotteryInteractor(this, this);
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        rel_lottery.setVisibility(View.GONE);
        NoDataEntity entity = new NoDataEntity();
        entity.setTitle("未曾抽奖");
        if (!TextUtils.isEmpty(luckyNum)&&0.0 < Double.parseDouble(luckyNum)) {
            entity.setMessage("累计投资收益每增长" + incomeMoney + "元，即可获得一次抽奖机会。有机会获得投资体验金；\n邀请好友后，您和好友还能再获得投资体验金，收益可提现。");
        } else {
            entity.setMessage("你还未参加抽奖活动，累计收益每增长" + incomeMoney + "元，可获得一次抽奖机会");
        }
        entity.setButtonText("立即抽奖");
        entity.setShowButton(true);
        return entity;
    }

    protected LotteryInfoTotle createInfoTotle() {
        return new LotteryInfoTotle();
    }

    void bindClickListener(){
        rel_lottery.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The bottom bar and the no-data button share one path: track the event, check
            // luckyNum, then draw with or without the animation.
            case R.id.rel_lottery:
            case R.id.bt_nodata:
                UmengUtils.trackEvent(this, "C014");
                if (!TextUtils.isEmpty(luckyNum)&&0.0 < Double.parseDouble(luckyNum)) {
                    // Header 0 holds the lottery image. When the list is scrolled past the header,
                    // the draw is requested directly, without animation.
                    BDEntity entity = adapter.getHeaderEntity(0);
                    if (entity != null) {
                        View viewTotle = entity.getView();
                        if (viewTotle != null) {
                            if (isAtTop) {
                                playOpenAnimation(viewTotle.findViewById(R.id.img_found_lottery));
                            } else {
                                ((LotteryInteractor) interactor2).getBaseUrl();
                            }
                        }
                    }
                } else {
                    showHint("你的累计收益未达到抽奖条件\n暂不能抽奖");
                }
                break;
            case R.id.iv_title_right_1:
                UmengUtils.trackEvent(this, "C012");
                // Each value used by the rules is normalized in place: empty or "0" becomes "_". A
                // numeric income is reformatted to a whole number, for example "1000.00" becomes
                // "1000". An income already set to "_" is kept, so it is never parsed.
                if (TextUtils.isEmpty(incomeMoney) || incomeMoney.equals("0") || incomeMoney.equals("_")) {
                    incomeMoney = "_";
                } else {
                    incomeMoney = CommonUtil.decimalFormat("#####0").format(Double.parseDouble(incomeMoney));
                }
                if (TextUtils.isEmpty(singleMax) || singleMax.equals("0")) {
                    singleMax = "_";
                }
                if (TextUtils.isEmpty(dayCount) || dayCount.equals("0")) {
                    dayCount = "_";
                }
                if (TextUtils.isEmpty(weekMax) || weekMax.equals("0")) {
                    weekMax = "_";
                }
                // The popup is anchored to the bottom bar, and its rule text embeds the normalized
                // incomeMoney.
                new PopupWindowsRule
                        (this, rel_lottery, "1.你的累计收益每新增" + incomeMoney + "元，可获得一次抽奖机会；\n2.你将获得派发体验金红包的特权，红包金额由系统随机分配；\n3.当新用户通过你分享的红包成功领取体验金，并绑定银行卡，你将有机会获得与该新用户等额的体验金红包，多分享多得。");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!isLoading) {
            isLoading = true;
            hasMore = false;
            isRefresh = true;
            offset = 0;
            ((LotteryInteractor) interactor2).loadLotteryInfo(offset, pageSize, true);
        }
    }

    @Override
    public void onResponse(String taskName, JSONObject response) {
        switch (taskName) {
            case "LotterInfo":
                showLotteryInfo(response);
                super.onResponse(taskName, response);
                break;
            case "TouchLottery":
                handleTouchLottery(response);
                break;
            default:

                break;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if(adapter!=null) {
            int dataCount = adapter.getDataCount();
            if (dataCount == 0) {
                int headCount = adapter.getHeaderCount();
                if (headCount > 0) {
                    adapter.removeAllHeaders();
                }
                int footCount = adapter.getFooterCount();
                if (footCount > 0) {
                    adapter.removeAllFooters();
                }
            }
        }
    }

    @Override
    protected void onNoData(NoDataEntity errorEntity) {
        int footCount = adapter.getFooterCount();
        if (footCount > 0) {
            adapter.removeAllFooters();
        }
    }

    @Override
    protected void onDataLoaded() {
        rel_lottery.setVisibility(View.VISIBLE);
        int footCount = adapter.getFooterCount();
        if(footCount==0) {
            //底部留出与抽奖栏等高的空白
            View view = new View(this);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, relLotteryHeight+10));
            adapter.addFooterView(view);
        }
    }

    void showLotteryInfo(JSONObject response) {
        // Copies the draw fields only on success, re-adds the header if hideLoading removed it,
        // and binds the parsed info to header 0, which LotteryAdapter.bindInfoTotle renders. On
        // failure the bar is hidden and the previous field values stay.
        LotteryInfoTotle infoTotle = new LotteryInfoTotle(response);
        if (infoTotle.isSuccess()) {
            incomeMoney = infoTotle.getIncomeMoney();
            luckyNum = infoTotle.getLuckynum();
            singleMax = infoTotle.getSingleMax();
            weekMax = infoTotle.getWeekMax();
            dayCount = infoTotle.getDayCount();
            int headCount = adapter.getHeaderCount();
            if(headCount==0) {
                adapter.addHeaderLayout( R.layout.adapter_found_lottery);
            }
            adapter.setHeaderData(0, infoTotle);
        } else {
            rel_lottery.setVisibility(View.GONE);
        }
    }

    void handleTouchLottery(JSONObject response) {
        // Keeps the draw result in lotteryInfo. On success the prize screen opens; otherwise the
        // server's message is shown as a hint.
        lotteryInfo = new LotteryInfo(response);
        if (lotteryInfo.isSuccess()) {
            startExperiseMoney(lotteryInfo);
        } else {
            showHint(lotteryInfo.getMessage());
        }
    }

    /**
     * Reuses the base activity's intent field: it sets the target class and puts the LotteryInfo
     * under the key "lotteryInfo".
     */
    void startExperiseMoney(LotteryInfo info) {
        intent.setClass(this, ExperiseMoneyActivity.class);
        intent.putExtra("lotteryInfo", info);
        startActivity(intent);
    }
}
