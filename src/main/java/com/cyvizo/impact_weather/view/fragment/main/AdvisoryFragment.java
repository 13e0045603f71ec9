/*
 * Shows a list of advisories that is passed in when the fragment is created. newInstance turns the
 * list into JSON inside the arguments bundle. onViewReady reads it back, retitles the main
 * activity, hides its farm button and fills the list.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.os.Bundle;

import butterknife.BindView;

import com.server.android.model.AdvisoryItem;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.view.activity.MainActivity;
import com.cyvizo.impact_weather.view.adapter.AdvisoryAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists a farm's advisories (title, content, level). */
public class AdvisoryFragment extends BaseFragment {

    @BindView(R.id.myFarmLV) ExpandableHeightListView myFarmLV;

    private List<AdvisoryItem> advisoryItems = new ArrayList<>();

    public static AdvisoryFragment newInstance(List<AdvisoryItem> advisoryItems) {
        AdvisoryFragment fragment = new AdvisoryFragment();
        Bundle bundle = new Bundle();
        // A null list stores no key, so onViewReady keeps the empty list from the field. The JSON
        // sits in the arguments, which the system keeps when it recreates the fragment.
        if (advisoryItems != null) bundle.putString("advisory_items", new Gson().toJson(advisoryItems));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_advisory;
    }

    @Override
    public void onViewReady() {
        String items = getArguments().getString("advisory_items");
        // Arrays.asList returns a fixed-size view of the array, so the list handed to the adapter
        // cannot grow or shrink.
        if (items != null) advisoryItems = Arrays.asList(new Gson().fromJson(items, AdvisoryItem[].class));
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setTitle(getString(R.string.main_advisories));
        mainActivity.hideFarmBTN();
        myFarmLV.setExpanded(false);
        myFarmLV.setAdapter(new AdvisoryAdapter(getContext(), advisoryItems));
    }
}
