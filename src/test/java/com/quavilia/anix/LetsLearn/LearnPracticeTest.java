/*
 * Exercises Learn & Practice: LearnPracticeActivity lists a subject's books from the
 * "book_details" table, and a book tap opens LearnPracticePagesActivity, whose chapter rows have
 * up to three source slots, s1 to s3, labelled by the kind of source. Tapping a slot shows
 * LearnPageAdapter's static dialog, whose download_complete button reads "Download" first, then
 * "Play Now" on success or "Try Again" on failure; tapping the slot again starts the viewer with
 * the local path. Files land under appDir() + "/ar/" by book, chapter and source id. Some tests
 * set the book through LearnModel.setModel and start the pages screen with an empty intent, or
 * replace its adapter with hand-built rows.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Backend;
import com.quavilia.anix.ColouringActivity.Activity.ColouringActivity;
import com.quavilia.anix.LetsLearn.Activity.LearnPracticeActivity;
import com.quavilia.anix.LetsLearn.Activity.LearnPracticePagesActivity;
import com.quavilia.anix.LetsLearn.Adapter.LearnPageAdapter;
import com.quavilia.anix.LetsLearn.Adapter.LearnPracticeAdapter;
import com.quavilia.anix.LetsLearn.Model.LearnModel;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.AfterScanActivities.HTMLActivityShow;
import com.quavilia.anix.ui.ActivityList.Model.Book_Page_Model;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.ActivityList.VideoPlayer;
import com.quavilia.anix.ui.ActivityList.WebView_Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

/** Learn & Practice: a subject's books, a book's chapters, their sources downloaded and opened. */
@RunWith(RobolectricTestRunner.class)
public class LearnPracticeTest {

    /**
     * Runs once before every test; the book and chapter lists and all downloads rely on it.
     */
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /**
     * Starts the book list with the three extras the subject picker sends for Learn & Practice,
     * varying only the subject.
     */
    private static LearnPracticeActivity books(String subject) {
        return start(LearnPracticeActivity.class, new Intent(app(), LearnPracticeActivity.class)
                .putExtra("title", "Learn & Practice").putExtra("table", "book_details").putExtra("subject", subject));
    }

    /** Taps slot of chapter row, downloads its source, and taps it again: what it opens. */
    private static Intent fetchAndOpen(LearnPracticePagesActivity p, RecyclerView rv, int row, int slot) {
        // The static LearnPageAdapter.dialog is read right after the tap, so it refers to the
        // dialog that tap opened.
        row(rv, row).findViewById(slot).performClick();
        Button button = LearnPageAdapter.dialog.findViewById(R.id.download_complete);
        assertEquals("Download", button.getText().toString());
        button.performClick();
        // The button's label is the only signal that the download ended; the assert after the wait
        // fails the test if it never turned to "Play Now".
        Backend.idleUntil(() -> button.getText().toString().equals("Play Now"));
        assertEquals("Play Now", button.getText().toString());
        // On a downloaded slot the same tap starts a viewer instead of showing the dialog; callers
        // check which viewer the returned intent names.
        row(rv, row).findViewById(slot).performClick();
        return shadowOf(p).getNextStartedActivity();
    }

