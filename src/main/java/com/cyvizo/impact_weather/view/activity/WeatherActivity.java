package com.cyvizo.impact_weather.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.activity.RouteActivity;
import com.cyvizo.impact_weather.view.fragment.weather.WeatherFragment;
import com.server.android.model.WeatherItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One station's weather (fragment bundle int "station_id"); the header icon goes back.
 */
public class WeatherActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = WeatherActivity.class.getName().toString();

    @BindView(R.id.mainIconIV) View mainIconIV;
    @BindView(R.id.mainTitleTXT) TextView mainTitleTXT;

    @Override
    public int onLayoutSet() {
        return R.layout.activity_default;
    }

    @Override
    public void onViewReady() {
        mainIconIV.setOnClickListener(this);
    }

    @Override
    public void initialFragment(String activityName, String fragmentName) {
        switchFragment(WeatherFragment.newInstance(getFragmentBundle().getInt("station_id")), false);
    }

    public void setTitle(String title) {
        mainTitleTXT.setText(title);
    }

    /**
     * The first item of each date, in order; an item without a day gets its date's weekday
     * ("2018-06-04" gives "Monday").
     */
    public List<WeatherItem> transformDailyWeather(List<WeatherItem> weekly) {
        List<WeatherItem> days = new ArrayList<>();
        Set<String> dates = new HashSet<>();
        if (weekly == null) return days;
        for (WeatherItem item : weekly) {
            if (!dates.add(String.valueOf(item.date))) continue;
            if (item.day == null || item.day.isEmpty()) {
                try {
                    item.day = new SimpleDateFormat("EEEE", Locale.ENGLISH)
                            .format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(item.date));
                } catch (Exception e) {
                    item.day = "";
                }
            }
            days.add(item);
        }
        return days;
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}
