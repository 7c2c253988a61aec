/*
 * Shows the school management login page in the layout's WebView (my_web), with JavaScript and DOM
 * storage turned on. The back key steps back through the WebView's history before it closes the
 * activity.
 */
package com.quavilia.anix.ui.SchoolManagement;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.databinding.ActivitySchoolManagementBinding;

/**
 * The school management page in a WebView (my_web); its links stay inside it.
 */
public class SchoolManagement extends AppCompatActivity {

    private ActivitySchoolManagementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySchoolManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WebSettings webSettings = binding.myWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        binding.myWeb.setWebViewClient(new WebViewClient());
        binding.myWeb.loadUrl("https://www.learning-portal.example/SM/login");
    }

    @Override
    public void onBackPressed() {
        if (binding.myWeb.canGoBack()) {
            binding.myWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
