/*
 * Pairs one chosen option, a SelectItem.SelectBean, with the TopicResult question it answers, so a
 * selection travels together with its question. Both fields can be set in the constructor or later
 * through setters, and toString prints them side by side.
 */
package com.sytetor.financing.bean.home.risk;

import com.sytetor.financing.home.risk.SelectItem;

/**
 * 选择答案和对应的题目
 *
 */
public class AnswerBean {

	private SelectItem.SelectBean answer;
	private TopicResult topic;

	public AnswerBean() {
	}

	public AnswerBean(SelectItem.SelectBean answer, TopicResult topic) {
		this.answer = answer;
		this.topic = topic;
	}

	public SelectItem.SelectBean getAnswer() {
		return answer;
	}

	public void setAnswer(SelectItem.SelectBean answer) {
		this.answer = answer;
	}

	public TopicResult getTopic() {
		return topic;
	}

	public void setTopic(TopicResult topic) {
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
