/*
 * Represents one map point with latitude and longitude as doubles, read by Gson and parcelled so
 * FarmItem.Map can rebuild its list through CREATOR.
 */
package com.server.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MapItem implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Latitude is written before longitude and the Parcel constructor reads in the same order;
        // swapping either side transposes the coordinates.
        dest.writeDouble(this.geo_lat);
        dest.writeDouble(this.geo_long);
    }

    public MapItem() {
    }

    protected MapItem(Parcel in) {
        this.geo_lat = in.readDouble();
        this.geo_long = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MapItem> CREATOR = new Parcelable.Creator<MapItem>() {
        @Override
        public MapItem createFromParcel(Parcel source) {
            return new MapItem(source);
        }

        @Override
        public MapItem[] newArray(int size) {
            return new MapItem[size];
        }
    };

    @SerializedName("geo_lat") public double geo_lat;
    @SerializedName("geo_long") public double geo_long;
}
