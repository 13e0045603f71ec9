/*
 * Gson target for a reply whose "data" is a single JournalItem, or null when absent.
 */
package com.server.android.transformer.journal;

import com.google.gson.annotations.SerializedName;
import com.server.android.model.JournalItem;
import com.server.android.transformer.BaseTransformer;

public class JournalSingleTransformer extends BaseTransformer {

    @SerializedName("data") public JournalItem data;
}