    @Test
    public void aBooksChaptersDownloadTheirSourcesAndOpenThem() {
        LearnPracticeActivity a = books("Math");
        RecyclerView rv = list(a, R.id.recyclerview, 2);
        View book = row(rv, 0);
        assertEquals("Numbers Fun", text(book, R.id.bookname));
        assertEquals("Count and play with numbers", text(book, R.id.desc));
        // The label holds two spaces before the count, and 3 matches the 3 chapter rows the next
        // screen lists.
        assertEquals("Chapters  3", text(book, R.id.page));
        book.performClick();

        LearnPracticePagesActivity p = start(LearnPracticePagesActivity.class, next(a, LearnPracticePagesActivity.class));
        assertEquals("Numbers Fun", text(p, R.id.title));
        assertEquals("CBSE", text(p, R.id.board));
        RecyclerView pages = list(p, R.id.recyclerview, 3);
        View chapter = row(pages, 0);
        assertEquals("Chapter 1", text(chapter, R.id.chapter));
        assertEquals("Learn", text(chapter, R.id.s1));
        assertEquals("Practice", text(chapter, R.id.s2));
        // Chapter 1 has two sources, labelled Learn and Practice, so the third slot is GONE.
        assertEquals(View.GONE, chapter.findViewById(R.id.s3).getVisibility());

        // Paths nest book, chapter and source ids: book 101, chapter 1001, source 10011 gives
        // ar/101/1001/10011/10011.mp4, and zip source 10012 unpacks to
        // ar/101/1001/10012/index.html.
        String book101 = appDir() + "/ar/101/";
        File mp4 = new File(book101 + "1001/10011/10011.mp4");
        Intent play = fetchAndOpen(p, pages, 0, R.id.s1);
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(mp4.getPath(), play.getStringExtra("darth_vader"));

        // The Practice source opens HTMLActivityShow with the unpacked index path, which must also
        // exist on disk.
        Intent practice = fetchAndOpen(p, pages, 0, R.id.s2);
        assertEquals(HTMLActivityShow.class.getName(), practice.getComponent().getClassName());
        assertEquals(book101 + "1001/10012/index.html", practice.getStringExtra("darth_vader"));
        assertTrue(new File(book101 + "1001/10012/index.html").exists());

        // A png source is labelled Colouring and opens ColouringActivity, which takes its path
        // under "url" rather than "darth_vader".
        File png = new File(book101 + "1002/10021/10021.png");
        assertEquals("Colouring", text(row(pages, 1), R.id.s1));
        Intent colour = fetchAndOpen(p, pages, 1, R.id.s1);
        assertEquals(ColouringActivity.class.getName(), colour.getComponent().getClassName());
        assertEquals(png.getPath(), colour.getStringExtra("url"));

        // a long press on a downloaded source asks, then deletes it
        row(pages, 0).findViewById(R.id.s1).performLongClick();
        // Confirming deletes the mp4 of the long-pressed s1 slot; settle lets pending main-looper
        // work run before the check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(mp4.exists());

        // a pptx source is labelled Practice too
        LearnPracticeActivity english = books("English");
        // English has 1 book, and its chapter list has 2 rows.
        row(list(english, R.id.recyclerview, 1), 0).performClick();
        p = start(LearnPracticePagesActivity.class, next(english, LearnPracticePagesActivity.class));
        assertEquals("Practice", text(row(list(p, R.id.recyclerview, 2), 0), R.id.s1));
    }

