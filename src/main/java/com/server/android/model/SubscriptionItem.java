/*
 * Holds a subscription with id, type and status; its station key wraps a full DeviceItem under
 * data, matching the JSON nesting.
 */
package com.server.android.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionItem {

    @SerializedName("id") public int id;
    @SerializedName("type") public String type;
    @SerializedName("status") public String status;
    @SerializedName("station") public Station station;

    public static class Station {

        @SerializedName("data") public DeviceItem data;

    }
}
