/*
 * Opens one fixed presentation file inside a WebView through an external document-viewer page,
 * with JavaScript, zoom controls, file access and automatic window opening enabled before loading.
 */
package com.quavilia.anix.Anistock.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.R;

public class PptViewerWebviewActivity extends AppCompatActivity {

    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppt_viewer_webview);

        webView = findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        // Lets the viewer page's scripts open new windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        // The address is fixed, so nothing passed in the launching Intent changes which document
        // is shown.
        webView.loadUrl("http://docs.google.com/viewer?url=https://files.example/login/source/publisher_1/bookpages/book_148/source/s114821.pptx");


    }
}
