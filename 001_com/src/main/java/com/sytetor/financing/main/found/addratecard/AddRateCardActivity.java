/*
 * Lists the user's add-rate cards and lets one be put into use, either by tapping its use button
 * or by dragging it up into the area at the top. A list response fills the adapter and, through
 * the parse tool, the rule text and the card currently in use; that card decides whether the empty
 * slot or the filled using card is shown. A bind request, started by a tap or a drop, shares one
 * requesting flag with list loads. On success it rebinds the using card and animates the swap; a
 * failed drag is rolled back. While dragging, a clone card follows the finger at topOffset plus
 * the vertical offset.
 */
package com.sytetor.financing.main.found.addratecard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.base.BaseRvDataActivity;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseDataAdapter;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;
import com.sytetor.financing.entity.AddCardRateEntity;
import com.sytetor.financing.entity.AddCardRateParseTool;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.main.found.addratecard.drag.ItemTouchHelper;
import com.sytetor.financing.main.found.lottery.LotteryActivity;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.StyleTextView;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONObject;

/**
 * 加息卡
 */
public class AddRateCardActivity extends BaseRvDataActivity implements View.OnClickListener {

    /**
     * Filled by AddRateCardActivity$$ViewInjector from the same ids. cv_arc_using_no is the empty
     * slot and cv_arc_using_has shows the card in use; onResponse and animateCardSwap switch
     * between them.
     */
    @InjectView(R.id.cv_arc_using_no)
    RelativeLayout cv_arc_using_no;
    @InjectView(R.id.cv_arc_using_has)
    CardView cv_arc_using_has;
    /**
     * Floating copy of the dragged card, moved by onDragMove and hidden again in clearView.
     */
    @InjectView(R.id.cv_arc_clone)
    CardView cv_arc_clone;
    @InjectView(R.id.tv_add_rate_allrate)
    TextView tv_add_rate_allrate;
    @InjectView(R.id.tv_days_sur)
    TextView tv_days_sur;
    @InjectView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Set in afterRecyclerInit to the base adapter cast to AddRateCardAdapter, or to a new
     * instance if the base adapter is some other type.
     */
    private AddRateCardAdapter adapter2; //加息卡适配器
    /**
     * Null means no card is in use, which is the only case in which a drop starts a bind.
     */
    private AddCardRateEntity rateEntity; //当前使用的加息卡实例
    /**
     * Read from each list response and substituted for "_" in the help text shown by onClick.
     */
    private String rule;

    /**
     * Adapter position of the card to bind, set by a tap or a drop before requestAddCard reads it;
     * the ARCAdd response passes it on to animateCardSwap.
     */
    private int position;
    private boolean requesting = false;
    /**
     * Decides whether a failed bind must roll back a drag; taps set 0, so nothing is rolled back
     * after a tap.
     */
    private int dragState = 0; //0.点击  1.拖拽
    private ItemTouchHelper touchHelper;
    private String requestTag = "";//"ARCList" 列表请求，"ARCAdd" 使用卡请求
    /**
     * Top of the dragged row in pixels, captured when the drag starts; onDragMove adds dY to it.
     */
    private float topOffset;//拖拽卡片的顶部位置

    @Override
    protected int getLayoutId() {
        return R.layout.activity_found_add_rate_card;
    }

    @Override
    protected void onPermissionAllowed() {
        // The help icon's click comes back to onClick, which opens the rule popup.
        new DefaultTitleBar.DefaultBuilder(this, ll_content).
                setBackgroundColor(R.color.color1F7EC7).
                setTitle("加息卡").
                setTitleColor(R.color.colorFFFFFF).
                setLeftIcon(R.mipmap.img_title_back_white).
                setRightIcon1(R.mipmap.img_wenhao).
                setRightIcon1ClickListener(this).setStatusBarEnabled(statusBarEnabled).build();

        // All four using-area views stay hidden until the first list response decides which ones
        // to show.
        cv_arc_using_has.setVisibility(View.GONE);
        cv_arc_using_no.setVisibility(View.GONE);
        tv_add_rate_allrate.setVisibility(View.GONE);
        tv_days_sur.setVisibility(View.GONE);

        super.onPermissionAllowed();
    }

