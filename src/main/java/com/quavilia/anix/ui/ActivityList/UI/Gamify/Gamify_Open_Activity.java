/*
 * Opens a local HTML game in a full WebView. The path comes from an intent extra and is checked
 * before any WebView setup; a missing path or file shows a toast and closes the screen. The page
 * is loaded as a file URL with JavaScript, DOM storage and file access turned on, and Back first
 * walks the page's own history.
 */
package com.quavilia.anix.ui.ActivityList.UI.Gamify;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.R;

import java.io.File;

/**
 * Plays the unpacked Gamify game: extra darth_vader is the local path of its index.html.
 */
public class Gamify_Open_Activity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamify__open_);
        webView = findViewById(R.id.gamify_web);

        String path = getIntent().getStringExtra("darth_vader");
        // The check comes before any setup, so a bad path never reaches loadUrl.
        if (path == null || !new File(path).exists()) {
            Toast.makeText(getApplicationContext(), "File not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // File access, including from file URLs, lets the page load the scripts and assets that
        // sit next to it on disk.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("file://" + path);
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages opened inside the game before it leaves the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
