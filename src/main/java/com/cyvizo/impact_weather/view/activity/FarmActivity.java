/*
 * Hosts the farm screens (create, details, edit and journal calendar) inside the shared default
 * layout, choosing the first one from page_key plus extra values read from getFragmentBundle. The
 * other public open methods switch to the journal list or the journal form using values passed in
 * directly. setTitle sets the header text and the header icon works as back; both views come from
 * FarmActivity_ViewBinding.
 */
package com.cyvizo.impact_weather.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.server.android.model.JournalItem;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.activity.RouteActivity;
import com.cyvizo.impact_weather.view.fragment.farm.FarmCreateDetailsFragment;
import com.cyvizo.impact_weather.view.fragment.farm.FarmDetailFragment;
import com.cyvizo.impact_weather.view.fragment.farm.FarmEditDetailsFragment;
import com.cyvizo.impact_weather.view.fragment.farm.FarmJournalFragment;
import com.cyvizo.impact_weather.view.fragment.farm.JournalCalendarFragment;
import com.cyvizo.impact_weather.view.fragment.farm.JournalCreateFragment;

public class FarmActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = FarmActivity.class.getName();

    @BindView(R.id.mainIconIV)
    View mainIconIV;

    @BindView(R.id.mainTitleTXT)
    TextView mainTitleTXT;

    @Override
    public void onViewReady() {
        mainIconIV.setOnClickListener(this);
    }

    @Override
    public int onLayoutSet() {
        return R.layout.activity_default;
    }

    @Override
    public void initialFragment(String page,String page_key) {
        // A null page_key throws NullPointerException and an unknown key opens nothing. Only
        // create needs no extra values: details and edit read an int under farm_id, and journal
        // reads farm_id plus the crop string, so the caller must put those keys before routing
        // here.
        switch (page_key) {
            case "create":
                openCreateFragment();
                break;
            case "details":
                openMyFarmDetailFragment(getFragmentBundle().getInt("farm_id"));
                break;
            case "edit":
                openEditFarmDetailsFragment(getFragmentBundle().getInt("farm_id"));
                break;
            case "journal":
                // "journal" opens the calendar, not FarmJournalFragment, for the bundle's "crop".
                openJournalCalendarFragment(getFragmentBundle().getInt("farm_id"),getFragmentBundle().getString("crop"));
                break;
        }
    }

    public void openCreateFragment() {
        switchFragment(FarmCreateDetailsFragment.newInstance());
    }

    public void openEditFarmDetailsFragment(int farm_id) {
        switchFragment(FarmEditDetailsFragment.newInstance(farm_id));
    }

    public void openMyFarmDetailFragment(int farm_id) {
        switchFragment(FarmDetailFragment.newInstance(farm_id));
    }

    public void openFarmJournalFragment(int farm_id,String crop) {
        switchFragment(FarmJournalFragment.newInstance(farm_id,crop));
    }

    public void openJournalCalendarFragment(int farm_id,String crop) {
        switchFragment(JournalCalendarFragment.newInstance(farm_id,crop));
    }

    /**
     * There are two ways into the journal form: from a farm id, crop and type, or from an existing
     * JournalItem.
     */
    public void openJournalCreateFragment(int farm_id,String crop,String type) {
        switchFragment(JournalCreateFragment.newInstance(farm_id,crop,type));
    }

    public void openJournalCreateFragment(JournalItem journalItem) {
        switchFragment(JournalCreateFragment.newInstance(journalItem));
    }

    public void setTitle(String title) {
        mainTitleTXT.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Only the header icon is handled here; it calls onBackPressed, so a tap behaves like the
        // system back key.
        switch (v.getId()) {
            case R.id.mainIconIV:
                onBackPressed();
                break;

            default:
                break;
        }
    }
}
