/*
 * Hourly forecast cells. The base adapter inflates row_hourly_weather, loads each item's image and
 * sends taps to onClick, which forwards them to the optional ClickListener.
 */
package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.view.View;

import com.cyvizo.impact_weather.R;
import com.server.android.model.WeatherItem;

/** One column per hour: hour, weather image and temperature. */
public class HourlyWeatherRecycleViewAdapter extends WeatherRecycleViewAdapter {

    private ClickListener clickListener;

    public HourlyWeatherRecycleViewAdapter(Context context) {
        super(R.layout.row_hourly_weather);
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    void bind(View row, WeatherItem item) {
        RowAdapter.text(row, R.id.hourTXT, item.hour);
        // temperature is shown as given, with no unit added here.
        RowAdapter.text(row, R.id.temperatureTXT, item.temperature);
    }

    @Override
    void onClick(WeatherItem item) {
        // Taps with no listener set are ignored.
        if (clickListener != null) clickListener.onHourItemClick(item);
    }

    public interface ClickListener {
        void onHourItemClick(WeatherItem item);
    }
}
