/*
 * Stores a date as separate integer day, month and year fields plus an id, each filled by Gson.
 */
package com.server.android.model;

import com.google.gson.annotations.SerializedName;

public class DaysItem {

    @SerializedName("day")
    public int day;
    @SerializedName("id")
    public int id;
    @SerializedName("month")
    public int month;
    @SerializedName("year")
    public int year;
}
