/*
 * Produces placeholder recommendation items for display: three fixed items typed critical,
 * immediate and low, repeated in turn until the requested count is reached.
 */
package com.cyvizo.impact_weather.data;

import com.server.android.model.RecommendationItem;

import java.util.ArrayList;
import java.util.List;

public class SampleData {
    public static List<RecommendationItem> getRecommendationItems(int count) {
        List<RecommendationItem> items = new ArrayList<>();
        RecommendationItem item;

        items.clear();

        item = new RecommendationItem();
        item.id = 1;
        item.title = "Field Preparations";
        item.content = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.";
        item.type = "critical";
        items.add(item);

        item = new RecommendationItem();
        item.id = 1;
        item.title = "Sowing/Planting";
        item.content = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.";
        item.type = "immediate";
        items.add(item);

        item = new RecommendationItem();
        item.id = 1;
        item.title = "Harvesting";
        item.content = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.";
        item.type = "low";
        items.add(item);

        // Cycles through the three items, e.g. count 5 gives critical, immediate, low, critical,
        // immediate. Repeats are the same objects, and all items share id 1. With count 0 or less,
        // the do-while runs once, adds nothing and returns an empty list.
        List<RecommendationItem> temp = new ArrayList<>();
        int c = 0;

        do {
            for(RecommendationItem i:items) {
                if(c<count) {
                    temp.add(i);
                    c++;
                }
            }
        } while (c<count);

        return temp;
    }
}
