/*
 * A plain holder with no Gson annotations. Every value comes through its setter, so code builds
 * each row field by field instead of parsing it. Fields that are never set stay null, 0 or false.
 */
package com.lorvera.phantom.model;

/**
 * A row of the chat screen. A row without messageId is the partner's online/typing row.
 * contentType is "message" or "image".
 */
public class ModelUserChat {

    private String messageId;
    /**
     * A long, like ModelChat.getSenderId, so a parsed message's sender copies over without a cast.
     */
    private long senderId;
    private String message;
    private String contentType;
    private String imageUrl;
    private String userImage;
    /**
     * date and time are separate display strings. Neither is parsed here, so their format is
     * whatever the caller sets.
     */
    private String date;
    private String time;
    /**
     * Starts false; only setShowDate turns on the day header for a row.
     */
    private boolean showDate;
    private boolean readStatus;
    /**
     * online and typing are independent flags; setting one does not clear the other.
     */
    private boolean online;
    private boolean typing;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isTyping() {
        return typing;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }
}
