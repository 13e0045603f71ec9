/*
 * Country rows showing country, code3 and a flag image loaded by Glide from getFlag(). Glide
 * cancels an older load when a recycled row's image view is reused.
 */
package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.CountryData;

import java.util.List;

public class CountryAdapter extends RowAdapter<CountryData.Country> {

    public CountryAdapter(Context context, List<CountryData.Country> countries) {
        super(context, R.layout.adapter_country, countries);
    }

    @Override
    void bind(View row, CountryData.Country country) {
        text(row, R.id.nameTXT, country.country);
        text(row, R.id.codeTXT, country.code3);
        Glide.with(getContext()).load(country.getFlag()).into((ImageView) row.findViewById(R.id.flagIV));
    }
}
