/*
 * Tests of the three video screens, each launched the way its caller hands over the video.
 * VideoPlayer takes a file path in "darth_vader", Video_VR_Activity reads it from the "path"
 * preferences and VideoPlayerActivity streams a "url" extra. Video views are checked through their
 * Robolectric shadows, which record the path or URI set and the playing state.
 */
package com.quavilia.anix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.VideoView;

import com.quavilia.anix.ui.ActivityList.UI.VR.Video_VR_Activity;
import com.quavilia.anix.ui.ActivityList.VideoPlayer;
import com.quavilia.anix.ui.LetsLive.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

/** The video players: each started with the intent (or prefs) its caller sets. */
@RunWith(RobolectricTestRunner.class)
public class ViewerVideoTest {

    /**
     * Application context for intents and the shared "path" preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The shadow records the path given to setVideoPath, so the player's choice of file can be
     * read without decoding video.
     */
    private static String video(Activity a, int id) {
        return shadowOf((VideoView) a.findViewById(id)).getVideoPath();
    }

    @Test
    public void videoPlayerPlaysTheFileAndHandsItToVr() throws IOException {
        // ImageTargetRenderer: a page's mp4 source, full screen
        File mp4 = ViewerWebPagesTest.write(ViewerWebPagesTest.appDir() + "/ar/12/45/451/451.mp4");
        Activity a = Robolectric.buildActivity(VideoPlayer.class, new Intent(app, VideoPlayer.class)
                .putExtra("darth_vader", mp4.getPath()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        VideoView v = a.findViewById(R.id.VideoView);
        assertEquals(mp4.getPath(), video(a, R.id.VideoView));
        // Playback starts as soon as the screen is set up, without a tap.
        assertTrue(v.isPlaying());

        // The button pauses the running video.
        a.findViewById(R.id.button).performClick();
        assertFalse(v.isPlaying());

        a.findViewById(R.id.video_vr).performClick();
        // VR gets the file through the "path" preferences, not an intent extra.
        assertEquals(mp4.getPath(), a.getSharedPreferences("path", 0).getString("path", null));
        assertEquals(Video_VR_Activity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoPlayerWithAMissingFileSaysSoAndCloses() {
        // Nothing is written at this path, so the player is started on a file that does not exist.
        Activity a = Robolectric.buildActivity(VideoPlayer.class, new Intent(app, VideoPlayer.class)
                .putExtra("darth_vader", ViewerWebPagesTest.appDir() + "/videobook/9.mp4")).setup().get();
        // The newest dialog is the not-found notice; its continue button closes the screen.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.continue_btn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void vrPlayerShowsTheStoredVideoInBothViews() throws IOException {
        // Videobook_page_Adapter: the path goes through prefs "path"
        File mp4 = ViewerWebPagesTest.write(ViewerWebPagesTest.appDir() + "/videobook/9.mp4");
        // commit() writes synchronously, so the value is in place before the VR activity reads it
        // during setup.
        app.getSharedPreferences("path", 0).edit().putString("path", mp4.getPath()).commit();
        Activity a = Robolectric.buildActivity(Video_VR_Activity.class, new Intent(app, Video_VR_Activity.class))
                .setup().get();
        // Both views show the same file, one for each side of the VR screen.
        assertEquals(mp4.getPath(), video(a, R.id.v1));
        assertEquals(mp4.getPath(), video(a, R.id.v2));
    }

    @Test
    public void videoPlayerActivityStreamsTheUrl() {
        String url = "https://media.example/login/video/1.mp4";
        Activity a = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent(app, VideoPlayerActivity.class)
                .putExtra("url", url)).setup().get();
        // A remote URL is set as a URI, so the shadow's URI string is checked rather than the
        // video path.
        assertEquals(url, shadowOf((VideoView) a.findViewById(R.id.videoview)).getVideoURIString());
    }
}
