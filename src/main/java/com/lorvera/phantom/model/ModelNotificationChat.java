package com.lorvera.phantom.model;

/**
 * A chat message shown in a grouped push notification; SessionManager keeps them per chat room.
 */
public class ModelNotificationChat {

    private String senderName;
    private String message;
    private long time;

    public ModelNotificationChat(String senderName, String message, long time) {
        this.senderName = senderName;
        this.message = message;
        this.time = time;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }
}
