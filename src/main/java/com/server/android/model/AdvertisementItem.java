/*
 * An advertisement filled by Gson from JSON: an id, an image and a link.
 */
package com.server.android.model;

import com.google.gson.annotations.SerializedName;

public class AdvertisementItem {

    @SerializedName("id") public int id;
    @SerializedName("image") public String image;
    @SerializedName("link") public String link;
}
