/*
 * Holds a widget entry with id, name and full_path, where image is an integer value rather than a
 * path string.
 */
package com.server.android.model;

import com.google.gson.annotations.SerializedName;

public class WidgetItem {

    @SerializedName("id") public int id;
    @SerializedName("name") public String name;
    @SerializedName("image") public int image;
    @SerializedName("full_path") public String full_path;

}
