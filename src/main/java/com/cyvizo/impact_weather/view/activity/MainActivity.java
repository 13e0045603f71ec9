/*
 * Runs the main screen: a drawer with the user's name, contact and avatar above a grid of menu
 * tiles, a header icon that opens that drawer, and farm-pick and refresh buttons that show the
 * home screen for a farm. farmID holds the farm last picked. It starts from the stored default,
 * survives recreation through MainActivity$$Icepick, and is what the refresh button reopens. While
 * the activity is started it is registered on the default EventBus, so profile edit and avatar
 * responses can redraw the drawer header.
 */
package com.cyvizo.impact_weather.view.activity;

import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.server.android.model.AdvisoryItem;
import com.server.android.model.UserItem;
import com.server.android.model.WidgetItem;
import com.server.android.request.profile.ProfileAvatarRequest;
import com.server.android.request.profile.ProfileEditFieldRequest;
import com.server.android.transformer.user.UserSingleTransformer;
import com.squareup.picasso.Picasso;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.view.activity.RouteActivity;
import com.cyvizo.impact_weather.view.adapter.WidgetAdapter;
import com.cyvizo.impact_weather.view.dialog.AllFarmDialog;
import com.cyvizo.impact_weather.view.dialog.LogoutDialog;
import com.cyvizo.impact_weather.view.fragment.main.AdvisoryFragment;
import com.cyvizo.impact_weather.view.fragment.main.DeviceFragment;
import com.cyvizo.impact_weather.view.fragment.main.FarmFragment;
import com.cyvizo.impact_weather.view.fragment.main.FeedbackFragment;
import com.cyvizo.impact_weather.view.fragment.main.HomeFragment;
import com.cyvizo.impact_weather.view.fragment.main.NewHomeFragment;
import com.cyvizo.impact_weather.view.fragment.main.ProfileFragment;
import com.cyvizo.impact_weather.view.fragment.main.SettingsFragment;
import com.cyvizo.impact_weather.view.fragment.settings.ChangePasswordFragment;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends RouteActivity implements View.OnClickListener, WidgetAdapter.ClickListener, AllFarmDialog.Callback {

    @BindView(R.id.navigationView)
    NavigationView navigationView;

    @BindView(R.id.hideNavIV)
    View hideNavIV;

    @BindView(R.id.navMenuGV)
    GridView navMenuGV;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.mainIconIV)
    View mainIconIV;

    @BindView(R.id.mainTitleTXT)
    TextView mainTitleTXT;

    @BindView(R.id.navNameTXT)
    TextView navNameTXT;

    @BindView(R.id.navContactTXT)
    TextView navContactTXT;

    @BindView(R.id.navImageCIV)
    ImageView navImageCIV;

    @BindView(R.id.editProfileBTN)
    View editProfileBTN;

    @BindView(R.id.farmBTN)
    ImageView farmBTN;

    @BindView(R.id.refreshBTN)
    ImageView refreshBTN;

    private WidgetAdapter widgetAdapter;
    private List<WidgetItem> widgetItem;

    @Override
    public int onLayoutSet() {
        return R.layout.activity_main;
    }

    /**
     * Read once when the activity object is built; a saved state then overwrites it, and onSuccess
     * or setUpFarmID change it later.
     */
    @State
    int farmID = UserData.getInt("default_farm_id");

    @Override
    public void onViewReady() {
        // Lets the content lay out behind the status bar area.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
        );

        disableNavigationViewScrollbars();
        // 180 of 255 leaves the drawer background about 70 percent opaque.
        navigationView.getBackground().setAlpha(180);
        mainIconIV.setOnClickListener(this);
        hideNavIV.setOnClickListener(this);
        navImageCIV.setOnClickListener(this);
        editProfileBTN.setOnClickListener(this);
        hideNavigationDrawer();

        // Order matters: widgetData clears and fills widgetItem, which stays null until
        // setUpWidgetGridView creates it and gives it to the adapter.
        setUpWidgetGridView();
        widgetData();
        // The stored user must not be null, because updateProfileDetail reads its fields directly.
        updateProfileDetail(UserData.getUserItem());
        farmBTN.setOnClickListener(this);
        refreshBTN.setOnClickListener(this);
    }

    @Override
    public void initialFragment(String page, String page_key) {
        // Whatever page and key arrive, the first screen is the new home for the stored default
        // farm, not for farmID.
        openNewHomeFragment(UserData.getInt("default_farm_id"));
    }

    public void openHomeFragment() {
        switchFragment(HomeFragment.newInstance());
    }

    public void openNewHomeFragment(int farm_id) {
        switchFragment(NewHomeFragment.newInstance(farm_id));
    }

    public void openMyProfileFragment() { switchFragment(ProfileFragment.newInstance()); }

    public void openSettingsFragment() { switchFragment(SettingsFragment.newInstance()); }

    public void openMyFarmFragment() { switchFragment(FarmFragment.newInstance());}

    public void openDeviceFragment() { switchFragment(DeviceFragment.newInstance()); }

    public void openFeedbackFragment() { switchFragment(FeedbackFragment.newInstance()); }

    public void openChangePass() {
        switchFragment(ChangePasswordFragment.newInstance());
    }

    public void openAdvisoryFragment(List<AdvisoryItem> advisoryItems) {
        switchFragment(AdvisoryFragment.newInstance(advisoryItems));
    }

    public void openLogoutDialogFragment() {
        LogoutDialog.newInstance().show(getSupportFragmentManager(), LogoutDialog.TAG);
    }

    @Override
    public void onBackPressed() {
        // A back press with the drawer open only closes the drawer; a second press goes on to the
        // parent's handling.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        // The drawer is shut on every start, so returning to this screen never shows it open.
        drawerLayout.closeDrawer(Gravity.START);
        super.onStart();
        // Registering here and unregistering in onStop keep the calls paired. EventBus throws if
        // the same subscriber registers twice, and events posted while the activity is stopped do
        // not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void showNavigationDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Within these two methods, the farm and refresh buttons are shown or hidden together.
     */
    public void showFarmBTN() {
        farmBTN.setVisibility(View.VISIBLE);
        refreshBTN.setVisibility(View.VISIBLE);
    }

    public void hideNavigationDrawer() {
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    public void hideFarmBTN() {
        farmBTN.setVisibility(View.GONE);
        refreshBTN.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        mainTitleTXT.setText(title);
    }

    /**
     * Checks each menu item whose id equals id and unchecks the rest; an id that matches no item
     * leaves every item unchecked.
     */
    public void setSelectedItem(int id) {
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            navigationView.getMenu().getItem(i).setChecked(navigationView.getMenu().getItem(i).getItemId() == id);
        }
    }

    private void setUpWidgetGridView() {
        widgetItem = new ArrayList<>();
        // The adapter gets the same list object that widgetData fills later, and this activity
        // receives its clicks through onItemClick.
        widgetAdapter = new WidgetAdapter(getBaseContext(), widgetItem);
        navMenuGV.setAdapter(widgetAdapter);
        widgetAdapter.setOnItemClickListener(this);
    }

    private void widgetData() {
        // Clearing first keeps a repeated call from adding duplicate tiles.
        widgetItem.clear();
        WidgetItem item = new WidgetItem();
        // Tiles are routed by id, not by position: the ids run 1, 2, 3, 5, 6, so position 3 holds
        // id 5 (feedback) and position 4 holds id 6 (logout).
        item.id = 1;
        item.name = "HOME";
        item.image = R.drawable.home;
        widgetItem.add(item);

        item = new WidgetItem();
        item.id = 2;
        item.name = "PROFILE";
        item.image = R.drawable.profile;
        widgetItem.add(item);

        item = new WidgetItem();
        item.id = 3;
        item.name = "FARM";
        item.image = R.drawable.icon_map_farm;
        widgetItem.add(item);

        item = new WidgetItem();
        item.id = 5;
        item.name = "FEEDBACK ADVISORY";
        item.image = R.drawable.advisory;
        widgetItem.add(item);

        item = new WidgetItem();
        item.id = 6;
        item.name = "LOGOUT";
        item.image = R.drawable.logout;
        widgetItem.add(item);
    }

    private void updateProfileDetail(UserItem item) {
        navNameTXT.setText(item.name);
        navContactTXT.setText(item.contact);
        // The placeholder avatar shows while the image loads and stays if loading fails.
        Picasso.with(getContext())
                .load(item.image)
                .placeholder(R.drawable.placeholder_avatar)
                .error(R.drawable.placeholder_avatar)
                .into(navImageCIV);
    }

    /**
     * EventBus picks between the two onResponse overloads by event type. Each parses the body into
     * UserSingleTransformer and redraws the header only when status is true, so a failed edit
     * leaves the old name and image.
     */
    @Subscribe
    public void onResponse(ProfileEditFieldRequest.ServerResponse response) {
        UserSingleTransformer result = response.getData(UserSingleTransformer.class);

        if (result.status) {
            updateProfileDetail(result.data);
        }
    }

    /**
     * Avatar uploads get the same handling, so a new image appears in the drawer header once the
     * response arrives.
     */
    @Subscribe
    public void onResponse(ProfileAvatarRequest.ServerResponse response) {
        UserSingleTransformer result = response.getData(UserSingleTransformer.class);

        if (result.status) {
            updateProfileDetail(result.data);
        }
    }

    /**
     * Only stores the id; nothing is reloaded until the refresh button opens the home screen for
     * it.
     */
    public void setUpFarmID(int farm_id) {
        farmID = farm_id;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mainIconIV:
                showNavigationDrawer();
                break;
            case R.id.hideNavIV:
                hideNavigationDrawer();
                break;
            // Tapping the avatar and tapping the edit button both lead to settings and close the
            // drawer.
            case R.id.navImageCIV:
                openSettingsFragment();
                hideNavigationDrawer();
                break;
            case R.id.editProfileBTN:
                openSettingsFragment();
                hideNavigationDrawer();
                break;
            case R.id.farmBTN:
                // This activity is passed to the dialog builder as its AllFarmDialog.Callback;
                // onSuccess below is that callback's method.
                AllFarmDialog.Builder(this).show(getSupportFragmentManager(), AllFarmDialog.TAG);
                break;
            case R.id.refreshBTN:
                // Reopens home for the last picked farm; for example, after onSuccess(7), a
                // refresh calls openNewHomeFragment(7).
                openNewHomeFragment(farmID);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int farm_id) {
        openNewHomeFragment(farm_id);
        // Stored after opening so the refresh button returns to this farm.
        farmID = farm_id;
    }

    @Override
    public void onItemClick(int position, View view) {
        // position must be inside widgetItem, or get throws IndexOutOfBoundsException.
        switch (widgetItem.get(position).id) {
            case 1:
                // Home uses the stored default farm but leaves farmID as it was, so a later
                // refresh still shows the last picked farm.
                openNewHomeFragment(UserData.getInt("default_farm_id"));
                break;
            case 2:
                openSettingsFragment();
                break;
            case 3:
                AllFarmDialog.Builder(this).show(getSupportFragmentManager(), AllFarmDialog.TAG);
                break;
            case 4:
                openDeviceFragment();
                break;
            case 5:
                openFeedbackFragment();
                break;
            case 6:
                openLogoutDialogFragment();
                break;
        }
        // Runs after every tile, including an id that matches no case.
        hideNavigationDrawer();
    }

    @Override
    public void onItemLongClick(int position, View view) { }

    private void disableNavigationViewScrollbars() {
        if (navigationView != null) {
            // Assumes the view's first child is its menu list, so any other child type would throw
            // ClassCastException; the null checks cover a missing view or child.
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
    }

}
