/*
 * Drives the academic video screens under Robolectric against the Backend started once for the
 * class: a subject's book list, one book's page list, and the download, opening and deletion of a
 * page's files. Each test starts screens through Learn's helpers, which wait until a RecyclerView
 * holds an expected number of rows, then taps views and reads the Intent the screen started next.
 * Downloads land under appDir() + "/acedmic_video/", and the tests look for files there to tell
 * what was fetched, unpacked or removed. Two tests swap in a one-row Acedmic_Page_Adapter so a
 * page with a chosen id and second source can be tried on its own.
 */
package com.quavilia.anix.LetsLearn;

import static com.quavilia.anix.LetsLearn.Learn.app;
import static com.quavilia.anix.LetsLearn.Learn.appDir;
import static com.quavilia.anix.LetsLearn.Learn.list;
import static com.quavilia.anix.LetsLearn.Learn.next;
import static com.quavilia.anix.LetsLearn.Learn.row;
import static com.quavilia.anix.LetsLearn.Learn.settle;
import static com.quavilia.anix.LetsLearn.Learn.start;
import static com.quavilia.anix.LetsLearn.Learn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Backend;
import com.quavilia.anix.LetsLearn.Activity.Academic_Video_Activity;
import com.quavilia.anix.LetsLearn.Activity.Acedmic_Page_Activity;
import com.quavilia.anix.LetsLearn.Adapter.Acedmic_Page_Adapter;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_Page_Model;
import com.quavilia.anix.ui.ActivityList.NCERTworksheet.Webview_Landscape;
import com.quavilia.anix.ui.ActivityList.VideoPlayer;
import com.quavilia.anix.ui.ActivityList.WebView_Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

