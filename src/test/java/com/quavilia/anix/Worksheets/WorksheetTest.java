/*
 * Covers the worksheet flow. Worksheet_Activity lists a subject's sheets, and the topic spinner
 * filters them by topic. Tapping a card starts Worksheet_PageView_Activity with only an index,
 * because the viewer reads its pages from the static list held by Worksheet_model. The viewer
 * tests place a list there first and then swipe in both directions, expecting a toast at each end.
 * The static layout helper is also used by WorkbookBooksTest to give a RecyclerView child views.
 */
package com.quavilia.anix.Worksheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Backend;
import com.quavilia.anix.R;
import com.quavilia.anix.Worksheets.Activity.Worksheet_Activity;
import com.quavilia.anix.Worksheets.Activity.Worksheet_PageView_Activity;
import com.quavilia.anix.Worksheets.Model.Worksheet_model;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Worksheets: a subject's sheets by topic, and the page viewer. */
@RunWith(RobolectricTestRunner.class)
public class WorksheetTest {
    /**
     * Application context used to build intents and to reach the connectivity service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /** As Academic_Subject_Filter_Adapter sends it for the "k-12 Worksheet" tile. */
    private Activity worksheets(String subject) {
        return Robolectric.buildActivity(Worksheet_Activity.class, new Intent(app, Worksheet_Activity.class)
                .putExtra("title", "k-12 Worksheet").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("subject", subject)).setup().get();
    }

    /**
     * Measures the view at exactly 1080 by 1920 pixels and lays it out at that size, so a
     * RecyclerView binds rows that can be clicked.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void subjectSheetsFilterByTopicAndOpenInTheViewer() {
        Activity a = worksheets("Math");
        RecyclerView grid = a.findViewById(R.id.worksheet_recyclerview);
        Backend.idleUntil(() -> grid.getAdapter() != null);
        assertEquals("k-12 Worksheet", text(a, R.id.title));
        // The Math subject has two sheets on the server, and both show before any filter is
        // applied.
        assertEquals(2, grid.getAdapter().getItemCount());

        Spinner topics = a.findViewById(R.id.topic_spinner);
        assertEquals("All Topics", topics.getItemAtPosition(0));
        // Position 0 is the catch-all "All Topics", so the real topics start at position 1;
        // position 2 is "Addition".
        assertEquals("Addition", topics.getItemAtPosition(2));
        topics.setSelection(2);
        // Choosing Addition narrows the grid to one sheet, and the page count label shows that
        // number.
        Backend.idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("1", text(a, R.id.total_page));

        layout(grid);
        View card = grid.getChildAt(0);
        assertEquals("Add Two Numbers", ((TextView) card.findViewById(R.id.name)).getText().toString());
        card.findViewById(R.id.imageview).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Worksheet_PageView_Activity.class.getName(), next.getComponent().getClassName());
        // The index is 0 and the static list starts with the filtered sheet, so the viewer is
        // given the filtered list rather than the full subject.
        assertEquals(0, next.getIntExtra("index", -1));
        assertEquals("Add Two Numbers", Worksheet_model.getList().get(0).getPage_name());

        // Selecting "All Topics" again restores both sheets.
        topics.setSelection(0);
        Backend.idleUntil(() -> grid.getAdapter().getItemCount() == 2);
    }

    @Test
    public void subjectWithoutSheetsSaysSo() {
        Activity a = worksheets("Hindi");
        View notFound = a.findViewById(R.id.booknotfound);
        Backend.idleUntil(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.page_load).getVisibility());
        // When the subject has no sheets, no adapter is ever attached.
        assertNull(((RecyclerView) a.findViewById(R.id.worksheet_recyclerview)).getAdapter());
    }

    @Test
    public void withoutNetworkOnlyTheAlertShows() {
        // With no active network, only the alert and the not-found view appear, and nothing is
        // fetched into the grid.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity a = worksheets("Math");
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.VISIBLE, a.findViewById(R.id.booknotfound).getVisibility());
        assertNull(((RecyclerView) a.findViewById(R.id.worksheet_recyclerview)).getAdapter());
    }

    /**
     * Sends down, move and up events 20 ms apart at height 300, with the move at the midpoint;
     * going from 600 to 100 moves left, through 350, which advances one page.
     */
    private static void swipe(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void viewerSwipesThroughThePagesAndStopsAtTheEnds() {
        // As Worksheet_topic_adapter hands them over: the list, then the tapped index.
        Worksheet_model.setList(Arrays.asList(new Worksheet_model("Count the Apples", "worksheets/w1.png", "Counting"),
                new Worksheet_model("Add Two Numbers", "worksheets/w2.png", "Addition"),
                new Worksheet_model("Trace the Letters", "worksheets/w3.png", "Letters")));
        Activity a = Robolectric.buildActivity(Worksheet_PageView_Activity.class,
                new Intent(app, Worksheet_PageView_Activity.class).putExtra("index", 1)).setup().get();
        View page = a.findViewById(R.id.imageView);
        assertEquals("Add Two Numbers", text(a, R.id.title));

        // From index 1 a left swipe moves to index 2, and the gallery selection follows.
        swipe(page, 600, 100);
        assertEquals("Trace the Letters", text(a, R.id.title));
        assertEquals(2, ((Gallery) a.findViewById(R.id.gallery)).getSelectedItemPosition());
        // At the last page another forward swipe stays on that page and shows the end toast.
        swipe(page, 600, 100);
        assertEquals("End of worksheet", ShadowToast.getTextOfLatestToast());
        assertEquals("Trace the Letters", text(a, R.id.title));

        // Two right swipes move back from index 2 to index 0.
        swipe(page, 100, 600);
        swipe(page, 100, 600);
        assertEquals("Count the Apples", text(a, R.id.title));
        // At the first page a further back swipe stays put and shows the first-page toast.
        swipe(page, 100, 600);
        assertEquals("First page of worksheet", ShadowToast.getTextOfLatestToast());
    }
}
