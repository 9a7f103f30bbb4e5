/*
 * Gson maps server JSON onto these fields through SerializedName keys, many with alternates, so
 * one class reads the differently named keys of several answers. A key missing from the answer
 * leaves null, 0 or false. Only userId, phantomId, email, countryCode, mobile, language, the four
 * notification switches, both post counts and meFollowingOther have setters; the rest are
 * read-only after parsing. The stored copy is JSON text, so changing this object through a setter
 * does not change the saved user until it is written again.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A user as the server sends it (own profile, lists, comment mentions). SessionManager keeps the
 * signed-in user as Gson JSON under "user_info", so every field here must stay Gson-friendly.
 */
public class ModelUserInfo {

    /**
     * id and userId are separate keys with no alternate link. An answer that sends only one leaves
     * the other at 0, and only userId can be changed afterwards.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("phantom_id")
    private String phantomId;

    /**
     * first_name/last_name and user_first_name/user_last_name are four separate keys, not
     * alternates. A reader has to pick the pair the answer actually filled, because the other pair
     * stays null.
     */
    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("user_first_name")
    private String userFirstName;

    @SerializedName("user_last_name")
    private String userLastName;

    @SerializedName("dob")
    private String dob;

    @SerializedName("gender")
    private String gender;

    /**
     * 0 unspecified, 1 in a relationship, 2 single.
     */
    @SerializedName("marital_status")
    private int maritalStatus;

    @SerializedName("about_us")
    private String aboutUs;

    /**
     * The value keys end in _url while the alternates end in _user_name. Gson accepts any of them
     * and, when both appear, keeps the last one read; the two social fields below work the same
     * way.
     */
    @SerializedName(value = "fb_url", alternate = {"fb_user_name"})
    private String fbUserName;

    @SerializedName(value = "snapchat_url", alternate = {"snapchat_user_name"})
    private String snapchatUserName;

    @SerializedName(value = "insta_url", alternate = {"instagram_user_name"})
    private String instagramUserName;

    /**
     * Null when neither images nor user_image is present, so code that iterates it needs a null
     * check; a present but empty array gives an empty list.
     */
    @SerializedName(value = "images", alternate = {"user_image"})
    private ArrayList<ModelUserImage> userImages;

    @SerializedName("email")
    private String email;

    @SerializedName(value = "is_email_verified", alternate = {"email_verified"})
    private boolean emailVerified;

    /**
     * Comma-separated language ids, for example "1,2".
     */
    @SerializedName("language")
    private String language;

    /**
     * adminNotify and kissNotify each accept an alternate key; the next two switches read only one
     * key each.
     */
    @SerializedName(value = "team_phantom_notify", alternate = {"admin_notify"})
    private boolean adminNotify;

    @SerializedName(value = "new_kiss_notify", alternate = {"kiss_notify"})
    private boolean kissNotify;

    @SerializedName("new_request_notify")
    private boolean newRequestNotify;

    @SerializedName("new_messages_notify")
    private boolean newMessageNotify;

    /**
     * The counts start at 0 when absent, and their setters change only this object.
     */
    @SerializedName("revealed_post_count")
    private int revealedPostCount;

    @SerializedName(value = "user_post_count", alternate = {"post_count"})
    private int userPostCount;

    @SerializedName("is_moderator")
    private boolean moderator;

    @SerializedName("phantom_profile")
    private boolean phantomProfile;

    @SerializedName("show_ads")
    private boolean showAds;

    @SerializedName("age_filter")
    private boolean ageFilter;

    /**
     * The dialling code, for example "+33".
     */
    @SerializedName(value = "country_code", alternate = {"national_number"})
    private String countryCode;

    /**
     * countryCode and mobile have setters but countryPrefix does not. After a local phone edit,
     * the ISO code can therefore disagree with the dialling code until the user is parsed again.
     */
    @SerializedName("mobile")
    private String mobile;

    /**
     * ISO 3166 alpha-2 code of the user's country, for example "FR".
     */
    @SerializedName("country_prefix")
    private String countryPrefix;

    /**
     * Null when general_settings is absent.
     */
    @SerializedName("general_settings")
    private ModelGeneralSetting generalSettings;

    @SerializedName("me_following_other")
    private boolean meFollowingOther;

    @SerializedName("profile_thumb_pic")
    private String profileThumbPic;

    /**
     * profile_pic and profile_thumb_pic are read as two independent strings; neither falls back to
     * the other.
     */
    @SerializedName("profile_pic")
    private String profilePic;

    @SerializedName("created")
    private String created;

    @SerializedName("is_deleted")
    private boolean deleted;

    /**
     * Kept as the raw string the server sent; nothing here parses it.
     */
    @SerializedName("firebase_online_date")
    private String firebaseOnlineDate;

    @SerializedName("online")
    private boolean online;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The only way to change an id after parsing; id itself has no setter.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhantomId() {
        return phantomId;
    }

    public void setPhantomId(String phantomId) {
        this.phantomId = phantomId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public String getFbUserName() {
        return fbUserName;
    }

    public String getSnapchatUserName() {
        return snapchatUserName;
    }

    public String getInstagramUserName() {
        return instagramUserName;
    }

    /**
     * Returns the field itself, not a copy, so adding or removing entries changes this user.
     */
    public ArrayList<ModelUserImage> getUserImages() {
        return userImages;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isAdminNotify() {
        return adminNotify;
    }

    public void setAdminNotify(boolean adminNotify) {
        this.adminNotify = adminNotify;
    }

    public boolean isKissNotify() {
        return kissNotify;
    }

    public void setKissNotify(boolean kissNotify) {
        this.kissNotify = kissNotify;
    }

    public boolean isNewRequestNotify() {
        return newRequestNotify;
    }

    public void setNewRequestNotify(boolean newRequestNotify) {
        this.newRequestNotify = newRequestNotify;
    }

    public boolean isNewMessageNotify() {
        return newMessageNotify;
    }

    public void setNewMessageNotify(boolean newMessageNotify) {
        this.newMessageNotify = newMessageNotify;
    }

    public int getRevealedPostCount() {
        return revealedPostCount;
    }

    public void setRevealedPostCount(int revealedPostCount) {
        this.revealedPostCount = revealedPostCount;
    }

    public int getUserPostCount() {
        return userPostCount;
    }

    public void setUserPostCount(int userPostCount) {
        this.userPostCount = userPostCount;
    }

    public boolean isModerator() {
        return moderator;
    }

    public boolean isPhantomProfile() {
        return phantomProfile;
    }

    public boolean isShowAds() {
        return showAds;
    }

    public boolean isAgeFilter() {
        return ageFilter;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountryPrefix() {
        return countryPrefix;
    }

    public ModelGeneralSetting getGeneralSettings() {
        return generalSettings;
    }

    public boolean isMeFollowingOther() {
        return meFollowingOther;
    }

    /**
     * Changes only this object; the server-side follow state is not touched here.
     */
    public void setMeFollowingOther(boolean meFollowingOther) {
        this.meFollowingOther = meFollowingOther;
    }

    public String getProfileThumbPic() {
        return profileThumbPic;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getCreated() {
        return created;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getFirebaseOnlineDate() {
        return firebaseOnlineDate;
    }

    /**
     * False when the online key is absent.
     */
    public boolean isOnline() {
        return online;
    }
}
