/*
 * A crop with an id and a name, filled by Gson from JSON.
 */
package com.server.android.model;

import com.google.gson.annotations.SerializedName;

public class CropsItem {

    @SerializedName("id") public int id;
    @SerializedName("name") public String name;
}
