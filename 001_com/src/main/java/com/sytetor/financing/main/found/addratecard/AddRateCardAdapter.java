/*
 * Draws a grouped list of rate cards. Item rows go through bindCard, which styles the card with
 * styleCard and then sets the bottom margin and the drag behaviour. The header row's holder is
 * only stored, so that getHalfHeight can report half of its height. styleCard picks one of four
 * looks from the entity's status string. Settings that only one branch changes, namely the use
 * button's size and the state label's visibility, are reset at its start so a recycled row does
 * not carry them over.
 */
package com.sytetor.financing.main.found.addratecard;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseGroupAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.AddCardRateEntity;
import com.sytetor.financing.main.found.addratecard.drag.ItemTouchHelper;
import com.sytetor.financing.view.SelectorUtils;
import com.sytetor.financing.view.StyleTextView;

public class AddRateCardAdapter extends BaseGroupAdapter {

    /**
     * Set from outside through setItemTouchHelper. While it is null, a long press on a usable card
     * is still consumed but starts no drag.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Holder of the header row, last stored by bindHeadData and read by getHalfHeight. It stays
     * null until a header has been bound.
     */
    private BaseViewHolder currentHolder;

    /**
     * Used for item rows only. The item must be an AddCardRateEntity, or the cast throws
     * ClassCastException.
     */
    @Override
    public void bindData(BaseViewHolder viewHolder, Object item) {
        AddCardRateEntity entity = (AddCardRateEntity) item;
        bindCard(viewHolder, entity);
    }

    /**
     * Nothing from the entity is drawn into the header here. The holder is only kept so its height
     * can be measured later.
     */
    @Override
    public void bindHeadData(BaseViewHolder viewHolder, Object item) {
        AddCardRateEntity entity = (AddCardRateEntity) item;
        setCurrentHolder(viewHolder, entity);
    }

