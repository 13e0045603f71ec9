/*
 * Collects a new farm's fields and map points and sends them with the request from newRequest().
 * Points come back from FarmMapDialog through onSuccess, which also relabels the map button with
 * their count. On a successful response the new farm id is stored as the default when none is set,
 * and the form leaves the back stack. onSaved then opens the farm or marks the name and size
 * fields. FarmEditDetailsFragment reuses all of this, swapping the request and filling the form
 * first.
 */
package com.cyvizo.impact_weather.view.fragment.farm;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.view.activity.FarmActivity;
import com.cyvizo.impact_weather.view.dialog.FarmMapDialog;
import com.google.gson.Gson;
import com.server.android.model.MapItem;
import com.server.android.request.BaseRequest;
import com.server.android.request.farm.FarmCreateRequest;
import com.server.android.transformer.farm.FarmSingleTransformer;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/** The farm form (name, size, crops, start date, points from FarmMapDialog); saving shows the farm's details. */
public class FarmCreateDetailsFragment extends BaseFragment implements View.OnClickListener, FarmMapDialog.Callback {

    @BindView(R.id.nameET) EditText nameET;
    @BindView(R.id.sizeET) EditText sizeET;
    @BindView(R.id.cropsET) EditText cropsET;
    @BindView(R.id.startDateTXT) TextView startDateTXT;
    @BindView(R.id.mapBTN) TextView mapBTN;
    @BindView(R.id.saveBTN) View saveBTN;

    /**
     * Protected so the edit subclass can set its own title after onViewReady.
     */
    protected FarmActivity farmActivity;
    /**
     * Replaced rather than added to by onSuccess; starts empty so the button first shows zero
     * points.
     */
    private List<MapItem> points = new ArrayList<>();

    public static FarmCreateDetailsFragment newInstance() {
        return new FarmCreateDetailsFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_farm_form;
    }

    @Override
    public void onViewReady() {
        farmActivity = (FarmActivity) getActivity();
        farmActivity.setTitle(getString(R.string.farm_create));
        startDateTXT.setOnClickListener(this);
        mapBTN.setOnClickListener(this);
        saveBTN.setOnClickListener(this);
        // Sets the map button label for the empty list before any dialog has run.
        onSuccess(points);
    }

    /**
     * Package-level and static so JournalCreateFragment can reuse it for its entry date. The
     * picker opens on today; its month is zero-based, as GregorianCalendar expects, and %tF writes
     * yyyy-MM-dd, with Locale.US keeping ASCII digits.
     */
    static void pickDate(TextView field) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(field.getContext(), (picker, y, m, d) -> field.setText(String.format(Locale.US, "%tF", new GregorianCalendar(y, m, d))),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startDateTXT:
                pickDate(startDateTXT);
                break;
            case R.id.mapBTN:
                // The dialog starts from the current points and returns its result through
                // onSuccess.
                FarmMapDialog.newInstance(points).show(getChildFragmentManager(), FarmMapDialog.TAG);
                break;
            case R.id.saveBTN:
                // Name and size are trimmed and crops are sent as typed. The points travel as one
                // Gson JSON array under map.
                authorize(newRequest()).setProgressDialog(progress(getString(R.string.farm_saving)))
                        .addParameters("name", nameET.getText().toString().trim())
                        .addParameters("size", sizeET.getText().toString().trim())
                        .addParameters("start_date", startDateTXT.getText().toString())
                        .addParameters("crops", cropsET.getText().toString())
                        .addParameters("map", new Gson().toJson(points))
                        .execute();
                break;
        }
    }

    /**
     * The hook the edit subclass overrides; the save parameters are added on top of whatever it
     * returns.
     */
    protected BaseRequest newRequest() {
        return new FarmCreateRequest(getContext());
    }

    @Override
    public void onSuccess(List<MapItem> points) {
        this.points = points;
        mapBTN.setText(getString(R.string.farm_points, points.size()));
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Subscribe
    public void onResponse(FarmCreateRequest.ServerResponse response) {
        FarmSingleTransformer transformer = response.getData(FarmSingleTransformer.class);
        if (transformer.status) {
            // The backend makes a user's first farm the default; HOME opens the stored one.
            if (UserData.getInt(UserData.DEFAULT_FARM_ID) == 0) UserData.insert(UserData.DEFAULT_FARM_ID, transformer.data.id);
            // The filled form leaves the back stack, so back does not bring it again.
            getFragmentManager().popBackStack();
        }
        // Runs on failure too, so field errors come through the same path as success.
        onSaved(transformer);
    }

    protected void onSaved(FarmSingleTransformer transformer) {
        // On success the farm's details open; otherwise only requirement errors for name and size
        // are shown on their fields.
        if (toastResult(transformer)) {
            farmActivity.openMyFarmDetailFragment(transformer.data.id);
        } else if (transformer.hasRequirements()) {
            showError(nameET, transformer.requires.name);
            showError(sizeET, transformer.requires.size);
        }
    }
}
