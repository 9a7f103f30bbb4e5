package com.lorvera.phantom.model;

import com.google.gson.annotations.SerializedName;

/**
 * A language of the languagesList answer. checked and bgColors are local: the selection state and
 * the two gradient colours of a filter chip (Utils.ColorWheel.getGcolors()).
 */
public class ModelLanguageList {

    @SerializedName("id")
    private int id;

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    /**
     * Two upper-case letters of a country, for example "FR".
     */
    @SerializedName("flag")
    private String flag;

    private boolean isChecked;

    private int[] bgColors;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int[] getBgColors() {
        return bgColors;
    }

    public void setBgColors(int[] bgColors) {
        this.bgColors = bgColors;
    }
}
