/*
 * Pairs a date string with the ModelNotification entries listed for it, read from the date and
 * data JSON keys.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelNotificationDate {

    @SerializedName("date")
    private String date;

    /**
     * The data key fills this list, and it is null when the key is absent.
     */
    @SerializedName("data")
    private ArrayList<ModelNotification> notificationList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<ModelNotification> getNotificationList() {
        return notificationList;
    }

    public void setNotificationList(ArrayList<ModelNotification> notificationList) {
        this.notificationList = notificationList;
    }
}
