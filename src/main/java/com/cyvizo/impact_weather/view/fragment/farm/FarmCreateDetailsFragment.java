package com.cyvizo.impact_weather.view.fragment.farm;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.lib.ToastMessage;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.view.activity.FarmActivity;
import com.cyvizo.impact_weather.view.dialog.FarmMapDialog;
import com.google.gson.Gson;
import com.server.android.model.MapItem;
import com.server.android.request.BaseRequest;
import com.server.android.request.farm.FarmCreateRequest;
import com.server.android.transformer.farm.FarmSingleTransformer;
import com.server.android.util.ErrorResponseManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/** The farm form (name, size, crops, start date, points from FarmMapDialog); saving shows the farm's details. */
public class FarmCreateDetailsFragment extends BaseFragment implements View.OnClickListener, FarmMapDialog.Callback {
    public static final String TAG = FarmCreateDetailsFragment.class.getName().toString();

    @BindView(R.id.nameET) EditText nameET;
    @BindView(R.id.sizeET) EditText sizeET;
    @BindView(R.id.cropsET) EditText cropsET;
    @BindView(R.id.startDateTXT) TextView startDateTXT;
    @BindView(R.id.mapBTN) TextView mapBTN;
    @BindView(R.id.saveBTN) View saveBTN;

    protected FarmActivity farmActivity;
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
        onSuccess(points);
    }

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
                FarmMapDialog.newInstance(points, this).show(getChildFragmentManager(), FarmMapDialog.TAG);
                break;
            case R.id.saveBTN:
                newRequest().setProgressDialog(ProgressDialog.show(getContext(), "", getString(R.string.farm_saving), false, false))
                        .addAuthorization(UserData.getString("authorization"))
                        .addParameters("name", nameET.getText().toString().trim())
                        .addParameters("size", sizeET.getText().toString().trim())
                        .addParameters("start_date", startDateTXT.getText().toString())
                        .addParameters("crops", cropsET.getText().toString())
                        .addParameters("map", new Gson().toJson(points))
                        .execute();
                break;
        }
    }

    protected BaseRequest newRequest() {
        return new FarmCreateRequest(getContext());
    }

    @Override
    public void onSuccess(List<MapItem> points) {
        this.points = points;
        mapBTN.setText(getString(R.string.farm_points, points.size()));
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onResponse(FarmCreateRequest.ServerResponse response) {
        onSaved((FarmSingleTransformer) response.getData(FarmSingleTransformer.class));
    }

    private static String error(List<String> messages) {
        return messages == null ? null : ErrorResponseManger.first(messages);
    }

    protected void onSaved(FarmSingleTransformer transformer) {
        if (transformer.status) {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.SUCCESS);
            farmActivity.openMyFarmDetailFragment(transformer.data.id);
        } else {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.FAILED);
            if (transformer.hasRequirements()) {
                nameET.setError(error(transformer.requires.name));
                sizeET.setError(error(transformer.requires.size));
            }
        }
    }
}
