/*
 * Persists session and app state in one private SharedPreferences file: simple values are written
 * directly, while models and lists are serialized to JSON with Gson and parsed back with a
 * TypeToken on read. Every accessor is static and goes through getSharedPref, which opens the file
 * once and caches it for the life of the process. Writes use apply, so the in-memory value changes
 * at once and the disk write happens later. JSON readers return null when their key was never
 * saved or was cleared, and clearAll empties the whole file, including per-chat-room entries.
 */
package com.lorvera.phantom.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvera.phantom.model.ModelAd;
import com.lorvera.phantom.model.ModelGeneralSetting;
import com.lorvera.phantom.model.ModelNotificationChat;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.phonenumberui.countrycode.Country;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {

    /**
     * Process-wide cache of the preferences file, filled by the first getSharedPref call and
     * shared by every static method.
     */
    private static SharedPreferences mSharedPreferences;

    private Context mContext;

    public SessionManager(Context context) {
        this.mContext = context;
    }

    /**
     * Opens the file lazily: only the first caller's context is used to open it, and later calls
     * return the cached instance whatever context they pass.
     */
    public static SharedPreferences getSharedPref(Context context) {
        if (mSharedPreferences == null)
            mSharedPreferences = context.getSharedPreferences("b2c Phantom", Context.MODE_PRIVATE);
        return mSharedPreferences;
    }

    /**
     * Generic reader for any key; a missing key yields an empty string rather than null.
     */
    public static String getString(Context context, String string) {
        return getSharedPref(context).getString(string, "");
    }

    public static void setDeviceToken(Context context, String deviceToken) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString("device_token", deviceToken);
        editor.apply();
    }

    /**
     * Returns an empty string until setDeviceToken has run, and again after clearAll.
     */
    public static String getDeviceToken(Context context) {
        return getSharedPref(context).getString("device_token", "");
    }

    /**
     * The whole model is stored as one JSON string under user_info, replacing any earlier value; a
     * null model is written as the JSON text null.
     */
    public static void saveUserInfo(Context context, ModelUserInfo model) {
        Gson gson = new Gson();
        String json = gson.toJson(model);
        getSharedPref(context).edit().putString("user_info", json).apply();
    }

    /**
     * When the key is absent the default null reaches Gson, which returns null, so callers must
     * handle a missing user.
     */
    public static ModelUserInfo getUserInfo(Context context) {
        Gson gson = new Gson();
        String json = getSharedPref(context).getString("user_info", null);
        return gson.fromJson(json, new TypeToken<ModelUserInfo>() {
        }.getType());
    }


    /**
     * Serialized as a JSON array, so the element order is kept when it is read back.
     */
    public static void saveAdsList(Context context, ArrayList<ModelAd> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString("ads_list", json);
        editor.apply();
    }

    /**
     * The anonymous TypeToken subclass carries the generic element type, so Gson builds ModelAd
     * objects rather than plain maps; an absent key gives null, not an empty list.
     */
    public static ArrayList<ModelAd> getAdsList(Context context) {
        String json = getSharedPref(context).getString("ads_list", null);
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<ArrayList<ModelAd>>() {
        }.getType());
    }

    /**
     * After removal getAdsList returns null again.
     */
    public static void clearAdsList(Context context) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.remove("ads_list");
        editor.apply();
    }

    public static void saveFilterSelectedLanguagesId(Context context, ArrayList<Integer> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString("language_ids", json);
        editor.apply();
    }

    /**
     * Returns null, not an empty list, until saveFilterSelectedLanguagesId has run or after the
     * key is cleared.
     */
    public static ArrayList<Integer> getFilterSelectedLanguagesId(Context context) {
        String json = getSharedPref(context).getString("language_ids", null);
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<ArrayList<Integer>>() {
        }.getType());
    }

    public static void clearFilterSelectedLanguagesId(Context context) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.remove("language_ids");
        editor.apply();
    }

    /**
     * Kept as text exactly as given, with no parsing or range check; getFilterLatitude yields an
     * empty string when unset.
     */
    public static void saveFilterLatitude(Context context, String latitude) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString("filter_latitude", latitude);
        editor.apply();
    }

    public static String getFilterLatitude(Context context) {
        return getSharedPref(context).getString("filter_latitude", "");
    }

    public static void clearFilterLatitude(Context context) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.remove("filter_latitude");
        editor.apply();
    }

    /**
     * Same scheme as the latitude entry: stored as given, and read back as an empty string when
     * unset.
     */
    public static void saveFilterLongitude(Context context, String longitude) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString("filter_longitude", longitude);
        editor.apply();
    }

    public static String getFilterLongitude(Context context) {
        return getSharedPref(context).getString("filter_longitude", "");
    }

    public static void clearFilterLongitude(Context context) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.remove("filter_longitude");
        editor.apply();
    }

    /**
     * Free-text location for the filter, stored alongside the coordinates but saved and cleared
     * independently of them.
     */
    public static void saveFilterLocation(Context context, String location) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString("filter_location", location);
        editor.apply();
    }

    public static String getFilterLocation(Context context) {
        return getSharedPref(context).getString("filter_location", "");
    }

    public static void clearFilterLocation(Context context) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.remove("filter_location");
        editor.apply();
    }

    /**
     * Stored as an int; getPremiumCloseCount returns 0 when unset, so a cleared key reads the same
     * as a count of zero.
     */
    public static void savePremiumCloseCount(Context context, int batteryLevel) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putInt("premium_close_count", batteryLevel);
        editor.apply();
    }

    public static int getPremiumCloseCount(Context context) {
        return getSharedPref(context).getInt("premium_close_count", 0);
    }

    public static void clearPremiumCloseCount(Context context) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.remove("premium_close_count");
        editor.apply();
    }


    /**
     * The getter returns false until this is set, so after clearHomeTutorialShown or clearAll the
     * tutorial counts as not shown.
     */
    public static void setHomeTutorialShown(Context context, boolean bool) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putBoolean("home_tutorial_shown", bool);
        editor.apply();
    }

    public static Boolean getHomeTutorialShown(Context context) {
        return getSharedPref(context).getBoolean("home_tutorial_shown", false);
    }

    public static void clearHomeTutorialShown(Context context) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.remove("home_tutorial_shown");
        editor.apply();
    }

    /**
     * Same rule as the home flag: false when unset or cleared.
     */
    public static void setPostTutorialShown(Context context, boolean bool) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putBoolean("post_tutorial_shown", bool);
        editor.apply();
    }

    public static Boolean getPostTutorialShown(Context context) {
        return getSharedPref(context).getBoolean("post_tutorial_shown", false);
    }

    public static void clearPostTutorialShown(Context context) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.remove("post_tutorial_shown");
        editor.apply();
    }


    /**
     * Stored as a plain string with no date parsing or validation.
     */
    public static void setPremiumEndDate(Context context, String bool) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString("premium_end_date", bool);
        editor.apply();
    }

    /**
     * Unlike the other string getters here, this returns null rather than an empty string when
     * nothing was saved.
     */
    public static String getPremiumEndDate(Context context) {
        return getSharedPref(context).getString("premium_end_date", null);
    }

    /**
     * The getter defaults to false, so a missing entry reads as not premium.
     */
    public static void setUserPremiumStatus(Context context, boolean bool) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putBoolean("user_premium_status", bool);
        editor.apply();
    }

    public static Boolean getUserPremiumStatus(Context context) {
        return getSharedPref(context).getBoolean("user_premium_status", false);
    }

    public static void clearUserPremiumStatus(Context context) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.remove("user_premium_status");
        editor.apply();
    }

    /**
     * The OAuth login response is stored as JSON under oauth_detail; getTokenDetail returns null
     * until it is saved and again after clearAll.
     */
    public static void saveTokenDetail(Context context, ResponseOauthLogin model) {
        Gson gson = new Gson();
        String json = gson.toJson(model);
        getSharedPref(context).edit().putString("oauth_detail", json).apply();
    }

    public static ResponseOauthLogin getTokenDetail(Context context) {
        Gson gson = new Gson();
        String json = getSharedPref(context).getString("oauth_detail", null);
        return gson.fromJson(json, new TypeToken<ResponseOauthLogin>() {
        }.getType());
    }

    /**
     * A later call replaces the whole stored list; entries are not merged.
     */
    public static void savePhoneCodeList(Context context, List<String> countryList) {
        Gson gson = new Gson();
        String json = gson.toJson(countryList);
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString("phone_code_list", json);
        editor.apply();
    }

    public static List<String> getPhoneCodeList(Context context) {
        String json = getSharedPref(context).getString("phone_code_list", null);
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }


    /**
     * Reading back needs the List<Country> TypeToken, otherwise Gson would return generic maps
     * rather than Country objects.
     */
    public static void saveCountryList(Context context, List<Country> countries) {
        Gson gson = new Gson();
        String json = gson.toJson(countries);
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString("country_list", json);
        editor.apply();
    }

    public static List<Country> getCountryList(Context context) {
        String json = getSharedPref(context).getString("country_list", null);
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<Country>>() {}.getType());
    }

   /**
    * The chat room id itself is the key, so each room keeps its own list, a later save for the
    * same room replaces the earlier one, and an id equal to one of the fixed keys here would share
    * that entry.
    */
   public static void saveNotificationChat(Context context, String chatRoomId, ArrayList<ModelNotificationChat> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString(chatRoomId, json);
        editor.apply();
    }

    /**
     * Returns null for a room with no saved list.
     */
    public static ArrayList<ModelNotificationChat> getNotificationChat(Context context, String chatRoomId) {
        String json = getSharedPref(context).getString(chatRoomId, null);
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<ArrayList<ModelNotificationChat>>() {}.getType());
    }

    /**
     * Removes only the given room's entry; other rooms and the fixed keys stay.
     */
    public static void clearNotificationChat(Context context, String chatRoomId) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.remove(chatRoomId);
        editor.apply();
    }

    public static void saveSettingsData(Context context, ModelGeneralSetting model) {
        Gson gson = new Gson();
        String json = gson.toJson(model);
        getSharedPref(context).edit().putString("settings_data", json).apply();
    }

    /**
     * Returns null until saveSettingsData has run.
     */
    public static ModelGeneralSetting getSettingsData(Context context) {
        Gson gson = new Gson();
        String json = getSharedPref(context).getString("settings_data", null);
        return gson.fromJson(json, new TypeToken<ModelGeneralSetting>() {}.getType());
    }


    /**
     * Removes every key in the file at once, including the device token, OAuth details, premium
     * state and every per-room chat list; later reads fall back to each getter's default.
     */
    public static void clearAll(Context context) {
        getSharedPref(context).edit().clear().apply();
    }


}
