/*
 * An advisory filled by Gson from JSON: an id, a title, content text and a level string.
 */
package com.server.android.model;

import com.google.gson.annotations.SerializedName;

public class AdvisoryItem {

    @SerializedName("id") public int id;
    @SerializedName("title") public String title;
    @SerializedName("content") public String content;
    /** critical, moderate or low. */
    @SerializedName("level") public String level;
}
