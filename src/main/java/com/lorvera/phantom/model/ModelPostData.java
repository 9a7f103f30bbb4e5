/*
 * Carries one feed post as read from JSON: its ids, channel, author and profile details, text,
 * images, tags, like and comment counts, follow and online state, and nested ModelComment entries.
 * Most fields map a JSON key through Gson @SerializedName and have a plain getter and setter with
 * no checks. Three fields, isAdvertisement, isPremiumPopup and adImage, have no annotation and are
 * set through the second constructor or their setters, so a list of these objects can also hold
 * entries flagged as advertisement or premium popup.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelPostData {

    // if user is phantom then set isPhantom true otherwise false
    @SerializedName("is_phantom")
    private boolean isPhantom = false;

    /**
     * These accessors come before the field they use, which Java allows; the field itself is
     * filled from is_copied.
     */
    public boolean isCopied() {
        return isCopied;
    }

    public void setCopied(boolean copied) {
        isCopied = copied;
    }

    @SerializedName("is_copied")
    private boolean isCopied;

    /**
     * The int ids and counts below stay 0 when their keys are missing, because Gson leaves absent
     * fields at their initial values.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("channel_id")
    private int channelId;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("phantom_id")
    private String phantomId;

    /**
     * totalLikes and totalComments are stored as sent and never derived from the comments list;
     * setting one does not change the other.
     */
    @SerializedName("total_like")
    private int totalLikes;

    @SerializedName("total_comment")
    private int totalComments;

    /**
     * is_comment and is_like are exposed as isCommented/setCommented and isLike/setLike, with the
     * is prefix dropped in the setters.
     */
    @SerializedName("is_comment")
    private boolean isCommented;

    @SerializedName("is_like")
    private boolean isLike;

    @SerializedName("key_replace")
    private String keyReplace;

    @SerializedName("user_first_name")
    private String userFirstName;

    @SerializedName("user_last_name")
    private String userLastName;

    /**
     * user_image and post_image are both read as lists of ModelUserImage; each stays null when its
     * key is missing.
     */
    @SerializedName("user_image")
    private ArrayList<ModelUserImage> userImages;

    @SerializedName("post_image")
    private ArrayList<ModelUserImage> postImages;

    @SerializedName("message")
    private String message;

    @SerializedName("created")
    private String created;

    @SerializedName("modified")
    private String modified;

    /**
     * tag_json arrives as a JSON array and is read as ModelTags objects, not as a string.
     */
    @SerializedName("tag_json")
    private ArrayList<ModelTags> tagJson;

    @SerializedName("channel_name")
    private String channelName;

    @SerializedName("channel_title")
    private String channelTitle;

    /**
     * profile_id and profile_phantom_id are kept apart from user_id and phantom_id above; each
     * pair has its own accessors.
     */
    @SerializedName("profile_id")
    private int profileId;

    @SerializedName("profile_phantom_id")
    private String profilePhantomId;

    // to check if post for this user is subscribed or not
    @SerializedName("is_post_subscribe")
    private boolean isPostSubscribed;

    private boolean isAdvertisement = false;

    @SerializedName("other_following_me")
    private boolean otherFollowingMe;

    @SerializedName("me_following_other")
    private boolean meFollowingOther;

    /**
     * onlineStatus is an int starting at 0, separate from the boolean online field below, which is
     * read from its own key.
     */
    @SerializedName("online_status")
    private int onlineStatus = 0;

    /**
     * The JSON key own_profile_post fills postSharedCount.
     */
    @SerializedName("own_profile_post")
    private int postSharedCount;

    /**
     * Like isAdvertisement, this flag has no JSON key annotation and starts false.
     */
    private boolean isPremiumPopup = false;

    /**
     * Starts non-null, so getAdImage returns a string even when setAdImage was never called.
     */
    private String adImage = "";

    @SerializedName("profile_pic")
    private String profilePic;

    @SerializedName("profile_thumb_pic")
    private String profileThumbPic;

    @SerializedName("national_number")
    private String nationalNumber;

    @SerializedName("country_prefix")
    private String countryPrefix;

    /**
     * firebase_online_date is kept as a raw string with no parsing here.
     */
    @SerializedName("firebase_online_date")
    private String firebaseOnlineDate;

    @SerializedName("online")
    private boolean online;

    /**
     * Leaves every field at its declared initial value until Gson or the setters fill it.
     */
    public ModelPostData() {
    }

    /**
     * Builds an item that carries only the advertisement and premium popup flags; every
     * JSON-backed field keeps its default, for example 0 for id and null for message.
     */
    public ModelPostData(boolean isAdvertisement, boolean isPremiumPopup) {
        this.isAdvertisement = isAdvertisement;
        this.isPremiumPopup = isPremiumPopup;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public boolean isPhantom() {
        return isPhantom;
    }

    public void setPhantom(boolean phantom) {
        isPhantom = phantom;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhantomId() {
        return phantomId;
    }

    public void setPhantomId(String phantomId) {
        this.phantomId = phantomId;
    }

    public String getKeyReplace() {
        return keyReplace;
    }

    public void setKeyReplace(String keyReplace) {
        this.keyReplace = keyReplace;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public ArrayList<ModelUserImage> getUserImages() {
        return userImages;
    }

    public void setUserImages(ArrayList<ModelUserImage> userImages) {
        this.userImages = userImages;
    }

    public ArrayList<ModelUserImage> getPostImages() {
        return postImages;
    }

    public void setPostImages(ArrayList<ModelUserImage> postImages) {
        this.postImages = postImages;
    }

    public ArrayList<ModelTags> getTagJson() {
        return tagJson;
    }

    public void setTagJson(ArrayList<ModelTags> tagJson) {
        this.tagJson = tagJson;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public int getTotalComments() {
        return totalComments;
    }

    public void setTotalComments(int totalComments) {
        this.totalComments = totalComments;
    }

    public ArrayList<ModelComment> getComments() {
        return comments;
    }

    public void setComments(ArrayList<ModelComment> comments) {
        this.comments = comments;
    }

    /**
     * The comment key holds a list of ModelComment, read through getComments; it is null when the
     * key is absent.
     */
    @SerializedName("comment")
    private ArrayList<ModelComment> comments;

    public boolean isAdvertisement() {
        return isAdvertisement;
    }

    public void setAdvertisement(boolean advertisement) {
        isAdvertisement = advertisement;
    }

    public boolean isPremiumPopup() {
        return isPremiumPopup;
    }

    public void setPremiumPopup(boolean premiumPopup) {
        isPremiumPopup = premiumPopup;
    }

    public boolean isPostSubscribed() {
        return isPostSubscribed;
    }

    public void setPostSubscribed(boolean postSubscribed) {
        isPostSubscribed = postSubscribed;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public boolean isOtherFollowingMe() {
        return otherFollowingMe;
    }

    public void setOtherFollowingMe(boolean otherFollowingMe) {
        this.otherFollowingMe = otherFollowingMe;
    }

    public boolean isMeFollowingOther() {
        return meFollowingOther;
    }

    public void setMeFollowingOther(boolean meFollowingOther) {
        this.meFollowingOther = meFollowingOther;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getProfilePhantomId() {
        return profilePhantomId;
    }

    public void setProfilePhantomId(String profilePhantomId) {
        this.profilePhantomId = profilePhantomId;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public int getPostSharedCount() {
        return postSharedCount;
    }

    public void setPostSharedCount(int postSharedCount) {
        this.postSharedCount = postSharedCount;
    }

    public boolean isCommented() {
        return isCommented;
    }

    public void setCommented(boolean commented) {
        isCommented = commented;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getProfileThumbPic() {
        return profileThumbPic;
    }

    public void setProfileThumbPic(String profileThumbPic) {
        this.profileThumbPic = profileThumbPic;
    }

    public String getNationalNumber() {
        return nationalNumber;
    }

    public void setNationalNumber(String nationalNumber) {
        this.nationalNumber = nationalNumber;
    }

    public String getCountryPrefix() {
        return countryPrefix;
    }

    public void setCountryPrefix(String countryPrefix) {
        this.countryPrefix = countryPrefix;
    }

    public String getFirebaseOnlineDate() {
        return firebaseOnlineDate;
    }

    public void setFirebaseOnlineDate(String firebaseOnlineDate) {
        this.firebaseOnlineDate = firebaseOnlineDate;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
