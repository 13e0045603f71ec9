/*
 * Reuses the farm form to change an existing farm: it loads the farm, fills every field and the
 * points, and saves with FarmEditRequest carrying farm_id.
 */
package com.cyvizo.impact_weather.view.fragment.farm;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyvizo.impact_weather.R;
import com.server.android.model.CropItem;
import com.server.android.model.FarmItem;
import com.server.android.request.BaseRequest;
import com.server.android.request.farm.FarmEditRequest;
import com.server.android.request.farm.FarmShowRequest;
import com.server.android.transformer.farm.FarmSingleTransformer;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** The create form filled from the farm (FarmShowRequest); saving sends FarmEditRequest. */
public class FarmEditDetailsFragment extends FarmCreateDetailsFragment {

    /**
     * Must be set before super.onViewReady and before any save, since newRequest reads it.
     */
    private int farmId;

    public static FarmEditDetailsFragment newInstance(int farm_id) {
        FarmEditDetailsFragment fragment = new FarmEditDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("farm_id", farm_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewReady() {
        farmId = getArguments().getInt("farm_id");
        // The parent sets farmActivity and a create title here; the next line replaces that title.
        super.onViewReady();
        farmActivity.setTitle(getString(R.string.farm_edit));
        authorize(new FarmShowRequest(getContext())).setProgressDialog(progress(getString(R.string.farm_loading))).addParameters("farm_id", farmId).execute();
    }

    @Override
    protected BaseRequest newRequest() {
        return new FarmEditRequest(getContext()).addParameters("farm_id", farmId);
    }

    @Subscribe
    public void onResponse(FarmShowRequest.ServerResponse response) {
        FarmSingleTransformer transformer = response.getData(FarmSingleTransformer.class);
        // Same filter as the detail screen: a response for another farm, or a failure, leaves the
        // form untouched.
        if (transformer.data != null && transformer.data.id != farmId || !succeeded(transformer)) return;
        FarmItem farm = transformer.data;
        nameET.setText(farm.name);
        sizeET.setText(String.valueOf(farm.size));
        // start_date holds the server's yyyy-MM-dd form, the value sent back.
        startDateTXT.setText(farm.start_date);
        List<String> crops = new ArrayList<>();
        for (CropItem crop : farm.crops.data) crops.add(crop.name);
        // Crop names are joined by ", ", so crops Rice and Corn show as "Rice, Corn" and are sent
        // back in that form.
        cropsET.setText(TextUtils.join(", ", crops));
        // Passing the farm's points through onSuccess stores them for saving and updates the
        // button count.
        onSuccess(farm.map.data);
    }

    @Subscribe
    public void onResponse(FarmEditRequest.ServerResponse response) {
        // The parent's onSaved handles the toast, the field errors and opening the farm.
        onSaved(response.getData(FarmSingleTransformer.class));
    }
}
