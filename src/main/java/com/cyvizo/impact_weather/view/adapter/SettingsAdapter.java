/*
 * Settings list rows: the base adapter reuses recycled rows, and bind fills the two text views
 * from each item.
 */
package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.view.View;

import com.cyvizo.impact_weather.R;
import com.server.android.model.SettingsItem;

import java.util.List;

/** The settings rows: each SettingsItem's title above its value. */
public class SettingsAdapter extends RowAdapter<SettingsItem> {

    public SettingsAdapter(Context context, List<SettingsItem> data) {
        super(context, R.layout.adapter_settings, data);
    }

    @Override
    void bind(View row, SettingsItem item) {
        text(row, R.id.titleTXT, item.title);
        text(row, R.id.valueTXT, item.value);
    }
}
