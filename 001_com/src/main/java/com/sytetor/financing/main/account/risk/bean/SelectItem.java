/*
 * Shows one selectable option as a list row. SelectItem supplies the item_risk_select layout and
 * binds the SelectBean held in the inherited data field, writing the option text into tv_select
 * and the checked flag into rb. SelectBean carries the option's strings and a checked flag, and
 * TopicBean keeps a list of these beans as a topic's options.
 */
package com.sytetor.financing.main.account.risk.bean;

import com.sytetor.financing.R;
import com.sytetor.financing.base.rv.adpater.ViewHolder;
import com.sytetor.financing.base.rv.base.BaseItem;

import java.io.Serializable;

public class SelectItem extends BaseItem<SelectItem.SelectBean> implements Serializable {

    @Override
    protected int getLayoutId() {
        return R.layout.item_risk_select;
    }

    @Override
    public void bindView(ViewHolder holder) {
        holder.setText(R.id.tv_select, data.getText());
        holder.setChecked(R.id.rb, data.isChecked());
    }

    public static class SelectBean implements Serializable {
        private String key;
        private String text;
        private String extra;
        private String value;
        private String note;
        /**
         * Boxed but set to false at creation, and the only setter takes a primitive, so isChecked
         * has a value to unbox even before setChecked is called.
         */
        private Boolean checked = false;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }
    }
}
