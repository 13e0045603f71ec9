package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.CountryData;

import java.util.List;

public class CountryAdapter extends BaseAdapter {

    private final Context context;
    private final List<CountryData.Country> countries;

    public CountryAdapter(Context context, List<CountryData.Country> countries) {
        this.context = context;
        this.countries = countries;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public CountryData.Country getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_country, parent, false);
        }
        CountryData.Country country = getItem(position);
        ((TextView) convertView.findViewById(R.id.nameTXT)).setText(country.country);
        ((TextView) convertView.findViewById(R.id.codeTXT)).setText(country.code3);
        Glide.with(context).load(country.getFlag()).into((ImageView) convertView.findViewById(R.id.flagIV));
        return convertView;
    }
}