    @Override
    protected BaseControlAdapter createAdapter() {
        return new AddRateCardAdapter(R.layout.adapter_found_add_rate_card, R.layout.adapter_found_add_rate_card_top);
    }

    @Override
    protected BaseInteractor createInteractor() {
        return createCardInteractor();
    }

    @Override
    protected BaseParseTool createParseTool() {
        return createCardParseTool();
    }

    @Override
    protected void afterRecyclerInit() {
        // The fallback instance is not the adapter the list displays, so its items would not match
        // the list.
        adapter2 = (adapter instanceof AddRateCardAdapter) ?
                (AddRateCardAdapter) adapter : new AddRateCardAdapter(R.layout.adapter_found_add_rate_card, R.layout.adapter_found_add_rate_card_top);

        DragCallBack dragCallBack = new DragCallBack();
        touchHelper = new ItemTouchHelper(dragCallBack);
        touchHelper.attachToRecyclerView(recyclerView);
        // A drop with no card in use records the dropped item's position and starts a bind with
        // dragState 1. If rateEntity already holds a card, the drag is rolled back and the
        // arc_has_use_des message is shown instead.
        touchHelper.setOnDragUpListener(new ItemTouchHelper.OnDragUpListener() {
            @Override
            public void onDragUp(RecyclerView.ViewHolder viewHolder) {
                if (rateEntity == null) {
                    int position = viewHolder.getAdapterPosition();
                    AddRateCardActivity.this.position = position;
                    dragState = 1;
                    requestAddCard();
                } else {
                    touchHelper.rollback();//自动回滚
                    showToast(getResources().getString(R.string.arc_has_use_des));
                }
            }
        });

        adapter2.setItemTouchHelper(touchHelper);
    }

    protected AddRateCardInterractor createCardInteractor() {
        return new AddRateCardInterractor(this, this);
    }

    @Override
    protected void requestData() {
        // The shared requesting flag lets only one list or bind request run at a time. A second
        // call made while one is pending is dropped, not queued. onResponse and hideLoading both
        // clear it.
        if (!requesting) {
            requesting = true;
            requestTag = "ARCList";
            ((AddRateCardInterractor) interactor2).requestCardList(offset, pageSize, false);
        }

    }

    /**
     * 绑定加息卡
     */
    private void requestAddCard() {
        if (!requesting) {
            requesting = true;
            UmengUtils.trackEvent(this, "B078");
            // requestTag lets hideLoading tell a failed bind, which must undo a drag, apart from a
            // failed list load.
            requestTag = "ARCAdd";
            // Reads the position field, so the caller must set it before calling here.
            String cardId = ((AddCardRateEntity) adapter2.getItem(position)).getCardId();
            ((AddRateCardInterractor) interactor2).requestUseCard(cardId, true);
        }
    }

    protected AddCardRateParseTool createCardParseTool() {
        return new AddCardRateParseTool();
    }

