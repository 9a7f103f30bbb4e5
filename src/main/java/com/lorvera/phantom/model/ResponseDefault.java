/*
 * Gson-mapped response body that carries boolean flags, a message, a password string, an image
 * name, two counters and a nested ModelDefault under "data". Each field is filled from the JSON
 * key named in its annotation. Gson builds the object through the implicit no-argument
 * constructor, so keys missing from the payload leave their fields at their initial values.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDefault {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private boolean status;
    /**
     * Starts true, so a payload without an "active" key reads as active.
     */
    @SerializedName("active")
    private boolean active = true;
    @SerializedName("email")
    private boolean email;
    @SerializedName("message")
    private String message;
    /**
     * Filled from the "facebook_user_id" key and read as a boolean; it stays false when the key is
     * absent.
     */
    @SerializedName("facebook_user_id")
    private boolean createImage = false;
    @SerializedName("password")
    private String password;
    @SerializedName("image_name")
    private String imageName;
    @SerializedName("is_exits")
    private boolean exits;
    /**
     * Both counters start at zero, so a payload lacking either key reports zero.
     */
    @SerializedName("total_unread_count")
    private int total_unread_count = 0;
    @SerializedName("newPostCount")
    private int newPostCount = 0;
    @SerializedName("data")
    private ModelDefault data;

    public int getTotal_unread_count() {
        return total_unread_count;
    }

    public void setTotal_unread_count(int total_unread_count) {
        this.total_unread_count = total_unread_count;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isActive() {
        return active;
    }

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }

    public boolean isEmail() {
        return email;
    }

    public boolean isCreateImage() {
        return createImage;
    }

    public String getPassword() {
        return password;
    }

    public String getImageName() {
        return imageName;
    }

    public boolean isExits() {
        return exits;
    }

    public ModelDefault getData() {
        return data;
    }

    public void setData(ModelDefault data) {
        this.data = data;
    }

    public int getNewPostCount() {
        return newPostCount;
    }

    public void setNewPostCount(int newPostCount) {
        this.newPostCount = newPostCount;
    }
}
