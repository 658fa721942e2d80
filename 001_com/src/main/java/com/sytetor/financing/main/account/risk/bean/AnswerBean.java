/*
 * Pairs a chosen SelectItem.SelectBean option with the TopicBean it answers; only the option has a
 * getter, and toString prints both fields through their own toString.
 */
package com.sytetor.financing.main.account.risk.bean;

public class AnswerBean {
    private SelectItem.SelectBean answer;
    private TopicBean topic;

    public SelectItem.SelectBean getAnswer() {
        return answer;
    }

    public void setAnswer(SelectItem.SelectBean answer) {
        this.answer = answer;
    }

    public void setTopic(TopicBean topic) {
        this.topic = topic;
    }

    @Override
    public String toString() {
        return "AnswerBean{" +
                "answer=" + answer +
                ", topic=" + topic +
                '}';
    }
}
