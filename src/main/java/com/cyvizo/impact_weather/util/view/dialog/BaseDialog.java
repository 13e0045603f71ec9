/*
 * Base for dialog fragments. onCreate restores @State fields with Icepick. onCreateView drops the
 * title bar, inflates the subclass layout and binds views. onViewCreated then calls onViewReady,
 * and onDestroyView unbinds the views.
 */
package com.cyvizo.impact_weather.util.view.dialog;

import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvizo.impact_weather.util.view.activity.BaseActivity;

import icepick.Icepick;

/** Like BaseFragment for dialogs, with a custom window size and the hosting BaseActivity. */
public class BaseDialog extends AppCompatDialogFragment {

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is embedded instead of shown as a dialog, and the
        // title request is then skipped.
        if (getDialog() != null) getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(onLayoutSet(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Unbinds with the view because the fragment can outlive its views.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Subclasses must return a real layout; inflating resource 0 fails.
     */
    public int onLayoutSet() {
        return 0;
    }

    public void onViewReady() {}

    /**
     * Does nothing while no dialog or window exists; the sizes are pixels or a LayoutParams
     * constant such as MATCH_PARENT.
     */
    public void setDialogCustomSize(int width, int height) {
        if (getDialog() != null && getDialog().getWindow() != null) getDialog().getWindow().setLayout(width, height);
    }

    /**
     * The cast is unchecked, so the dialog must be hosted by a BaseActivity; the result is null
     * before attach.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
