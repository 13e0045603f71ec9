/*
 * Station list for subscriptions. addPage merges each server page into the adapter, and getItemId
 * exposes station ids, so a click handler's id argument is the station's id instead of the row
 * position.
 */
package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.view.View;

import com.cyvizo.impact_weather.R;
import com.server.android.model.DeviceItem;
import com.server.android.model.SubscriptionItem;
import com.server.android.request.BaseRequest;
import com.server.android.transformer.station.StationSubscriptionCollectionTransformer;

import java.util.List;

/** One row per station: name, code, city and, when the server gave it, the distance. Item ids are station ids. */
public class DeviceAdapter extends RowAdapter<DeviceItem> {

    public DeviceAdapter(Context context, List<DeviceItem> items) {
        super(context, R.layout.adapter_device, items);
    }

    /** Adds a subscription page's stations (page 1 replaces the rows); true when more pages wait. */
    public boolean addPage(BaseRequest request, StationSubscriptionCollectionTransformer result) {
        // Page 1 means a fresh load, so old rows are cleared first; later pages append.
        if (request.getPage() == 1) clear();
        // Each subscription contributes its nested station; a failed reply adds nothing but still
        // clears page 1.
        if (result.status) for (SubscriptionItem item : result.data) add(item.station.data);
        // Unlike FarmAdapter.addPage, this does not advance the request, leaving paging to the
        // caller.
        return result.status && result.has_more;
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).id;
    }

    @Override
    void bind(View row, DeviceItem item) {
        DeviceItem.Location.Data location = item.location.data;
        text(row, R.id.nameTXT, item.name);
        text(row, R.id.codeTXT, item.code);
        text(row, R.id.cityTXT, location.city);
        // A null distance hides the label; the text is set first either way.
        text(row, R.id.distanceTXT, location.distance).setVisibility(location.distance == null ? View.GONE : View.VISIBLE);
    }
}
