/*
 * Shows one video twice side by side, in landscape and full screen, with the screen kept on. The
 * path is read from the "path" preferences, where VideoPlayer stores it before it opens this
 * screen. Both views get the same path and are started one after the other; the right one is muted
 * once it is prepared. Leaving the screen pauses both.
 */
package com.quavilia.anix.ui.ActivityList.UI.VR;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.R;

import java.io.File;

/**
 * Plays the video whose path is in prefs "path" key "path" side by side in v1 and v2, one for
 * each eye of a VR viewer.
 */
public class Video_VR_Activity extends AppCompatActivity {

    private VideoView left, right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen and keep-screen-on are set before setContentView, so the layout is shown
        // without the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_video__v_r_);

        left = findViewById(R.id.v1);
        right = findViewById(R.id.v2);

        SharedPreferences pref = getSharedPreferences("path", MODE_PRIVATE);
        String path = pref.getString("path", null);
        // A missing key and a file that no longer exists are handled alike: a toast, then the
        // screen closes.
        if (path == null || !new File(path).exists()) {
            Toast.makeText(getApplicationContext(), "File not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Only the left view plays the sound
        right.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The volume is set on the right view's player only after it is prepared, since
                // the player does not exist before then.
                mp.setVolume(0f, 0f);
            }
        });
        // The listener is set before the path, so it is already in place when preparing finishes.
        left.setVideoPath(path);
        right.setVideoPath(path);
        left.start();
        right.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both views are paused together so neither keeps playing alone after the screen is left.
        left.pause();
        right.pause();
    }
}
