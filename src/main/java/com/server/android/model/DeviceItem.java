/*
 * Describes a weather station as Gson reads it from JSON: identity and subscription fields,
 * current, daily and weekly weather, recommendations, a location and an info block. Location and
 * info start as non-null empty objects so their nested data can be reached when the JSON omits
 * those keys. getMeteogram turns a missing image into "/".
 */
package com.server.android.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceItem {

    @SerializedName("id") public int id;
    @SerializedName("name") public String name;
    @SerializedName("code") public String code;
    @SerializedName("subscription_id") public int subscription_id;
    @SerializedName("meteogram_image") private String meteogram_image;
    @SerializedName("current_weather") public CurrentWeather current_weather;
    /**
     * Gson keeps this initial value when the location key is absent, so location.data is non-null
     * then; an explicit JSON null still replaces it.
     */
    @SerializedName("location") public Location location = new Location();
    @SerializedName("daily_weather") public DailyWeather daily_weather;
    @SerializedName("weekly_weather") public WeekLyWeather weekly_weather;
    @SerializedName("is_subscribed") public boolean is_subscribed;
    @SerializedName("recommendations") public Recommendations recommendations;
    @SerializedName("info") public Info info = new Info();


    public static class Recommendations{
        @SerializedName("data")
        public List<RecommendationItem> data;
    }

    public static class WeekLyWeather {

        @SerializedName("data")
        public List<WeatherItem> data;
    }

    public static class DailyWeather {

        @SerializedName("data")
        public List<WeatherItem> data;
    }

    public static class CurrentWeather {

        @SerializedName("data")
        public WeatherItem data;

    }

    public static class Location {

        @SerializedName("data")
        public Data data = new Data();

        public static class Data {

            @SerializedName("city") public String city;
            @SerializedName("country") public String country;
            @SerializedName("geo_lat") public double geo_lat;
            @SerializedName("geo_long") public double geo_long;
            @SerializedName("state") public String state;
            @SerializedName("distance") public String distance;
            @SerializedName("street_address") public String street_address;

            /**
             * Wraps the coordinates for the Maps API; with no coordinates in the JSON both stay
             * 0.0, giving LatLng(0, 0).
             */
            public LatLng getLatLng(){
                return new LatLng(geo_lat, geo_long);
            }
        }
    }

    // Falls back to "/" when no meteogram image is set
    public String getMeteogram(){
        // Null is tested first so equals is never called on a null reference; whitespace-only text
        // does not count as empty and is returned unchanged.
        if (meteogram_image == null){
            return "/";
        }
        if (meteogram_image.equals("")){
            return "/";
        }
        return meteogram_image;
    }

    public static class Info {
        @SerializedName("data")
        public Data data = new Data();

        /**
         * Declares no fields, so Gson ignores whatever keys arrive under info.data.
         */
        public static class Data {}
    }
}
