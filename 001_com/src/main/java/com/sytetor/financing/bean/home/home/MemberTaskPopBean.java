/*
 * Carries the content of the home member-task popup as string fields: a flag, the title, the task
 * name and code, the count of unfinished tasks, the reward and a closing tip. It only stores and
 * returns values, and no getter adds a default, so each returns null when its field was never set.
 * All fields are Strings, so the object can go through Java serialization.
 */
package com.sytetor.financing.bean.home.home;

import java.io.Serializable;

/**
 * 首页-会员任务
 */

public class MemberTaskPopBean implements Serializable {

    /**
     * Compared as text; this class treats no value specially.
     */
    private String pop;//1代表今日有任务
    private String tailTip;//尾部提示信息
    private String taskName;//任务标签
    private String title;//弹框标题
    private String unFinishTaskNum;//待完成任务次数
    private String awardMoney;//任务奖励
    private String taskCode;//任务编号

    public String getPop() {
        return pop;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }

    public String getTailTip() {
        return tailTip;
    }

    public void setTailTip(String tailTip) {
        this.tailTip = tailTip;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnFinishTaskNum() {
        return unFinishTaskNum;
    }

    public void setUnFinishTaskNum(String unFinishTaskNum) {
        this.unFinishTaskNum = unFinishTaskNum;
    }

    public String getAwardMoney() {
        return awardMoney;
    }

    public void setAwardMoney(String awardMoney) {
        this.awardMoney = awardMoney;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }
}
