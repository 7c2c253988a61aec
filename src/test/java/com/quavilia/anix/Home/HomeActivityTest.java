/*
 * Tests HomeActivity as the launcher starts it. The first test saves a user in the "user_details"
 * prefs and checks the header. It then clicks each of the eight tiles in turn, comparing the
 * started intent's class and extras with three parallel arrays indexed by tile. A second test
 * builds Main_Home_Adapter with fewer icons and backgrounds than titles. The drawer test draws the
 * window repeatedly so the drawer's slide advances, then checks that back closes the drawer first
 * and that exiting takes two quick presses.
 */
package com.quavilia.anix.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Anistock.Activity.Anistock_Home_Activity;
import com.quavilia.anix.EducationGames.GameListActivity;
import com.quavilia.anix.Home.Activity.AR_Category_Activity;
import com.quavilia.anix.Home.Activity.HomeActivity;
import com.quavilia.anix.Home.Adapter.Main_Home_Adapter;
import com.quavilia.anix.LetsLearn.Activity.Academic_Subject_Filter_Activity;
import com.quavilia.anix.LibraryBooks.Activity.Library_Category_Activity;
import com.quavilia.anix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The launcher: the saved user, the eight tiles and where each goes, the drawer and double back. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Application context for prefs and intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Matches the launcher's MAIN/LAUNCHER intent. The idle lets the tile grid bind before the
     * caller reads it.
     */
    private Activity home() {
        Activity a = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, HomeActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Reads a TextView's text as a String for comparison.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSavedUserAndEightTilesThatOpenTheirScreens() {
        // commit writes synchronously, so the values are stored before HomeActivity reads them in
        // onCreate.
        app.getSharedPreferences("user_details", 0).edit().putString("name", "Asha").putString("age", "6")
                .putString("standard", "1").putString("profile_image", "asha.png").commit();
        Activity a = home();
        assertEquals("Asha", text(a, R.id.title1));
        // The second header line is built as "Age " + age + " | " + standard: "6" and "1" give
        // "Age 6 | 1".
        assertEquals("Age 6 | 1", text(a, R.id.title2));

        RecyclerView grid = a.findViewById(R.id.categoryRecycleview);
        // Entry i of titles, opens and names all describe tile i.
        String[] titles = {"AR/VR Integrated Books", "Youtube Section", "Lets Learn", "Worksheets", "Library Books",
                "Educational Games", "Anistock", "NCERT"};
        Class<?>[] opens = {AR_Category_Activity.class, AR_Category_Activity.class, Academic_Subject_Filter_Activity.class,
                Academic_Subject_Filter_Activity.class, Library_Category_Activity.class, GameListActivity.class,
                Anistock_Home_Activity.class, Academic_Subject_Filter_Activity.class};
        // A null entry means the tile's intent carries no "name" extra, for which getStringExtra
        // returns null.
        String[] names = {null, null, "Learn & Practice", "k-12 Worksheet", null, "Educational Games", null, "NCERT"};
        assertEquals(8, grid.getChildCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString());
            grid.getChildAt(i).performClick();
            // Each click starts one activity, and this call removes it, so the next pass reads
            // only its own tile's intent.
            Intent next = shadowOf(a).getNextStartedActivity();
            // The title serves as the assertion message, so a failure names the tile that went
            // wrong.
            assertEquals(titles[i], opens[i].getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("title"));
            assertEquals(names[i], next.getStringExtra("name"));
            // The drawable extras are checked for the first tile only.
            if (i == 0) {
                assertEquals(R.drawable.background_01, next.getIntExtra("layout", 0));
                assertEquals(R.drawable.icon02, next.getIntExtra("resId", 0));
                assertEquals(R.drawable.bg_01, next.getIntExtra("background", 0));
            }
            // Only index 3, Worksheets, carries table "workbook"; every other tile has no "table"
            // extra.
            assertEquals(i == 3 ? "workbook" : null, next.getStringExtra("table"));
        }
    }

    @Test
    public void aTilePastTheImagesAndBackgroundsStillOpensItsScreen() {
        // A bare host activity, so that the adapter is tested on its own.
        Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView grid = new RecyclerView(a);
        grid.setLayoutManager(new LinearLayoutManager(a));
        // Two titles but one icon and one background, so position 1 lies past both lists.
        grid.setAdapter(new Main_Home_Adapter(a, Arrays.asList("Youtube Section", "Lets Learn"),
                Arrays.asList(R.drawable.icon01), Arrays.asList(R.drawable.bg_01)));
        a.setContentView(grid);
        ShadowLooper.idleMainLooper();
        grid.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("Learn & Practice", next.getStringExtra("name"));
        // getIntExtra returns 0 and not the -1 default, so the intent does carry a "background"
        // extra, with the value 0.
        assertEquals(0, next.getIntExtra("background", -1));
    }

    /** Lets the drawer's slide run: it moves on each drawing of the screen. */
    private static void slide(Activity a) {
        // A 10x10 bitmap is enough, because the drawing itself is never inspected; only its side
        // effect of moving the slide matters.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // Ten rounds of 100 ms give the slide a full second of clock time, with one frame in each
        // round.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            a.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void backClosesTheDrawerThenAsksOnceMoreBeforeExiting() {
        Activity a = home();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // The menu icon opens the drawer from the start edge.
        a.findViewById(R.id.iv_menu).performClick();
        slide(a);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // While the drawer is open, back only closes it and shows no toast.
        a.onBackPressed();
        slide(a);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowToast.getTextOfLatestToast());

        // The first back with the drawer closed only warns with a toast.
        a.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Three seconds later the earlier press no longer counts, so the next back warns again.
        // Only the immediate press after it finishes the activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
