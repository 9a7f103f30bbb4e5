package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a post's tag_json, for example {"tag":"fun"}.
 */
public class ModelTags {

    @SerializedName("tag")
    private String tag;

    public String getTag() {
        return tag;
    }
}
