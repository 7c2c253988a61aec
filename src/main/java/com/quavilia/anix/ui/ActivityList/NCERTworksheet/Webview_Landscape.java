/*
 * Shows a local HTML file in a landscape WebView, where the file's path is passed in the launching
 * intent. onCreate reads the path and either hands the file to startWebView or, when nothing
 * exists at that path, deletes a downloaded games archive and closes. onCreate sets the WebView
 * field, and onBackPressed later uses it for page history.
 */
package com.quavilia.anix.ui.ActivityList.NCERTworksheet;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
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

@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "WrongViewCast"})
public class Webview_Landscape extends AppCompatActivity {
    private WebView webView;
    private String image_name,filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview__landscape);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The path comes from the "darth_vader" extra. With no extras, or with that extra absent,
        // image_name stays null and filePath becomes empty.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String f = (String) b.get("darth_vader");

            if (f != null) {
               image_name = f;
            }
        } else {
            image_name = null;
        }
        webView = findViewById(R.id.my_webb);
        @SuppressLint({"SdCardPath", "LocalSuppress"})
                final String storagePath = Environment.getExternalStorageDirectory().getPath();
                // no path is missing content, closed below
                filePath = image_name != null ? image_name : "";
                webView.getSettings().setJavaScriptEnabled(true);
                Log.d("keshav", filePath);

        // An empty path names no existing file, so a launch without a path takes the
        // delete-and-close branch.
        File file = new File(filePath);
        if(file.exists()) {

            startWebView(file);

        }else {

            // Missing content: drop the downloaded archive and close
            try {
                String zipPath = storagePath+"/Android/data/com.quavilia.anix/games/gamify.zip";
                File filez = new File(zipPath);
                // The boolean result of delete is ignored, and the activity closes whether or not
                // the archive was there.
                filez.delete();
                finish();

            }catch (Exception e){
              finish();
            }
        }

    }

    @Override
    public void onBackPressed(){
        // Back walks the page history only while the WebView has focus and has somewhere to go
        // back to; otherwise the activity is closed.
        if(webView.isFocused() && (webView.canGoBack())) {
            webView.goBack();
        }else {
            super.onBackPressed();
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void startWebView(File file){
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        // Pages loaded from file URLs may read other file URLs, while universal access from file
        // URLs stays off.
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        // The loaded URL is the file scheme prefix followed by the file's path.
        webView.loadUrl("file:///"+file);


    }


}
