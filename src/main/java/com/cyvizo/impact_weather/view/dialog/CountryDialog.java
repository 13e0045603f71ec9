/*
 * Lists every country from CountryData with a CountryAdapter and hands the tapped country and its
 * index to the listener, then closes. The dialog fills the whole screen.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.CountryData;
import com.cyvizo.impact_weather.util.view.dialog.BaseDialog;
import com.cyvizo.impact_weather.view.adapter.CountryAdapter;

/** Every country with its flag, name and dial prefix; a tap hands the row to the listener. */
public class CountryDialog extends BaseDialog {

    @BindView(R.id.countryLV) ListView countryLV;

    private CountryPickerListener countryPickerListener;

    public static CountryDialog newInstance(CountryPickerListener listener) {
        CountryDialog dialog = new CountryDialog();
        dialog.countryPickerListener = listener;
        return dialog;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_country;
    }

    @Override
    public void onViewReady() {
        // The adapter and the click handler both read CountryData.getCountryData(), so a row's
        // position maps to the same country only while that list keeps its order.
        countryLV.setAdapter(new CountryAdapter(getContext(), CountryData.getCountryData()));
        countryLV.setOnItemClickListener((parent, row, position, id) -> {
            if (countryPickerListener != null) countryPickerListener.onSelectCountry(CountryData.getCountryData().get(position), position);
            // The dialog closes after every tap, even when no listener is set.
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogCustomSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public interface CountryPickerListener {
        void onSelectCountry(CountryData.Country data, int position);
    }
}
