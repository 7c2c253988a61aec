/*
 * Hosts a web login page in a WebView with JavaScript and DOM storage turned on, and makes the
 * back key step back through the page's history before it closes the screen.
 */
package com.quavilia.anix.TG.Activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.R;

/**
 * The Test Generator's student login page in a WebView; its links stay inside it.
 */
public class TestGenerator extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_generator);
        webView = findViewById(R.id.tg_web);
        WebSettings webSettings = webView.getSettings();
        // Scripts and DOM storage are off by default in a WebView, so the page's own scripts and
        // local storage depend on these two switches.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.learning-portal.example/TG/student-login");
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
