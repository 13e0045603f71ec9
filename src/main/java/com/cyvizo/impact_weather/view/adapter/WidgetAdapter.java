/*
 * Binds each widget row in the drawer grid to its icon and name and forwards taps and long presses
 * to one ClickListener. RowAdapter supplies the row layout and calls bind for every row it shows.
 * The listener can be set or replaced at any time, because each handler reads the field when the
 * event fires, not when the row is bound.
 */
package com.cyvizo.impact_weather.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyvizo.impact_weather.R;
import com.server.android.model.WidgetItem;

import java.util.List;

/** The drawer's grid: icon and name per widget; a tap or long press goes to the ClickListener. */
public class WidgetAdapter extends RowAdapter<WidgetItem> {

    private ClickListener clickListener;

    public WidgetAdapter(Context context, List<WidgetItem> items) {
        super(context, R.layout.adapter_widget, items);
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    void bind(View row, WidgetItem item) {
        ((ImageView) row.findViewById(R.id.iconIV)).setImageResource(item.image);
        text(row, R.id.nameTXT, item.name);
        // The position is looked up once, when the row is bound, and captured by both handlers
        // below.
        int position = getPosition(item);
        row.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemClick(position, v);
        });
        row.setOnLongClickListener(v -> {
            if (clickListener != null) clickListener.onItemLongClick(position, v);
            // A long press counts as consumed only when a listener is set; otherwise it is passed
            // on.
            return clickListener != null;
        });
    }

    public interface ClickListener {
        void onItemClick(int position, View view);

        void onItemLongClick(int position, View view);
    }
}
