/*
 * Gson target for one page of SubscriptionItem. has_more tells whether another page exists and
 * reads false when the key is absent.
 */
package com.server.android.transformer.station;

import com.google.gson.annotations.SerializedName;
import com.server.android.model.SubscriptionItem;
import com.server.android.transformer.BaseTransformer;

import java.util.List;

public class StationSubscriptionCollectionTransformer extends BaseTransformer {

    @SerializedName("data") public List<SubscriptionItem> data;
    @SerializedName("has_more") public boolean has_more;
}
