/*
 * Holds one message-list entry as plain strings; only the type and read state have setters, so
 * every other field keeps whatever value the object was created with.
 */
package com.sytetor.financing.bean.mine.msg;

/**
 * 消息列表中的实体bean
 * 
 */
public class MsgBean {

	/**消息id*/
	private String id;
	/**消息标题*/
	private String title;
	/**消息发布时间*/
	private String publishTime;
	/**消息内容*/
	private String content;
	/**消息类型:系统消息、项目消息、活动消息*/
	private String msgType;
	/**消息阅读状态为是否阅读/N,Y*/
	private String readingStatus;
	/**如果消息是项目消息,为项目id,其它消息为空
	 * 如果消息是系统消息则为空 活动消息为空
	 * */
	private String detailUrl;
	private String linkType;
	
	
	
	
	
	
	public String getContent() {
		return content;
	}
	public String getDetailUrl() {
		return detailUrl;
	}
	public String getId() {
		return id;
	}

	public String getLinkType() {
		return linkType;
	}
	public String getMsgType() {
		return msgType;
	}
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	public String getPublishTime() {
		return publishTime;
	}
	
	/**
	 * Stores the flag unchecked, so any string, including null, is accepted alongside the N and Y
	 * listed in the field comment.
	 */
	public void setReadingStatus(String readingStatus) {
		this.readingStatus = readingStatus;
	}
	public String getReadingStatus() {
		return readingStatus;
	}
	public String getTitle() {
		return title;
	}
	
}
