/*
 * Gson target for a reply whose "data" is a single UserItem, or null when absent.
 */
package com.server.android.transformer.user;

import com.google.gson.annotations.SerializedName;
import com.server.android.model.UserItem;
import com.server.android.transformer.BaseTransformer;

public class UserSingleTransformer extends BaseTransformer {

    @SerializedName("data") public UserItem data;
}
