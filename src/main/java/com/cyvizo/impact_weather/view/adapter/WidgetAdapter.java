package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvizo.impact_weather.R;
import com.server.android.model.WidgetItem;

import java.util.List;

/** The drawer's grid: icon and name per widget; a tap or long press goes to the ClickListener. */
public class WidgetAdapter extends ArrayAdapter<WidgetItem> {

    private ClickListener clickListener;

    public WidgetAdapter(Context context, List<WidgetItem> items) {
        super(context, R.layout.adapter_widget, items);
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_widget, parent, false);
        }
        ((ImageView) view.findViewById(R.id.iconIV)).setImageResource(getItem(position).image);
        ((TextView) view.findViewById(R.id.nameTXT)).setText(getItem(position).name);
        view.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemClick(position, v);
        });
        view.setOnLongClickListener(v -> {
            if (clickListener != null) clickListener.onItemLongClick(position, v);
            return clickListener != null;
        });
        return view;
    }

    public interface ClickListener {
        void onItemClick(int position, View view);

        void onItemLongClick(int position, View view);
    }
}
