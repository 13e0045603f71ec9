package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvizo.impact_weather.R;
import com.server.android.model.RecommendationItem;

import java.util.List;

/** Recommendation rows: title, content and a bar in the colour of the item's type. */
public class RecommendationAdapter extends BaseAdapter {

    private final Context context;
    private final List<RecommendationItem> data;

    public RecommendationAdapter(Context context, List<RecommendationItem> data) {
        this.context = context;
        this.data = data;
    }

    /** The colour resource of a type: critical, immediate or (any other) low. */
    public static int getTypeColor(String type) {
        if ("critical".equals(type)) return R.color.critical;
        if ("immediate".equals(type)) return R.color.moderate;
        return R.color.low;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RecommendationItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.row_recommendation, parent, false);
        RecommendationItem item = getItem(position);
        view.findViewById(R.id.typeV).setBackgroundColor(ContextCompat.getColor(context, getTypeColor(item.type)));
        ((TextView) view.findViewById(R.id.titleTXT)).setText(item.title);
        ((TextView) view.findViewById(R.id.contentTXT)).setText(item.content);
        return view;
    }
}
