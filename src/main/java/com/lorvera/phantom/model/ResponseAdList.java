/*
 * Wraps an ad list response: a message, an error string, an active flag and ModelAd entries read
 * from the data key, all exposed through getters only.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAdList {

    @SerializedName("message")
    private String message;

    /**
     * Starts true, so a response without the active key reads as active.
     */
    @SerializedName("active")
    private boolean active = true;

    @SerializedName("error")
    private String error;

    @SerializedName("data")
    private List<ModelAd> adList;

    public boolean isActive() {
        return active;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelAd> getAdList() {
        return adList;
    }

    public String getError() {
        return error;
    }
}
