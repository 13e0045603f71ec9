/*
 * Shows one RecommendationItem that is handed to it at creation. newInstance puts the item into
 * the fragment's arguments as a Parcelable, so it is kept if the fragment is recreated.
 * onViewReady reads it back and sets the host's title, the text, a background color for the item's
 * type and the image. The host must be a RecommendationActivity.
 */
package com.cyvizo.impact_weather.view.fragment.recommendation;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.view.activity.RecommendationActivity;
import com.cyvizo.impact_weather.view.adapter.RecommendationAdapter;
import com.server.android.model.RecommendationItem;
import com.squareup.picasso.Picasso;

/** One recommendation: its image, text and steps, titled in the activity's header. */
public class RecommendationDetailFragment extends BaseFragment {

    @BindView(R.id.imageCIV) ImageView imageCIV;
    @BindView(R.id.descriptionTXT) TextView descriptionTXT;
    @BindView(R.id.recommendationCON) View recommendationCON;
    @BindView(R.id.step1TXT) TextView step1TXT;
    @BindView(R.id.step2TXT) TextView step2TXT;
    @BindView(R.id.step3TXT) TextView step3TXT;
    @BindView(R.id.step4TXT) TextView step4TXT;
    @BindView(R.id.step5TXT) TextView step5TXT;

    public static RecommendationDetailFragment newInstance(RecommendationItem item) {
        RecommendationDetailFragment fragment = new RecommendationDetailFragment();
        Bundle bundle = new Bundle();
        // The "item" key must match the key read in onViewReady.
        bundle.putParcelable("item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_recommendation_detail;
    }

    @Override
    public void onViewReady() {
        // Relies on newInstance having set the arguments; a fragment built any other way has no
        // item to read.
        RecommendationItem item = getArguments().getParcelable("item");
        ((RecommendationActivity) getActivity()).setTitle(item.title);
        descriptionTXT.setText(item.content);
        // The color comes from the adapter's mapping of the item's type, so the list and the
        // detail use the same color for a type.
        recommendationCON.setBackgroundColor(ContextCompat.getColor(getContext(), RecommendationAdapter.getTypeColor(item.type)));
        // The advisory drawable shows until the image has loaded.
        Picasso.with(getContext()).load(item.image).placeholder(R.drawable.advisory).into(imageCIV);
    }
}
