/*
 * Gson-mapped response that bundles posts with related user lists. Post data comes from "data",
 * alongside follower, following and seen-user lists, a total post count and a "top_tags" string. A
 * field whose key is absent stays null, or zero for the count, so callers check each list before
 * using it.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponsePostList {
    @SerializedName("message")
    private String message;

    /**
     * Read as a single raw string, exactly as the server sends it.
     */
    @SerializedName("top_tags")
    private String postTags;

    @SerializedName("data")
    private ArrayList<ModelPostData> postList;

    /**
     * Taken from the server rather than computed from postList. This class does not tie the two
     * together, so the count and the list size can differ.
     */
    @SerializedName("total_post")
    private int totalPosts;

    @SerializedName("follower")
    private ArrayList<ModelUserInfo> followerList;

    @SerializedName("following")
    private ArrayList<ModelUserInfo> followingList;

    @SerializedName("seen_user")
    private ArrayList<ModelUserInfo> seenUsersList;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPostTags() {
        return postTags;
    }

    public void setPostTags(String postTags) {
        this.postTags = postTags;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this response object.
     */
    public ArrayList<ModelPostData> getPostList() {
        return postList;
    }

    public void setPostList(ArrayList<ModelPostData> postList) {
        this.postList = postList;
    }

    public int getTotalPosts() {
        return totalPosts;
    }

    public void setTotalPosts(int totalPosts) {
        this.totalPosts = totalPosts;
    }

    public ArrayList<ModelUserInfo> getFollowerList() {
        return followerList;
    }

    public void setFollowerList(ArrayList<ModelUserInfo> followerList) {
        this.followerList = followerList;
    }

    public ArrayList<ModelUserInfo> getFollowingList() {
        return followingList;
    }

    public void setFollowingList(ArrayList<ModelUserInfo> followingList) {
        this.followingList = followingList;
    }

    public ArrayList<ModelUserInfo> getSeenUsersList() {
        return seenUsersList;
    }

    public void setSeenUsersList(ArrayList<ModelUserInfo> seenUsersList) {
        this.seenUsersList = seenUsersList;
    }
}
