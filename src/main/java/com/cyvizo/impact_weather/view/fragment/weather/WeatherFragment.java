/*
 * Shows one weather station's current, hourly and weekly forecast and lets the user subscribe to
 * it or unsubscribe. onViewReady wires the listeners and both RecyclerView adapters, then builds a
 * StationInfoRequest for deviceId and fires it. The reply arrives as an EventBus event in
 * onResponse, which fills the views through displayData or, on failure, leaves the screen. Events
 * are received only between onStart and onStop. Subscription state lives on subscribeBTN: its text
 * selects subscribe or unsubscribe, and its tag holds the station id or subscription id that the
 * request needs.
 */
package com.cyvizo.impact_weather.view.fragment.weather;

import android.app.ProgressDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.server.android.model.DeviceItem;
import com.server.android.model.WeatherItem;
import com.server.android.request.station.StationInfoRequest;
import com.server.android.request.station.StationSubscribeRequest;
import com.server.android.request.station.StationUnSubscribeRequest;
import com.server.android.transformer.station.StationSingleTransformer;
import com.server.android.transformer.station.StationSubscriptionSingleTransformer;
import com.squareup.picasso.Picasso;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.lib.ToastMessage;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.view.activity.WeatherActivity;
import com.cyvizo.impact_weather.view.adapter.DailyWeatherRecycleViewAdapter;
import com.cyvizo.impact_weather.view.adapter.HourlyWeatherRecycleViewAdapter;
import com.cyvizo.impact_weather.view.dialog.MeteogramDialog;
import com.cyvizo.impact_weather.view.dialog.WeatherDetailDialog;
import com.cyvizo.impact_weather.view.dialog.defaultdialog.ConfirmationDialog;

import icepick.State;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also acts as the click listener for the hourly and daily adapters, so a tapped forecast row
 * calls back into onHourItemClick or onDailyItemClick.
 */
