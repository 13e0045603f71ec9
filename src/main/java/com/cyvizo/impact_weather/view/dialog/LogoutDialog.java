/*
 * Asks the user to confirm logout. On confirm it sends a logout request to the server, removes the
 * stored session keys and opens the registration screen through the hosting RouteActivity. The
 * request is not awaited, so the local session ends whatever the server replies.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.content.SharedPreferences;
import android.view.View;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.view.activity.RouteActivity;
import com.cyvizo.impact_weather.util.view.dialog.BaseDialog;
import com.server.android.request.auth.LogoutRequest;

/** Asks before logging out; confirming ends the session here and on the server and opens the login screen. */
public class LogoutDialog extends BaseDialog {
    public static final String TAG = LogoutDialog.class.getName();

    @BindView(R.id.confirmBTN) View confirmBTN;
    @BindView(R.id.cancelBTN) View cancelBTN;

    public static LogoutDialog newInstance() {
        return new LogoutDialog();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_logout;
    }

    @Override
    public void onViewReady() {
        cancelBTN.setOnClickListener(v -> dismiss());
        confirmBTN.setOnClickListener(v -> {
            new LogoutRequest(getContext()).addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                    .showNoInternetConnection(false).execute();
            SharedPreferences.Editor editor = UserData.getSharedPreferences().edit();
            // These keys hold the tokens, their expiry, the cached user and the default farm;
            // other preferences are kept.
            for (String key : new String[]{UserData.AUTHORIZATION, UserData.REFRESH_TOKEN, UserData.TOKEN_EXPIRED,
                    UserData.USER_ITEM, UserData.DEFAULT_FARM_ID}) editor.remove(key);
            // commit() writes synchronously, so the keys are gone before the next screen starts.
            // The host activity has to be a RouteActivity, or the cast below throws.
            editor.commit();
            ((RouteActivity) getActivity()).startRegistrationActivity();
            dismiss();
        });
    }
}
