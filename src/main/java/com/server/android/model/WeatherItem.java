/*
 * Holds one weather reading filled by Gson, from temperatures and precipitation to wind and
 * humidity, with most values kept as the strings received. hourly_weather nests further
 * WeatherItem objects of the same type, so a daily item can carry its hourly readings.
 */
package com.server.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherItem {

    /**
     * This int percentage comes from a different JSON key than the string probability_of_precip
     * below, and the code does not link the two.
     */
    @SerializedName("probability_of_precip_percentage") public int precip_percentage;
    /**
     * These defaults survive only when the key is absent from the JSON; an explicit null replaces
     * them.
     */
    @SerializedName("image") public String image = "http://images.example/weather/heavy_rain_showers.png";
    @SerializedName("status") public String status = "Sunny";
    @SerializedName("day") public String day;
    @SerializedName("temperature") public String temperature;
    @SerializedName("probability_of_precip") public String probability_of_precip;
    @SerializedName("relative_humidity") public String relative_humidity;
    @SerializedName("min_temp") public String min_temp;
    @SerializedName("max_temp") public String max_temp;
    @SerializedName("wind_speed") public String wind_speed;
    @SerializedName("date") public String date;
    @SerializedName("id") public int id;
    @SerializedName("hourly_weather") public List<WeatherItem> hourly_weather;
    @SerializedName("feeled_temperature") public String feeled_temperature;
    @SerializedName("wind_direction") public String wind_direction;
    @SerializedName("precipitation") public String precipitation;
    @SerializedName("isVisible") public boolean isVisible;
    @SerializedName("read_hr") public String read_hr;
    @SerializedName("schedule") public String schedule;
    @SerializedName("hour") public String hour;

}
