/*
 * Holds a version-check result read from JSON, either from an already parsed object or from raw
 * JSON text, and the two constructors fill different fields. The object constructor also passes
 * the data to BaseEntity and reads title, description and an optional startup link. The string
 * constructor reads forceTitle and forceDescription instead. Fields that the chosen constructor
 * does not read stay null.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.utils.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpdate extends BaseEntity {

    private String status;
    private String version;
    private String url;
    private String title;
    private String description;
    private String forceTitle;

    private String forceDescription;

    private HomeLink startup;

    public VersionUpdate(JSONObject data) {
        super(data);
        if (data != null) {
            status = data.optString("status");
            version = data.optString("version", "");
            url = data.optString("url", "");
            title = data.optString("title", "");
            description = data.optString("description", "");
            // A startup link is built only when the "startup" object is present and
            // CommonUtil.isEmpty reports it non-empty; otherwise startup stays null.
            if (!CommonUtil.isEmpty(data.optJSONObject("startup")))
                startup = new HomeLink(data.optJSONObject("startup"));
        }
    }


    /**
     * Parses the raw text itself. A JSONException is printed and swallowed, and a null string is
     * ignored; both leave every field null. BaseEntity is built through its no-argument
     * constructor here, so the base class receives no data.
     */
    public VersionUpdate(String data) {
        if (data != null) {
            try {
                JSONObject object = new JSONObject(data);
                if (!CommonUtil.isEmpty(object)) {
                    setStatus(object.optString("status"));
                    setVersion(object.optString("version"));
                    setUrl(object.optString("url"));
                    setForceTitle(object.optString("forceTitle"));
                    setForceDescription(object.optString("forceDescription"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }


    public String getDescription() {
        return description;
    }

    public String getForceTitle() {
        return forceTitle;
    }

    public void setForceTitle(String forceTitle) {
        this.forceTitle = forceTitle;
    }

    public String getForceDescription() {
        return forceDescription;
    }

    public void setForceDescription(String forceDescription) {
        this.forceDescription = forceDescription;
    }

    public HomeLink getStartup() {
        return startup;
    }


}
