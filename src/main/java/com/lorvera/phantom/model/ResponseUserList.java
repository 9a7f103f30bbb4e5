/*
 * Gson-mapped response holding a list of users from "data", a "total" value and a message.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseUserList {
    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<ModelUserInfo> usersList;

    /**
     * Taken from the "total" key, not derived from usersList. It stays zero when the key is absent
     * and may differ from the list's size.
     */
    @SerializedName("total")
    private int totalSize;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<ModelUserInfo> getUsersList() {
        return usersList;
    }

    public void setUsersList(ArrayList<ModelUserInfo> usersList) {
        this.usersList = usersList;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
