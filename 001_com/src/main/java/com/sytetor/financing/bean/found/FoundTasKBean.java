/*
 * Describes one task entry on the discovery screen, with a name, an image id and a description,
 * and derives a numeric task type from the name. getTaskType scans the name for keywords in a
 * fixed order and returns one of the FoundTaskType constants.
 */
package com.sytetor.financing.bean.found;

public class FoundTasKBean {

	private String taskName;
	private int imgId;
	private String taskDes;
	private int taskType;
	
	public int getImgId() {
		return imgId;
	}
	
	public void setImgId(int imgId) {
		this.imgId = imgId;
	}
	
	public String getTaskName() {
		return taskName;
	}
	
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	
	public String getTaskDes() {
		return taskDes;
	}

	public void setTaskDes(String taskDes) {
		this.taskDes = taskDes;
	}

	/**
	 * The first keyword found wins, so order matters: a name containing both 福利 and 任务 gets
	 * FOUND_SHARE_WELFARE (1). With no match, the last stored taskType is returned, which is 0
	 * (FOUND_SIGN) on a new object. A null taskName throws NullPointerException.
	 */
	public  int getTaskType() {
		if (taskName.contains("签到")) {
			taskType = FoundTaskType.FOUND_SIGN;
		}else if (taskName.contains("福利")) {
			taskType = FoundTaskType.FOUND_SHARE_WELFARE;
		}else if (taskName.contains("卡券")) {
			taskType = FoundTaskType.FOUND_CARD;
		}else if (taskName.contains("任务")) {
			taskType = FoundTaskType.FOUND_NEW_TASK;
		}else if (taskName.contains("风险")) {
			taskType = FoundTaskType.FOUND_RISK;
		}else if (taskName.contains("计算器")) {
			taskType = FoundTaskType.FOUND_MEASURE;
		}else if (taskName.contains("客服")) {
			taskType = FoundTaskType.FOUND_CUSTOME;
		}else if (taskName.contains("我们")) {
			taskType = FoundTaskType.FOUND_OTHEN_WE;
		}else if (taskName.contains("帮助")) {
			taskType = FoundTaskType.FOUND_HELP;
		}
		return taskType;
	}
	
	/**
	 * Holds the values 0 to 8 that getTaskType can return; taskType has no setter, so these and
	 * the default 0 are its only values.
	 */
	public static class FoundTaskType{ 
		public static final int FOUND_SIGN = 0;
		public static final int FOUND_SHARE_WELFARE = 1;
		public static final int FOUND_CARD = 2;
		public static final int FOUND_NEW_TASK = 3;
		public static final int FOUND_RISK = 4;
		public static final int FOUND_MEASURE = 5;
		public static final int FOUND_CUSTOME = 6;
		public static final int FOUND_OTHEN_WE = 7;
		public static final int FOUND_HELP = 8;
		
	}
	
	
}
