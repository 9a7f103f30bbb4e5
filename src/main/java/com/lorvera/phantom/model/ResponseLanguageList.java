/*
 * The list arrives under data or languages and is null when neither is present; each entry's local
 * checked and bgColors start unset.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseLanguageList {

    @SerializedName("message")
    private String message;

    @SerializedName(value = "data", alternate = {"languages"})
    private ArrayList<ModelLanguageList> languages;

    public String getMessage() {
        return message;
    }

    public ArrayList<ModelLanguageList> getLanguages() {
        return languages;
    }
}
