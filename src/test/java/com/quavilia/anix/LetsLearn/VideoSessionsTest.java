/*
 * Robolectric tests that drive the video book screens against the stub Backend, which is started
 * once for the whole class. The main path opens a subject's books, then a book's page list, and
 * taps a page to download its mp4 into the app folder's videobook directory. It then plays the
 * video, hands it to VR and deletes it. LetsLive tests walk the grade groups to the subject grid
 * and carry the chosen standard into the books screen. Other tests cover a subject with no books,
 * a failed download and a cancelled download, using the shared Learn helpers for starting, finding
 * rows and settling.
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

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Backend;
import com.quavilia.anix.LetsLearn.Activity.VideoBook_Page_Activity;
import com.quavilia.anix.LetsLearn.Activity.Videobook_books_Activity;
import com.quavilia.anix.LetsLearn.Adapter.Videobook_page_Adapter;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Workbook_Page_Model;
import com.quavilia.anix.ui.ActivityList.UI.VR.Video_VR_Activity;
import com.quavilia.anix.ui.ActivityList.VideoPlayer;
import com.quavilia.anix.ui.LetsLive.VideoBook_Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

/** Video Sessions and LetsLive: a subject's video books, a book's videos downloaded and played. */
@RunWith(RobolectricTestRunner.class)
public class VideoSessionsTest {

    /**
     * Runs before any test of the class, so every request the screens make reaches the stub server
     * rather than the network.
     */
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /**
     * setClass fills in the component on an intent whose extras came from the test or from a
     * captured next intent. That lets the LetsLive test reopen the books screen with exactly the
     * standard that VideoBook_Activity sent.
     */
    private static Videobook_books_Activity books(Intent intent) {
        return start(Videobook_books_Activity.class, intent.setClass(app(), Videobook_books_Activity.class));
    }

    @Test
    public void aVideoDownloadsThenPlaysAndCanGoToVrOrBeDeleted() {
        // the subject picker's Video Sessions tile: the subject alone, so every standard
        Videobook_books_Activity a = books(new Intent().putExtra("subject", "Math"));
        // Only a subject is given and no standard, so the first row is the first Math book the
        // stub returns across all standards.
        View book = row(list(a, R.id.workbook_recylerview, 2), 0);
        assertEquals("Maths Video Lessons", text(book, R.id.workbook_name));
        book.findViewById(R.id.workbook_image).performClick();

        // The intent the tap started is taken from the books activity and used to launch the page
        // screen. The id and name extras therefore arrive as the app would send them.
        VideoBook_Page_Activity p = start(VideoBook_Page_Activity.class, next(a, VideoBook_Page_Activity.class));
        assertEquals("Maths Video Lessons", text(p, R.id.title));
        RecyclerView pages = list(p, R.id.workbook_recylerview, 2);
        assertEquals("Counting to Ten", text(row(pages, 0), R.id.page_name));
        // The more-options icon stays hidden until the page's video is on disk, so its visibility
        // is the download marker checked below.
        assertEquals(View.INVISIBLE, row(pages, 0).findViewById(R.id.video_more_option).getVisibility());

        // Where the download is expected: the videobook folder under the app directory, named by
        // the page id with an .mp4 suffix.
        File mp4 = new File(appDir() + "/videobook/4011.mp4");
        row(pages, 0).findViewById(R.id.page_image).performClick();
        // The first tap on a page that is not downloaded starts the download. The backend is
        // pumped until the row shows its options, which happens when the file has been saved.
        Backend.idleUntil(() -> row(pages, 0).findViewById(R.id.video_more_option).getVisibility() == View.VISIBLE);
        // The row is fetched again after the wait, because the list may have rebound its views
        // while the download finished.
        View page = row(pages, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.video_more_option).getVisibility());

        // A second tap on a downloaded page plays it. VideoPlayer gets the local file path in the
        // "darth_vader" extra, not the server source.
        page.findViewById(R.id.page_image).performClick();
        assertEquals(mp4.getPath(), next(p, VideoPlayer.class).getStringExtra("darth_vader"));
        page.findViewById(R.id.icon_vr).performClick();
        next(p, Video_VR_Activity.class);
        // The VR icon stores the path in the "path" preferences under key "path". That is where
        // Video_VR_Activity reads it, as ViewerVideoTest shows.
        assertEquals(mp4.getPath(), p.getSharedPreferences("path", 0).getString("path", null));

