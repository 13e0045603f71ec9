/*
 * Holds only the bound views of a weather layout: the refresh container, the scroll view, the
 * texts and icon for current conditions, and the hourly and daily lists with their placeholders.
 * It overrides nothing from BaseFragment, so no code here fills or reads these views.
 */
package com.cyvizo.impact_weather.view.fragment.weather;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.util.widget.HorizontalListView;

/** An earlier weather screen, known only by its view binding. */
public class WeatherFragmentTemp extends BaseFragment {

    @BindView(R.id.weatherSRL) SwipeRefreshLayout weatherSRL;
    @BindView(R.id.weatherCON) View weatherCON;
    @BindView(R.id.unSubscribeBTN) View unSubscribeBTN;
    @BindView(R.id.hourlyPlaceholderCON) View hourlyPlaceholderCON;
    @BindView(R.id.dailyPlaceholderCON) View dailyPlaceholderCON;
    @BindView(R.id.weatherIV) ImageView weatherIV;
    @BindView(R.id.placeTXT) TextView placeTXT;
    @BindView(R.id.statusTXT) TextView statusTXT;
    @BindView(R.id.degreesTXT) TextView degreesTXT;
    @BindView(R.id.highestTempTXT) TextView highestTempTXT;
    @BindView(R.id.lowestTempTXT) TextView lowestTempTXT;
    @BindView(R.id.rainAmountTXT) TextView rainAmountTXT;
    @BindView(R.id.speedTXT) TextView speedTXT;
    @BindView(R.id.weatherSV) NestedScrollView weatherSV;
    @BindView(R.id.hourlyEHGV) HorizontalListView hourlyEHGV;
    @BindView(R.id.dailyEHGV) ExpandableHeightListView dailyEHGV;
}
