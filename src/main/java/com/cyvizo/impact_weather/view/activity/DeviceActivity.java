/*
 * Hosts one of four device screens inside the shared default layout: initialFragment maps a text
 * key to a fragment and hands it to switchFragment, setTitle writes the header text, and the
 * header icon acts as a back button. The two view fields are filled by DeviceActivity_ViewBinding
 * and must be bound before onViewReady touches them.
 */
package com.cyvizo.impact_weather.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.activity.RouteActivity;
import com.cyvizo.impact_weather.view.fragment.device.AllDeviceFragment;
import com.cyvizo.impact_weather.view.fragment.device.DeviceMapFragment;
import com.cyvizo.impact_weather.view.fragment.device.SubscribeDeviceFragment;
import com.cyvizo.impact_weather.view.fragment.main.DeviceFragment;

public class DeviceActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = DeviceActivity.class.getName();

    @BindView(R.id.mainIconIV)
    View mainIconIV;

    @BindView(R.id.mainTitleTXT)
    TextView mainTitleTXT;

    @Override
    public void onViewReady() {
        mainIconIV.setOnClickListener(this);
    }

    @Override
    public int onLayoutSet() {
        return R.layout.activity_default;
    }

    @Override
    public void initialFragment(String page, String page_key) {
        // A null page_key throws NullPointerException, as any switch on a null String does, and a
        // key outside the four cases opens no fragment.
        switch (page_key) {
            case "list":
                openMyDeviceListFragment();
                break;
            case "map":
                openMyDeviceMapFragment();
                break;
            case "subscribe":
                openSubscribeDeviceFragment();
                break;
            case "all":
                openAllDeviceFragment();
                break;
        }
    }

    public void openMyDeviceListFragment() { switchFragment(DeviceFragment.newInstance()); }

    public void openMyDeviceMapFragment() {
        switchFragment(DeviceMapFragment.newInstance());
    }

    public void openSubscribeDeviceFragment() { switchFragment(SubscribeDeviceFragment.newInstance()); }

    public void openAllDeviceFragment() { switchFragment(AllDeviceFragment.newInstance()); }

    public void setTitle(String title) {
        mainTitleTXT.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Only the header icon is handled here; it calls onBackPressed, so a tap behaves exactly
        // like the system back key.
        switch (v.getId()) {
            case R.id.mainIconIV:
                onBackPressed();
                break;

            default:
                break;
        }
    }

}
