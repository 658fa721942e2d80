/*
 * Holds the update answer as text. status is the only field with a setter, so it alone can be
 * changed after the answer is read; version, url, title, description and patchStatus stay as
 * received.
 */
package com.sytetor.financing.bean.start.update;

/**
 * App and patch update answer. status "2" forces the update.
 */
public class VersionUpdate {

    private String status;
    private String version;
    private String url;
    private String title;
    private String description;
    private String patchStatus;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPatchStatus() {
        return patchStatus;
    }
}
