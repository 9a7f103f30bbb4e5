/*
 * Wraps one user sent under data, user_info or user, so one class parses several answers; userInfo
 * is null when none of these keys appears.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

public class ResponseUserInfo {

    @SerializedName("message")
    private String message;

    @SerializedName(value = "data", alternate = {"user_info", "user"})
    private ModelUserInfo userInfo;

    public String getMessage() {
        return message;
    }

    public ModelUserInfo getUserInfo() {
        return userInfo;
    }
}
