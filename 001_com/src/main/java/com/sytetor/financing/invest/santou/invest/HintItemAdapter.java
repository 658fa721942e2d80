/*
 * Binds the detail rows of SanTouInvestInfoBean into the key/value layout item_dialog_hint and
 * treats the last row as a summary. That row shows the view_dialog_hint element, uses larger text
 * and a taller height, and always uses the black font color. The style string given at
 * construction sets the weight of the last row's right text and the color of every other row.
 */
package com.sytetor.financing.invest.santou.invest;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.invest.invest.SanTouInvestInfoBean;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class HintItemAdapter extends BaseAdapter<SanTouInvestInfoBean.InvestDetailBean> {
    /**
     * Only "1" and "2" are tested. Any other value, including null, leaves the other rows at color
     * value 0 and gives the last row's right text the default typeface.
     */
    private String style;

    public HintItemAdapter(Context context, String style) {
        super(context);
        this.style = style;
    }


    @Override
    public void convert(BaseViewHolder helper, SanTouInvestInfoBean.InvestDetailBean item, int position) {

        // The last position is getData().size() - 1. With three rows, only position 2 gets the
        // hint view, the bold choice and the larger sizes below.
        if (getData().size() - 1 == position) {
            helper.setVisible(R.id.view_dialog_hint, true);
            if ("2".equals(style)) {
                ((TextView) helper.getView(R.id.tv_dialog_hint_right)).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                ((TextView) helper.getView(R.id.tv_dialog_hint_right)).setTypeface(Typeface.DEFAULT);
            }
        } else {
            helper.setVisible(R.id.view_dialog_hint, false);
        }


        // TextView.setTextSize reads these numbers as scaled pixels. The last row gets 17 on the
        // left and 23 on the right, and the other rows get 15 on both sides. Heights come from the
        // dp_60 and dp_50 dimension resources.
        int textSizeLeft = 15;
        int textSizeRight;
        int height;

        if (position == getData().size() - 1) {
            textSizeLeft = 17;
            textSizeRight = 23;
            height = ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_60);
        } else {
            textSizeRight = 15;
            height = ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_50);
        }
        ((TextView) helper.getView(R.id.tv_dialog_hint_left)).setHeight(height);
        ((TextView) helper.getView(R.id.tv_dialog_hint_right)).setHeight(height);

        ((TextView) helper.getView(R.id.tv_dialog_hint_left)).setTextSize(textSizeLeft);
        ((TextView) helper.getView(R.id.tv_dialog_hint_right)).setTextSize(textSizeRight);

        int fontColor = 0;
        if (position == getData().size() - 1) {
            fontColor = ResUtil.getResColor(mContext, R.color.sys_color_font_black);
        } else {
            if ("1".equals(style)) {
                fontColor = ResUtil.getResColor(mContext, R.color.sys_color_font_somber);
            } else if ("2".equals(style)) {
                fontColor = ResUtil.getResColor(mContext, R.color.sys_color_font_black);
            }
        }
        // Both columns share one color. The key then fills the left column and the value fills the
        // right.
        helper.setTextColor(R.id.tv_dialog_hint_left, fontColor);
        helper.setTextColor(R.id.tv_dialog_hint_right, fontColor);
        helper.setText(R.id.tv_dialog_hint_left, item.getKey());
        helper.setText(R.id.tv_dialog_hint_right, item.getValue());


    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_dialog_hint;
    }
}
