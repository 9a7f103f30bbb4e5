/*
 * Gson fills message and data. findFriends stays null when the answer has no data key, so a reader
 * must check it first.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of findFriends: followers, recommended and recent users.
 */
public class ResponseFindFriends {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ModelFindFriends findFriends;

    public String getMessage() {
        return message;
    }

    public ModelFindFriends getFindFriends() {
        return findFriends;
    }
}
