package com.sytetor.financing.bean.home.newtask;

/**
 * One new-user task. taskStatus "0" means the task can still be done.
 */
public class NewTaskBean {

    private String code;
    private String linkName;
    private String taskName;
    private String taskStatus;

    public String getCode() {
        return code;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }
}
