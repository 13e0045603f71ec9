/*
 * Base for main screens that take server replies through the event bus. It adds shared helpers
 * that toggle views and reach the host activity as a RouteActivity or a MainActivity.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.view.View;

import com.cyvizo.impact_weather.util.view.activity.RouteActivity;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.view.activity.MainActivity;

/** A screen whose @Subscribe onResponse methods get the server replies while it is started. */
public abstract class BusFragment extends BaseFragment {

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    static void show(View view, boolean shown) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Both casts throw ClassCastException when the host activity is not of that type.
     */
    RouteActivity route() {
        return (RouteActivity) getActivity();
    }

    MainActivity main() {
        return (MainActivity) getActivity();
    }
}
