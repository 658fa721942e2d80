/*
 * Binds trade records to list rows under year sticky headers. Each row picks its icon from the
 * trade type code, shows the sign with the amount, the type text and a month/day time, and colours
 * the amount by trade state. The record type set by the fragment decides whether transfer and
 * expiry rows also get a principal-and-gain hint.
 */
package com.sytetor.financing.mine.traderecord;

import android.content.Context;

import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.mine.traderecord.TradeRecordBean;
import com.sytetor.financing.common.widget.rv.adapter.StickyNormalAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

/**
 *
 *交易信记录Adapter
 */
public class TradeRecordAdapter extends StickyNormalAdapter<TradeRecordBean> {

    String moneyText;
    /**
     * Tab index of the owning fragment, 0 to 5; only 4 and 5 turn on the hint line.
     */
    private int recordType;

    public TradeRecordAdapter(Context mContext) {
        super(mContext);
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    @Override
    public void bindData(BaseViewHolder holder, TradeRecordBean stickyModel) {
        // The header id holds the year, so a header id of 2019 shows as 2019 followed by the
        // year/unit suffix.
        holder.setText(R.id.tv_sticky,  stickyModel.getHeaderId() + "年（单位:元）");
    }

    @Override
    public void convert(BaseViewHolder holder, TradeRecordBean model, int position) {
        // Type codes 1 to 5 each choose an icon; any other code sets no icon here.
        if("1".equals(model.getTradeTypeValue())){
            holder.setImageResId(R.id.iv_trade_type, R.mipmap.ic_trade_record_recharge, mContext);
        }else if("2".equals(model.getTradeTypeValue())){
            holder.setImageResId(R.id.iv_trade_type, R.mipmap.ic_trade_record_withdraw, mContext);
        }else if("3".equals(model.getTradeTypeValue())){
            holder.setImageResId(R.id.iv_trade_type, R.mipmap.ic_trade_record_invest, mContext);
        }else if("4".equals(model.getTradeTypeValue())){
            holder.setImageResId(R.id.iv_trade_type, R.mipmap.ic_trade_record_turn_out, mContext);
            //底下的提示
            if(recordType == 4 || recordType == 5){
                holder.setText(R.id.tv_trade_hint, "本金" + model.getRedeemMoney() + " 获得" + model.getRedeemIncome());
            }
        }else if("5".equals(model.getTradeTypeValue())){
            holder.setImageResId(R.id.iv_trade_type, R.mipmap.ic_trade_record_expiry_date, mContext);
            //底下的提示
            if(recordType == 4 || recordType == 5){
                holder.setText(R.id.tv_trade_hint, "本金" + model.getRedeemMoney() + " 获得" + model.getRedeemIncome());
            }
        }
        // Sign and amount are joined with a space: sign "+" and amount "100.00" give "+ 100.00".
        // The colour branch below tests this text for a plus.
        moneyText = model.getSingle() + " " + model.getTradeMoney();
        holder.setText(R.id.tv_trade_money, moneyText);
        holder.setText(R.id.tv_trade_type, model.getTradeType());
        holder.setText(R.id.tv_trade_date, DateUtil.format(model.getCreateDate(), "MM/dd HH:mm"));
        // State codes 0 and 5 use color_11AB6B and 2 uses the red font colour. Any other state
        // uses color_0F8CD7 when the money text contains a plus, and black otherwise.
        if("0".equals(model.getTradeStateValue()) || "5".equals(model.getTradeStateValue())){
            holder.setTextColor(R.id.tv_trade_money, ResUtil.getResColor(mContext, R.color.color_11AB6B));
        }else if("2".equals(model.getTradeStateValue())){
            holder.setTextColor(R.id.tv_trade_money, ResUtil.getResColor(mContext, R.color.sys_color_font_red));
        } else{
            if(moneyText.contains("+")){
                holder.setTextColor(R.id.tv_trade_money, ResUtil.getResColor(mContext, R.color.color_0F8CD7));
            }else{
                holder.setTextColor(R.id.tv_trade_money, ResUtil.getResColor(mContext, R.color.sys_color_font_black));
            }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_trade_recorder;
    }
}
