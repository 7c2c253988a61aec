/*
 * Opens a hosted page in a WebView. The address is built from the book name saved in the
 * "LoginPrefs" preferences and the trigger name in the "darth_vader" extra. startWebView
 * configures the view, shows a loading dialog, and installs a client that keeps http and https
 * links in this view, sends other schemes to other apps and closes the dialog when a page
 * finishes. Back steps through the WebView history before leaving.
 */
package com.quavilia.anix.ui.ActivityList;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.R;

public class URLPlayer extends AppCompatActivity {
    String triggerName;
    private String pageUrl;
    private WebView webView;
    private ProgressDialog progressDialog;
    String book_name_by_aws;
    public static final String PREFS_NAME = "LoginPrefs";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urlplayer);
        webView = findViewById(R.id.my_wb);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // A missing trigger becomes an empty string, so the address then holds two adjacent
            // slashes rather than the word "null".
            String value = (String) extras.get("darth_vader");
            if (value != null)
                triggerName = value;
            else
                triggerName = "";

            SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            // The empty default likewise leaves an empty path segment when no book name has been
            // saved.
            book_name_by_aws=settings.getString("book_name_by_aws","");
            // Example: book "b1" and trigger "t2" give the path b1/t2/a3t9packone/index.html under
            // the content host.
            pageUrl = "https://content-store.example/"+book_name_by_aws+"/"+triggerName+"/a3t9packone/index.html";

            startWebView(pageUrl);
        } else
            Toast.makeText(getApplicationContext(),"File not found",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed(){
        // History is walked back only while the WebView has focus; otherwise the activity closes
        // even when the page has history.
        if((webView.isFocused() && webView.canGoBack())){
            webView.goBack();
        }
        else {
            super.onBackPressed();
            finish();
        }
    }

    private void startWebView(String url) {
        // JavaScript is enabled, and wide viewport with overview mode fits wide pages to the
        // screen width, with pinch zoom available.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //Create new webview Client to show progress dialog
        //When opening a url or click on link

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // Shown once per activity; the first finished page dismisses it, and later loads show no
        // dialog.
        progressDialog.show();

        webView.setWebViewClient(new WebViewClient() {
            //Keeps http(s) links inside this WebView
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Not an http(s) link, so hand it to another application
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // Schemes such as mailto: or tel: go to whichever app handles them. The URL is
                    // shown in a toast first, and a second toast appears when no app can take it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    Toast.makeText(getApplicationContext(), url, Toast.LENGTH_LONG).show();
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "No app to open " + url, Toast.LENGTH_SHORT).show();
                    }
                    // http(s) link, keep it inside the WebView
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView that this client handled the URL itself, in
                // both branches.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished runs for every page, so the isShowing check keeps later calls
                // from acting on a dialog that is already closed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Errors are reported with a short toast only.
                Toast.makeText(URLPlayer.this, "Error:" + description, Toast.LENGTH_SHORT).show();
            }
        });

        //Load url in webview
        webView.loadUrl(url);
    }
}
