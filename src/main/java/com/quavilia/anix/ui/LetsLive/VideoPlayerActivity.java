/*
 * Plays the video whose address arrives in the "url" intent extra, locked to landscape, with a
 * MediaController for playback controls. A non-cancelable progress dialog is shown first and
 * dismissed once the VideoView has the URI and has been started.
 */
package com.quavilia.anix.ui.LetsLive;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.R;

public class VideoPlayerActivity extends AppCompatActivity {

    private VideoView videoView;
    private MediaController ctlr;
    private String path;
    private ProgressDialog bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_video_player2);
        bar = new ProgressDialog(this);
        bar.setTitle("Connecting server");
        bar.setMessage("Please Wait... ");
        bar.setCancelable(false);
        bar.show();

        // getStringExtra returns null when the extra is absent, and then no video view is set up.
        path = getIntent().getStringExtra("url");
        if (path != null)
        {
            if(bar.isShowing()) {
                videoView = findViewById(R.id.videoview);
                videoView.setVideoURI(Uri.parse(path));
                videoView.start();
                ctlr = new MediaController(VideoPlayerActivity.this);
                // Links the controller to the VideoView so its play, pause and seek buttons act on
                // this video.
                ctlr.setMediaPlayer(videoView);
                videoView.setMediaController(ctlr);
                videoView.requestFocus();
            }
            bar.dismiss();
        }

    }

}