/** Academic video books: a subject's books, a book's pages downloaded, picked and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AcademicVideoTest {

    /**
     * Runs once before every test in the class, and all the list and download requests below
     * depend on the server it starts.
     */
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Test
    public void aPagesSourcesDownloadThenOpenFromThePickerAndDelete() {
        // With subject Math the book list fills with 2 rows, and the activity stores that count as
        // "size" in the "user_details" preferences, which the next assert reads back.
        Academic_Video_Activity a = start(Academic_Video_Activity.class,
                new Intent(app(), Academic_Video_Activity.class).putExtra("subject", "Math"));
        View book = row(list(a, R.id.workbook_video, 2), 0);
        assertEquals(2, a.getSharedPreferences("user_details", 0).getInt("size", 0));
        assertEquals("Numbers Fun", text(book, R.id.workbook_name));
        // The tap goes on the cover image, not the whole row, and the started intent is kept so
        // the same page list can be opened again later with identical extras.
        book.findViewById(R.id.workbook_image).performClick();
        Intent pagesIntent = next(a, Acedmic_Page_Activity.class);
        assertEquals("101", pagesIntent.getStringExtra("id"));

        // The intent from the book list is used unchanged, so this screen sees exactly the extras
        // the cover tap produced.
        Acedmic_Page_Activity p = start(Acedmic_Page_Activity.class, pagesIntent);
        RecyclerView pages = list(p, R.id.workbook_recylerview, 3);
        // a page with a page_url opens online
        row(pages, 2).findViewById(R.id.page_image).performClick();
        Intent web = next(p, WebView_Activity.class);
        assertEquals("h", web.getStringExtra("type"));
        assertEquals("https://content.example/login/web/1003.html", web.getStringExtra("url"));

        // page 1001: a video and a zip, both fetched by one tap; the zip is unpacked in place
        String dir = appDir() + "/acedmic_video/";
        // Names follow the page id: page 1001 saves its video as 10010.mp4 and unpacks its zip
        // into a folder 1001, giving 1001/index.html; the other tests use the same rule, with 9001
        // giving 90010.mp4.
        File mp4 = new File(dir + "10010.mp4");
        File index = new File(dir + "1001/index.html");
        row(pages, 0).findViewById(R.id.page_image).performClick();
        // The wait is keyed on index.html, which exists only once the zip is fetched and unpacked;
        // both files are asserted after it, so the test fails if the wait ended early.
        Backend.idleUntil(index::exists);
        assertTrue(mp4.exists());
        assertTrue(index.exists());
        // the list shows the delete icon as soon as the page is downloaded
        assertEquals(View.VISIBLE, row(pages, 0).findViewById(R.id.page_delete).getVisibility());

        // A second tap on a downloaded page shows a picker dialog instead of downloading again;
        // this page has two sources, so s2 is shown and s3 is gone.
        row(pages, 0).findViewById(R.id.page_image).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.s2).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.s3).getVisibility());
        // The same picker is tapped twice: s1 starts VideoPlayer with the local mp4 path and s2
        // starts Webview_Landscape with the unpacked index path, both under the "darth_vader"
        // extra.
        picker.findViewById(R.id.s1).performClick();
        assertEquals(mp4.getPath(), next(p, VideoPlayer.class).getStringExtra("darth_vader"));
        picker.findViewById(R.id.s2).performClick();
        assertEquals(index.getPath(), next(p, Webview_Landscape.class).getStringExtra("darth_vader"));

        // back on the page list, the downloaded page shows its delete icon
        Acedmic_Page_Activity again = start(Acedmic_Page_Activity.class, pagesIntent);
        // A new activity instance builds its list afresh, so the icon's visibility here comes from
        // what it finds on disk rather than from the first screen's state.
        View delete = row(list(again, R.id.workbook_recylerview, 3), 0).findViewById(R.id.page_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Confirming the alert deletes both the video and the unpacked page; settle runs pending
        // main-looper work for 50 ms before the files are checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(mp4.exists());
        assertFalse(index.exists());
    }

    /**
     * Builds the page-list intent for book 101 directly, with the id and name the book list gave
     * that book in the first test.
     */
    private static Intent pagesOf101() {
        return new Intent(app(), Acedmic_Page_Activity.class).putExtra("id", "101").putExtra("name", "Numbers Fun");
    }

    /** Page list of book 101 showing the one page id with a video and a second source. */
    private static RecyclerView onePage(Acedmic_Page_Activity p, String id, String source2) {
        // Letting the server's 3 rows arrive first means the adapter set next cannot be replaced
        // by that answer coming in afterwards.
        RecyclerView pages = list(p, R.id.workbook_recylerview, 3);
        // Only the page id and the second source vary between callers; the id fixes the local file
        // names, so 9001 looks for 90010.mp4.
        pages.setAdapter(new Acedmic_Page_Adapter(p, Arrays.asList(
                new Book_Page_Model(id, "source/1005_1.mp4", "target/1005.png", "", source2, "null", "null", "null"))));
        return pages;
    }

    @Test
    public void aFailedDownloadClosesItsDialogSaysSoAndKeepsNoVideo() {
        Acedmic_Page_Activity p = start(Acedmic_Page_Activity.class, pagesOf101());
        // the second source is missing on the server
        row(onePage(p, "9001", "source/none.mp4"), 0).findViewById(R.id.page_image).performClick();
        // Read right after the tap, the latest dialog is the download's progress dialog; it has to
        // close by itself once the missing source fails.
        Dialog progress = ShadowDialog.getLatestDialog();
        Backend.idleUntil(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        // A failed download must show this exact toast and leave no mp4 for page 9001 behind.
        assertEquals("Something went wrong. please try again after some time.", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(appDir() + "/acedmic_video/90010.mp4").exists());
    }

    @Test
    public void cancellingADownloadFetchesNoneOfThePagesOtherSources() {
        Acedmic_Page_Activity p = start(Acedmic_Page_Activity.class, pagesOf101());
        RecyclerView pages = onePage(p, "9002", "source/1006_1.zip");
        // AsyncTask's shared pool is a ThreadPoolExecutor, and its completed-task count is read
        // before the tap so the wait ends when the download task finishes, not after a fixed time.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long done = tasks.getCompletedTaskCount();
        row(pages, 0).findViewById(R.id.page_image).performClick();
        // Pressing yes in the progress dialog cancels the download.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Backend.idleUntil(() -> tasks.getCompletedTaskCount() > done);
        settle();
        // Neither the video nor the zip's index for 9002 may exist, so cancelling during the first
        // source also stops the second.
        assertFalse(new File(appDir() + "/acedmic_video/90020.mp4").exists());
        assertFalse(new File(appDir() + "/acedmic_video/9002/index.html").exists());
    }

    /**
     * Counts live threads whose class name starts with com.android.volley; a started Volley
     * RequestQueue runs its dispatchers on such threads, so the count stays raised while any queue
     * runs.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().startsWith("com.android.volley")).count();
    }

    @Test
    public void closedScreensStopTheirRequestQueues() {
        // The baseline is taken first because earlier tests in the same process may have left
        // threads running; only this test's screens must add none once closed.
        long before = volleyThreads();
        ActivityController<Academic_Video_Activity> books = Robolectric.buildActivity(Academic_Video_Activity.class,
                new Intent(app(), Academic_Video_Activity.class).putExtra("subject", "Math")).setup();
        ActivityController<Acedmic_Page_Activity> pages = Robolectric.buildActivity(Acedmic_Page_Activity.class, pagesOf101()).setup();
        // Waiting for both lists to fill ensures each screen has made and answered its requests
        // before it is torn down.
        list(books.get(), R.id.workbook_video, 2);
        list(pages.get(), R.id.workbook_recylerview, 3);
        // Each screen goes through pause, stop and destroy; a queue left running by either one
        // would keep the count above the baseline.
        books.pause().stop().destroy();
        pages.pause().stop().destroy();
        Backend.idleUntil(() -> volleyThreads() == before);
        assertEquals(before, volleyThreads());
    }
}
