package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of userKissesList: the users who sent each kind of kiss.
 */
public class ResponseKissList {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ModelKissData kissData;

    public String getMessage() {
        return message;
    }

    public ModelKissData getKissData() {
        return kissData;
    }
}
