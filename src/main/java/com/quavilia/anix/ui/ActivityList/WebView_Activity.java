/*
 * Opens the URL from an intent extra in a WebView, sets the orientation from a second extra and
 * shows a no-connection text instead when the device is offline. The connection is checked once,
 * in onCreate; nothing here loads the page later if the connection returns. startWebView sets up
 * JavaScript, DOM storage and fitting the page to the screen width before loading. Back steps
 * through the page history only while the WebView has focus.
 */
package com.quavilia.anix.ui.ActivityList;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.CheckConnection;

/**
 * Shows the page in the "url" extra. Extra "type": "h" turns the screen to landscape, "v" to
 * portrait; without it the orientation is left alone. Without a connection only hori_nointernet
 * shows.
 */
public class WebView_Activity extends AppCompatActivity {

    private WebView webView;
    private TextView noInternet;
    private String url;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
            type = extras.getString("type");
        }
        // Comparing from the literal is safe when type is null and leaves the orientation
        // unchanged.
        if ("h".equals(type)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if ("v".equals(type)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        webView = findViewById(R.id.horizontal_web);
        noInternet = findViewById(R.id.hori_nointernet);

        // A missing url closes the screen without touching the WebView settings.
        if (url == null) {
            Toast.makeText(getApplicationContext(), "File not found", Toast.LENGTH_SHORT).show();
            finish();
        } else if (CheckConnection.isNetworkAvailable(this)) {
            noInternet.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            startWebView(url);
        } else {
            webView.setVisibility(View.GONE);
            noInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // When the WebView lacks focus, Back leaves the screen even if the page has history.
        if (webView.isFocused() && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            // finish after super.onBackPressed makes sure the screen closes.
            finish();
        }
    }

    private void startWebView(String url) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport with overview mode scales the page so its full width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        // Links stay inside this WebView
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
