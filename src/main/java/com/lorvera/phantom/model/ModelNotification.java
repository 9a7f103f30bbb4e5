/*
 * Gson builds each notification through the implicit no-arg constructor, so the field initialisers
 * run first. A missing title, description or notify_type key therefore leaves an empty string
 * rather than null, while the other fields fall back to null, 0 or false. Two fields accept an
 * alternate key, so differently shaped answers map onto this one class. Only setShowDate changes
 * showDate here.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

/**
 * A notification row. date is "yyyy-MM-dd'T'HH:mm:ss" in UTC; notifyType picks what a tap opens.
 * showDate is local: whether the row carries its day header.
 */
public class ModelNotification {

    @SerializedName("id")
    private int id;

    /**
     * Either user_image or profile_thumb_pic fills this field; if both appear, Gson keeps the last
     * one it reads.
     */
    @SerializedName(value = "user_image", alternate = {"profile_thumb_pic"})
    private String userImage;

    @SerializedName("title")
    private String title = "";

    @SerializedName("description")
    private String description = "";

    @SerializedName("is_read")
    private boolean isRead;

    @SerializedName(value = "date", alternate = {"created"})
    private String date;

    @SerializedName("notify_type")
    private String notifyType = "";

    @SerializedName("post_id")
    private int postId;

    @SerializedName("user_id")
    private int userId;

    private boolean showDate;

    public String getUserImage() {
        return userImage;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isRead() {
        return isRead;
    }

    public String getDate() {
        return date;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public int getPostId() {
        return postId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }
}
