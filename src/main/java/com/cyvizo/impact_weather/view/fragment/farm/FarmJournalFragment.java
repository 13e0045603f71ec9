/*
 * Lists every journal entry for one farm and crop, fetched once with JournalListRequest, and opens
 * a tapped entry's edit form. Subclasses narrow the list by overriding isShown and call
 * showEntries when their filter changes. showEntries keeps shownItems in the same order as the
 * rows, so a tapped position maps to its entry.
 */
package com.cyvizo.impact_weather.view.fragment.farm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.view.activity.FarmActivity;
import com.server.android.model.JournalItem;
import com.server.android.request.journal.JournalListRequest;
import com.server.android.transformer.journal.JournalCollectionTransformer;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** Every journal entry of a farm's crop; a tap opens the entry's form. */
public class FarmJournalFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.journalLV) ListView journalLV;
    @BindView(R.id.emptyTXT) View emptyTXT;

    protected FarmActivity farmActivity;
    protected int farmId;
    /**
     * farmId and crop are protected so the calendar subclass can open the full list and the
     * new-entry form for the same pair.
     */
    protected String crop;
    /**
     * The last list received, kept whole so a filter change can redraw without a fetch.
     */
    private List<JournalItem> journalItems = new ArrayList<>();
    /**
     * The entries behind the current rows, index for index.
     */
    private final List<JournalItem> shownItems = new ArrayList<>();

    public static FarmJournalFragment newInstance(int farm_id, String crop) {
        return init(new FarmJournalFragment(), farm_id, crop);
    }

    /**
     * Shared by both newInstance methods so the calendar subclass gets the same arguments under
     * the same keys.
     */
    static <T extends FarmJournalFragment> T init(T fragment, int farm_id, String crop) {
        Bundle bundle = new Bundle();
        bundle.putInt("farm_id", farm_id);
        bundle.putString("crop", crop);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_farm_journal;
    }

    @Override
    public void onViewReady() {
        farmId = getArguments().getInt("farm_id");
        crop = getArguments().getString("crop");
        farmActivity = (FarmActivity) getActivity();
        farmActivity.setTitle(getString(R.string.journal_title, crop));
        journalLV.setEmptyView(emptyTXT);
        journalLV.setOnItemClickListener(this);
        authorize(new JournalListRequest(getContext()))
                .addParameters("farm_id", farmId)
                .addParameters("crop", crop)
                .execute();
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Subscribe
    public void onResponse(JournalListRequest.ServerResponse response) {
        JournalCollectionTransformer transformer = response.getData(JournalCollectionTransformer.class);
        if (succeeded(transformer)) {
            // A new response replaces the list rather than adding to it.
            journalItems = transformer.data;
            showEntries();
        }
    }

    /**
     * The filter hook; here every entry passes.
     */
    protected boolean isShown(JournalItem item) {
        return true;
    }

    protected void showEntries() {
        // Cleared each time so positions from an older filter cannot carry into the new one.
        shownItems.clear();
        List<String> rows = new ArrayList<>();
        for (JournalItem item : journalItems) {
            if (!isShown(item)) continue;
            shownItems.add(item);
            rows.add(getString(R.string.journal_row, item.title, item.entry_date, item.status));
        }
        journalLV.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_farm_row, rows));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes shownItems, not journalItems, so it stays correct under any filter.
        farmActivity.openJournalCreateFragment(shownItems.get(position));
    }
}
