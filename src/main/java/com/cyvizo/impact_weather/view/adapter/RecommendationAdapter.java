/*
 * Recommendation list rows, plus the shared mapping from a type or advisory level string to one of
 * three colour resources, which AdvisoryAdapter also uses.
 */
package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.cyvizo.impact_weather.R;
import com.server.android.model.RecommendationItem;

import java.util.List;

/** Recommendation rows: title, content and a bar in the colour of the item's type. */
public class RecommendationAdapter extends RowAdapter<RecommendationItem> {

    public RecommendationAdapter(Context context, List<RecommendationItem> data) {
        super(context, R.layout.row_recommendation, data);
    }

    /** The colour resource of a type or advisory level: critical, immediate / moderate or (any other) low. */
    public static int getTypeColor(String type) {
        // Constant-first equals lets a null type through without error to the low colour; matching
        // is case-sensitive, so "Critical" also gets low.
        if ("critical".equals(type)) return R.color.critical;
        if ("immediate".equals(type) || "moderate".equals(type)) return R.color.moderate;
        return R.color.low;
    }

    @Override
    void bind(View row, RecommendationItem item) {
        // getColor resolves the resource id to an actual colour before the bar is painted.
        row.findViewById(R.id.typeV).setBackgroundColor(ContextCompat.getColor(getContext(), getTypeColor(item.type)));
        text(row, R.id.titleTXT, item.title);
        text(row, R.id.contentTXT, item.content);
    }
}
