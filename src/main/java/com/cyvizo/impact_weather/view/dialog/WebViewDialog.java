/*
 * Loads a URL passed in the arguments into a full-screen WebView. Because the URL lives in the
 * arguments bundle, the page can be loaded again if the dialog is recreated.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.dialog.BaseDialog;

/** Shows a web page (e.g. the privacy policy) inside the app. */
public class WebViewDialog extends BaseDialog {

    @BindView(R.id.webView) WebView webView;

    public static WebViewDialog newInstance(String url) {
        WebViewDialog dialog = new WebViewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_web_view;
    }

    @Override
    public void onViewReady() {
        // Links open inside the dialog instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        // The page is loaded every time the view is built, so a recreated view starts over at the
        // original URL.
        webView.loadUrl(getArguments().getString("url"));
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogCustomSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
