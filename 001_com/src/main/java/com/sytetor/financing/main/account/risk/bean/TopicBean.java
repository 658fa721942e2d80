/*
 * Holds a question title and its list of SelectItem.SelectBean options as plain get/set fields;
 * getOptions returns the stored list itself, so callers' changes reach this bean.
 */
package com.sytetor.financing.main.account.risk.bean;

import java.io.Serializable;
import java.util.List;

public class TopicBean implements Serializable {
    private String title;
    private List<SelectItem.SelectBean> options;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SelectItem.SelectBean> getOptions() {
        return options;
    }

    public void setOptions(List<SelectItem.SelectBean> options) {
        this.options = options;
    }
}