    @Override
    public void onResponse(String key, JSONObject json) {
        // Cleared before anything else, so another request can start even if handling this
        // response fails.
        requesting = false;
        if ("ARCList".equals(key)) {//列表

            // super parses the response into the list before getShareNum and getAddRateCate read from
            // the same parse tool, so this call must stay first.
            super.onResponse(key, json);
            // rule may be empty; onClick then shows the help text without substitution.
            rule = ((AddCardRateParseTool) parseTool).getShareNum();//解析规则
            rateEntity = ((AddCardRateParseTool) parseTool).getAddRateCate();//解析使用中

            // Rebinds the card in use and shows it with the remaining-days and total-rate texts;
            // with no card in use, only the empty slot is visible.
            if (rateEntity != null) {//使用中
                bindUsingCard();
                cv_arc_using_no.setVisibility(View.GONE);
                cv_arc_using_has.setVisibility(View.VISIBLE);
                tv_add_rate_allrate.setVisibility(View.VISIBLE);
                tv_days_sur.setVisibility(View.VISIBLE);
            } else {//没有使用
                cv_arc_using_no.setVisibility(View.VISIBLE);
                cv_arc_using_has.setVisibility(View.GONE);
                tv_add_rate_allrate.setVisibility(View.GONE);
                tv_days_sur.setVisibility(View.GONE);
            }

        } else if ("ARCAdd".equals(key)) {//增加
            // Kept so the card in use can be restored if the bind fails.
            AddCardRateEntity usingEntity = rateEntity;
            // The response is parsed into a new entity, and its isSuccess decides which branch
            // runs.
            rateEntity = new AddCardRateEntity(json);
            if (rateEntity.isSuccess()) {
                //更新信息
                if (rateEntity != null) {//使用卡成功

                    bindUsingCard();
                    // Fades the empty slot out and the bound card in, then removes the bound item
                    // from the list.
                    animateCardSwap(position);
                } else {//不可使用
                    if (dragState == 1) {
                        touchHelper.rollback();//自动回滚
                    }
                }

                // After a successful drop, clears the helper's over-area and pending flags and
                // re-enables pull-to-refresh, which was turned off when the drag started.
                if (dragState == 1) {
                    touchHelper.setOverUseArea(false);
                    touchHelper.setPending(false);
                    swipeRefreshLayout.setEnabled(true);
                }
            } else {
                // A state of "1001013" shows the fixed arc_has_use_des text; any other failure
                // shows the message from the response.
                if ("1001013".equals(rateEntity.getState())) {
                    showToast(getResources().getString(R.string.arc_has_use_des));
                } else {
                    showToast(rateEntity.getMessage());
                }

                if (dragState == 1) {
                    touchHelper.rollback();//自动回滚
                }

                // On failure rateEntity is restored to the card that was in use before the request,
                // so that later drops and taps are judged against the card actually in use.
                rateEntity = usingEntity;//标示不可使用
            }

        }
    }

    @Override
    public void hideLoading() {
        // Also clears requesting so the flag cannot stay set when loading ends without onResponse.
        requesting = false;
        // requestTag keeps its value until the next request sets it, so this rolls back a drag
        // only while the last request was a bind.
        if (requestTag.equals("ARCAdd")) {
            if (dragState == 1) {
                touchHelper.rollback();//自动回滚
            }
        }
        super.hideLoading();
    }

    @Override
    protected NoDataEntity createNoDataEntity() {
        // Used for the empty list; its button, bt_nodata, is handled in onItemChildClick and opens
        // LotteryActivity.
        NoDataEntity nodata = new NoDataEntity();
        nodata.setTitle("暂无加息卡");
        nodata.setMessage(getResources().getString(R.string.arc_nodata_more_content));
        return nodata;
    }

    @Override
    protected void onItemChildClick(BaseDataAdapter baseDataAdapter, View view, int position, Object object) {
        AddCardRateEntity entity = (AddCardRateEntity) object;
        // entity's static type is AddCardRateEntity, so this call picks the more specific overload
        // below and does not recurse.
        onItemChildClick(baseDataAdapter, view, position, entity);
    }

