/*
 * Gson target for a reply whose "data" is a list of JournalItem; it has no has_more field.
 */
package com.server.android.transformer.journal;

import com.google.gson.annotations.SerializedName;
import com.server.android.model.JournalItem;
import com.server.android.transformer.BaseTransformer;

import java.util.List;

public class JournalCollectionTransformer extends BaseTransformer {

    @SerializedName("data") public List<JournalItem> data;
}
