/*
 * Maps a response carrying an int id and a me_blocked_list value, which is kept as a raw string
 * rather than parsed into a list.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

public class ModelDefault {

    @SerializedName("id")
    private int id;

    @SerializedName("me_blocked_list")
    private String me_blocked_list;

    public String getMe_blocked_list() {
        return me_blocked_list;
    }

    public void setMe_blocked_list(String me_blocked_list) {
        this.me_blocked_list = me_blocked_list;
    }

    public int getId() {

        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
