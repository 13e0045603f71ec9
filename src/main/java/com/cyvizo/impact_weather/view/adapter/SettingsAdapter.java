package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvizo.impact_weather.R;
import com.server.android.model.SettingsItem;

import java.util.List;

/**
 * The settings rows: each SettingsItem's title above its value.
 */
public class SettingsAdapter extends BaseAdapter {

    private final Context context;
    private final List<SettingsItem> data;

    public SettingsAdapter(Context context, List<SettingsItem> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SettingsItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_settings, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.titleTXT)).setText(data.get(position).title);
        ((TextView) convertView.findViewById(R.id.valueTXT)).setText(data.get(position).value);
        return convertView;
    }
}
