/*
 * A plain HorizontalScrollView under another name, usable from layout XML through the attribute
 * constructor; it adds no behaviour.
 */
package com.cyvizo.impact_weather.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** A horizontally scrolling row of items. */
public class HorizontalListView extends HorizontalScrollView {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
