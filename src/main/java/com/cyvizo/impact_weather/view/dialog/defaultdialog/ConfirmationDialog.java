/*
 * A reusable yes/no dialog that is configured through chained setters before it is shown.
 * onViewReady copies the stored description, icon and button texts into the views. Both buttons
 * share one click handler, which runs the matching listener and then always closes. Values set
 * after the view is ready are not shown, because they are copied only once.
 */
package com.cyvizo.impact_weather.view.dialog.defaultdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.dialog.BaseDialog;

/** A question with an icon and two buttons; each button calls its listener, then closes the dialog. */
public class ConfirmationDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = ConfirmationDialog.class.getName();

    @BindView(R.id.iconIV) ImageView iconIV;
    @BindView(R.id.descriptionTXT) TextView descriptionTXT;
    @BindView(R.id.positiveBTN) TextView positiveBTN;
    @BindView(R.id.negativeBTN) TextView negativeBTN;

    private String description, positiveText, negativeText;
    /**
     * The information icon is used unless setIcon replaces it.
     */
    private int icon = R.drawable.icon_information;
    /**
     * Either listener may be left null; the button then only closes the dialog.
     */
    private View.OnClickListener positiveListener, negativeListener;

    public static ConfirmationDialog Builder() {
        return new ConfirmationDialog();
    }

    public ConfirmationDialog setDescription(String description) { this.description = description; return this; }
    public ConfirmationDialog setIcon(int icon) { this.icon = icon; return this; }
    public ConfirmationDialog setPositiveButtonText(String text) { positiveText = text; return this; }
    public ConfirmationDialog setNegativeButtonText(String text) { negativeText = text; return this; }
    public ConfirmationDialog setPositiveButtonClickListener(View.OnClickListener listener) { positiveListener = listener; return this; }
    public ConfirmationDialog setNegativeButtonClickListener(View.OnClickListener listener) { negativeListener = listener; return this; }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_confirmation;
    }

    @Override
    public void onViewReady() {
        iconIV.setImageResource(icon);
        descriptionTXT.setText(description);
        positiveBTN.setText(positiveText);
        negativeBTN.setText(negativeText);
        for (View button : new View[]{positiveBTN, negativeBTN}) button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any view other than the positive button is treated as the negative one.
        View.OnClickListener listener = view == positiveBTN ? positiveListener : negativeListener;
        if (listener != null) listener.onClick(view);
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved. A listener that shows another dialog still runs before this one closes.
        dismissAllowingStateLoss();
    }
}
