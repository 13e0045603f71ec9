/*
 * Gson target for one page of DeviceItem. When the key is absent, has_more reads false, as on the
 * last page.
 */
package com.server.android.transformer.station;

import com.google.gson.annotations.SerializedName;
import com.server.android.model.DeviceItem;
import com.server.android.transformer.BaseTransformer;

import java.util.List;

public class StationCollectionTransformer extends BaseTransformer {

    @SerializedName("data") public List<DeviceItem> data;
    @SerializedName("has_more") public boolean has_more;
}
