/*
 * Describes one entry of a chat list: chat id, unread count, content type, a deletion timestamp, a
 * user id, blocked and deleted flags, the last message with its timestamp, a name, an image and an
 * online value. It is built by hand through one of two constructors rather than annotated for
 * JSON. The full constructor fills a conversation entry, while the single-argument constructor
 * makes an entry holding only a list of recent ModelUserInfo users.
 */
package com.lorvera.phantom.model;

import java.util.ArrayList;

public class ModelUserChatList {

    private String chatId;
    private int unreadCount;
    private String contentType;
    private long deleteTimestamp;
    private int userId;
    private boolean isUserBlocked;
    private boolean isChatDeleted;
    private String lastMessage;
    private long timestamp;
    private String userName;
    /**
     * isOnline is an int, not a boolean; neither constructor sets it, so it is 0 until setOnline
     * is called.
     */
    private int isOnline;
    private String userImage;
    private ArrayList<ModelUserInfo> recentUsersList;

    /**
     * userFirstName is stored in userName and profileImage in userImage; recentUsersList and
     * isOnline are left at their defaults.
     */
    public ModelUserChatList(String chatId, int unreadCount, String contentType, long deleteTimestamp, int userId, boolean isUserBlocked, boolean isChatDeleted, String lastMessage, long timestamp, String userFirstName, String profileImage) {
        this.chatId = chatId;
        this.unreadCount = unreadCount;
        this.contentType = contentType;
        this.deleteTimestamp = deleteTimestamp;
        this.userId = userId;
        this.isUserBlocked = isUserBlocked;
        this.isChatDeleted = isChatDeleted;
        this.lastMessage = lastMessage;
        this.timestamp = timestamp;
        this.userName = userFirstName;
        this.userImage = profileImage;
    }

    /**
     * Only recentUsersList is set; chatId and the strings stay null, counts and timestamps 0, and
     * both flags false.
     */
    public ModelUserChatList(ArrayList<ModelUserInfo> recentUsersList) {
        this.recentUsersList = recentUsersList;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public long getDeleteTimestamp() {
        return deleteTimestamp;
    }

    public void setDeleteTimestamp(long deleteTimestamp) {
        this.deleteTimestamp = deleteTimestamp;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isUserBlocked() {
        return isUserBlocked;
    }

    public void setUserBlocked(boolean userBlocked) {
        isUserBlocked = userBlocked;
    }

    public boolean isChatDeleted() {
        return isChatDeleted;
    }

    public void setChatDeleted(boolean chatDeleted) {
        isChatDeleted = chatDeleted;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * Returns the primitive timestamp autoboxed to Long, so the result is never null, though it is
     * 0 when never set.
     */
    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public ArrayList<ModelUserInfo> getRecentUsersList() {
        return recentUsersList;
    }

    public void setRecentUsersList(ArrayList<ModelUserInfo> recentUsersList) {
        this.recentUsersList = recentUsersList;
    }

    /**
     * Named like a boolean getter but returns the int field unchanged.
     */
    public int isOnline() {
        return isOnline;
    }

    public void setOnline(int online) {
        isOnline = online;
    }
}
