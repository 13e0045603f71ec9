/*
 * Daily forecast rows for a RecyclerView. The base adapter inflates row_daily_weather, loads the
 * image and forwards taps to onClick. onClick reaches the screen through the optional
 * ClickListener.
 */
package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.view.View;

import com.cyvizo.impact_weather.R;
import com.server.android.model.WeatherItem;

/** One row per day: day, weather image, low / high and status. */
public class DailyWeatherRecycleViewAdapter extends WeatherRecycleViewAdapter {

    private ClickListener clickListener;

    public DailyWeatherRecycleViewAdapter(Context context) {
        super(R.layout.row_daily_weather);
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    void bind(View row, WeatherItem item) {
        RowAdapter.text(row, R.id.dayTXT, item.day);
        // Shows the raw values around a slash, e.g. 22 and 31 give "22 / 31"; a null field prints
        // as "null".
        RowAdapter.text(row, R.id.temperatureTXT, item.min_temp + " / " + item.max_temp);
        RowAdapter.text(row, R.id.statusTXT, item.status);
    }

    @Override
    void onClick(WeatherItem item) {
        // Taps before a listener is set are dropped.
        if (clickListener != null) clickListener.onDailyItemClick(item);
    }

    public interface ClickListener {
        void onDailyItemClick(WeatherItem item);
    }
}
