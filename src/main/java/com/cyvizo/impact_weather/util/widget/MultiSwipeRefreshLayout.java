/*
 * Decides whether a downward pull refreshes by polling the registered children: any child that is
 * shown and not at its top blocks the gesture.
 */
package com.cyvizo.impact_weather.util.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/** A SwipeRefreshLayout whose pull starts only when none of the given children can scroll up. */
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {

    private View[] swipeableChildren = new View[0];

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeableChildren(View... children) {
        swipeableChildren = children;
    }

    @Override
    public boolean canChildScrollUp() {
        for (View child : swipeableChildren) {
            if (child != null && child.isShown() && child.canScrollVertically(-1)) return true;
        }
        // With no children registered, the stock check runs; with children registered and none
        // able to scroll up, refresh is allowed.
        return swipeableChildren.length == 0 && super.canChildScrollUp();
    }
}
