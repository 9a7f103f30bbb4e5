/*
 * Groups three lists of ModelUserInfo read from the Follower, Recommended and Recent JSON keys.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelFindFriends {

    /**
     * Each list starts empty, so a key missing from the response leaves an empty list instead of
     * null; a setter can still store null.
     */
    @SerializedName("Follower")
    private ArrayList<ModelUserInfo> followerUsers = new ArrayList<>();

    @SerializedName("Recommended")
    private ArrayList<ModelUserInfo> recommendedUsers = new ArrayList<>();

    /**
     * The Recent key fills newUsers, which is read through getNewUsers.
     */
    @SerializedName("Recent")
    private ArrayList<ModelUserInfo> newUsers = new ArrayList<>();

    public ArrayList<ModelUserInfo> getFollowerUsers() {
        return followerUsers;
    }

    public void setFollowerUsers(ArrayList<ModelUserInfo> followerUsers) {
        this.followerUsers = followerUsers;
    }

    public ArrayList<ModelUserInfo> getRecommendedUsers() {
        return recommendedUsers;
    }

    public void setRecommendedUsers(ArrayList<ModelUserInfo> recommendedUsers) {
        this.recommendedUsers = recommendedUsers;
    }

    public ArrayList<ModelUserInfo> getNewUsers() {
        return newUsers;
    }

    public void setNewUsers(ArrayList<ModelUserInfo> newUsers) {
        this.newUsers = newUsers;
    }
}
