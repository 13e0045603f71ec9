/*
 * Supplies the layout and header hooks that the base activity calls. Subclasses that override
 * onViewReady must call super, or the header icon stops responding.
 */
package com.cyvizo.impact_weather.util.view.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;

/** An activity in the default layout: setTitle writes the header, whose icon goes back. */
@SuppressLint("Registered")
public class HeaderActivity extends RouteActivity implements View.OnClickListener {

    /**
     * Protected so subclasses can hide the header or swap its icon.
     */
    @BindView(R.id.headerCON) protected View headerCON;
    @BindView(R.id.mainIconIV) protected ImageView mainIconIV;
    @BindView(R.id.mainTitleTXT) TextView mainTitleTXT;

    @Override
    public int onLayoutSet() {
        return R.layout.activity_default;
    }

    @Override
    public void onViewReady() {
        mainIconIV.setOnClickListener(this);
    }

    public void setTitle(String title) {
        mainTitleTXT.setText(title);
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}
