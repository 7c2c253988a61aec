/*
 * Opens a bundled HTML5 page from the app's assets in a WebView, with JavaScript, DOM storage,
 * zoom and file-URL access turned on, and logs any load error.
 */
package com.quavilia.anix.ui.ActivityList.Panaroma360;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.R;

public class PanaromaWebPlayer extends AppCompatActivity {
    String TAG="Do It";
    WebView teenSooSaath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panaroma_web_player);


        teenSooSaath = findViewById(R.id.teensoosaath);
        teenSooSaath.setWebChromeClient(new WebChromeClient());
        teenSooSaath.getSettings().setJavaScriptEnabled(true);
        teenSooSaath.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        teenSooSaath.getSettings().setAllowFileAccessFromFileURLs(true);
        // Both file-URL access settings are on, so scripts in the asset page may load other file
        // URLs and reach other origins.
        teenSooSaath.getSettings().setAllowUniversalAccessFromFileURLs(true);
        teenSooSaath.getSettings().setDomStorageEnabled(true);
        teenSooSaath.getSettings().setSupportZoom(true);

        teenSooSaath.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // Only the request is logged; the error argument's code and description are left
                // out.
                Log.d(TAG, "Error " + request.toString() + " error " );
            }
        });




        teenSooSaath.loadUrl("file:///android_asset/htmlworks/story_html5.html");

    }


}
