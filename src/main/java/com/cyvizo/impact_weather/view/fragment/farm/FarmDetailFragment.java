/*
 * Shows one farm, loaded with FarmShowRequest for the farm_id argument, and links to its edit form
 * and to each crop's journal calendar. Every subscriber of that response type receives it, so the
 * handler ignores results for other farms. It then fills the text fields and rebuilds one tappable
 * row per crop.
 */
package com.cyvizo.impact_weather.view.fragment.farm;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.view.activity.FarmActivity;
import com.server.android.model.CropItem;
import com.server.android.model.FarmItem;
import com.server.android.request.farm.FarmShowRequest;
import com.server.android.transformer.farm.FarmSingleTransformer;

import org.greenrobot.eventbus.Subscribe;

/** One farm: name, size, start date, station, status and its crops (a tap opens the crop's journal). */
public class FarmDetailFragment extends BaseFragment {

    @BindView(R.id.nameTXT) TextView nameTXT;
    @BindView(R.id.sizeTXT) TextView sizeTXT;
    @BindView(R.id.startDateTXT) TextView startDateTXT;
    @BindView(R.id.stationTXT) TextView stationTXT;
    @BindView(R.id.statusTXT) TextView statusTXT;
    @BindView(R.id.cropsCON) LinearLayout cropsCON;
    @BindView(R.id.editBTN) View editBTN;

    private FarmActivity farmActivity;
    /**
     * Read from the arguments in onViewReady; used by the request, the edit button, the response
     * filter and the crop rows.
     */
    private int farmId;

    public static FarmDetailFragment newInstance(int farm_id) {
        FarmDetailFragment fragment = new FarmDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("farm_id", farm_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_farm_detail;
    }

    @Override
    public void onViewReady() {
        farmId = getArguments().getInt("farm_id");
        farmActivity = (FarmActivity) getActivity();
        farmActivity.setTitle(getString(R.string.farm_details));
        editBTN.setOnClickListener(v -> farmActivity.openEditFarmDetailsFragment(farmId));
        authorize(new FarmShowRequest(getContext())).addParameters("farm_id", farmId).execute();
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Subscribe
    public void onResponse(FarmShowRequest.ServerResponse response) {
        FarmSingleTransformer transformer = response.getData(FarmSingleTransformer.class);
        // && binds before ||, so this skips a response whose farm id differs, or any failed one.
        // With farmId 5, a response for farm 7 is dropped here and left to whichever screen asked
        // for it.
        if (transformer.data != null && transformer.data.id != farmId || !succeeded(transformer)) return;
        FarmItem farm = transformer.data;
        nameTXT.setText(farm.name);
        sizeTXT.setText(getString(R.string.farm_size_value, farm.size));
        startDateTXT.setText(getString(R.string.farm_start_value, farm.start_date_display));
        // The station line is optional; without one the field keeps its layout text.
        if (farm.station != null && farm.station.data != null) {
            stationTXT.setText(getString(R.string.farm_station_value, farm.station.data.name));
        }
        // The counts fill the status string's three placeholders in the order critical, moderate,
        // low.
        statusTXT.setText(getString(R.string.farm_status_value, farm.status.data.critical, farm.status.data.moderate, farm.status.data.low));
        // Rows are rebuilt from scratch so a repeated response does not add a second set.
        cropsCON.removeAllViews();
        for (CropItem crop : farm.crops.data) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_farm_row, cropsCON, false);
            row.setText(getString(R.string.farm_crop_row, crop.name, crop.variety));
            // Each row opens the calendar for this farm and that crop's name.
            row.setOnClickListener(v -> farmActivity.openJournalCalendarFragment(farmId, crop.name));
            cropsCON.addView(row);
        }
    }
}
