/*
 * Plays a web game full-screen inside a WebView. onCreate appends the game URL from the "url"
 * extra to a fixed iframe page address and loads it with JavaScript enabled. The WebViewClient
 * keeps every navigation inside the view, hides the loading overlay when a page finishes, and
 * reports load errors in a toast and a dialog. Both the on-screen close button and the back key
 * ask for confirmation before the activity finishes.
 */
package com.quavilia.anix.EducationGames;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.quavilia.anix.R;

public class GameWebview extends AppCompatActivity {
    private WebView webview;
    private static final String TAG = "Main";
    private RelativeLayout loadLayout;
    /**
     * Prefix that ends in "path=", so the game URL becomes the value of that query parameter.
     */
    String URL = "https://app-host.example/login/android_api/iframe.php?path=";
    String GAMEURL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_webview);
        // Hides the status bar so the game fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        webview = this.findViewById(R.id.webview);
        CardView cardView = findViewById(R.id.close);
        // The close card does not finish directly; it shows the same Yes/No confirmation as
        // onBackPressed.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(GameWebview.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Closing Game")
                        .setMessage("Are you sure you want to close this Game?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }

                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });
        GAMEURL = getIntent().getStringExtra("url");
        // Appends the extra as is; for a game URL "g/colours/index.html" the page loads with
        // path=g/colours/index.html.
        URL = URL+GAMEURL;
        ImageView imageView = findViewById(R.id.img);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // One dialog is created up front and reused for every load error; its title, message and
        // button are overwritten each time.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        loadLayout = findViewById(R.id.load);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " +url);
                // Hides the loading overlay after the first page finishes; later pages keep it
                // hidden.
                loadLayout.setVisibility(View.GONE);
            }
            // Reports the failure twice, as a short toast and as a modal dialog that shows the
            // same description.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "Error: " + description);

                Toast.makeText(GameWebview.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The OK button has no action of its own; pressing it only dismisses the
                        // dialog.
                        return;
                    }
                });
                alertDialog.show();
            }
        });
        Log.d("resposne","hame"+URL);

        webview.loadUrl(URL);
    }
    public void onBackPressed(){
        // Replaces the default back behaviour: the activity finishes only on "Yes", and the "No"
        // button just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing Game")
                .setMessage("Are you sure you want to close this Game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }

                })
                .setNegativeButton("No", null)
                .show();
    }
}
