/*
 * Gson target for a reply whose "data" object holds a farm_activity list of ActivityItem. A
 * missing key leaves data null.
 */
package com.server.android.transformer;

import com.google.gson.annotations.SerializedName;
import com.server.android.model.ActivityItem;

import java.util.List;

public class AppSettingsTransformer extends BaseTransformer {

    @SerializedName("data") public Data data;

    public static class Data {
        @SerializedName("farm_activity") public List<ActivityItem> farm_activity;
    }
}
