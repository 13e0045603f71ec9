/*
 * Gson target for one page of FarmItem. When the key is absent, has_more reads false, which looks
 * like the last page.
 */
package com.server.android.transformer.farm;

import com.google.gson.annotations.SerializedName;
import com.server.android.model.FarmItem;
import com.server.android.transformer.BaseTransformer;

import java.util.List;

public class FarmCollectionTransformer extends BaseTransformer {

    @SerializedName("data") public List<FarmItem> data;
    @SerializedName("has_more") public boolean has_more;
}
