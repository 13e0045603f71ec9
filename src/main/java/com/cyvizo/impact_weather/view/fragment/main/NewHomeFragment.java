/*
 * Shows one farm picked by its id: its details, advisory counts, the station's current, hourly and
 * weekly weather, a meteogram and action buttons. onViewReady wires the views and switches to the
 * no-farm state. When the id is not 0 it also asks the server for the farm. The reply fills
 * everything through displayData, which stores the farm that later clicks read. A tap on the
 * advisory counts sends a second request, and its reply hands the advisory list to the main
 * activity.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.server.android.model.FarmItem;
import com.server.android.model.WeatherItem;
import com.server.android.request.farm.FarmAdvisoryRequest;
import com.server.android.request.farm.FarmShowRequest;
import com.server.android.transformer.AdvisoryCollectionTransformer;
import com.server.android.transformer.farm.FarmSingleTransformer;
import com.squareup.picasso.Picasso;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.view.adapter.DailyWeatherRecycleViewAdapter;
import com.cyvizo.impact_weather.view.adapter.FarmAdapter;
import com.cyvizo.impact_weather.view.adapter.HourlyWeatherRecycleViewAdapter;
import com.cyvizo.impact_weather.view.dialog.MeteogramDialog;

import org.greenrobot.eventbus.Subscribe;

import java.util.Collections;

/** One farm: details, its station's weather and advisory summary, with its routes; no farm shows addFarmCON. */
public class NewHomeFragment extends BusFragment implements View.OnClickListener {

    @BindView(R.id.nameTXT) TextView nameTXT;
    @BindView(R.id.farmNameTXT) TextView farmNameTXT;
    @BindView(R.id.farmSizeTXT) TextView farmSizeTXT;
    @BindView(R.id.farmVegiTXT) TextView farmVegiTXT;
    @BindView(R.id.deviceLV) ExpandableHeightListView deviceLV;
    @BindView(R.id.farmCON) View farmCON;
    @BindView(R.id.farmInfoCON) View farmInfoCON;
    @BindView(R.id.addFarmCON) View addFarmCON;
    @BindView(R.id.weatherCON) View weatherCON;
    @BindView(R.id.weatherIV) ImageView weatherIV;
    @BindView(R.id.placeTXT) TextView placeTXT;
    @BindView(R.id.degreesTXT) TextView degreesTXT;
    @BindView(R.id.highestTempTXT) TextView highestTempTXT;
    @BindView(R.id.lowestTempTXT) TextView lowestTempTXT;
    @BindView(R.id.rainAmountTXT) TextView rainAmountTXT;
    @BindView(R.id.speedTXT) TextView speedTXT;
    @BindView(R.id.statusTXT) TextView statusTXT;
    @BindView(R.id.windTXT) TextView windTXT;
    @BindView(R.id.humidityTXT) TextView humidityTXT;
    @BindView(R.id.feelsLikeTXT) TextView feelsLikeTXT;
    @BindView(R.id.advisoryTXT) TextView advisoryTXT;
    @BindView(R.id.advisoryCON) View advisoryCON;
    @BindView(R.id.chanceOfTXT) TextView chanceOfTXT;
    @BindView(R.id.hourlyRV) RecyclerView hourlyRV;
    @BindView(R.id.weeklyRV) RecyclerView weeklyRV;
    @BindView(R.id.homeSV) NestedScrollView homeSV;
    @BindView(R.id.addBTN) FloatingActionMenu addBTN;
    @BindView(R.id.addActBTN) FloatingActionMenu addActBTN;
    @BindView(R.id.addActivityBTN) FloatingActionButton addActivityBTN;
    @BindView(R.id.diseaseBTN) FloatingActionButton diseaseBTN;
    @BindView(R.id.meteogramIV) ImageView meteogramIV;
    @BindView(R.id.farmEditBTN) ImageView farmEditBTN;
    @BindView(R.id.farmInfoBTN) ImageView farmInfoBTN;

    private HourlyWeatherRecycleViewAdapter hourlyAdapter;
    private DailyWeatherRecycleViewAdapter weeklyAdapter;
    /**
     * Null until displayData runs. onClick reads it for every view except addFarmCON and
     * diseaseBTN.
     */
    private FarmItem farm;

