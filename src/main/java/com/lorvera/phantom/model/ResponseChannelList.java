package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of channelsList. No screen reads its list; the message is kept.
 */
public class ResponseChannelList {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
