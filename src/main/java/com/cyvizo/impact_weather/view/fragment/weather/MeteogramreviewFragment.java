/*
 * Holds only a bound ImageView and adds no methods to BaseFragment.
 */
package com.cyvizo.impact_weather.view.fragment.weather;

import android.widget.ImageView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;

/** A meteogram preview, known only by its view binding. */
public class MeteogramreviewFragment extends BaseFragment {

    @BindView(R.id.imageIV) ImageView imageIV;
}
