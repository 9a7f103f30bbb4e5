/*
 * Holds a list of ModelChat entries that Gson reads from the JSON key "data". The list stays null
 * when that key is absent.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseChatMessages {

    @SerializedName("data")
    ArrayList<ModelChat> chatList;

    public ArrayList<ModelChat> getChatList() {
        return chatList;
    }

    public void setChatList(ArrayList<ModelChat> chatList) {
        this.chatList = chatList;
    }
}
