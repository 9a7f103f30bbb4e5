/*
 * Holds four lists of ModelUserInfo stored under the JSON keys "1" to "4", each with a plain
 * getter and setter.
 */
package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelKissData {
    /**
     * Gson fills kissEww from key "1", kissWow from "2", kissYum from "3" and kissPoo from "4";
     * none of these lists has an initial value, so a missing key leaves null and callers must
     * check before iterating.
     */
    @SerializedName("1")
    private ArrayList<ModelUserInfo> kissEww;
    @SerializedName("2")
    private ArrayList<ModelUserInfo> kissWow;
    @SerializedName("3")
    private ArrayList<ModelUserInfo> kissYum;
    @SerializedName("4")
    private ArrayList<ModelUserInfo> kissPoo;

    public ArrayList<ModelUserInfo> getKissEww() {
        return kissEww;
    }

    public void setKissEww(ArrayList<ModelUserInfo> kissEww) {
        this.kissEww = kissEww;
    }

    public ArrayList<ModelUserInfo> getKissWow() {
        return kissWow;
    }

    public void setKissWow(ArrayList<ModelUserInfo> kissWow) {
        this.kissWow = kissWow;
    }

    public ArrayList<ModelUserInfo> getKissYum() {
        return kissYum;
    }

    public void setKissYum(ArrayList<ModelUserInfo> kissYum) {
        this.kissYum = kissYum;
    }

    public ArrayList<ModelUserInfo> getKissPoo() {
        return kissPoo;
    }

    public void setKissPoo(ArrayList<ModelUserInfo> kissPoo) {
        this.kissPoo = kissPoo;
    }
}
