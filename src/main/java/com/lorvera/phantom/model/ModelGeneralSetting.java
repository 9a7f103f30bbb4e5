/*
 * Holds app-wide settings read from JSON: social and web links each paired with a status flag,
 * report and contact addresses, terms and confidentiality text, the app version with a
 * force-update flag, a news link, and popup and snapchat flags. It has only getters, so once Gson
 * fills it the values cannot be changed through this class.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

public class ModelGeneralSetting {
    /**
     * The insta, fb, linked_in, web and twitter status fields are Boolean objects and stay null
     * when their keys are missing; a caller that unboxes one, as in an if test, gets a
     * NullPointerException in that case.
     */
    @SerializedName("insta_url")
    private String insta_url;

    @SerializedName("insta_url_status")
    private Boolean insta_url_status;

    @SerializedName("fb_url")
    private String fb_url;

    @SerializedName("fb_url_status")
    private Boolean fb_url_status;

    @SerializedName("linked_in_url")
    private String linked_in_url;

    @SerializedName("linked_in_url_status")
    private Boolean linked_in_url_status;

    @SerializedName("reportemail")
    private String reportemail;

    @SerializedName("contactemail")
    private String contactemail;

    @SerializedName("web_url_status")
    private Boolean web_url_status;

    @SerializedName("web_url")
    private String web_url;

    @SerializedName("twitter_url")
    private String twitter_url;

    @SerializedName("twitter_url_status")
    private Boolean twitter_url_status;

    @SerializedName("terms_condition")
    private String terms_condition;

    /**
     * The snapchat and popup flags are primitive booleans, so a missing key reads as false rather
     * than null.
     */
    @SerializedName("snapchat_url_status")
    private boolean snapChatUrlStatus;

    @SerializedName("snapchat_mode")
    private boolean snapchatMode;

    @SerializedName("confidentiality")
    private String confidentiality;

    @SerializedName("app_version")
    private String app_version;

    /**
     * Starts false, so a response without force_status leaves isForce_status returning false.
     */
    @SerializedName("force_status")
    private boolean force_status = false;// for force update

    @SerializedName("url_news")
    private String newsUrl;

    /**
     * The JSON key should_show_popup is read through isShowPopup.
     */
    @SerializedName("should_show_popup")
    private boolean showPopup;

    @SerializedName("snapchat_url")
    private String snapChatUrl;

    public String getNewsUrl() {
        return newsUrl;
    }

    public String getWeb_url() {
        return web_url;
    }

    public Boolean getWeb_url_status() {
        return web_url_status;
    }

    public String getFb_url() {
        return fb_url;
    }

    public Boolean getFb_url_status() {
        return fb_url_status;
    }

    public String getInsta_url() {
        return insta_url;
    }

    public Boolean getInsta_url_status() {
        return insta_url_status;
    }

    public String getTwitter_url() {
        return twitter_url;
    }

    public Boolean getTwitter_url_status() {
        return twitter_url_status;
    }

    public String getLinked_in_url() {
        return linked_in_url;
    }

    public Boolean getLinked_in_url_status() {
        return linked_in_url_status;
    }

    public String getReportemail() {
        return reportemail;
    }

    public String getContactemail() {
        return contactemail;
    }

    public String getTerms_condition() {
        return terms_condition;
    }

    public String getConfidentiality() {
        return confidentiality;
    }

    public boolean isForce_status() {
        return force_status;
    }

    public String getApp_version() {
        return app_version;
    }

    public boolean isShowPopup() {
        return showPopup;
    }

    public String getSnapChatUrl() {
        return snapChatUrl;
    }

    public boolean isSnapChatUrlStatus() {
        return snapChatUrlStatus;
    }

    public boolean isSnapchatMode() {
        return snapchatMode;
    }
}
