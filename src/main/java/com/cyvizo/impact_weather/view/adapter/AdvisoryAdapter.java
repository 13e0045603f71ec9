package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyvizo.impact_weather.R;
import com.server.android.model.AdvisoryItem;

import java.util.List;

/** One row per advisory: title, content and its level in the level's colour. */
public class AdvisoryAdapter extends ArrayAdapter<AdvisoryItem> {

    public AdvisoryAdapter(Context context, List<AdvisoryItem> items) {
        super(context, R.layout.adapter_advisory, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_advisory, parent, false);
        }
        AdvisoryItem item = getItem(position);
        ((TextView) view.findViewById(R.id.titleTXT)).setText(item.title);
        ((TextView) view.findViewById(R.id.contentTXT)).setText(item.content);
        TextView levelTXT = view.findViewById(R.id.levelTXT);
        levelTXT.setText(String.valueOf(item.level).toUpperCase());
        int color = "critical".equals(item.level) ? R.color.critical : "moderate".equals(item.level) ? R.color.moderate : R.color.low;
        levelTXT.setTextColor(ContextCompat.getColor(getContext(), color));
        return view;
    }
}
