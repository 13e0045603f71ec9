/*
 * Gson target for a reply whose "data" is a single SubscriptionItem, or null when absent.
 */
package com.server.android.transformer.station;

import com.google.gson.annotations.SerializedName;
import com.server.android.model.SubscriptionItem;
import com.server.android.transformer.BaseTransformer;

public class StationSubscriptionSingleTransformer extends BaseTransformer {

    @SerializedName("data") public SubscriptionItem data;
}
