/*
 * Defines one option row in a topic's option list and its data bean. The bean is filled by
 * RiskPresenter from JSON. Its checked flag is toggled by TopicFragment's click handler, and its
 * score is read by RiskActivity when the answers are submitted.
 */
package com.sytetor.financing.home.risk;

import com.sytetor.financing.R;
import com.sytetor.grecycleview.item.BaseLayoutItem;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

import java.io.Serializable;

public class SelectItem extends BaseLayoutItem<SelectItem.SelectBean> implements Serializable {

    /**
     * The flag is applied both as the row's selected state and as the radio button's checked
     * state, so the two always agree after a refresh.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, SelectBean bean, int position) {
        holder.setText(R.id.tv_topic_item_des, bean.getChooseContent());
        holder.setSelected(R.id.rel_select, bean.isHasChecked());
        holder.setChecked(R.id.rb, bean.isHasChecked());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_topic;
    }

   /**
    * Serializable so it can travel inside a TopicResult through fragment arguments.
    */
   public static class SelectBean implements Serializable {
        /**
         * Starts false, so an option is shown unchecked until it is tapped.
         */
        private Boolean hasChecked=false;
        private String choose;
        private String chooseContent;
        private String id;
        /**
         * Kept as the string received from the server. RiskActivity joins these strings directly
         * to build the submission.
         */
        private String score;
        private String titlId;

       public boolean isHasChecked() {
           return hasChecked;
       }

       public void setHasChecked(boolean hasChecked) {
           this.hasChecked = hasChecked;
       }

       public void setChoose(String choose) {
           this.choose = choose;
       }

       public String getChooseContent() {
           return chooseContent;
       }

       public void setChooseContent(String chooseContent) {
           this.chooseContent = chooseContent;
       }

       public void setId(String id) {
           this.id = id;
       }

       public String getScore() {
           return score;
       }

       public void setScore(String score) {
           this.score = score;
       }

       public void setTitlId(String titlId) {
           this.titlId = titlId;
       }
   }



}
