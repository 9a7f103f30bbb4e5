package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

/**
 * An advertisement of the adslist answer: the image shown in the feed and the page it opens.
 */
public class ModelAd {

    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

    @SerializedName("url")
    private String url;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
