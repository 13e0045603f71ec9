/*
 * Base of the list adapters. getView reuses a recycled row or inflates the layout, then hands it
 * to bind with that position's item. text is a shared helper that sets a TextView and returns it
 * for further styling.
 */
package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/** A ListView adapter of one row layout over the caller's list; subclasses fill each row. */
abstract class RowAdapter<T> extends ArrayAdapter<T> {

    private final int layout;

    RowAdapter(Context context, int layout, List<T> items) {
        // The layout is also kept here because getView is overridden and inflates it itself.
        super(context, layout, items);
        this.layout = layout;
    }

    abstract void bind(View row, T item);

    static TextView text(View row, int id, CharSequence text) {
        TextView view = row.findViewById(id);
        view.setText(text);
        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        bind(view, getItem(position));
        return view;
    }
}
