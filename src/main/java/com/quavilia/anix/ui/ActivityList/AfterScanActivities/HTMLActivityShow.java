/*
 * Shows a local HTML page in a WebView, taking its file path from the launching intent's
 * "darth_vader" extra. onCreate reads the path and closes the screen if none was given. If the
 * file exists, it goes to startWebView; otherwise the screen tries to delete gamify.zip under the
 * app's external games folder and then finishes. onBackPressed lets the WebView step back through
 * its own history first.
 */
package com.quavilia.anix.ui.ActivityList.AfterScanActivities;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.R;

import java.io.File;

public class HTMLActivityShow extends AppCompatActivity {

    private WebView webView;
    /**
     * Stays null when there are no extras or no string under the key; onCreate then copies it into
     * path.
     */
    private String pagePath;
    private String path;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htmlshow);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // extras.get returns Object, so the cast throws ClassCastException if the extra holds
            // a non-String value.
            String value = (String) extras.get("darth_vader");
            if (value != null) {
                pagePath = value;
            }
        } else
            pagePath = null;


        webView = findViewById(R.id.my_webb);
        webView.getSettings().setJavaScriptEnabled(true);

        path = pagePath;
        // Without a page path there is nothing to show.
        if (path == null) {
            finish();
            return;
        }
        Log.d("html_viewer", path);
        File pageFile = new File(path);

        if (pageFile.exists()) {
            startWebView(pageFile);
        } else {
            // No local page to show: remove the downloaded archive and close
            try{
                // The archive path is built from the external storage root, not from pageFile.
                // File.delete returns false instead of throwing when nothing is there, and that
                // result is not checked.
                File fdelete = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + "com.quavilia.anix" + "/games/gamify.zip");
                fdelete.delete();
                finish();
            }
            catch(Exception e){
                // Both branches finish, so the screen closes whether or not the delete worked.
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Without focus or history, back falls through to the default handling below.
        if (webView.isFocused() && webView.canGoBack()) {
            webView.goBack();
        } else { // Otherwise defer to system default behavior.
            super.onBackPressed();
            finish();
        }
    }

    private void startWebView(File pageFile) {

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps navigation inside this WebView instead of handing URLs to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl("file:///"+pageFile);

    }




}
