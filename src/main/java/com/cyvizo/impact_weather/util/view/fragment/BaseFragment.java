/*
 * Base for all screen fragments and a small toolkit for server calls. The lifecycle overrides bind
 * views and state around subclass hooks. The static and protected helpers sign requests with the
 * stored authorization and show a blocking progress dialog. They also turn a reply's status and
 * message into toasts and field errors.
 */
package com.cyvizo.impact_weather.util.view.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.lib.ToastMessage;
import com.server.android.request.BaseRequest;
import com.server.android.transformer.BaseTransformer;
import com.server.android.util.ErrorResponseManger;

import icepick.Icepick;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Like BaseActivity for fragments: inflates onLayoutSet(), binds the views, calls onViewReady()
 * and keeps the @State fields through Icepick. With usesEventBus() it is registered from onStart to onStop.
 */
public class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring here, before the view exists, lets onViewReady read @State fields already
        // refilled after a rotation.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits events to started fragments; a
        // subclass returning true needs at least one @Subscribe method, or EventBus throws on
        // register.
        if (usesEventBus()) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        if (usesEventBus()) EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Views are released with the view, not the fragment, because a fragment on the back stack
        // keeps living while its views are destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }

    public int onLayoutSet() {
        return 0;
    }

    public void onViewReady() {}

    protected boolean usesEventBus() {
        return false;
    }

    /** Adds the stored session's authorization to the request. */
    protected static <T extends BaseRequest> T authorize(T request) {
        // The header value is whatever UserData holds under AUTHORIZATION; the same request is
        // returned for chaining.
        request.addAuthorization(UserData.getString(UserData.AUTHORIZATION));
        return request;
    }

    protected ProgressDialog progress(String message) {
        // The dialog can't be cancelled by back or an outside touch, so the caller must dismiss
        // the returned dialog on every outcome.
        return ProgressDialog.show(getContext(), "", message, false, false);
    }

    /** Shows the first of a refused field's messages on it; no messages clear its error. */
    protected static void showError(TextView field, List<String> messages) {
        field.setError(messages == null ? null : ErrorResponseManger.first(messages));
    }

    /** Toasts the reply's message as a success or a failure and returns its status. */
    protected boolean toastResult(BaseTransformer result) {
        // A success toasts once here and a failure once inside succeeded, so exactly one toast
        // appears either way.
        if (result.status) ToastMessage.show(getActivity(), result.msg, ToastMessage.Status.SUCCESS);
        return succeeded(result);
    }

    /** Toasts the message of a refused reply; true when the reply succeeded. */
    protected boolean succeeded(BaseTransformer result) {
        if (!result.status) ToastMessage.show(getActivity(), result.msg, ToastMessage.Status.FAILED);
        return result.status;
    }
}
