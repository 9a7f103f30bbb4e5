/*
 * Carries a message and one ModelUserImage that Gson parses from the "data" key. Either stays null
 * if its key is missing from the payload.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

public class ResponseUserImage {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ModelUserImage userImage;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ModelUserImage getUserImage() {
        return userImage;
    }

    public void setUserImage(ModelUserImage userImage) {
        this.userImage = userImage;
    }
}
