/*
 * Farm list rows and paging. addPage merges pages and advances the request itself. cropNames
 * builds the comma-separated crop list and is public and static for reuse.
 */
package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.view.View;

import com.cyvizo.impact_weather.R;
import com.server.android.model.CropItem;
import com.server.android.model.FarmItem;
import com.server.android.request.BaseRequest;
import com.server.android.transformer.farm.FarmCollectionTransformer;

import java.util.List;

/** One row per farm: name, size and crop names. */
public class FarmAdapter extends RowAdapter<FarmItem> {

    public FarmAdapter(Context context, List<FarmItem> items) {
        super(context, R.layout.adapter_farm, items);
    }

    /** "Rice, Corn"; "" without crops. */
    public static String cropNames(FarmItem item) {
        StringBuilder names = new StringBuilder();
        if (item.crops != null && item.crops.data != null) {
            // The separator is added only once names is non-empty, so a single crop gives just its
            // name with no leading comma.
            for (CropItem crop : item.crops.data) names.append(names.length() > 0 ? ", " : "").append(crop.name);
        }
        return names.toString();
    }

    /** Adds a farm page (page 1 replaces the rows) and asks for the next; true once all came. */
    public boolean addPage(BaseRequest request, FarmCollectionTransformer result) {
        if (request.getPage() == 1) clear();
        if (result.status) addAll(result.data);
        // A failed reply also counts as done, so the caller stops paging instead of retrying.
        if (!result.status || !result.has_more) return true;
        // A false return tells the caller the request now points at a page still to load.
        request.next();
        return false;
    }

    @Override
    void bind(View row, FarmItem item) {
        text(row, R.id.nameTXT, item.name);
        // Size is shown as given, e.g. 2.5 becomes "2.5 ha".
        text(row, R.id.sizeTXT, item.size + " ha");
        text(row, R.id.cropTXT, cropNames(item));
    }
}
