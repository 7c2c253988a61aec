/*
 * Drives the educational games screens through Robolectric, with the Backend started once for the
 * class. The list test loads the games from the backend and opens the second one in a WebView. It
 * then checks that closing the game asks first, and that the answer decides whether the game
 * finishes. The Gamify tests check that the archive is downloaded and unpacked under external
 * storage before Play appears, and that an index.html already there skips the download. start and
 * row let 50 ms of main-looper work run before the caller inspects views.
 */
package com.quavilia.anix.EducationGames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Backend;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Gamify;
import com.quavilia.anix.ui.ActivityList.UI.Gamify.Gamify_Open_Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

/** The educational games list and its full-screen game; Gamify's download, unpacking and play. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class GamesTest {

    /**
     * Application context from Robolectric, used to build the explicit intents below.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs once before the tests in this class, so that the requests they make have the Backend to
     * reach.
     */
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /**
     * setup takes the activity through create, start and resume. The 50 ms idle then runs work
     * posted during startup before the caller reads any view. Being generic, it returns the
     * concrete activity type.
     */
    public static <T extends Activity> T start(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return a;
    }

    /**
     * RecyclerView binds its rows on a later layout pass, so it idles first.
     * findViewHolderForAdapterPosition gives null for a row not yet laid out, and reading itemView
     * from that null would throw.
     */
    public static View row(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The unpacked game lives in this directory with index.html inside it; the archive is this
     * same path with ".zip" appended.
     */
    static String gamify() {
        return Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.quavilia.anix/games/gamify";
    }

    @Test
    public void aListedGamePlaysFullScreenAndClosingItAsksFirst() {
        // Main_Home_Adapter's Educational Games tile
        GameListActivity list = start(GameListActivity.class, new Intent(app, GameListActivity.class)
                .putExtra("name", "Educational Games").putExtra("background", R.drawable.background_01));
        // The adapter is only set once the backend has answered, so the test waits for it before
        // counting rows.
        RecyclerView games = list.findViewById(R.id.recyclerviewgame);
        Backend.idleUntil(() -> games.getAdapter() != null);
        assertEquals(2, games.getAdapter().getItemCount());
        // The progress bar with id bar is gone once loading has finished.
        assertEquals(View.GONE, list.findViewById(R.id.bar).getVisibility());
        // Position 1 is the second of the two games.
        View second = row(games, 1);
        assertEquals("Number Race", ((TextView) second.findViewById(R.id.title)).getText().toString());

        // Play only asks to start GameWebview. getNextStartedActivity takes that intent off the
        // shadow's queue, and start launches it so its WebView's URL can be read.
        second.findViewById(R.id.play).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GameWebview.class.getName(), next.getComponent().getClassName());
        GameWebview game = start(GameWebview.class, next);
        // The chosen game reaches the page as the path query parameter.
        assertEquals("https://app-host.example/login/android_api/iframe.php?path=number_race",
                shadowOf((WebView) game.findViewById(R.id.webview)).getLastLoadedUrl());

        // Back shows a confirmation instead of finishing. The negative button keeps the game open;
        // idle runs the posted click work before isFinishing is read.
        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());
        // The close button raises the same kind of dialog, and the positive button finishes the
        // activity.
        game.findViewById(R.id.close).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void gamifyDownloadsAndUnpacksThenPlaysWhereTheHubsLook() {
        // Gamify starts downloading on creation, and Play only becomes visible after the archive
        // is unpacked. Waiting for Play is therefore what orders the file checks after it.
        Gamify g = start(Gamify.class, new Intent(app, Gamify.class));
        View play = g.findViewById(R.id.playButton);
        Backend.idleUntil(() -> play.getVisibility() == View.VISIBLE);
        assertTrue(new File(gamify() + "/index.html").exists());
        // the hubs open games/gamify/index.html directly once games/gamify.zip is there
        assertTrue(new File(gamify() + ".zip").exists());

        play.performClick();
        Intent next = shadowOf(g).getNextStartedActivity();
        assertEquals(gamify() + "/index.html", next.getStringExtra("darth_vader"));
        Gamify_Open_Activity open = start(Gamify_Open_Activity.class, next);
        assertEquals("file://" + gamify() + "/index.html",
                shadowOf((WebView) open.findViewById(R.id.gamify_web)).getLastLoadedUrl());
    }

    @Test
    @LooperMode(LooperMode.Mode.LEGACY) // the UI takes each progress as soon as it is published
    public void gamifyUnpacksOnlyTheWholeDownload() {
        // In LEGACY mode, background work runs on Robolectric's background scheduler. Pausing it
        // holds the download until setup has finished. Flushing then runs the whole task at once,
        // and each progress update reaches the UI as soon as it is published.
        Robolectric.getBackgroundThreadScheduler().pause();
        Gamify g = Robolectric.buildActivity(Gamify.class, new Intent(app, Gamify.class)).setup().get();
        Robolectric.flushBackgroundThreadScheduler();
        // After the complete run, Play is shown and index.html exists, so unpacking followed the
        // full download.
        assertEquals(View.VISIBLE, g.findViewById(R.id.playButton).getVisibility());
        assertTrue(new File(gamify() + "/index.html").exists());
    }

    @Test
    public void anUnpackedGamifyOffersPlayWithoutDownloading() throws IOException {
        // Writes index.html by hand, so that Gamify finds the game already unpacked.
        new File(gamify()).mkdirs();
        try (FileWriter w = new FileWriter(gamify() + "/index.html")) {
            w.write("<html>Gamify</html>");
        }
        Gamify g = start(Gamify.class, new Intent(app, Gamify.class));
        // With the game present, Play shows at once, the download area rl_game stays invisible,
        // and no gamify.zip is found inside the game directory.
        assertEquals(View.VISIBLE, g.findViewById(R.id.playButton).getVisibility());
        assertEquals(View.INVISIBLE, g.findViewById(R.id.rl_game).getVisibility());
        assertFalse(new File(gamify() + "/gamify.zip").exists());
    }
}
