/*
 * Holds the id, title, content, activity, action type and display time of a shown push
 * notification. Only setters exist, so the values cannot be read back through this class.
 */
package com.sytetor.financing.push;

/**
 * 推送通知的消息model
 */
public class XGNotification {

    private Long msgId;

    private String title;

    private String content;

    @SuppressWarnings("unused")
    private String activity;

    @SuppressWarnings("unused")
    private int actionType;

    /**
     * Local display time as yyyy-MM-dd HH:mm:ss text.
     */
    private String time;

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
