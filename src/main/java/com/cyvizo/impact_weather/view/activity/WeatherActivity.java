/*
 * Weather host that opens the weather page whatever the page name. It also offers
 * transformDailyWeather to reduce a list of forecast entries to one entry per date.
 */
package com.cyvizo.impact_weather.view.activity;

import com.cyvizo.impact_weather.util.view.activity.HeaderActivity;
import com.cyvizo.impact_weather.view.fragment.weather.WeatherFragment;
import com.server.android.model.WeatherItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** One station's weather (fragment bundle int "station_id"). */
public class WeatherActivity extends HeaderActivity {

    @Override
    public void initialFragment(String activityName, String fragmentName) {
        // The station id comes from the bundle filled by RouteActivity.startWeatherActivity; a
        // missing key gives 0.
        switchFragment(WeatherFragment.newInstance(getFragmentBundle().getInt("station_id")), false);
    }

    /** The first item of each date, in order; an item without a day gets its date's weekday ("2018-06-04" gives "Monday"). */
    public List<WeatherItem> transformDailyWeather(List<WeatherItem> weekly) {
        List<WeatherItem> days = new ArrayList<>();
        Set<String> dates = new HashSet<>();
        if (weekly == null) return days;
        for (WeatherItem item : weekly) {
            // HashSet.add returns false for a date already seen, so only each date's first entry
            // is kept; a null date counts as the key "null".
            if (!dates.add(String.valueOf(item.date))) continue;
            // Fills day on the passed item itself, so the caller's list sees the change too.
            if (item.day == null || item.day.isEmpty()) {
                try {
                    item.day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(item.date));
                } catch (Exception e) {
                    // An unparsable or null date leaves an empty day instead of failing the whole
                    // list.
                    item.day = "";
                }
            }
            days.add(item);
        }
        return days;
    }
}
