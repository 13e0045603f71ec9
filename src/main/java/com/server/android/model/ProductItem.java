/*
 * Holds a product row from JSON: id, userID and product name, with quantity kept as a string
 * rather than a number.
 */
package com.server.android.model;

import com.google.gson.annotations.SerializedName;

public class ProductItem {

    @SerializedName("id") public int id;
    @SerializedName("userID") public String userID;
    @SerializedName("product") public String product;
    @SerializedName("quantity") public String quantity;
}
