/*
 * Pairs a crop name and variety with a CropsItem object, all set by Gson from matching keys.
 */
package com.server.android.model;

import com.google.gson.annotations.SerializedName;

public class CropSelectedItem {

    @SerializedName("name") public String name;
    @SerializedName("variety") public String variety;
    @SerializedName("cropsItem") public CropsItem cropsItem;

}