    public static NewHomeFragment newInstance(int farm_id) {
        NewHomeFragment fragment = new NewHomeFragment();
        Bundle bundle = new Bundle();
        // An id of 0 means no farm, and onViewReady then sends no request.
        bundle.putInt("farm_id", farm_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_new_home;
    }

    @Override
    public void onViewReady() {
        nameTXT.setText(UserData.getUserItem().name);
        // The hourly list scrolls sideways, while the weekly list below it is vertical.
        hourlyRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        hourlyRV.setAdapter(hourlyAdapter = new HourlyWeatherRecycleViewAdapter(getContext()));
        weeklyRV.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the weekly list moves with homeSV instead of scrolling on
        // its own.
        weeklyRV.setNestedScrollingEnabled(false);
        weeklyRV.setAdapter(weeklyAdapter = new DailyWeatherRecycleViewAdapter(getContext()));
        for (View view : new View[] {farmEditBTN, farmInfoBTN, addActivityBTN, diseaseBTN, meteogramIV, advisoryCON, addFarmCON}) view.setOnClickListener(this);
        // The list holds a single row, so a tap on any row opens the farm's station.
        deviceLV.setOnItemClickListener((parent, row, position, id) -> main().startWeatherActivity(farm.station.data.id));
        // showFarm(false) does not read farm, so it can run before any reply arrives.
        showFarm(false);
        int farmId = getArguments().getInt("farm_id");
        if (farmId != 0) {
            // Hidden while the farm loads, so the add prompt does not appear for a farm that
            // exists.
            show(addFarmCON, false);
            authorize(new FarmShowRequest(getContext())).addParameters("farm_id", farmId).execute();
        }
    }

    /** The farm's views or addFarmCON; the title and header buttons follow. */
    private void showFarm(boolean shown) {
        // With shown true, farm must already be set, because its name and id are read below.
        for (View view : new View[] {farmCON, weatherCON, advisoryCON, addBTN, addActBTN}) show(view, shown);
        show(addFarmCON, !shown);
        main().setTitle(shown ? farm.name : getString(R.string.app_name));
        if (shown) {
            main().setUpFarmID(farm.id);
            main().showFarmBTN();
        } else {
            main().hideFarmBTN();
        }
    }

    private void displayData(FarmItem item) {
        // Stored first, because showFarm(true) below reads farm.name and farm.id.
        farm = item;
        farmNameTXT.setText(item.name);
        farmSizeTXT.setText(item.size + " ha");
        farmVegiTXT.setText(FarmAdapter.cropNames(item));
        FarmItem.Status.Data status = item.status.data;
        // Example: counts of 2, 0 and 5 read "Critical 2 · Moderate 0 · Low 5".
        advisoryTXT.setText("Critical " + status.critical + " · Moderate " + status.moderate + " · Low " + status.low);
        // showFarm(true) shows weatherCON, so the branch below for a farm with no station has to
        // hide it again afterwards.
        showFarm(true);
        if (item.station == null) {
            show(weatherCON, false);
            return;
        }
        FarmItem.Station.Data station = item.station.data;
        // The current forecast fills the summary labels. daily_forecast feeds the hourly strip and
        // weekly_forecast feeds the weekly list.
        WeatherItem weather = item.current_forecast.data;
        Picasso.with(getContext()).load(weather.image).placeholder(R.drawable.icon_weather).error(R.drawable.icon_weather).into(weatherIV);
        placeTXT.setText(station.name);
        statusTXT.setText(weather.status);
        degreesTXT.setText(weather.temperature);
        highestTempTXT.setText("High " + weather.max_temp);
        lowestTempTXT.setText("Low " + weather.min_temp);
        feelsLikeTXT.setText("Feels like " + weather.feeled_temperature);
        rainAmountTXT.setText("Rain " + weather.precipitation);
        chanceOfTXT.setText("Chance of rain " + weather.probability_of_precip);
        humidityTXT.setText("Humidity " + weather.relative_humidity);
        speedTXT.setText("Wind " + weather.wind_speed);
        windTXT.setText("Wind direction " + weather.wind_direction);
        hourlyAdapter.setNewData(item.daily_forecast.data);
        weeklyAdapter.setNewData(item.weekly_forecast.data);
        // Picasso refuses an empty path; "/" loads nothing, as DeviceItem.getMeteogram does.
        String meteogram = station.meteogramImage == null || station.meteogramImage.isEmpty() ? "/" : station.meteogramImage;
        // The tag keeps the path, and the meteogram click passes it to MeteogramDialog.
        meteogramIV.setTag(meteogram);
        Picasso.with(getContext()).load(meteogram).into(meteogramIV);
        deviceLV.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                Collections.singletonList(station.name + " (" + station.code + ")")));
    }

    @Subscribe
    public void onResponse(FarmShowRequest.ServerResponse response) {
        FarmSingleTransformer result = response.getData(FarmSingleTransformer.class);
        // Another screen's farm, whose reply comes while this home is started.
        if (result.data != null && result.data.id != getArguments().getInt("farm_id")) return;
        if (result.status) {
            displayData(result.data);
            return;
        }
        // A failed reply toasts and returns the screen to the no-farm state with addFarmCON.
        toastResult(result);
        showFarm(false);
    }

    @Subscribe
    public void onResponse(FarmAdvisoryRequest.ServerResponse response) {
        AdvisoryCollectionTransformer result = response.getData(AdvisoryCollectionTransformer.class);
        // On success the list goes to the main activity to open; on failure the result is only
        // toasted.
        if (result.status) main().openAdvisoryFragment(result.data);
        else toastResult(result);
    }

    @Override
    public void onClick(View view) {
        if (view == addFarmCON) main().startFarmActivity("create", 0, null);
        else if (view == diseaseBTN) main().openFeedbackFragment();
        else if (view == advisoryCON) authorize(new FarmAdvisoryRequest(getContext())).addParameters("farm_id", farm.id).execute();
        else if (view == meteogramIV) MeteogramDialog.newInstance(placeTXT.getText().toString(), meteogramIV.getTag().toString())
                .show(getChildFragmentManager(), MeteogramDialog.TAG);
        else main().startFarmActivity(view == farmEditBTN ? "edit" : view == farmInfoBTN ? "details" : "journal", farm.id,
                farm.crops.data.isEmpty() ? null : farm.crops.data.get(0).name);
    }
}
