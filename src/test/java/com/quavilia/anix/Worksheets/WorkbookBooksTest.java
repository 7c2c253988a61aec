/*
 * Runs Workbook_books_Activity against the Backend test server, which is started once for the
 * class, using intents built the way the subject filter screen builds them, and checks the grid of
 * covers. The books helper adds the subject only when one is given, which matches the library's
 * intent. firstBook waits until the adapter is set and then forces a layout, so the RecyclerView
 * has child views to click. The tests follow an interactive book through download, unzip, open and
 * delete, and check that a workbook without a zip opens Workbook_Page_Activity. They also check
 * that a library call made after a subject call lists the whole category, and that an empty
 * category shows the not-found view.
 */
package com.quavilia.anix.Worksheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Backend;
import com.quavilia.anix.LetsLearn.Activity.Workbook_Page_Activity;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.AfterScanActivities.HTMLActivityShow;
import com.quavilia.anix.ui.ActivityList.NCERTworksheet.Workbook_books_Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** NCERT, ICSE, Overseas and the library's books: Workbook_books_Activity and Workbook_Adapter. */
@RunWith(RobolectricTestRunner.class)
public class WorkbookBooksTest {
    /**
     * Application context used to build the intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs once before any test in the class, so each test can rely on the server already being
     * up.
     */
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /** As Academic_Subject_Filter_Adapter sends it; the library sends no subject. */
    private Activity books(String title, String table, String subject) {
        // The single-top flag is set as the sending screen sets it.
        Intent intent = new Intent(app, Workbook_books_Activity.class).putExtra("title", title).putExtra("table", table)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (subject != null) {
            intent.putExtra("subject", subject);
        }
        return Robolectric.buildActivity(Workbook_books_Activity.class, intent).setup().get();
    }

    /** The first cover, once the list has come. */
    private static View firstBook(Activity a) {
        RecyclerView grid = a.findViewById(R.id.workbook_recylerview);
        // The grid is empty until the server's answer arrives and an adapter is attached, so the
        // test waits for that first.
        Backend.idleUntil(() -> grid.getAdapter() != null);
        // Without a measure and layout pass the RecyclerView creates no children, and
        // getChildAt(0) would return null.
        WorksheetTest.layout(grid);
        return grid.getChildAt(0);
    }

    @Test
    public void interactiveBookDownloadsUnzipsOpensAndDeletes() {
        Activity a = books("Fables", "interactive_book", "English");
        View book = firstBook(a);
        assertEquals("The Fox and the Grapes", ((TextView) book.findViewById(R.id.workbook_name)).getText().toString());
        View delete = book.findViewById(R.id.page_delete);
        // The delete control stays hidden until the book has been downloaded.
        assertEquals(View.GONE, delete.getVisibility());

        // The first tap on a cover that is not yet on disk starts the download and unpack into the
        // path built below.
        book.findViewById(R.id.workbook_image).performClick();
        File page = new File(Environment.getExternalStorageDirectory().getPath()
                + "/Android/data/com.quavilia.anix/workbook/302English/index.html");
        // The download runs off the main thread, so the test waits for the completion toast before
        // checking the file.
        Backend.idleUntil(() -> "Complete Download File".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.exists());
        assertEquals(View.VISIBLE, delete.getVisibility());

        // Now that the page exists, a second tap opens it instead of downloading again.
        book.findViewById(R.id.workbook_image).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HTMLActivityShow.class.getName(), next.getComponent().getClassName());
        assertEquals(page.getPath(), next.getStringExtra("darth_vader"));
        // Checks that the tap started exactly one activity.
        assertNull(shadowOf(a).getNextStartedActivity());

        delete.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog triggers the delete, and idling the main looper lets any posted
        // work finish before the file is checked.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.exists());
    }

    @Test
    public void workbookWithoutZipOpensItsPages() {
        Activity a = books("ICSE", "workbook", "Science");
        firstBook(a).findViewById(R.id.workbook_image).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Workbook_Page_Activity.class.getName(), next.getComponent().getClassName());
        // The expected extras show that a book without a zip passes its id, its name and the table
        // on to the pages screen.
        assertEquals("203", next.getStringExtra("id"));
        assertEquals("ICSE Science 2", next.getStringExtra("name"));
        assertEquals("workbook", next.getStringExtra("table"));
    }

    @Test
    public void libraryAfterASubjectListsTheWholeCategory() {
        // The subject call comes first, so the next call checks that a subject does not carry over
        // into the library's category listing.
        books("Fables", "interactive_book", "Math");
        Activity a = books("Fables", "interactive_book", null);
        assertEquals("The Fox and the Grapes",
                ((TextView) firstBook(a).findViewById(R.id.workbook_name)).getText().toString());
    }

    @Test
    public void categoryWithoutBooksSaysSo() {
        Activity a = books("Encyclopedia", "interactive_book", null);
        View notFound = a.findViewById(R.id.booknotfound);
        // An empty category shows the not-found view once the answer arrives, and the loading view
        // is hidden.
        Backend.idleUntil(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.page_load).getVisibility());
    }
}
