/*
 * Response model whose JSON "data" object Gson maps into a GetCountryItem field.
 */
package com.server.android.transformer;

import com.google.gson.annotations.SerializedName;
import com.server.android.model.GetCountryItem;

public class GetCountryTransformer extends BaseTransformer {

    @SerializedName("data") public GetCountryItem data;
}
