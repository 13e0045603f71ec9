/*
 * Creates or edits a journal entry. The arguments carry either a farm, crop and activity type, or
 * a JSON copy of the JournalItem being edited. onViewReady fills the form from the item when there
 * is one and loads activity types from UserData into the type spinner. When none are stored it
 * fetches app settings and refreshes the spinner once they arrive. Save sends JournalCreateRequest
 * or JournalEditRequest with the same field parameters, and a successful response closes the form
 * through the activity's back press.
 */
package com.cyvizo.impact_weather.view.fragment.farm;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.view.activity.FarmActivity;
import com.google.gson.Gson;
import com.server.android.model.ActivityItem;
import com.server.android.model.JournalItem;
import com.server.android.request.AppSettingsRequest;
import com.server.android.request.BaseRequest;
import com.server.android.request.journal.JournalCreateRequest;
import com.server.android.request.journal.JournalEditRequest;
import com.server.android.transformer.AppSettingsTransformer;
import com.server.android.transformer.journal.JournalSingleTransformer;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** A journal entry's form, new or for a JournalItem; activity types from the stored app settings. Saving goes back. */
public class JournalCreateFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.typeSP) Spinner typeSP;
    @BindView(R.id.entryDateTXT) TextView entryDateTXT;
    @BindView(R.id.startTimeTXT) TextView startTimeTXT;
    @BindView(R.id.endTimeTXT) TextView endTimeTXT;
    @BindView(R.id.brandET) EditText brandET;
    @BindView(R.id.qtyET) EditText qtyET;
    @BindView(R.id.statusSP) Spinner statusSP;
    @BindView(R.id.saveBTN) View saveBTN;

    private int farmId;
    private String crop;
    private String type;
    /**
     * Null for a new entry; decides the title, the request kind and whether the fields are
     * prefilled.
     */
    private JournalItem journalItem;

    public static JournalCreateFragment newInstance(int farm_id, String crop, String type) {
        JournalCreateFragment fragment = new JournalCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("farm_id", farm_id);
        bundle.putString("crop", crop);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static JournalCreateFragment newInstance(JournalItem journalItem) {
        // Edit mode keeps farm 0 and no crop, since the edit request names the entry by
        // journal_id; the item's title becomes the preselected type.
        JournalCreateFragment fragment = newInstance(0, null, journalItem.title);
        // The item travels in the arguments as JSON and is parsed again in onViewReady.
        fragment.getArguments().putString("journal_item", new Gson().toJson(journalItem));
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_journal_create;
    }

    @Override
    public void onViewReady() {
        farmId = getArguments().getInt("farm_id");
        crop = getArguments().getString("crop");
        type = getArguments().getString("type");
        // With no journal_item argument the string is null and Gson returns null, which marks a
        // new entry.
        journalItem = new Gson().fromJson(getArguments().getString("journal_item"), JournalItem.class);
        ((FarmActivity) getActivity()).setTitle(getString(journalItem == null ? R.string.journal_new : R.string.journal_edit));
        for (View view : new View[]{entryDateTXT, startTimeTXT, endTimeTXT, saveBTN}) view.setOnClickListener(this);
        // A new entry starts on today's yyyy-MM-dd; an edited one starts on its own date from
        // getChecker().
        entryDateTXT.setText(journalItem == null ? String.format(Locale.US, "%tF", new Date()) : journalItem.getChecker());
        if (journalItem != null) {
            startTimeTXT.setText(journalItem.start_time);
            endTimeTXT.setText(journalItem.end_time);
            brandET.setText(journalItem.brand);
            qtyET.setText(String.valueOf(journalItem.qty));
            // An unknown status gives index -1, which max turns into the first choice.
            statusSP.setSelection(Math.max(0, Arrays.asList(getResources().getStringArray(R.array.journal_status)).indexOf(journalItem.status)));
        }
        showTypes();
        // Types stored from an earlier settings fetch are used as they are; only an empty store
        // triggers a fetch.
        if (UserData.getActivityItems().isEmpty()) authorize(new AppSettingsRequest(getContext())).execute();
    }

    private void showTypes() {
        List<String> names = new ArrayList<>();
        for (ActivityItem item : UserData.getActivityItems()) names.add(item.name);
        typeSP.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names));
        // The preselected type wins when present; a null or unknown type falls back to the first
        // entry.
        typeSP.setSelection(Math.max(0, names.indexOf(type)));
    }

    @Override
    public void onClick(View view) {
        if (view == entryDateTXT) {
            FarmCreateDetailsFragment.pickDate(entryDateTXT);
        } else if (view != saveBTN) {
            TextView field = (TextView) view;
            // The picker opens at 08:00 on a 24-hour clock, and a pick of 7 and 5 is written as
            // "07:05".
            new TimePickerDialog(getContext(), (picker, h, m) -> field.setText(String.format(Locale.US, "%02d:%02d", h, m)), 8, 0, true).show();
        } else {
            // Create names the farm and crop; edit names only the entry.
            BaseRequest request = journalItem == null
                    ? new JournalCreateRequest(getContext()).addParameters("farm_id", farmId).addParameters("crop", crop)
                    : new JournalEditRequest(getContext()).addParameters("journal_id", journalItem.id);
            // With no types loaded the spinner has no selection, and an empty title is sent.
            authorize(request).setProgressDialog(progress(getString(R.string.journal_saving)))
                    .addParameters("title", typeSP.getSelectedItem() == null ? "" : typeSP.getSelectedItem().toString())
                    .addParameters("entry_date", entryDateTXT.getText().toString())
                    .addParameters("start_time", startTimeTXT.getText().toString())
                    .addParameters("end_time", endTimeTXT.getText().toString())
                    .addParameters("brand", brandET.getText().toString().trim())
                    .addParameters("qty", qtyET.getText().toString().trim())
                    .addParameters("status", statusSP.getSelectedItem().toString())
                    .execute();
        }
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Subscribe
    public void onResponse(AppSettingsRequest.ServerResponse response) {
        AppSettingsTransformer transformer = response.getData(AppSettingsTransformer.class);
        if (transformer.status) {
            // The settings are stored first so showTypes reads the new types.
            UserData.insert(transformer.data);
            showTypes();
        }
    }

    @Subscribe
    public void onResponse(JournalCreateRequest.ServerResponse response) {
        onSaved(response.getData(JournalSingleTransformer.class));
    }

    @Subscribe
    public void onResponse(JournalEditRequest.ServerResponse response) {
        onSaved(response.getData(JournalSingleTransformer.class));
    }

    private void onSaved(JournalSingleTransformer transformer) {
        // Only a success closes the form, so after an error the entered values stay for another
        // try.
        if (toastResult(transformer)) getActivity().onBackPressed();
    }
}
