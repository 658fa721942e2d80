/*
 * Holds the startup check response: version data, forced-update texts, a startup link held as a
 * HomeLink object and skin settings. All members are plain getters and setters with no checks, and
 * every field other than startup is a String, so version values arrive as text and are not
 * compared or parsed here.
 */
package com.sytetor.financing.bean.start.splash;

import com.sytetor.financing.bean.common.HomeLink;

/**
 * 检查新版本
 */
@SuppressWarnings("unused")
public class SplashResult {

    /**
     * Fields start null and keep whatever reference a setter passes, including null or an empty
     * string.
     */
    private String description;
    private String forceDescription;
    private String forceTitle;
    /**
     * The one non-String field; it is stored and returned by reference, so changes made to the
     * HomeLink object later show through this bean.
     */
    private HomeLink startup;
    private String status;
    private String title;
    private String url;
    private String version;
    private String versionShow;
    private String skinFlag;
    private String skinBagUrl;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getForceDescription() {
        return forceDescription;
    }

    public void setForceDescription(String forceDescription) {
        this.forceDescription = forceDescription;
    }

    public String getForceTitle() {
        return forceTitle;
    }

    public void setForceTitle(String forceTitle) {
        this.forceTitle = forceTitle;
    }

    public HomeLink getStartup() {
        return startup;
    }

    public void setStartup(HomeLink startup) {
        this.startup = startup;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionShow() {
        return versionShow;
    }

    public void setVersionShow(String versionShow) {
        this.versionShow = versionShow;
    }

    /**
     * skinFlag and skinBagUrl are stored as independent strings; nothing in this class ties one to
     * the other or checks the URL.
     */
    public String getSkinFlag() {
        return skinFlag;
    }

    public void setSkinFlag(String skinFlag) {
        this.skinFlag = skinFlag;
    }

    public String getSkinBagUrl() {
        return skinBagUrl;
    }

    public void setSkinBagUrl(String skinBagUrl) {
        this.skinBagUrl = skinBagUrl;
    }

    @Override
    public String toString() {
        // Builds a debug string where String fields are quoted and startup is not; startup is
        // appended through its own toString, so a null startup prints as startup=null, while a
        // null title prints as title='null'.
        return "SplashResult{" +
                "description='" + description + '\'' +
                ", forceDescription='" + forceDescription + '\'' +
                ", forceTitle='" + forceTitle + '\'' +
                ", startup=" + startup +
                ", status='" + status + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", version='" + version + '\'' +
                ", versionShow='" + versionShow + '\'' +
                ", skinFlag='" + skinFlag + '\'' +
                ", skinBagUrl='" + skinBagUrl + '\'' +
                '}';
    }
}
