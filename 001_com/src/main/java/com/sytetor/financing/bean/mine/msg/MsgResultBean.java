/*
 * Pairs a string address with the list of message entries, both exposed through getters only.
 */
package com.sytetor.financing.bean.mine.msg;

import java.util.List;

/**
 * 消息列表中的返回结果bean
 * 
 */
public class MsgResultBean {

	private String wapAddress;
	private List<MsgBean> listMessage;

	public List<MsgBean> getListMessage() {
		return listMessage;
	}

	public String getWapAddress() {
		return wapAddress;
	}

}
