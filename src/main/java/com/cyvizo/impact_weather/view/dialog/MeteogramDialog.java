/*
 * Shows a station's meteogram image under its title. The title and image URL travel in the
 * arguments bundle, so they survive the dialog being recreated. Picasso loads the image
 * asynchronously into the ImageView. The dialog fills the screen's width, and its height follows
 * the content.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.dialog.BaseDialog;
import com.squareup.picasso.Picasso;

/** A station's meteogram, enlarged under its title. */
public class MeteogramDialog extends BaseDialog {
    public static final String TAG = MeteogramDialog.class.getName();

    @BindView(R.id.titleTXT) TextView titleTXT;
    @BindView(R.id.meteogramIV) ImageView meteogramIV;

    public static MeteogramDialog newInstance(String title, String imageUrl) {
        MeteogramDialog dialog = new MeteogramDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("image_url", imageUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_meteogram;
    }

    @Override
    public void onViewReady() {
        titleTXT.setText(getArguments().getString("title"));
        // The image appears whenever Picasso finishes loading, after the view is already on
        // screen.
        Picasso.with(getContext()).load(getArguments().getString("image_url")).into(meteogramIV);
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogCustomSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
