/*
 * Advisory list rows. The level colour reuses RecommendationAdapter.getTypeColor, so advisory
 * levels and recommendation types share one colour scheme.
 */
package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.cyvizo.impact_weather.R;
import com.server.android.model.AdvisoryItem;

import java.util.List;

/** One row per advisory: title, content and its level in the level's colour. */
public class AdvisoryAdapter extends RowAdapter<AdvisoryItem> {

    public AdvisoryAdapter(Context context, List<AdvisoryItem> items) {
        super(context, R.layout.adapter_advisory, items);
    }

    @Override
    void bind(View row, AdvisoryItem item) {
        text(row, R.id.titleTXT, item.title);
        text(row, R.id.contentTXT, item.content);
        // String.valueOf turns a null level into "null", shown as "NULL", and getTypeColor maps a
        // null level to the low colour.
        text(row, R.id.levelTXT, String.valueOf(item.level).toUpperCase())
                .setTextColor(ContextCompat.getColor(getContext(), RecommendationAdapter.getTypeColor(item.level)));
    }
}
