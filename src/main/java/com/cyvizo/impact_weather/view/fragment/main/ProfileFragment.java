/*
 * Shows the stored user's profile card and a short list of sample recommendations, and fills it
 * again on every swipe-to-refresh. onViewReady sets the host's title, wires the two taps and the
 * refresh listener, then calls onRefresh once so the screen is filled before any swipe. onRefresh
 * reads the local UserData and SampleData, not the server, so it finishes at once. The host
 * activity is cast both to MainActivity and to RouteActivity, so it must be both.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.SampleData;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.lib.StringFormatter;
import com.cyvizo.impact_weather.util.view.activity.RouteActivity;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.view.activity.MainActivity;
import com.cyvizo.impact_weather.view.adapter.RecommendationAdapter;
import com.server.android.model.UserItem;
import com.squareup.picasso.Picasso;

/** The stored user's name, address and avatar, with sample recommendations. */
public class ProfileFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.nameTXT) TextView nameTXT;
    @BindView(R.id.addressTXT) TextView addressTXT;
    @BindView(R.id.viewAllBTN) TextView viewAllBTN;
    @BindView(R.id.recommendationEHLV) ExpandableHeightListView recommendationEHLV;
    @BindView(R.id.profileCON) View profileCON;
    @BindView(R.id.profileCIV) ImageView profileCIV;
    @BindView(R.id.profileSRL) SwipeRefreshLayout profileSRL;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onViewReady() {
        ((MainActivity) getActivity()).setTitle("Profile");
        ((MainActivity) getActivity()).hideFarmBTN();
        // Opens the full recommendation list; the 0 and "view" arguments go to the activity
        // unchanged.
        viewAllBTN.setOnClickListener(v -> ((RouteActivity) getActivity()).startRecommendationActivity(0, "view"));
        profileCON.setOnClickListener(v -> ((MainActivity) getActivity()).openSettingsFragment());
        profileSRL.setColorSchemeResources(R.color.colorPrimary);
        profileSRL.setOnRefreshListener(this);
        // Called directly for the first fill, since the SwipeRefreshLayout only calls it after a
        // user's swipe.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        UserItem user = UserData.getUserItem();
        nameTXT.setText(user.name);
        addressTXT.setText(StringFormatter.clean(user.address));
        // An empty image string becomes a null load, which Picasso accepts and answers with the
        // placeholder avatar, whereas an empty path would be rejected.
        Picasso.with(getContext()).load(StringFormatter.isEmpty(user.image) ? null : user.image)
                .placeholder(R.drawable.placeholder_avatar).error(R.drawable.placeholder_avatar).into(profileCIV);
        // A new adapter with three sample items is set each time, so the list is replaced rather
        // than appended to.
        recommendationEHLV.setAdapter(new RecommendationAdapter(getContext(), SampleData.getRecommendationItems(3)));
        // The data above is read synchronously, so the spinner can be stopped at once.
        profileSRL.setRefreshing(false);
    }
}
