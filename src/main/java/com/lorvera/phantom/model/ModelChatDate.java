/*
 * Groups ModelChat entries under one chat_date string, filled either through the two-argument
 * constructor or by Gson from the chat_date and chats keys.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelChatDate {
    @SerializedName("chat_date")
    String chatDate;
    @SerializedName("chats")
    ArrayList<ModelChat> chats;

    /**
     * The modelChat argument is stored as the chats list itself, so later changes to that list
     * show through getChats.
     */
    public ModelChatDate(String chatDate, ArrayList<ModelChat> modelChat) {
        this.chatDate = chatDate;
        this.chats = modelChat;
    }

    public String getChatDate() {
        return chatDate;
    }

    public void setChatDate(String chatDate) {
        this.chatDate = chatDate;
    }

    public ArrayList<ModelChat> getChats() {
        return chats;
    }

    public void setChats(ArrayList<ModelChat> chats) {
        this.chats = chats;
    }
}
