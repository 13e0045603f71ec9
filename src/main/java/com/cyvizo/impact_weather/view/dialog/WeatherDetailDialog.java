/*
 * Shows one WeatherItem's day, date, status, temperatures, rain chance, humidity and wind.
 * newInstance turns the item into JSON in the arguments bundle, and onViewReady reads it back, so
 * the dialog can be rebuilt after recreation. The labels are built by string concatenation, so a
 * null field appears as the text "null".
 */
package com.cyvizo.impact_weather.view.dialog;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.dialog.BaseDialog;
import com.google.gson.Gson;
import com.server.android.model.WeatherItem;

/** One day's forecast: date, status, temperatures, rain, humidity and wind. */
public class WeatherDetailDialog extends BaseDialog {
    public static final String TAG = WeatherDetailDialog.class.getName();

    @BindView(R.id.dateTXT) TextView dateTXT;
    @BindView(R.id.statusTXT) TextView statusTXT;
    @BindView(R.id.temperatureTXT) TextView temperatureTXT;
    @BindView(R.id.rainTXT) TextView rainTXT;
    @BindView(R.id.humidityTXT) TextView humidityTXT;
    @BindView(R.id.windTXT) TextView windTXT;

    public static WeatherDetailDialog newInstance(WeatherItem item) {
        WeatherDetailDialog dialog = new WeatherDetailDialog();
        Bundle bundle = new Bundle();
        // Gson serialises the item's fields, and onViewReady reads them back with the same class.
        bundle.putString("item", new Gson().toJson(item));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_weather_detail;
    }

    @Override
    public void onViewReady() {
        WeatherItem item = new Gson().fromJson(getArguments().getString("item"), WeatherItem.class);
        dateTXT.setText(item.day + ", " + item.date);
        statusTXT.setText(item.status);
        // A temperature of 30 with a minimum of 24 and a maximum of 32 reads "30  (24 / 32)", with
        // two spaces before the bracket.
        temperatureTXT.setText(item.temperature + "  (" + item.min_temp + " / " + item.max_temp + ")");
        rainTXT.setText("Rain: " + item.probability_of_precip);
        humidityTXT.setText("Humidity: " + item.relative_humidity);
        windTXT.setText("Wind: " + item.wind_speed);
    }
}
