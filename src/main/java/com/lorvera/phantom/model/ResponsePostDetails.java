/*
 * Wraps a single post: a message string and one ModelPostData read from "data". Either stays null
 * when its key is missing.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

public class ResponsePostDetails {
    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ModelPostData postData;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ModelPostData getPostData() {
        return postData;
    }

    public void setPostData(ModelPostData postData) {
        this.postData = postData;
    }
}
