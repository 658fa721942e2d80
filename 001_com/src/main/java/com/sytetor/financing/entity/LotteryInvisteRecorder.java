/*
 * Holds a lottery sharing summary and the list of people recorded against it. The JSON constructor
 * reads three top-level strings, while parseList turns each element of the "list" array into an
 * InvesteRecorder. InvesteRecorder is an inner class, so every instance is tied to the
 * LotteryInvisteRecorder that created it.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotteryInvisteRecorder extends BaseEntity implements
		BaseParseTool<LotteryInvisteRecorder.InvesteRecorder> {

	/**
	 * Lets parseList be called on an instance built without a response.
	 */
	public LotteryInvisteRecorder() {

	}

	public LotteryInvisteRecorder(JSONObject jsonObject) {
		super(jsonObject);
		if (jsonObject != null) {
			setZLiQuNum(jsonObject.optString("zLiQuNum", ""));
			setZBankNum(jsonObject.optString("zBankNum", ""));
			setShareSumMoney(jsonObject.optString("shareSumMoney", ""));
		}
	}

	private String zLiQuNum;

	private String zBankNum;

	private String shareSumMoney;

	@Override
	public ArrayList<InvesteRecorder> parseList(JSONObject jsonObject) {
		// A new list is made on each call and returned even when CommonUtil.isEmpty reports the
		// argument or its "list" array as empty, so a returned value is not null.
		ArrayList<InvesteRecorder> recorders = new ArrayList<LotteryInvisteRecorder.InvesteRecorder>();
		if (!CommonUtil.isEmpty(jsonObject)) {
			JSONArray jsonArray = jsonObject.optJSONArray("list");
			if (!CommonUtil.isEmpty(jsonArray)) {
				for (int i = 0; i < jsonArray.length(); i++) {
					InvesteRecorder recorder = new InvesteRecorder();
					JSONObject object = null;
					try {
						object = (JSONObject) jsonArray.get(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// When get throws JSONException, object stays null and a blank recorder is
					// still added, keeping one entry per array element.
					if (object != null) {
						recorder.setCreateDate(object.optString("createDate",
								""));
						recorder.setHeadimgUrl(object.optString("headimgUrl",
								""));
						// The JSON key "id" is stored as recordId.
						recorder.setRecordId(object.optString("id", ""));
						recorder.setNickName(object.optString("nickName", ""));
						recorder.setState(object.optString("state", ""));
					}
					recorders.add(recorder);
				}
			}
		}
		return recorders;
	}

	public String getZLiQuNum() {
		return zLiQuNum;
	}

	public void setZLiQuNum(String zLiQuNum) {
		this.zLiQuNum = zLiQuNum;
	}

	public String getZBankNum() {
		return zBankNum;
	}

	public void setZBankNum(String zBankNum) {
		this.zBankNum = zBankNum;
	}

	public String getShareSumMoney() {
		return shareSumMoney;
	}

	public void setShareSumMoney(String shareSumMoney) {
		this.shareSumMoney = shareSumMoney;
	}

	/**
	 * Non-static, so code outside this class must create one through an existing
	 * LotteryInvisteRecorder instance, as in outer.new InvesteRecorder().
	 */
	public class InvesteRecorder {
		private String createDate;
		private String headimgUrl;
		private String nickName;
		private String state;

		private String recordId;

		public String getCreateDate() {
			return createDate;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}

		public String getHeadimgUrl() {
			return headimgUrl;
		}

		public void setHeadimgUrl(String headimgUrl) {
			this.headimgUrl = headimgUrl;
		}

		public void setRecordId(String recordId) {
			this.recordId = recordId;
		}

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public String getState() {
			return state;
		}

		public void setState(String state) {
			this.state = state;
		}

	}
}