public class WeatherFragment extends BaseFragment
        implements View.OnClickListener,
                   SwipeRefreshLayout.OnRefreshListener, DailyWeatherRecycleViewAdapter.ClickListener, HourlyWeatherRecycleViewAdapter.ClickListener {

    public final static String TAG = WeatherFragment.class.getName();

    @BindView(R.id.weatherSV) NestedScrollView weatherSV;
    @BindView(R.id.weatherSRL) SwipeRefreshLayout weatherSRL;
    @BindView(R.id.weatherCON) View weatherCON;
    @BindView(R.id.weatherIV) ImageView weatherIV;
    @BindView(R.id.meteogramIV) ImageView meteogramIV;
    @BindView(R.id.placeTXT) TextView placeTXT;
    @BindView(R.id.statusTXT) TextView statusTXT;
    @BindView(R.id.degreesTXT) TextView degreesTXT;
    @BindView(R.id.speedTXT) TextView speedTXT;
    @BindView(R.id.rainAmountTXT) TextView rainAmountTXT;
    @BindView(R.id.highestTempTXT) TextView highestTempTXT;
    @BindView(R.id.lowestTempTXT) TextView lowestTempTXT;
    @BindView(R.id.hintTXT) TextView hintTXT;
    @BindView(R.id.dailyPlaceholderCON) View dailyPlaceholderCON;
    @BindView(R.id.hourlyPlaceholderCON) View hourlyPlaceholderCON;
    @BindView(R.id.hourlyRV) RecyclerView hourlyRV;
    @BindView(R.id.dailyRV) RecyclerView dailyRV;
    @BindView(R.id.subscribeBTN) TextView subscribeBTN;

    @State int deviceId;

    /**
     * Built once in attemptShow with the auth token, the include list and the station id, then
     * triggered again by refreshList on every pull-to-refresh.
     */
    private StationInfoRequest stationInfoRequest;

    private WeatherActivity weatherActivity;

    private HourlyWeatherRecycleViewAdapter hourlyWeatherRecycleViewAdapter;
    private DailyWeatherRecycleViewAdapter dailyWeatherRecycleViewAdapter;

    public static WeatherFragment newInstance(int deviceId) {
        WeatherFragment fragment = new WeatherFragment();
        fragment.deviceId = deviceId;
        return  fragment;
    }

    @Override
    public void onViewReady() {
        // The cast assumes a WeatherActivity hosts this fragment. Its title, daily-weather
        // transform, recommendation screen and back navigation are all used later.
        weatherActivity = (WeatherActivity) getActivity();
        subscribeBTN.setOnClickListener(this);
        meteogramIV.setOnClickListener(this);
        hintTXT.setOnClickListener(this);
        // The adapters must exist before any response arrives, because onResponse calls
        // getItemCount and displayData calls setNewData on them. Likewise, attemptShow must build
        // the request before refreshList uses it.
        setUpHourlyWeatherListView();
        setUpDailyWeatherListView();
        attemptShow();
        refreshList();
    }

    /**
     * Fills every view from one station record. The title and statusTXT's tag both get the "name
     * (code)" form; for example, name Harbor and code HB1 give "Harbor (HB1)". The meteogram URL
     * goes into meteogramIV's tag, so onClick can hand both values to MeteogramDialog without
     * refetching.
     */
    private void displayData(DeviceItem item) {
        weatherActivity.setTitle(item.name + " (" + item.code + ")");

        // The weather icon shows icon_weather while loading and on error; the meteogram load below
        // sets no fallback image.
        Picasso.with(getContext())
                .load(item.current_weather.data.image)
                .placeholder(R.drawable.icon_weather)
                .error(R.drawable.icon_weather)
                .into(weatherIV);

        Picasso.with(getContext())
                .load(item.getMeteogram())
                .into(meteogramIV);

        meteogramIV.setTag(item.getMeteogram());
        statusTXT.setTag(item.name + " (" + item.code + ")");

        statusTXT.setText(item.current_weather.data.status);
        placeTXT.setText(item.name);
        placeTXT.setSelected(true);
        highestTempTXT.setText(item.current_weather.data.max_temp);
        lowestTempTXT.setText(item.current_weather.data.min_temp);
        rainAmountTXT.setText(item.current_weather.data.probability_of_precip);
        speedTXT.setText(item.current_weather.data.wind_speed);
        degreesTXT.setText(item.current_weather.data.temperature);
        // The hourly list is fed from daily_weather data. The weekly data first passes through the
        // activity's transformDailyWeather before it reaches the daily list.
        hourlyWeatherRecycleViewAdapter.setNewData(item.daily_weather.data);
        dailyWeatherRecycleViewAdapter.setNewData(weatherActivity.transformDailyWeather(item.weekly_weather.data));

        // Button text and tag must change together. onClick reads the text to pick the action and
        // casts the tag to Integer as that action's id: the station id when not subscribed, the
        // subscription id when subscribed.
        if (item.is_subscribed) {
            subscribeBTN.setText("UNSUBSCRIBE");
            subscribeBTN.setTag(item.subscription_id);
        } else {
            subscribeBTN.setText("SUBSCRIBE");
            subscribeBTN.setTag(item.id);
        }
    }

    private void setUpHourlyWeatherListView() {
        hourlyWeatherRecycleViewAdapter = new HourlyWeatherRecycleViewAdapter(getContext());
        hourlyWeatherRecycleViewAdapter.setOnItemClickListener(this);
        // A horizontal, non-reversed strip for the hours; the daily list below uses the default
        // vertical layout.
        hourlyRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        hourlyRV.setAdapter(hourlyWeatherRecycleViewAdapter);
    }

    private void setUpDailyWeatherListView() {
        dailyWeatherRecycleViewAdapter = new DailyWeatherRecycleViewAdapter(getContext());
        dailyWeatherRecycleViewAdapter.setOnItemClickListener(this);
        dailyRV.setLayoutManager(new LinearLayoutManager(getContext()));
        dailyRV.setAdapter(dailyWeatherRecycleViewAdapter);
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_weather;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // hintTXT and meteogramIV share one action. Both tags read here are set in displayData.
        switch (view.getId()) {
            case R.id.hintTXT:
            case R.id.meteogramIV:
                MeteogramDialog.newInstance(statusTXT.getTag().toString(), meteogramIV.getTag().toString()).show(getChildFragmentManager(), MeteogramDialog.TAG);
                break;
            case R.id.subscribeBTN:
                // Compares against the exact upper-case label that displayData and the subscribe
                // response write. Any other text, including UNSUBSCRIBE, takes the unsubscribe
                // path.
                if (subscribeBTN.getText().toString().equals("SUBSCRIBE"))
                    attemptSubscribe((Integer) view.getTag());
                else
                    unsubscribe((Integer) view.getTag());

                break;
        }
    }

    /**
     * Only asks for confirmation; the request is sent when Confirm is tapped, while Cancel just
     * dismisses the dialog.
     */
    private void unsubscribe(final int id) {
        final ConfirmationDialog confirmationDialog = ConfirmationDialog.Builder();

        confirmationDialog.setNegativeButtonText("Cancel")
                .setNegativeButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmationDialog.dismiss();
                    }
                })
                .setPositiveButtonText("Confirm")
                .setPositiveButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        attemptUnSubscribe(id);
                    }
                })
                .setDescription("Are you sure you want to Unsubscribe this device?")
                .setIcon(R.drawable.icon_information)
                .show(getChildFragmentManager(), ConfirmationDialog.TAG);
    }

    /**
     * Passes a non-cancelable progress dialog to the request and sends the station id with the
     * stored authorization token. The outcome arrives in the StationSubscribeRequest onResponse
     * handler.
     */
    private void attemptSubscribe(int stationId) {
        StationSubscribeRequest subscribeRequest = new StationSubscribeRequest(getContext());
        subscribeRequest.setProgressDialog(ProgressDialog.show(getContext(), "", "Subscribing to device...", false, false))
                        .addAuthorization(UserData.getString("authorization"))
                        .addParameters("station_id", stationId)
                        .execute();
    }

    /**
     * Same shape as attemptSubscribe, but sends the subscription id. The reply is handled by the
     * StationUnSubscribeRequest onResponse handler.
     */
    private void attemptUnSubscribe(int subscriptionId) {
        StationUnSubscribeRequest unSubscribeRequest = new StationUnSubscribeRequest(getContext());
        unSubscribeRequest.setProgressDialog(ProgressDialog.show(getContext(), "", "Processing request...", false, false))
                        .addAuthorization(UserData.getString("authorization"))
                        .addParameters("subscription_id", subscriptionId)
                        .execute();
    }

    /**
     * Configures the swipe layout and only builds the station request; nothing is triggered until
     * refreshList calls first(). The include parameter asks for info plus daily, current and
     * weekly weather, which is exactly what displayData reads.
     */
    private void attemptShow() {
        weatherSRL.setColorSchemeResources(R.color.colorPrimary);
        weatherSRL.measure(View.MEASURED_SIZE_MASK, View.MEASURED_HEIGHT_STATE_SHIFT);
        weatherSRL.setOnRefreshListener(this);

        stationInfoRequest = new StationInfoRequest(getContext());
        stationInfoRequest.addAuthorization(UserData.getString("authorization"))
                          .setSwipeRefreshLayout(weatherSRL)
                          .addParameters("include", "info,daily_weather,current_weather,weekly_weather")
                          .addParameters("station_id", deviceId);
    }

    /**
     * Hides the content and the subscribe button until a successful response shows them again,
     * then starts the request through first() with the refresh spinner on.
     */
    private void refreshList() {
        weatherCON.setVisibility(View.GONE);
        subscribeBTN.setVisibility(View.GONE);
        stationInfoRequest.showSwipeRefreshLayout(true).first();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means any response posted while the
        // fragment is stopped does not reach these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    /**
     * Handles the station-info reply. On success, the content and button reappear and displayData
     * fills them; on failure, the server message is toasted and the activity navigates back.
     */
    @Subscribe
    public void onResponse(StationInfoRequest.ServerResponse serverResponse) {
        StationSingleTransformer response = serverResponse.getData(StationSingleTransformer.class);
        if (response.status) {
            weatherCON.setVisibility(View.VISIBLE);
            subscribeBTN.setVisibility(View.VISIBLE);
            displayData(response.data);
        } else {
            ToastMessage.show(getActivity(), response.msg, ToastMessage.Status.FAILED);
            weatherActivity.onBackPressed();
        }

        // The placeholders are chosen from adapter counts after the branch, so after a failed
        // reply they reflect whatever data the adapters already held. An empty hourly list shows
        // its placeholder and hides the list. For the daily list, only the placeholder is toggled;
        // dailyRV's visibility is left as is.
        if (hourlyWeatherRecycleViewAdapter.getItemCount() == 0) {
            hourlyPlaceholderCON.setVisibility(View.VISIBLE);
            hourlyRV.setVisibility(View.GONE);
        } else {
            hourlyPlaceholderCON.setVisibility(View.GONE);
            hourlyRV.setVisibility(View.VISIBLE);
        }

        if (dailyWeatherRecycleViewAdapter.getItemCount() == 0) {
            dailyPlaceholderCON.setVisibility(View.VISIBLE);
        } else {
            dailyPlaceholderCON.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onResponse(StationSubscribeRequest.ServerResponse serverResponse) {
        // On success, the button switches to unsubscribe mode and takes the new subscription id
        // from the response as its tag. A later tap can then unsubscribe without reloading the
        // station.
        StationSubscriptionSingleTransformer response = serverResponse.getData(StationSubscriptionSingleTransformer.class);
        if (response.status) {
            ToastMessage.show(getActivity(), response.msg, ToastMessage.Status.SUCCESS);
            subscribeBTN.setText("UNSUBSCRIBE");
            subscribeBTN.setTag(response.data.id);
        } else
            ToastMessage.show(getActivity(), response.msg, ToastMessage.Status.FAILED);
    }

    @Subscribe
    public void onResponse(StationUnSubscribeRequest.ServerResponse serverResponse) {
        // A successful unsubscribe leaves the screen through the activity's back navigation
        // instead of switching the button back.
        StationSubscriptionSingleTransformer response = serverResponse.getData(StationSubscriptionSingleTransformer.class);
        if (response.status) {
            ToastMessage.show(getActivity(), response.msg, ToastMessage.Status.SUCCESS);
            weatherActivity.onBackPressed();
        } else
            ToastMessage.show(getActivity(), response.msg, ToastMessage.Status.FAILED);
    }

    @Override
    public void onHourItemClick(WeatherItem item) {
        // The tapped hour is not passed on; the recommendation screen is always opened with 0 and
        // "view".
        weatherActivity.startRecommendationActivity(0, "view");
    }

    @Override
    public void onDailyItemClick(WeatherItem item) {
        // A daily row opens a detail dialog for the tapped item in the child fragment manager.
        WeatherDetailDialog.newInstance(item).show(getChildFragmentManager(), WeatherDetailDialog.TAG);
    }
}
