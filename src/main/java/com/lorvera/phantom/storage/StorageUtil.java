/*
 * Keeps user data in two stores: static saveData and getData read and write any string in the
 * app's default preferences, while instance methods use a separate private file and store the
 * ModelUser and user type as Gson JSON.
 */
package com.lorvera.phantom.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lorvera.phantom.model.ModelUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class StorageUtil {
    private Context context;
    private SharedPreferences preferences;

    /**
     * Name of the private file for the instance methods, separate from the default preferences
     * used by saveData and getData.
     */
    private final String STORAGE = "BYPASS";

    public StorageUtil(Context context) {
        this.context = context;
    }

    public static void saveData(Context context, String key, String value){
        // commit writes synchronously on the calling thread, unlike apply used elsewhere, and its
        // success flag is ignored.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static String getData(Context context, String key, String string){
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, string);
    }

    public SharedPreferences getSharedPreferences(){
        return context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
    }

    public void storeUserInfo(ModelUser model){
        preferences = getSharedPreferences();
        Gson gson = new Gson();
        String json = gson.toJson(model);
        Log.d("userInfo", "user record stored");
        preferences.edit().putString("userInfo",json).apply();
    }

    public ModelUser getUserInfo(){
        preferences = getSharedPreferences();
        Gson gson = new Gson();
        String json = preferences.getString("userInfo", null);
        if (json != null) {
            Log.d("userInfo", "user record loaded");
        }
        // Returns null when no user record has been stored.
        return gson.fromJson(json, new TypeToken<ModelUser>(){}.getType());
    }

    public void store_user_type(String type){
        preferences = getSharedPreferences();
        Gson gson = new Gson();
        // Gson encodes the string as a JSON literal, so admin is stored with its quotes as
        // "admin", and get_user_type returns that raw text without parsing it back.
        String json = gson.toJson(type);
        preferences.edit().putString("user_type",json).apply();

    }
    public String get_user_type(){
        preferences = getSharedPreferences();
        String json = preferences.getString("user_type", null);

        return json;
    }


    /**
     * Clears only the private file; values written by saveData to the default preferences remain.
     */
    public void clearCache() {
        preferences = getSharedPreferences();
        preferences.edit().clear().apply();
    }
}
