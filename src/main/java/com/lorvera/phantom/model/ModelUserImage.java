package com.lorvera.phantom.model;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

/**
 * An image of a user or a post. The two constructors with arguments make placeholders: their id
 * is -1, which the screens read as "no server image in this slot".
 */
public class ModelUserImage {

    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

    @SerializedName(value = "thumb_pic", alternate = {"thumb_image"})
    private String thumbPic;

    @SerializedName("image_name")
    private String imageName;

    /**
     * Name the upload call returned for a new post image; local only.
     */
    private String name;

    @SerializedName("position")
    private Integer position;

    @SerializedName("is_profile")
    private boolean isProfile;

    @SerializedName("is_like")
    private boolean isLike;

    @SerializedName("total_like")
    private int totalLikes;

    /**
     * A picked local image; transient because the Uri cannot go through Gson.
     */
    private transient Uri imageUri;

    public ModelUserImage() {
    }

    public ModelUserImage(Uri imageUri) {
        this.id = -1;
        this.imageUri = imageUri;
    }

    public ModelUserImage(boolean isProfile, int position) {
        this.id = -1;
        this.isProfile = isProfile;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumbPic() {
        return thumbPic;
    }

    public void setThumbPic(String thumbPic) {
        this.thumbPic = thumbPic;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isProfile() {
        return isProfile;
    }

    public void setProfile(boolean profile) {
        isProfile = profile;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
