package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyvizo.impact_weather.R;
import com.server.android.model.CropItem;
import com.server.android.model.FarmItem;

import java.util.List;

/** One row per farm: name, size and crop names. */
public class FarmAdapter extends ArrayAdapter<FarmItem> {

    public FarmAdapter(Context context, List<FarmItem> items) {
        super(context, R.layout.adapter_farm, items);
    }

    /** "Rice, Corn"; "" without crops. */
    public static String cropNames(FarmItem item) {
        StringBuilder names = new StringBuilder();
        if (item.crops != null && item.crops.data != null) {
            for (CropItem crop : item.crops.data) {
                names.append(names.length() > 0 ? ", " : "").append(crop.name);
            }
        }
        return names.toString();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_farm, parent, false);
        }
        FarmItem item = getItem(position);
        ((TextView) view.findViewById(R.id.nameTXT)).setText(item.name);
        ((TextView) view.findViewById(R.id.sizeTXT)).setText(item.size + " ha");
        ((TextView) view.findViewById(R.id.cropTXT)).setText(cropNames(item));
        return view;
    }
}
