/*
 * Carries one comment as read from JSON: ids of the comment, its post and its author, the author's
 * names and picture links, the comment text and an optional image, and nested lists of
 * ModelUserInfo and ModelUserImage. Each Gson @SerializedName maps a JSON key to a private field,
 * and every field has a plain getter and setter with no checks, so the object mirrors whatever the
 * response held.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelComment {

    /**
     * The three int ids stay 0 when their keys are missing from the JSON, since Gson leaves absent
     * fields at their initial values; 0 therefore also means the key was not sent.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("post_id")
    private int postId;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("user_first_name")
    private String firstName;

    @SerializedName("user_last_name")
    private String lastName;

    @SerializedName("key_replace")
    private String keyReplace;

    /**
     * user_json is read as a JSON array of ModelUserInfo objects and is null when the key is
     * absent.
     */
    @SerializedName("user_json")
    private ArrayList<ModelUserInfo> userJson;

    /**
     * The JSON key is type, but the field and its accessors are named postType.
     */
    @SerializedName("type")
    private String postType;

    /**
     * created and modified are kept as raw strings; no date parsing happens here.
     */
    @SerializedName("created")
    private String created;

    @SerializedName("modified")
    private String modified;

    @SerializedName("comment")
    private String comment;

    /**
     * phantom_id is a string, while id, postId and userId are ints.
     */
    @SerializedName("phantom_id")
    private String phantomId;

    /**
     * The images key fills userImages, a list kept apart from the single comment_image string and
     * the profile_pic and profile_thumb_pic links below.
     */
    @SerializedName("images")
    private ArrayList<ModelUserImage> userImages;

    @SerializedName("comment_image")
    private String commentImage;

    @SerializedName("profile_pic")
    private String profilePic;

    @SerializedName("profile_thumb_pic")
    private String profileThumbPic;

    /**
     * national_number and country_prefix are two separate strings; nothing here joins them.
     */
    @SerializedName("national_number")
    private String nationalNumber;

    @SerializedName("country_prefix")
    private String countryPrefix;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getKeyReplace() {
        return keyReplace;
    }

    public void setKeyReplace(String keyReplace) {
        this.keyReplace = keyReplace;
    }

    public ArrayList<ModelUserInfo> getUserJson() {
        return userJson;
    }

    public void setUserJson(ArrayList<ModelUserInfo> userJson) {
        this.userJson = userJson;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPhantomId() {
        return phantomId;
    }

    public void setPhantomId(String phantomId) {
        this.phantomId = phantomId;
    }

    public ArrayList<ModelUserImage> getUserImages() {
        return userImages;
    }

    public void setUserImages(ArrayList<ModelUserImage> userImages) {
        this.userImages = userImages;
    }

    public String getCommentImage() {
        return commentImage;
    }

    public void setCommentImage(String commentImage) {
        this.commentImage = commentImage;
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
}
