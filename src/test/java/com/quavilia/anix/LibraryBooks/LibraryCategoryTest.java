/*
 * Robolectric tests of the Library Books category screen, opened with the extras the home tile
 * sends, against the stub Backend. One test waits for the grid's adapter and lays the grid out so
 * its rows exist. It then checks each category's book count and the intent a tap starts. The other
 * test removes the network before start and checks the alert, the close panel, the empty grid and
 * that closing finishes the screen.
 */
package com.quavilia.anix.LibraryBooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Backend;
import com.quavilia.anix.LibraryBooks.Activity.Library_Category_Activity;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.NCERTworksheet.Workbook_books_Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Library Books: the categories with their number of books, each opening its books. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCategoryTest {
    /**
     * Application context shared by the intent builder and the connectivity lookup.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /** As Main_Home_Adapter sends it for the fifth tile, "Library Books". */
    private Activity library() {
        // setup() runs create, start and resume, so the category request is sent before library()
        // returns.
        return Robolectric.buildActivity(Library_Category_Activity.class, new Intent(app, Library_Category_Activity.class)
                .putExtra("layout", R.drawable.background_0105).putExtra("resId", R.drawable.icon05)
                .putExtra("title", "Library Books").putExtra("background", R.drawable.bg_0105)).setup().get();
    }

    @Test
    public void categoriesShowTheirBooksAndOpenThem() {
        Activity a = library();
        RecyclerView grid = a.findViewById(R.id.recyclerview);
        // The adapter is set only once the category list has arrived, so its presence marks the
        // end of loading.
        Backend.idleUntil(() -> grid.getAdapter() != null);
        // The loading panel is gone once the grid has data.
        assertEquals(View.GONE, a.findViewById(R.id.include_layout).getVisibility());
        assertEquals(4, grid.getAdapter().getItemCount());

        // A RecyclerView creates child views only when laid out; without this measure and layout
        // at 1080x1920, getChildAt returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        View fables = grid.getChildAt(0);
        assertEquals("Fables", ((TextView) fables.findViewById(R.id.keyname)).getText().toString());
        assertEquals("1 books", ((TextView) fables.findViewById(R.id.numofbooks)).getText().toString());
        // The fourth category has no books and still shows a count of "0 books" rather than being
        // hidden.
        assertEquals("0 books", ((TextView) grid.getChildAt(3).findViewById(R.id.numofbooks)).getText().toString());

        fables.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Workbook_books_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Fables", next.getStringExtra("title"));
        // The category's books come from the "interactive_book" table on the books screen.
        assertEquals("interactive_book", next.getStringExtra("table"));
    }

    @Test
    public void withoutNetworkTheAlertAndTheClosePanelShow() {
        // With no active network info the device appears offline before the activity starts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity a = library();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.VISIBLE, a.findViewById(R.id.closeLayout).getVisibility());
        // Offline, no request is made, so the grid never gets an adapter.
        assertNull(((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter());
        a.findViewById(R.id.close).performClick();
        // The close button finishes the activity.
        assertEquals(true, a.isFinishing());
    }
}
