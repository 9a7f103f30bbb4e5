package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of addChannelPostOnProfile; the message is shown as a toast.
 */
public class AddChannelPostOnProfileModel {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
