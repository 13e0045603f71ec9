/*
 * Expansion is on by default. setExpanded(false) hands measuring back to the parent's own spec,
 * and the change applies on the next measure pass.
 */
package com.cyvizo.impact_weather.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView that measures to the full height of its rows, so it can sit inside a scroll view. */
public class ExpandableHeightListView extends ListView {

    private boolean expanded = true;

    public ExpandableHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height makes the ListView measure every row.
        super.onMeasure(widthMeasureSpec, expanded ? MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST) : heightMeasureSpec);
        // Writing the measured height into the layout params keeps later layouts at full height;
        // this needs the view to have layout params, which it gets once added to a parent.
        if (expanded) getLayoutParams().height = getMeasuredHeight();
    }
}
