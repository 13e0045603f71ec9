/*
 * Models a farm as received through Gson: id, name, owner, map points, crops, size, weather
 * station, forecasts, status and start dates. FarmItem and its Status, Status.Data, Crops and Map
 * wrappers implement Parcelable so a farm can be passed in a Parcel. writeToParcel writes id,
 * name, owner, map, crops and status in that order, and the Parcel constructor reads them back in
 * the same order. Each nested object delegates to its own CREATOR, so crops pull in CropItem and
 * its journal and recommendation lists, while the forecast and station wrappers are plain Gson
 * holders.
 */
package com.server.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FarmItem implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format and must match the reads in the Parcel constructor
        // field for field. A farm rebuilt from a parcel carries only these six fields, so size,
        // station, forecasts and start dates come back as 0 or null.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // Passing owner to writeParcelable requires UserItem to be Parcelable; a null owner
        // round-trips as null.
        dest.writeParcelable(this.owner, flags);
        dest.writeParcelable(this.map, flags);
        dest.writeParcelable(this.crops, flags);
        dest.writeParcelable(this.status, flags);
    }

    /**
     * Used by Gson, which then sets only the keys present in the JSON.
     */
    public FarmItem() {
    }

    protected FarmItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        // Each class loader lets readParcelable resolve the class name that writeParcelable stored
        // for that field.
        this.owner = in.readParcelable(UserItem.class.getClassLoader());
        this.map = in.readParcelable(Map.class.getClassLoader());
        this.crops = in.readParcelable(Crops.class.getClassLoader());
        this.status = in.readParcelable(Status.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FarmItem> CREATOR = new Parcelable.Creator<FarmItem>() {
        @Override
        public FarmItem createFromParcel(Parcel source) {
            return new FarmItem(source);
        }

        @Override
        public FarmItem[] newArray(int size) {
            return new FarmItem[size];
        }
    };

    /**
     * Wraps the farm status under data, holding three string values keyed critical, moderate and
     * low.
     */
    public static class Status implements Parcelable {

        @SerializedName("data") public Data data;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Data object is written with its class name, so a null data comes back as null.
            dest.writeParcelable(this.data, flags);
        }

        public Status() {
        }

        protected Status(Parcel in) {
            this.data = in.readParcelable(Data.class.getClassLoader());
        }

        public static final Creator<Status> CREATOR = new Creator<Status>() {
            @Override
            public Status createFromParcel(Parcel source) {
                return new Status(source);
            }

            @Override
            public Status[] newArray(int size) {
                return new Status[size];
            }
        };



        public static class Data implements Parcelable {

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written and read as critical, moderate, low; changing the order on one side
                // without the other swaps the values.
                dest.writeString(this.critical);
                dest.writeString(this.moderate);
                dest.writeString(this.low);
            }

            public Data() {
            }

            protected Data(Parcel in) {
                this.critical = in.readString();
                this.moderate = in.readString();
                this.low = in.readString();
            }

            public static final Creator<Data> CREATOR = new Creator<Data>() {
                @Override
                public Data createFromParcel(Parcel source) {
                    return new Data(source);
                }

                @Override
                public Data[] newArray(int size) {
                    return new Data[size];
                }
            };

            @SerializedName("critical") public String critical;
            @SerializedName("moderate") public String moderate;
            @SerializedName("low") public String low;
        }
    }

    /**
     * Plain Gson holder for one WeatherItem under data; unlike the wrappers around it, it is not
     * Parcelable.
     */
    public static class Current_forecast {
        @SerializedName("data")
        public WeatherItem data;
        }


    public static class Weekly_forecast {
        @SerializedName("data")
        public List<WeatherItem> data;
    }

    public static class Daily_forecast {
        @SerializedName("data")
        public List<WeatherItem> data;

    }

    /**
     * Holds the farm's station under data; its Data fields use camelCase names mapped from
     * snake_case JSON keys by SerializedName.
     */
    public static class Station {

        @SerializedName("data") public Data data;
         public static class Data {

            @SerializedName("id") public int id;
            @SerializedName("name") public String name;
            @SerializedName("code") public String code;
            @SerializedName("meteogram_image") public String meteogramImage;
            @SerializedName("is_subscribed") public boolean isSubscribed;
            @SerializedName("is_nearby") public boolean isNearby;
            @SerializedName("subscription_id") public int subscriptionId;
        }
    }

    /**
     * Parcels the crop list as a typed list, so every CropItem goes through CropItem.writeToParcel
     * and CropItem.CREATOR in turn.
     */
    public static class Crops implements Parcelable {

        @SerializedName("data") public List<CropItem> data;

        public Crops() {
        }

        protected Crops(Parcel in) {
            this.data = in.createTypedArrayList(CropItem.CREATOR);
        }

        public static final Creator<Crops> CREATOR = new Creator<Crops>() {
            @Override
            public Crops createFromParcel(Parcel source) {
                return new Crops(source);
            }

            @Override
            public Crops[] newArray(int size) {
                return new Crops[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null list is written as -1 and read back as null by createTypedArrayList, not as
            // an empty list.
            dest.writeTypedList(this.data);
        }

        @Override
        public int describeContents() {
            return 0;
        }


    }

    /**
     * Within FarmItem this name refers to the nested class rather than java.util.Map; it holds the
     * farm's map points as MapItem entries, each parcelled as two doubles.
     */
    public static class Map implements Parcelable {

        @SerializedName("data") public List<MapItem> data;


        public Map() {
        }

        protected Map(Parcel in) {
            this.data = in.createTypedArrayList(MapItem.CREATOR);
        }

        public static final Creator<Map> CREATOR = new Creator<Map>() {
            @Override
            public Map createFromParcel(Parcel source) {
                return new Map(source);
            }

            @Override
            public Map[] newArray(int size) {
                return new Map[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.data);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @SerializedName("id") public int id;
    @SerializedName("name") public String name;
    @SerializedName("owner") public UserItem owner;
    @SerializedName("map") public Map map;
    @SerializedName("crops") public Crops crops;
    @SerializedName("size") public double size;
    @SerializedName("station") public Station station;
    @SerializedName("current_forecast") public Current_forecast current_forecast;
    @SerializedName("weekly_forecast") public Weekly_forecast weekly_forecast;
    @SerializedName("daily_forecast") public Daily_forecast daily_forecast;
    @SerializedName("status") public Status status;
    /**
     * Both start date fields are plain strings from the JSON, and nothing here parses them.
     */
    @SerializedName("start_date") public String start_date;
    @SerializedName("start_date_display") public String start_date_display;
}
