package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of notifications grouped by day, with the total count for paging and the unread
 * count for the badge.
 */
public class ResponseNotification {

    @SerializedName("message")
    private String message;

    @SerializedName(value = "total", alternate = {"total_count"})
    private int totalCount;

    @SerializedName(value = "unread_count", alternate = {"total_unread_count"})
    private int unreadCount;

    @SerializedName("data")
    private List<ModelNotificationDate> notificationDateList;

    public String getMessage() {
        return message;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public List<ModelNotificationDate> getNotificationDateList() {
        return notificationDateList;
    }
}
