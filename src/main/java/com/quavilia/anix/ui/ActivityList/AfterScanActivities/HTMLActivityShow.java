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

    private WebView wbw;
    private String image_name;
    private String srt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htmlshow);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String value = (String) extras.get("darth_vader");
            if (value != null) {
                image_name = value;
            }
        } else
            image_name = null;


        wbw = findViewById(R.id.my_webb);
        wbw.getSettings().setJavaScriptEnabled(true);

        srt = image_name;
        // Without a page path there is nothing to show.
        if (srt == null) {
            finish();
            return;
        }
        Log.d("html_viewer", srt);
        File imgFile = new File(srt);

        if (imgFile.exists()) {
            startWebView(imgFile);
        } else {
            // No local page to show: remove the downloaded archive and close
            try{
                File fdelete = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + "com.quavilia.anix" + "/games/gamify.zip");
                fdelete.delete();
                finish();
            }
            catch(Exception e){
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (wbw.isFocused() && wbw.canGoBack()) {
            wbw.goBack();
        } else { // Otherwise defer to system default behavior.
            super.onBackPressed();
            finish();
        }
    }

    private void startWebView(File imgFile) {

        wbw.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = wbw.getSettings();
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        wbw.getSettings().setAllowContentAccess(true);
        wbw.getSettings().setAllowFileAccess(true);
        wbw.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wbw.setWebChromeClient(new WebChromeClient());
        wbw.getSettings().setPluginState(WebSettings.PluginState.ON);
        wbw.setWebChromeClient(new WebChromeClient());
        wbw.setWebViewClient(new WebViewClient());

        wbw.loadUrl("file:///"+imgFile);

    }




}
