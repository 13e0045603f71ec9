/*
 * Shared base for the daily and hourly forecast adapters. setNewData swaps the whole list and
 * redraws. Each bound row gets its texts from the subclass, its image from Picasso with a
 * placeholder, and a listener that passes the item to the subclass.
 */
package com.cyvizo.impact_weather.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvizo.impact_weather.R;
import com.server.android.model.WeatherItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/** WeatherItem rows of one layout with a weatherIV; subclasses fill the texts and take the taps. */
public abstract class WeatherRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int layout;
    private List<WeatherItem> data = new ArrayList<>();

    WeatherRecycleViewAdapter(int layout) {
        this.layout = layout;
    }

    public void setNewData(List<WeatherItem> data) {
        // The list is held, not copied, so caller changes show only after another notify; null
        // becomes an empty list so getItemCount works.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    abstract void bind(View row, WeatherItem item);

    abstract void onClick(WeatherItem item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WeatherItem item = data.get(position);
        View row = holder.itemView;
        bind(row, item);
        Picasso.with(row.getContext()).load(item.image).placeholder(R.drawable.icon_weather).into((ImageView) row.findViewById(R.id.weatherIV));
        // The listener is set again on every bind, so a recycled row reports its new item.
        row.setOnClickListener(view -> onClick(item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
