/*
 * Holds what Gson reads from a country lookup response: ip, country, state, city, currency,
 * timezone and coordinates.
 */
package com.server.android.model;

import com.google.gson.annotations.SerializedName;

public class GetCountryItem {

    @SerializedName("id") public int id;
    @SerializedName("ip") public String ip;
    @SerializedName("country_name") public String countryName;
    @SerializedName("country") public String country;
    @SerializedName("state") public String state;
    @SerializedName("city") public String city;
    @SerializedName("country_currency") public String countryCurrency;
    @SerializedName("timezone") public String timezone;
    @SerializedName("lat") public double lat;
    /**
     * The JSON key long is a Java keyword, so SerializedName maps it onto the field longX.
     */
    @SerializedName("long") public double longX;
}
