/*
 * Plays a local video full screen in landscape with custom controls. onCreate finds the views,
 * reads and checks the path, then starts the VideoView. When the player is prepared the seek bar
 * gets the duration and a main-thread Runnable begins updating the seek bar and elapsed time every
 * 500 ms while the video plays. One click listener handles all buttons; the VR button saves the
 * path to the "path" preferences that Video_VR_Activity reads. onPause stops the update loop and
 * pauses playback.
 */
package com.quavilia.anix.ui.ActivityList;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.UI.VR.Video_VR_Activity;

import java.io.File;
import java.util.Locale;

/**
 * Full-screen player for the local video in the "darth_vader" extra, with play/pause, stop,
 * seek bar, elapsed/total times, close, VR and cast controls.
 */
public class VideoPlayer extends AppCompatActivity implements View.OnClickListener {

    private VideoView videoView;
    private ImageView playPause, stop, close, vr, cast, thumb;
    private SeekBar seekBar;
    private TextView currentTime, totalTime;
    private ProgressBar progress;
    private RelativeLayout controls, rlClick;
    private String path;
    /**
     * Tied to the main looper, so updateTime runs on the UI thread and may touch views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The seek bar is kept in milliseconds, so the current position can be set on it directly.
     */
    private final Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            int position = videoView.getCurrentPosition();
            seekBar.setProgress(position);
            currentTime.setText(formatTime(position));
            // The loop re-posts itself only while playing; after a pause or the end of the video
            // it stops, and the play button or onPrepared starts it again.
            if (videoView.isPlaying()) {
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_video_player);
        // Views are looked up before anything else so that every later step can use them.
        findviews();

        // Extras may be absent altogether, and then path stays null and takes the not-found
        // branch.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            path = extras.getString("darth_vader");
        }
        if (path == null || !new File(path).exists()) {
            fileNotFound();
            return;
        }

        // The thumbnail covers the view until onPrepared hides it together with the progress
        // spinner.
        thumb.setImageBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progress.setVisibility(View.GONE);
                thumb.setVisibility(View.GONE);
                // The maximum is the duration in ms, so progress and position use the same unit; a
                // 90000 ms video gives a 0 to 90000 bar and a total of "01:30".
                seekBar.setMax(mp.getDuration());
                totalTime.setText(formatTime(mp.getDuration()));
                handler.post(updateTime);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The update loop stops by itself here, because isPlaying is false after
                // completion.
                playPause.setImageResource(android.R.drawable.ic_media_play);
                controls.setVisibility(View.VISIBLE);
            }
        });
        videoView.setVideoPath(path);
        videoView.requestFocus();
        // start is called before preparing ends; VideoView begins playback once the player is
        // ready.
        videoView.start();
        playPause.setImageResource(android.R.drawable.ic_media_pause);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                // setProgress from updateTime also calls this method; without the fromUser check
                // each tick would seek the video to where it already is.
                if (fromUser) {
                    videoView.seekTo(position);
                    currentTime.setText(formatTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        playPause.setOnClickListener(this);
        stop.setOnClickListener(this);
        close.setOnClickListener(this);
        vr.setOnClickListener(this);
        cast.setOnClickListener(this);
        rlClick.setOnClickListener(this);
    }

    /**
     * The view ids must exist in activity_video_player, or the fields stay null.
     */
    void findviews() {
        videoView = findViewById(R.id.VideoView);
        playPause = findViewById(R.id.button);
        stop = findViewById(R.id.btn_stop);
        close = findViewById(R.id.close_video);
        vr = findViewById(R.id.video_vr);
        cast = findViewById(R.id.video_cast);
        thumb = findViewById(R.id.thumb);
        seekBar = findViewById(R.id.seekBar);
        currentTime = findViewById(R.id.textView2);
        totalTime = findViewById(R.id.textView3);
        progress = findViewById(R.id.progress);
        controls = findViewById(R.id.play_layput);
        rlClick = findViewById(R.id.rl_click);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // Each branch sets the icon to the action the next tap will do.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playPause.setImageResource(android.R.drawable.ic_media_play);
                } else {
                    videoView.start();
                    playPause.setImageResource(android.R.drawable.ic_media_pause);
                    handler.post(updateTime);
                }
                break;
            case R.id.btn_stop:
                // Stop is a pause plus a seek to 0, so the prepared player is kept and the next
                // Play starts from the beginning.
                videoView.pause();
                videoView.seekTo(0);
                seekBar.setProgress(0);
                // formatTime(0) gives "00:00".
                currentTime.setText(formatTime(0));
                playPause.setImageResource(android.R.drawable.ic_media_play);
                break;
            case R.id.close_video:
                finish();
                break;
            case R.id.video_vr:
                // The VR player reads the video path from the "path" preferences
                SharedPreferences pref = getSharedPreferences("path", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("path", path);
                editor.apply();
                // Paused first so the sound does not play under the VR screen.
                videoView.pause();
                startActivity(new Intent(this, Video_VR_Activity.class));
                break;
            case R.id.video_cast:
                // Three screen-casting settings actions are tried in order, each only if the one
                // before found no activity; the toast shows when all three fail.
                try {
                    startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
                    } catch (Exception e1) {
                        try {
                            startActivity(new Intent("android.settings.CAST_SETTINGS"));
                        } catch (Exception e2) {
                            Toast.makeText(this, "Device not supported", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            case R.id.rl_click:
                // A tap on the video shows or hides the controls
                controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out, and that button also
     * closes the screen.
     */
    private void fileNotFound() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_file_not_found);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.continue_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Whole seconds only, by integer division; 125500 ms gives 125 s and "02:05". Minutes are not
     * wrapped into hours, so 3723000 ms gives "62:03".
     */
    static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the callback stops the update loop even when the video is already paused.
        handler.removeCallbacks(updateTime);
        if (videoView.isPlaying()) {
            videoView.pause();
            // The icon is reset so that the button shows Play when the user comes back.
            playPause.setImageResource(android.R.drawable.ic_media_play);
        }
    }
}