        page.findViewById(R.id.icon_video_delete).performClick();
        // Deleting asks first; only the positive button removes the file.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the delete and the row rebinding finish before the file and the icon are checked.
        settle();
        assertFalse(mp4.exists());
        assertEquals(View.INVISIBLE, row(pages, 0).findViewById(R.id.video_more_option).getVisibility());
    }

    @Test
    public void letsLiveOpensAGradesSubjectWithThatStandard() {
        VideoBook_Activity a = start(VideoBook_Activity.class, new Intent(app(), VideoBook_Activity.class));
        ExpandableListView groups = a.findViewById(R.id.expandableListView);
        // sorted: Pre Primary, Primary, Secondary; tapping Primary shows its classes below it
        assertEquals("Primary", text(groups.getChildAt(1), R.id.listTitle));
        // Flat position 1 is the Primary group header; clicking it expands that group.
        groups.performItemClick(groups.getChildAt(1), 1, groups.getItemIdAtPosition(1));
        // Expansion is laid out only after settling, so the first class appears at flat position
        // 2, right below its group.
        settle();
        assertEquals("class 1st", text(groups.getChildAt(2), R.id.expandedListItem));
        // Tapping a class fills both title views with the group and class names.
        groups.performItemClick(groups.getChildAt(2), 2, groups.getItemIdAtPosition(2));
        assertEquals("The Primary", text(a, R.id.ncert_title));
        assertEquals("class 1st", text(a, R.id.ncert_title2));

        RecyclerView subjects = a.findViewById(R.id.ncert_recyclerview);
        // All twelve subjects of the class are listed; Math is the eighth, at index 7.
        assertEquals(12, subjects.getAdapter().getItemCount());
        View math = row(subjects, 7);
        assertEquals("Math", text(math, R.id.workbook_subject));
        math.performClick();
        Intent i = next(a, Videobook_books_Activity.class);
        // The picked class travels as the "standard" extra. That extra narrows the books screen
        // below to a single book.
        assertEquals("class 1st", i.getStringExtra("standard"));

        // only that standard's Math books
        assertEquals("Maths Video Lessons", text(row(list(books(i), R.id.workbook_recylerview, 1), 0), R.id.workbook_name));
    }

    @Test
    public void letsLiveSecondaryOffersClassNinth() {
        VideoBook_Activity a = start(VideoBook_Activity.class, new Intent(app(), VideoBook_Activity.class));
        // The adapter's child at group 2, child 3 is read directly, so no group has to be expanded
        // or laid out.
        ExpandableListView groups = a.findViewById(R.id.expandableListView);
        // Secondary (third when sorted): class 6th, 7th, 8th, then 9th
        assertEquals("class 9th", groups.getExpandableListAdapter().getChild(2, 3));
    }

    @Test
    public void aSubjectWithoutVideoBooksSaysNoneWereFound() {
        // The stub has no video books for Drawing.
        Videobook_books_Activity a = books(new Intent().putExtra("subject", "Drawing"));
        View notFound = a.findViewById(R.id.booknotfound);
        Backend.idleUntil(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, notFound.getVisibility());
        assertEquals("No books found", text(a, R.id.booknotfound));
        // After the empty result the loader is hidden as well as the message shown.
        assertEquals(View.GONE, a.findViewById(R.id.page_load).getVisibility());
    }

    /** Book 401's page list showing the one page id, whose video is source. */
    private static RecyclerView onePage(String id, String source) {
        // The book's real list is loaded first and then replaced with a one-row adapter. The test
        // thereby chooses the page id, and so the saved file name, and the video source without
        // changing the server.
        VideoBook_Page_Activity p = start(VideoBook_Page_Activity.class, new Intent(app(), VideoBook_Page_Activity.class)
                .putExtra("id", "401").putExtra("name", "Maths Video Lessons"));
        RecyclerView pages = list(p, R.id.workbook_recylerview, 2);
        pages.setAdapter(new Videobook_page_Adapter(p, Arrays.asList(
                new Workbook_Page_Model(id, "Adding Apples", source, "401", "videobook_page/4012.png"))));
        return pages;
    }

    @Test
    public void aFailedDownloadClosesItsDialogAndSaysSo() {
        // the page's video is missing on the server
        row(onePage("9011", "videobook_page/none.mp4"), 0).findViewById(R.id.page_image).performClick();
        // The latest dialog right after the tap is the download progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits for the download to fail and the dialog to be dismissed; the toast is checked
        // afterwards.
        Backend.idleUntil(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        assertEquals("Something went wrong. please try again after some time.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledDownloadKeepsNoVideo() {
        RecyclerView pages = onePage("9012", "videobook_page/4012.mp4");
        // AsyncTask's shared pool is read to learn when the download task has finished, since
        // after cancelling no view changes to wait on.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Completed count before the tap; the wait below ends once it grows by at least one.
        long done = tasks.getCompletedTaskCount();
        row(pages, 0).findViewById(R.id.page_image).performClick();
        // The dialog's yes button cancels the running download.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Backend.idleUntil(() -> tasks.getCompletedTaskCount() > done);
        // Lets any work the ended task posted to the main thread run before the file is checked.
        settle();
        assertFalse(new File(appDir() + "/videobook/9012.mp4").exists());
    }
}