    protected void onItemChildClick(BaseDataAdapter baseRvAdapter, View view, int position, AddCardRateEntity entity) {
        if (view.getId() == R.id.tv_use) {//使用
            // Only cards in state "2" start a bind; taps on cards in other states do nothing.
            if ("2".equals(entity.getState())) {//可用
                UmengUtils.trackEvent(this, "C009");
                this.position = position;
                // dragState 0 marks a tap, so a failed bind skips the drag rollback.
                this.dragState = 0;
                requestAddCard();
            }
        } else if (view.getId() == R.id.bt_nodata) {//没有数据去抽卡
            UmengUtils.trackEvent(this, "C010");
            openActivity(LotteryActivity.class, false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right_1://右侧第一个图标
                UmengUtils.trackEvent(this, "C008");

                String ruleText = getResources().getString(R.string.arc_help);

                if (!TextUtils.isEmpty(rule)) {
                    // String.replace swaps every "_" in the help text for the rule, so each
                    // placeholder receives the same value.
                    ruleText = ruleText.replace("_", rule);
                }
                new PopupWindowsRule(this, recyclerView, ruleText);

                break;

        }
    }

    /**
     * 播放前面新卡动画
     */
    private void animateCardSwap(final int position) {
        // Hides any leftover drag clone and zeroes its margin so it cannot overlap the card fading
        // in.
        cv_arc_clone.setVisibility(View.GONE);
        resetCloneMargin();

        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float v = (Float) animation.getAnimatedValue();
                cv_arc_using_no.setAlpha(v);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cv_arc_using_no.setVisibility(View.GONE);
                // The using views are set to alpha 0 before they are made visible, so they fade in
                // rather than flash in at full opacity.
                cv_arc_using_has.setAlpha(0.0f);
                tv_add_rate_allrate.setAlpha(0.0f);
                tv_days_sur.setAlpha(0.0f);

                cv_arc_using_has.setVisibility(View.VISIBLE);
                tv_add_rate_allrate.setVisibility(View.VISIBLE);
                tv_days_sur.setVisibility(View.VISIBLE);
                ValueAnimator animator1 = ValueAnimator.ofFloat(0, 1);
                animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        final float v = (float) animation.getAnimatedValue();
                        cv_arc_using_has.setAlpha(v);
                        tv_add_rate_allrate.setAlpha(v);
                        tv_days_sur.setAlpha(v);
                    }
                });

                animator1.setDuration(500);
                animator1.start();
                // Added after start, but the animation ends asynchronously, so the listener is in
                // place before onAnimationEnd fires.
                animator1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        adapter.removeItem(position);
                    }
                });
            }
        });
        animator.setDuration(500);
        animator.start();
    }

    private void showToast(String hint) {
        showHint(hint);
    }

    /**
     * 绑定卡信息
     */
    private void bindCardView(CardView cardView, AddCardRateEntity entity) {
        // Looks up the subviews inside the given card and has adapter2.styleCard style them, so
        // the using slot and the drag clone look like list rows.
        TextView tv_type = (TextView) cardView.findViewById(R.id.tv_type);
        TextView tv_date = (TextView) cardView.findViewById(R.id.tv_date);
        TextView tv_use = (TextView) cardView.findViewById(R.id.tv_use);
        StyleTextView tv_rate = (StyleTextView) cardView.findViewById(R.id.tv_rate);
        TextView tv_stateDes = (TextView) cardView.findViewById(R.id.tv_state_des);
        adapter2.styleCard(this, entity, cardView, tv_type, tv_date, tv_use, tv_rate, tv_stateDes);
    }

    /**
     * 绑定使用中的加息卡
     */
    private void bindUsingCard() {
        // A null or empty state is also set to "4", so the using card is always styled with that
        // state whatever the server sent.
        if (!TextUtils.isEmpty(rateEntity.getState())) {
            if (!rateEntity.getState().equals("4")) {//状态限定在在使用中
                rateEntity.setState("4");
            }
        } else {
            rateEntity.setState("4");
        }
        bindCardView(cv_arc_using_has, rateEntity);

        //剩余时间
        if (!TextUtils.isEmpty(rateEntity.getDaysRemaining())) {
            tv_days_sur.setText("剩余" + rateEntity.getDaysRemaining() + "天");
        } else {
            tv_days_sur.setText("剩余0天");
        }

    }

    /* 拖拽相关  */

    private class DragCallBack extends ItemTouchHelper.Callback {
        int dragFlags = 3;
        int swipeFlags = 32;
        float swipeThreshold = 0.1f; //滑动阀值
        float dragThreshold = 0.7f; //拖动触发阀值
        /**
         * True from drop until the next drag starts; it keeps onDragMove from flagging the use
         * area after the drop.
         */
        private boolean dropped = false;//拖拽是否已结束

        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return swipeThreshold;
        }

        @Override
        public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
            return dragThreshold;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Header and footer rows get no movement flags, so they can be neither dragged nor
            // swiped.
            if (isFixedItem(viewHolder)) {//固定项不可拖拽
                return makeMovementFlags(0, 0);
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
            // Returns true only when both rows share a view type, so a card cannot be moved onto
            // the header or footer.
            return viewHolder.getItemViewType() == viewHolder1.getItemViewType();
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // 2: 开始拖拽，显示拖动卡
            if (actionState == 2 && !isFixedItem(viewHolder)) {
                // Pull-to-refresh is turned off while a card is dragged and turned on again in
                // clearView or after a successful drop.
                swipeRefreshLayout.setEnabled(false);
                startCloneDrag(viewHolder);
                dropped = false;
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public boolean onDragMove(float dX, float dY, int actionState) {
            //长按拖动
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cv_arc_clone.getLayoutParams();
            // For example, a row whose top is 300 px, dragged up by 180 px, puts the clone's top
            // margin at 120.
            params.setMargins(params.leftMargin, (int) (topOffset + dY), params.rightMargin, params.bottomMargin);
            cv_arc_clone.setLayoutParams(params);//移动clone

            // The drop counts as over the use area only while the clone is above
            // adapter2.getTopHeight(), the drag is moving up, the card is not yet dropped and
            // actionState is 1.
            if (params.topMargin < adapter2.getTopHeight() && !dropped && dY < 0 && actionState == 1) {
                touchHelper.setOverUseArea(true);
            } else {
                touchHelper.setOverUseArea(false);
            }

            // Always returns false.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int actionState) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // For a card row, this restores the row's alpha (zeroed by showCloneAt), hides and
            // resets the clone, and marks the drag as dropped.
            super.clearView(recyclerView, viewHolder);

            if (isFixedItem(viewHolder)) {
                swipeRefreshLayout.setEnabled(true);
            } else {
                final View view = viewHolder.itemView;
                view.setAlpha(1.0f);

                cv_arc_clone.setVisibility(View.GONE);
                resetCloneMargin();

                dropped = true;
                swipeRefreshLayout.setEnabled(true);
            }
        }

        private boolean isFixedItem(RecyclerView.ViewHolder viewHolder) {
            // Checks the holder's current adapter position against the adapter's header and footer
            // positions.
            return adapter.isHeader(viewHolder.getAdapterPosition()) || adapter.isFooter(viewHolder.getAdapterPosition());
        }
    }

    /**
     * 重置clone margin
     */
    private void resetCloneMargin() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cv_arc_clone.getLayoutParams();
        // topOffset is also zeroed; showCloneAt sets it again when the next drag starts.
        topOffset = 0;
        params.setMargins(params.leftMargin, (int) topOffset, params.rightMargin, params.bottomMargin);
        cv_arc_clone.setLayoutParams(params);
    }

    private void startCloneDrag(RecyclerView.ViewHolder holder) {
        // The clone is bound first so that it already shows the dragged card's content when it
        // becomes visible.
        bindCloneAt(holder.getAdapterPosition());
        showCloneAt(holder);
    }


    /**
     * 绑定拖动卡
     */
    private void bindCloneAt(int i) {
        AddCardRateEntity remainEntity = (AddCardRateEntity) adapter2.getItem(i);
        bindCardView(cv_arc_clone, remainEntity);
    }

    private void showCloneAt(RecyclerView.ViewHolder viewHolder) {
        View targetView = viewHolder.itemView;
        FrameLayout.LayoutParams cloneLp = (FrameLayout.LayoutParams) cv_arc_clone.getLayoutParams();
        // getTop gives the row's top in its parent, so the clone starts exactly over the row, and
        // the row is made transparent so that only the clone appears to move.
        topOffset = targetView.getTop();
        cloneLp.setMargins(cloneLp.leftMargin, (int) topOffset, cloneLp.rightMargin, cloneLp.bottomMargin);
        cv_arc_clone.setLayoutParams(cloneLp);
        cv_arc_clone.setVisibility(View.VISIBLE);
        viewHolder.itemView.setAlpha(0);
    }
}
