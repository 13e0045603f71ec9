package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvizo.impact_weather.R;
import com.server.android.model.WeatherItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/** WeatherItem rows of one layout with a weatherIV; subclasses fill the texts and take the taps. */
public abstract class WeatherRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final int layout;
    private List<WeatherItem> data = new ArrayList<>();

    WeatherRecycleViewAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    public void setNewData(List<WeatherItem> data) {
        this.data = data == null ? new ArrayList<WeatherItem>() : data;
        notifyDataSetChanged();
    }

    abstract void bind(View row, WeatherItem item);

    abstract void onClick(WeatherItem item);

    static void text(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WeatherItem item = data.get(position);
        bind(holder.itemView, item);
        Picasso.with(context).load(item.image).placeholder(R.drawable.icon_weather)
                .into((ImageView) holder.itemView.findViewById(R.id.weatherIV));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeatherRecycleViewAdapter.this.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
