package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvizo.impact_weather.R;
import com.server.android.model.DeviceItem;

import java.util.List;

/** One row per station: name, code, city and, when the server gave it, the distance. */
public class DeviceAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<DeviceItem> items;

    public DeviceAdapter(Context context, List<DeviceItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DeviceItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_device, parent, false);
        }
        DeviceItem item = getItem(position);
        DeviceItem.Location.Data location = item.location.data;
        ((TextView) view.findViewById(R.id.nameTXT)).setText(item.name);
        ((TextView) view.findViewById(R.id.codeTXT)).setText(item.code);
        ((TextView) view.findViewById(R.id.cityTXT)).setText(location.city);
        TextView distanceTXT = view.findViewById(R.id.distanceTXT);
        distanceTXT.setText(location.distance);
        distanceTXT.setVisibility(location.distance == null ? View.GONE : View.VISIBLE);
        return view;
    }
}