    @Test
    public void aChapterLinkOpensOnlineAndShareGivesTheBooksLink() {
        LearnPracticeActivity a = books("Math");
        row(list(a, R.id.recyclerview, 2), 0).performClick();
        LearnPracticePagesActivity p = start(LearnPracticePagesActivity.class, next(a, LearnPracticePagesActivity.class));
        // Row 2 is the chapter carrying a link, so its link view is visible.
        View linked = row(list(p, R.id.recyclerview, 3), 2);
        assertEquals(View.VISIBLE, linked.findViewById(R.id.link).getVisibility());
        linked.findViewById(R.id.link).performClick();
        Intent web = next(p, WebView_Activity.class);
        // The link opens WebView_Activity with type "v" and the same page URL the academic video
        // test reaches from its page list.
        assertEquals("v", web.getStringExtra("type"));
        assertEquals("https://content.example/login/web/1003.html", web.getStringExtra("url"));

        // The mycart view shares the book: it starts a chooser whose wrapped intent carries a deep
        // link ending in learn_id=101, the open book's id.
        p.findViewById(R.id.mycart).performClick();
        Intent chooser = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.study-portal.example/deeplink?learn_id=101", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aSubjectWithoutBooksShowsTheNotFoundPanel() {
        // Drawing has no books, so the not-found panel shows, the loading view hides and the
        // adapter is set yet empty.
        LearnPracticeActivity a = books("Drawing");
        View closeLayout = a.findViewById(R.id.closeLayout);
        Backend.idleUntil(() -> closeLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, closeLayout.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.loadingLayout).getVisibility());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void aCancelledDownloadKeepsNoPartOfTheFile() {
        LearnPracticeActivity a = books("Math");
        row(list(a, R.id.recyclerview, 2), 0).performClick();
        LearnPracticePagesActivity p = start(LearnPracticePagesActivity.class, next(a, LearnPracticePagesActivity.class));
        row(list(p, R.id.recyclerview, 3), 0).findViewById(R.id.s1).performClick();
        // The completed-task count is read after the slot tap but before Download, so only the
        // download's own task can raise it.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long done = tasks.getCompletedTaskCount();
        LearnPageAdapter.dialog.findViewById(R.id.download_complete).performClick();
        // Pressing yes in the same dialog cancels the running download.
        LearnPageAdapter.dialog.findViewById(R.id.yes).performClick();
        Backend.idleUntil(() -> tasks.getCompletedTaskCount() > done);
        assertFalse(new File(appDir() + "/ar/101/1001/10011/10011.mp4").exists());
    }

    /**
     * Book 101's fields are fixed and only the description varies, so each test controls just that
     * text.
     */
    private static Book_model book101(String description) {
        return new Book_model("101", "1", "Numbers Fun", "3", "Learn", description, "book_image/101.png",
                "class 1st", "Math", "CBSE", "English", "Workbook", "1", "", "0");
    }

    /**
     * The pages screen takes its book from LearnModel, so the model is set before start and the
     * intent carries no extras.
     */
    private static LearnPracticePagesActivity pagesOf(Book_model book) {
        LearnModel.setModel(book);
        return start(LearnPracticePagesActivity.class, new Intent(app(), LearnPracticePagesActivity.class));
    }

    @Test
    public void aDescriptionWithAPlainPercentSignShowsAsItCame() {
        // The description holds a percent sign followed by a space; both the screen heading and a
        // LearnPracticeAdapter row built from the same model must show it unchanged.
        Book_model book = book101("100% fun");
        LearnPracticePagesActivity p = pagesOf(book);
        assertEquals("100% fun", text(p, R.id.desc));
        // Waiting for the 3 server rows first keeps that answer from replacing the adapter set
        // next.
        RecyclerView rv = list(p, R.id.recyclerview, 3);
        rv.setAdapter(new LearnPracticeAdapter(p, Arrays.asList(book)));
        assertEquals("100% fun", text(row(rv, 0), R.id.desc));
    }

    @Test
    public void aFailedDownloadSaysSoAndOffersToClose() {
        LearnPracticePagesActivity p = pagesOf(book101("Count and play with numbers"));
        RecyclerView rv = list(p, R.id.recyclerview, 3);
        // a chapter whose video is missing on the server
        rv.setAdapter(new LearnPageAdapter(p, Arrays.asList(new Book_Page_Model(
                "9021", "101", "1", "target/1001.png", "source/none.mp4", "null", "null", "null", "null", ""))));
        // Chapter 9021 is the only row, and its s1 slot starts the download of the missing video.
        row(rv, 0).findViewById(R.id.s1).performClick();
        Button button = LearnPageAdapter.dialog.findViewById(R.id.download_complete);
        button.performClick();
        // On failure the button turns to "Try Again" and the same toast as the other screens
        // appears.
        Backend.idleUntil(() -> button.getText().toString().equals("Try Again"));
        assertEquals("Try Again", button.getText().toString());
        assertEquals("Something went wrong. please try again after some time.", ShadowToast.getTextOfLatestToast());
    }
}
