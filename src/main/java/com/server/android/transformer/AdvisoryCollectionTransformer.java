/*
 * Gson target for a reply whose "data" is a list of AdvisoryItem, alongside the shared fields.
 */
package com.server.android.transformer;

import com.google.gson.annotations.SerializedName;
import com.server.android.model.AdvisoryItem;

import java.util.List;

public class AdvisoryCollectionTransformer extends BaseTransformer {

    @SerializedName("data") public List<AdvisoryItem> data;
}
