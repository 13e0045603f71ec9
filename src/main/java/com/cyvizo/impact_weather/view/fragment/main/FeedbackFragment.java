/*
 * Sends a feedback message tied to one of the user's farms, with a photo if one was picked. On
 * start it loads the farm list into a spinner, following has_more until every page is in. The
 * photo comes back from ImagePickerDialog through result. submit builds one FeedbackRequest from
 * the spinner choice, the message and the photo. The feedback reply toasts the outcome, then
 * either clears the form on success or puts the first message error on the text field.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.server.android.model.FarmItem;
import com.server.android.request.BaseRequest;
import com.server.android.request.FeedbackRequest;
import com.server.android.request.farm.FarmListRequest;
import com.server.android.transformer.BaseTransformer;
import com.server.android.transformer.farm.FarmCollectionTransformer;
import com.server.android.util.ErrorResponseManger;
import com.squareup.picasso.Picasso;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.view.dialog.ImagePickerDialog;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Feedback: a message about one of the user's farms, with an optional photo. */
public class FeedbackFragment extends BusFragment implements ImagePickerDialog.ImageCallback {

    @BindView(R.id.imageIV) ImageView imageIV;
    @BindView(R.id.uploadBTN) View uploadBTN;
    @BindView(R.id.messageET) TextView messageET;
    @BindView(R.id.submitBTN) View submitBTN;
    @BindView(R.id.farmSPR) Spinner farmSPR;

    /**
     * Kept index-aligned with the names in farmAdapter, so a spinner position picks the matching
     * FarmItem.
     */
    private final List<FarmItem> farms = new ArrayList<>();
    private ArrayAdapter<String> farmAdapter;
    private FarmListRequest farmListRequest;
    /**
     * Null until a photo is picked, and null again after a successful send.
     */
    private File photo;

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void onViewReady() {
        main().setTitle(getString(R.string.main_feedback));
        main().hideFarmBTN();
        farmSPR.setAdapter(farmAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item));
        // This fragment is passed as the ImageCallback, so the picked file arrives in result.
        uploadBTN.setOnClickListener(v -> ImagePickerDialog.newInstance(getString(R.string.main_upload_photo), false, this)
                .show(getChildFragmentManager(), ImagePickerDialog.TAG));
        submitBTN.setOnClickListener(v -> submit());
        farmListRequest = authorize(new FarmListRequest(getContext()));
        // Sent once, with no refresh control; the reply handler asks for any further pages itself.
        farmListRequest.first();
    }

    private void submit() {
        // The position is -1 (AdapterView.INVALID_POSITION) when the spinner has no items, for
        // example before the farm list loads or when the user has no farms; farm_id is then sent
        // as 0.
        int position = farmSPR.getSelectedItemPosition();
        // The progress dialog is not cancelable, so neither back nor a touch outside closes it.
        BaseRequest request = authorize(new FeedbackRequest(getContext()))
                .setProgressDialog(ProgressDialog.show(getContext(), "", "Sending feedback...", false, false))
                .addParameters("message", messageET.getText().toString())
                .addParameters("farm_id", position < 0 ? 0 : farms.get(position).id);
        // The image parameter is added only when a photo was picked.
        if (photo != null) request.addParameters("image", photo);
        request.execute();
    }

    @Override
    public void result(File file) {
        photo = file;
        Picasso.with(getContext()).load(file).into(imageIV);
    }

    @Subscribe
    public void onResponse(FarmListRequest.ServerResponse response) {
        FarmCollectionTransformer result = response.getData(FarmCollectionTransformer.class);
        // A failed page leaves the spinner as it was and stops further paging.
        if (!result.status) return;
        // page 1 (AllFarmDialog's too) replaces the rows
        if (farmListRequest.getPage() == 1) { farms.clear(); farmAdapter.clear(); }
        farms.addAll(result.data);
        for (FarmItem farm : result.data) farmAdapter.add(farm.name);
        // Each page asks for the next until has_more is false. A user with three pages of farms
        // therefore gets three replies here before the spinner is complete.
        if (result.has_more) farmListRequest.next();
    }

    @Subscribe
    public void onResponse(FeedbackRequest.ServerResponse response) {
        BaseTransformer result = response.getData(BaseTransformer.class);
        toastResult(result);
        if (result.status) {
            messageET.setText("");
            // Reset together, so the preview always matches what the next submit would send.
            photo = null;
            imageIV.setImageDrawable(null);
        } else if (result.hasRequirements()) {
            // Only the first error for the message field is shown.
            messageET.setError(ErrorResponseManger.first(result.requires.message));
        }
    }
}
