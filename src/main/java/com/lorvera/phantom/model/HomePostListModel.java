/*
 * Holds a message, a total post count and a list of ModelPostData entries, each read and written
 * through its own getter and setter.
 */
package com.lorvera.phantom.model;

import java.util.List;

public class HomePostListModel {
    private String message;
    private int total_post;
    private List<ModelPostData> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal_post() {
        return total_post;
    }

    public void setTotal_post(int total_post) {
        this.total_post = total_post;
    }

    public List<ModelPostData> getData() {
        return data;
    }

    public void setData(List<ModelPostData> data) {
        this.data = data;
    }
}
