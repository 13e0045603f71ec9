/*
 * Gson target for a reply whose "data" is a single FarmItem, or null when absent.
 */
package com.server.android.transformer.farm;

import com.google.gson.annotations.SerializedName;
import com.server.android.model.FarmItem;
import com.server.android.transformer.BaseTransformer;

public class FarmSingleTransformer extends BaseTransformer {

    @SerializedName("data") public FarmItem data;
}
