/*
 * Checks the video section. PlayLists_Activity loads a playlist, cues its first video in the
 * player and plays the video whose row is tapped. AniCarft_Youtube_Activity lists the channel's
 * videos, opens a tapped video by URL, and starts intents to subscribe and to share. Both
 * activities are started with GamesTest.start and read rows with GamesTest.row. The config
 * qualifier gives a tall 480 by 2000 dp screen.
 */
package com.quavilia.anix.YoutubeSection;

import static com.quavilia.anix.EducationGames.GamesTest.row;
import static com.quavilia.anix.EducationGames.GamesTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Backend;
import com.quavilia.anix.R;
import com.quavilia.anix.YoutubeSection.Activity.YoutubeAPI.AniCarft_Youtube_Activity;
import com.quavilia.anix.YoutubeSection.Activity.YoutubeAPI.PlayLists_Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Youtube section: a playlist under its player, and the Ani Craft channel page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class YoutubeTest {

    /**
     * Application context used to build the intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the server's list has arrived and an adapter is attached to the playlist
     * RecyclerView.
     */
    private static RecyclerView loaded(Activity a) {
        RecyclerView rv = a.findViewById(R.id.playlist_recycler);
        Backend.idleUntil(() -> rv.getAdapter() != null);
        return rv;
    }

    @Test
    public void aPlaylistCuesItsFirstVideoAndPlaysTheOneTapped() {
        // Home_Click_Event "12"
        PlayLists_Activity p = start(PlayLists_Activity.class, new Intent(app, PlayLists_Activity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("id", "PLiGTtA4LsrCLpKTlnbGlqxhW-gPCfLs6M").putExtra("title", "Story"));
        RecyclerView videos = loaded(p);
        View screen = p.getWindow().getDecorView();
        // The first child of the player container is a TextView whose text reports which video is
        // cued or playing.
        TextView player = (TextView) ((ViewGroup) p.findViewById(R.id.youtubeview)).getChildAt(0);
        assertEquals("Story", text(screen, R.id.videotitle));
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("The Thirsty Crow", text(screen, R.id.video_title));
        // The first video is cued on load but not playing, so the text has no "playing" suffix.
        assertEquals("YouTube stubStory01", player.getText().toString());

        View second = row(videos, 1);
        assertEquals("The Lion and the Mouse", text(second, R.id.video_title));
        // Tapping a row moves the title to that video and starts playback, as shown by the
        // "playing" suffix.
        second.performClick();
        assertEquals("The Lion and the Mouse", text(screen, R.id.video_title));
        assertEquals("YouTube stubStory02 playing", player.getText().toString());
    }

    @Test
    public void theAniCraftPageOpensItsVideosSharesAndSubscribes() {
        AniCarft_Youtube_Activity a = start(AniCarft_Youtube_Activity.class,
                new Intent(app, AniCarft_Youtube_Activity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        RecyclerView videos = loaded(a);
        assertEquals(2, videos.getAdapter().getItemCount());
        View first = row(videos, 0);
        assertEquals("Paper Boat Craft", text(first, R.id.video_title));
        first.performClick();
        // Tapping a row starts a view intent for the video's watch URL rather than playing it
        // inside the app.
        assertEquals("https://www.youtube.com/watch?v=stubCraft01", shadowOf(a).getNextStartedActivity().getDataString());

        a.findViewById(R.id.anikidz_sub).performClick();
        Intent subscribe = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, subscribe.getAction());
        // The subscribe intent opens the channel URL with the subscription confirmation query
        // appended.
        assertTrue(subscribe.getDataString().endsWith("?sub_confirmation=1"));
        a.findViewById(R.id.anikidz_share).performClick();
        // The share intent is wrapped in a chooser, so the actual text intent is read from its
        // EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.youtube.com/channel/"));
    }
}
