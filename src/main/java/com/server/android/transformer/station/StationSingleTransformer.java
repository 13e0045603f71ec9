/*
 * Gson target for a reply whose "data" is a single DeviceItem, or null when absent.
 */
package com.server.android.transformer.station;

import com.google.gson.annotations.SerializedName;
import com.server.android.model.DeviceItem;
import com.server.android.transformer.BaseTransformer;

public class StationSingleTransformer extends BaseTransformer {

    @SerializedName("data") public DeviceItem data;
}
