/*
 * Gson fills every field from the chatList JSON through its matching key. There are no setters, so
 * values change only by deserialization, and a key missing from the answer leaves its field null,
 * 0 or false.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

/**
 * A chat message as the chatList answer sends it. created is "yyyy-MM-dd'T'HH:mm:ss" in UTC.
 */
public class ModelChat {

    @SerializedName("message_id")
    private String messageId;

    /**
     * Parsed as a long, so ids beyond the int range still fit.
     */
    @SerializedName("sender_id")
    private long senderId;

    @SerializedName("message")
    private String message;

    @SerializedName("content_type")
    private String contentType;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Defaults to false when read_status is absent from the answer.
     */
    @SerializedName("read_status")
    private boolean readStatus;

    @SerializedName("created")
    private String created;

    public String getMessageId() {
        return messageId;
    }

    public long getSenderId() {
        return senderId;
    }

    public String getMessage() {
        return message;
    }

    public String getContentType() {
        return contentType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public String getCreated() {
        return created;
    }
}
