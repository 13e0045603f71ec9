/*
 * Shows a full-width toast at the top of the screen, with a message styled for success or failure.
 * At most one such toast is held, in a shared static field. show inflates the layout, styles it by
 * status, cancels any toast still held and then displays the new one. cancel dismisses and forgets
 * whichever toast is held.
 */
package com.cyvizo.impact_weather.util.lib;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvizo.impact_weather.R;

public class ToastMessage
{
    private static Toast customToast;

    /**
     * context must be an Activity, or the cast throws. The layout is inflated with no parent
     * because the Toast takes it through setView.
     */
    public static void show(Context context, String msg, Status status)
    {
        Activity activity = (Activity)context;
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_message, null);

        TextView textView = layout.findViewById(R.id.messageTXT);
        textView.setText(msg);

        View backgroundCON = layout.findViewById(R.id.backgroundCON);
        ImageView iconIV = layout.findViewById(R.id.iconIV);

        // Each of the two Status values picks its own background and icon drawable.
        switch (status) {
            case SUCCESS:
                backgroundCON.setBackground(ActivityCompat.getDrawable(activity.getBaseContext(), R.drawable.bg_toast_success));
                iconIV.setImageDrawable(ActivityCompat.getDrawable(activity.getBaseContext(), R.drawable.icon_success));
                break;
            case FAILED:
                backgroundCON.setBackground(ActivityCompat.getDrawable(activity.getBaseContext(), R.drawable.bg_toast_failed));
                iconIV.setImageDrawable(ActivityCompat.getDrawable(activity.getBaseContext(), R.drawable.icon_failed));
                break;
        }

        iconIV.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Cancelling the held toast first makes a quick second call replace the first message
        // rather than queue behind it.
        if(customToast!=null) {
            customToast.cancel();
            customToast = null;
        }

        customToast =  new Toast(activity.getBaseContext());
        // FILL_HORIZONTAL together with TOP stretches the toast across the screen width, with zero
        // offsets.
        customToast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        customToast.setDuration(Toast.LENGTH_LONG);
        customToast.setView(layout);
        customToast.show();
    }

    public static void cancel() {
        // Does nothing when no toast is held. Otherwise it cancels the toast, hides its view and
        // clears the field, so the next show starts fresh.
        if(customToast!=null) {
            customToast.cancel();
            customToast.getView().setVisibility(View.GONE);
            customToast = null;
        }
    }

    public enum Status {
        SUCCESS,
        FAILED
    }

}
