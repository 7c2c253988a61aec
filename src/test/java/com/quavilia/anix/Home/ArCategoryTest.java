/*
 * Checks the second level under a home tile. AR_Category_Activity is launched with the same extras
 * the home grid sends, and the tiles in its grid are clicked. The "title" extra picks the tile
 * set: the AR/VR title gives four tiles and the Youtube title gives three. On the AR/VR grid, the
 * first tile opens the book catalogue, while the second tile ends in a VIEW intent for an apk, but
 * only after a backend round trip. On the Youtube grid, a tile opens a playlist with its id and
 * title.
 */
package com.quavilia.anix.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.AR.Activity.ArHomeActivity;
import com.quavilia.anix.Backend;
import com.quavilia.anix.Home.Activity.AR_Category_Activity;
import com.quavilia.anix.R;
import com.quavilia.anix.YoutubeSection.Activity.YoutubeAPI.PlayLists_Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A home tile's second level: AR/VR (catalogue, the AR apps or their apk) and Youtube (the playlists). */
@RunWith(RobolectricTestRunner.class)
public class ArCategoryTest {
    /**
     * Application context used to build the launch intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /** As Main_Home_Adapter sends it for the first two tiles. */
    private RecyclerView tiles(String title) {
        // setup runs the full lifecycle. idleMainLooper then lets the grid lay out, so
        // getChildCount counts the tiles that were drawn.
        Activity a = Robolectric.buildActivity(AR_Category_Activity.class, new Intent(app, AR_Category_Activity.class)
                .putExtra("layout", R.drawable.background_0102).putExtra("resId", R.drawable.icon01)
                .putExtra("title", title).putExtra("background", R.drawable.bg_0102)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(title, ((TextView) a.findViewById(R.id.title)).getText().toString());
        return a.findViewById(R.id.recyclerview);
    }

    @Test
    public void arTilesOpenTheCatalogueOrDownloadAnArAppThatIsMissing() {
        RecyclerView grid = tiles("AR/VR Integrated Books");
        // getChildCount counts laid-out children, so it equals the tile count only while all four
        // tiles fit on screen.
        assertEquals(4, grid.getChildCount());
        assertEquals("3D Alphabet Books", ((TextView) grid.getChildAt(1).findViewById(R.id.title)).getText().toString());
        Activity a = (Activity) grid.getContext();

        // The catalogue receives the tile's own icon, while the background is passed on unchanged
        // from the bg_0102 given at launch.
        grid.getChildAt(0).performClick();
        Intent books = shadowOf(a).getNextStartedActivity();
        assertEquals(ArHomeActivity.class.getName(), books.getComponent().getClassName());
        assertEquals(R.drawable.icon001, books.getIntExtra("icon", 0));
        assertEquals(R.drawable.bg_0102, books.getIntExtra("background", 0));

        grid.getChildAt(1).performClick();
        // A one-slot array lets the lambda keep the intent it polls for, because each
        // getNextStartedActivity call removes the intent it returns. The apk intent only comes
        // after the backend answers, which is why the test polls.
        Intent[] apk = new Intent[1];
        Backend.idleUntil(() -> (apk[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, apk[0].getAction());
        assertEquals("https://www.learning-portal.example/APK/Alphabet_AR.apk", apk[0].getDataString());
    }

    @Test
    public void youtubeTilesOpenThePlaylists() {
        RecyclerView grid = tiles("Youtube Section");
        assertEquals(3, grid.getChildCount());
        // The second Youtube tile sends its playlist id and the title Rhymes.
        grid.getChildAt(1).performClick();
        Intent next = shadowOf((Activity) grid.getContext()).getNextStartedActivity();
        assertEquals(PlayLists_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("PLiGTtA4LsrCKS0gSzLVlnL0n3dYOE7LS-", next.getStringExtra("id"));
        assertEquals("Rhymes", next.getStringExtra("title"));
    }
}