    /**
     * Passes the item row layout id and the header row layout id to the base adapter.
     */
    public AddRateCardAdapter(int layoutResId, int layoutHeadId) {
        super(layoutResId, layoutHeadId);
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    /**
     * Styles the card first, then fixes its bottom margin and its long-press drag from the
     * holder's position and the entity's status.
     */
    public void bindCard(final BaseViewHolder holder, AddCardRateEntity entity) {
        CardView card = (CardView) holder.getView(R.id.card);
        TextView date = (TextView) holder.getView(R.id.tv_date);
        TextView type = (TextView) holder.getView(R.id.tv_type);
        TextView use = (TextView) holder.getView(R.id.tv_use);
        StyleTextView rate = (StyleTextView) holder.getView(R.id.tv_rate);
        TextView arc_state_des = (TextView) holder.getView(R.id.tv_state_des);

        styleCard(mContext, entity, card, type, date, use, rate, arc_state_des);

        // The row position is stored as the card's tag and compared with getDataCount() - 1. With
        // 5 items, position 4 gets a 20dp bottom margin and positions 0 to 3 get 10dp.
        card.setTag(holder.getItemPosition());
        // Both branches set the margin because recycled views keep their old layout params. A row
        // that was once last would otherwise keep its 20dp.
        if ((int) card.getTag() == getDataCount() - 1) {// 最后一条数据
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) card.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, mContext.getResources().getDisplayMetrics()));
            card.setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) card.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, mContext.getResources().getDisplayMetrics()));
            card.setLayoutParams(params);
        }

        if ("2".equals(entity.getStatus())) {// 仅可使用卡片添加拖动事件
            holder.convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemTouchHelper != null) {
                        itemTouchHelper.startDrag(holder);
                    }
                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });
            holder.addClickableView(R.id.tv_use);
        } else {
            // Clearing the listener stops a recycled view that once held a usable card from still
            // starting a drag.
            holder.convertView.setOnLongClickListener(null);
        }
    }

    /**
     * A null or unknown status falls through to the last branch. Text sizes are set in raw pixels
     * taken from dimension resources, so they are not scaled a second time.
     */
    public void styleCard(Context context, AddCardRateEntity entity, CardView card, TextView type, TextView date,
                          TextView use, StyleTextView rate, TextView arc_state_des) {
        String status = entity.getStatus();
        // The entity colour must be a string that Color.parseColor accepts, such as "#RRGGBB";
        // anything else throws IllegalArgumentException.
        card.setCardBackgroundColor(Color.parseColor(entity.getColor()));
        // The "4" branch fixes this view at 20dp square, so every call first resets it to
        // WRAP_CONTENT.
        RelativeLayout.LayoutParams useParams = (RelativeLayout.LayoutParams) use.getLayoutParams();
        useParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        useParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        use.setLayoutParams(useParams);
        // The "4" branch hides the state label, so it is made visible again before any branch
        // runs.
        arc_state_des.setVisibility(View.VISIBLE);
        if ("2".equals(status)) {// 可使用
            type.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
            // 加息**天
            String addDays = "(加息" + entity.getDaysRemaining() + "天)";
            String addDescription = entity.getActivityName() + addDays;
            // indexOf finds the first match of the suffix. For a name of 4 characters followed by
            // a 6-character suffix, start is 4 and end is 10, so only the suffix is drawn at the
            // ts_13 size.
            int start = addDescription.indexOf(addDays);
            int end = start + addDays.length();
            SpannableString spannableString = new SpannableString(addDescription);
            AbsoluteSizeSpan daySpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(R.dimen.ts_13));
            spannableString.setSpan(daySpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            type.setText(spannableString);
            date.setText("到期截止日：" + entity.getExpireDate());
            date.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
            date.setVisibility(View.VISIBLE);
            use.setBackgroundDrawable(SelectorUtils.createSelector(context, R.drawable.
                            bt_arc_un_used_normal,
                    R.drawable.bt_arc_un_used_pressed, R.drawable.bt_arc_un_used_focus));
            // The button text uses the card's own background colour.
            use.setTextColor(Color.parseColor(entity.getColor()));
            use.setText(context.getResources().getString(R.string.arc_immediate_use));
            use.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_13));
            use.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_13),
                    context.getResources().getDimensionPixelSize(R.dimen.dp_3),
                    context.getResources().getDimensionPixelSize(R.dimen.dp_13),
                    context.getResources().getDimensionPixelSize(R.dimen.dp_3));

            applyRateText(context, rate, entity.getRate(), R.color.colorFFFFFF);
            // Removes the badge background and padding that a recycled expired or used row may
            // have left behind.
            arc_state_des.setBackgroundDrawable(null);
            arc_state_des.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
            arc_state_des.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_10));
            arc_state_des.setText(entity.getDescribe());
            arc_state_des.setPadding(0, 0, 0, 0);
        } else if ("4".equals(status)) {
            type.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
            type.setText(entity.getActivityName());
            // The date is always rewritten with the end date and made visible.
            date.setText("加息至：" + entity.getEndDate());
            date.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
            date.setVisibility(View.VISIBLE);
            // The use view becomes a 20dp icon with no text and no padding. Its size is reset to
            // WRAP_CONTENT at the start of the next styleCard call.
            use.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.img_duihao));
            use.setText("");
            use.setPadding(0, 0, 0, 0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) use.getLayoutParams();
            params.width = context.getResources().getDimensionPixelOffset(R.dimen.dp_20);
            params.height = context.getResources().getDimensionPixelOffset(R.dimen.dp_20);
            use.setLayoutParams(params);

            applyRateText(context, rate, entity.getRate(), R.color.colorFFFFFF);
            arc_state_des.setVisibility(View.GONE);
        } else if ("5".equals(status)) {// 已过期
            type.setTextColor(context.getResources().getColor(R.color.color_black_qian));
            type.setText(entity.getActivityName());
            // INVISIBLE rather than GONE keeps the date's space in the layout. Only the "2" and
            // "4" branches make it visible again.
            if (date.getVisibility() == View.VISIBLE) {
                date.setVisibility(View.INVISIBLE);
            }
            use.setBackgroundDrawable(null);
            use.setTextColor(context.getResources().getColor(R.color.color_black_qian));
            use.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_11));
            use.setPadding(0, 0, 0, 0);
            use.setText("到期截止日:" + entity.getExpireDate());

            applyRateText(context, rate, entity.getRate(), R.color.color_black_qian);
            arc_state_des.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
            arc_state_des.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_11));
            arc_state_des.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_10),
                    context.getResources().getDimensionPixelSize(R.dimen.dp_2),
                    context.getResources().getDimensionPixelSize(R.dimen.dp_10),
                    context.getResources().getDimensionPixelSize(R.dimen.dp_2));
            arc_state_des.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bt_arc_has_expried_normal));
            // A non-empty status value from the entity wins. A null or empty one falls back to the
            // built-in expired text.
            if (!TextUtils.isEmpty(entity.getStatusValue())) {
                arc_state_des.setText(entity.getStatusValue());
            } else {
                arc_state_des.setText(context.getResources().getString(R.string.arc_has_expired));
            }
        } else {
            type.setTextColor(context.getResources().getColor(R.color.color_black_qian));
            type.setText(entity.getActivityName());
            if (date.getVisibility() == View.VISIBLE) {
                date.setVisibility(View.INVISIBLE);
            }
            use.setBackgroundDrawable(null);
            use.setTextColor(context.getResources().getColor(R.color.color_black_qian));
            use.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_11));
            use.setPadding(0, 0, 0, 0);
            // Instead of a button, the use slot shows the validity range as startDate-endDate.
            use.setText(entity.getStartDate() + "-" + entity.getEndDate());

            applyRateText(context, rate, entity.getRate(), R.color.color_black_qian);
            arc_state_des.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
            arc_state_des.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_11));
            arc_state_des.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_10),
                    context.getResources().getDimensionPixelSize(R.dimen.dp_2),
                    context.getResources().getDimensionPixelSize(R.dimen.dp_10),
                    context.getResources().getDimensionPixelSize(R.dimen.dp_2));
            // Same layout as the expired branch, but with the used badge background and the used
            // text as the fallback.
            arc_state_des.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bt_arc_has_used_normal));
            if (!TextUtils.isEmpty(entity.getStatusValue())) {
                arc_state_des.setText(entity.getStatusValue());
            } else {
                arc_state_des.setText(context.getResources().getString(R.string.arc_has_used));
            }
        }
    }

    @Override
    public long getItemDelay(int i) {
        return 100;
    }

    /**
     * The entity argument is ignored; only the holder is kept.
     */
    public void setCurrentHolder(BaseViewHolder holder, AddCardRateEntity entity) {
        currentHolder = holder;
    }

    /**
     * The height is divided as an int before it becomes a float. A 101px header therefore gives
     * 50.0, and 0.0 is returned while no header holder is stored.
     */
    public float getHalfHeight() {
        return currentHolder != null ? (currentHolder.convertView.getBottom() - currentHolder.convertView.getTop()) / 2 : 0.0f;
    }

    /**
     * Skips the call when the rate view is null. rateText is drawn unchanged, so a null rate shows
     * as "null%".
     */
    private void applyRateText(Context context, StyleTextView rate, String rateText, int color) {
        if (rate != null) {
            int styledColor = context.getResources().getColor(color);
            // Sizes are converted from sp to pixels with the device's display metrics and cut to
            // int.
            int valueSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40f, context.getResources().getDisplayMetrics());
            int percentSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, context.getResources().getDisplayMetrics());
            StyleTextView.TextStyle valueStyle = new StyleTextView.TextStyle(rateText, valueSize, styledColor, false);
            StyleTextView.TextStyle percentStyle = new StyleTextView.TextStyle("%", percentSize, styledColor, true);
            // A rateText of "8.5" gives "8.5%", with the number at 40sp and the percent sign at
            // 20sp, both in the same colour.
            rate.setStyledText(rateText + "%", valueStyle, percentStyle);
        }
    }

}
