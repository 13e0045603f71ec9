/*
 * Keeps the signed-in user's session data in the shared preferences that Data supplies. Simple
 * string, int and boolean values go under caller-given keys, while the user, advertisement and
 * app-settings objects are stored as Gson JSON strings under fixed keys. Readers parse the JSON
 * again on every call and fall back to empty objects or defaults when nothing is stored.
 */
package com.cyvizo.impact_weather.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.server.android.model.ActivityItem;
import com.server.android.model.AdvertisementItem;
import com.server.android.model.UserItem;
import com.server.android.transformer.AppSettingsTransformer;

import java.util.ArrayList;
import java.util.List;

public class UserData extends Data {

    /**
     * Keys for use with the generic insert and get methods below; nothing in this class writes
     * them itself.
     */
    public static final String AUTHORIZATION = "authorization";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String TOKEN_EXPIRED = "token_expired";

    /**
     * Fixed keys under which the object insert methods store their JSON.
     */
    public static final String USER_ITEM = "user_item";
    public static final String ADVERTISEMENT_ITEM = "advertisement_item";
    public static final String DEFAULT_FARM_ID = "default_farm_id";
    /**
     * Holds the whole app-settings Data object, from which getActivityItems reads farm_activity.
     */
    public static final String ACTIVITY_ITEM = "activity_item";

    /**
     * Login is judged only by the stored user's id being non-zero; each call parses the stored
     * JSON again.
     */
    public static boolean isLogin() {
        return getUserItem().id != 0;
    }

    public static boolean isMe(int id) {
        return getUserItem().id == id;
    }

    public static int getUserId() {
        return getUserItem().id;
    }

    /**
     * commit() writes synchronously on the calling thread, and its success flag is ignored here
     * and in every insert below.
     */
    public static void insert(String name, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(name, value);
        editor.commit();
    }

    public static void insert(String name, int value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(name, value);
        editor.commit();
    }

    public static void insert(String name, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(name, value);
        editor.commit();
    }

    public static void insert(UserItem item) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(USER_ITEM, new Gson().toJson(item));
        editor.commit();
    }

    public static void insert(AppSettingsTransformer.Data item) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(ACTIVITY_ITEM, new Gson().toJson(item));
        editor.commit();
    }

    public static void insert(AdvertisementItem item) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(ADVERTISEMENT_ITEM, new Gson().toJson(item));
        editor.commit();
    }

    /**
     * A missing key gives the default "", 0 or false, so a stored default cannot be told apart
     * from absence. Reading a key that was stored as another type throws ClassCastException.
     */
    public static String getString(String name) {
        return getSharedPreferences().getString(name, "");
    }

    public static int getInt(String name) {
        return getSharedPreferences().getInt(name, 0);
    }

    public static boolean getBoolean(String name) {
        return getSharedPreferences().getBoolean(name, false);
    }

    public static UserItem getUserItem() {
        // Gson returns null for the empty-string default, which the next line replaces with a new
        // UserItem.
        UserItem item = new Gson().fromJson(getSharedPreferences().getString(USER_ITEM, ""), UserItem.class);
        return (item!=null) ? item : new UserItem();
    }

    public static AdvertisementItem getAdvertisementItem() {
        AdvertisementItem item = new Gson().fromJson(getSharedPreferences().getString(ADVERTISEMENT_ITEM, ""), AdvertisementItem.class);
        return (item!=null) ? item : new AdvertisementItem();
    }

    public static List<ActivityItem> getActivityItems() {
        AppSettingsTransformer.Data data = new Gson().fromJson(getSharedPreferences().getString(ACTIVITY_ITEM, ""), AppSettingsTransformer.Data.class);
        // nothing stored yet
        if(data==null) return new ArrayList<>();
        // Returns the farm_activity list exactly as Gson built it, with no copy or null check.
        return data.farm_activity;
    }
}
