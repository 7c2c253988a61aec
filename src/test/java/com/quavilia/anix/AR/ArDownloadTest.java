/*
 * Robolectric tests of one AR book after the catalogue. They cover its details screen, and the
 * download that writes files under the app directory and a row into Book_DatabaseHandler. They
 * also cover opening the book in the ImageTargets viewer, its pages and their sources from
 * DatabaseHandler, the My Pages search and delete, and removing a whole book from My Books. The
 * Bookshelf, built from folders on storage, is tested too. Tests seed both databases and the file
 * tree directly, then check screens, intents, extras and files.
 */
package com.quavilia.anix.AR;

import static com.quavilia.anix.AR.ArBooks.appDir;
import static com.quavilia.anix.AR.ArBooks.row;
import static com.quavilia.anix.AR.ArBooks.start;
import static com.quavilia.anix.AR.ArBooks.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.AR.Activity.AR_Base_Activity;
import com.quavilia.anix.AR.Activity.AR_Book_Details;
import com.quavilia.anix.AR.Activity.AR_Offline_Sourec_List;
import com.quavilia.anix.AR.Activity.Book_Pages_Activity;
import com.quavilia.anix.Anistock.Activity.PptViewerWebviewActivity;
import com.quavilia.anix.Backend;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.quavilia.anix.ui.ActivityList.VideoPlayer;
import com.quavilia.anix.ui.Database.Book_DatabaseHandler;
import com.quavilia.anix.ui.Database.DatabaseHandler;
import com.quavilia.anix.ui.Database.Database_constant;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** A book's details, its download into the history and My Books, its pages, My Pages, delete, the bookshelf. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class ArDownloadTest {

    /**
     * Application context for the databases, files and shared preferences the tests check.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Stub server for the book list and the book download.
     */
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /**
     * Static book lists and the book_transfer handover are cleared before each test.
     */
    @Before
    public void fresh() {
        ArBooks.reset();
    }

    /** The Books tab's cover at this grid position, tapped: the details screen it opens. */
    private static AR_Book_Details details(AR_Base_Activity base, int position) {
        RecyclerView grid = ArBooks.tab(base, 0).findViewById(R.id.book_recyclerview);
        row(grid, position).findViewById(R.id.book_imageview).performClick();
        // The cover tap only records the intent; the helper checks its target and starts the
        // details screen from it.
        Intent next = shadowOf(base).getNextStartedActivity();
        assertEquals(AR_Book_Details.class.getName(), next.getComponent().getClassName());
        return start(AR_Book_Details.class, next);
    }

    @Test
    public void aDownloadedBookOpensAndLandsInTheHistoryWithItsPagesAndTheirSources() {
        AR_Book_Details d = details(ArBooks.openBase(), 0);
        assertEquals("Numbers Fun", text(d, R.id.name));
        assertEquals("Count and play with numbers", text(d, R.id.book_desc));
        View open = d.findViewById(R.id.book_open);
        // The open button is hidden before download; its becoming visible is how the test knows
        // the download finished.
        assertEquals(View.GONE, open.getVisibility());

        d.findViewById(R.id.book_download).performClick();
        Backend.idleUntil(() -> open.getVisibility() == View.VISIBLE);
        // The download unpacks the book's XML and its page image into ar/101 under the app
        // directory.
        assertTrue(new File(appDir() + "/ar/101/101.xml").exists());
        assertTrue(new File(appDir() + "/ar/101/1.jpg").exists());
        // The book is also stored in Book_DatabaseHandler, which the History tab reads later. Its
        // image path is kept relative, as 101/1.jpg.
        Book_model row = new Book_DatabaseHandler(app).getAllBooks().get(0);
        assertEquals("101", row.getBook_id());
        assertEquals("101/1.jpg", row.getBook_image());

        open.performClick();
        Intent viewer = shadowOf(d).getNextStartedActivity();
        assertEquals("com.quavilia.anix.ImageTargets.ImageTargets", viewer.getComponent().getClassName());
        // The viewer gets the book id as extra "id", and the full path to the book's XML is saved
        // in user_details under book_name_by_aws.
        assertEquals("101", viewer.getStringExtra("id"));
        assertEquals(appDir() + "/ar/101/101.xml",
                app.getSharedPreferences("user_details", 0).getString("book_name_by_aws", null));

        // a page the scanner stored for this book
        new DatabaseHandler(app).addContact(new Database_constant("101", "1001", "Numbers Fun",
                "101/1001/1001.jpg", "101/1001/10011/10011.mp4", "null", "null", "null", "null", ""));
        // book_page opens Book_Pages_Activity, which lists this book's pages from DatabaseHandler;
        // msg stays hidden because one page exists.
        d.findViewById(R.id.book_page).performClick();
        Book_Pages_Activity pages = start(Book_Pages_Activity.class, shadowOf(d).getNextStartedActivity());
        assertEquals("Numbers Fun", text(pages, R.id.title));
        RecyclerView grid = pages.findViewById(R.id.book_details_recycler);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, pages.findViewById(R.id.msg).getVisibility());
        row(grid, 0).performClick();
        // A page row opens its sources screen, where the page's .mp4 path becomes a Video Tutorial
        // row.
        AR_Offline_Sourec_List sources = start(AR_Offline_Sourec_List.class, shadowOf(pages).getNextStartedActivity());
        assertEquals("Tutorial Page", text(sources, R.id.title));
        RecyclerView list = sources.findViewById(R.id.source_list_recycler);
        assertEquals("Video Tutorial", text(row(list, 0), R.id.source_list_text));
        row(list, 0).performClick();
        Intent video = shadowOf(sources).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), video.getComponent().getClassName());
        // Relative paths are resolved under appDir()/ar/, and the video path goes to VideoPlayer
        // as extra darth_vader.
        assertEquals(appDir() + "/ar/101/1001/10011/10011.mp4", video.getStringExtra("darth_vader"));

        // A new base activity reads the history from the database, so the downloaded book shows
        // there.
        RecyclerView history = ArBooks.tab(ArBooks.openBase(), 2).findViewById(R.id.recent_recyerlview);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("Numbers Fun", text(row(history, 0), R.id.book_name));
    }

    @Test
    public void myPagesListsTheDownloadedPagesNarrowsThemByNameAndOpensASource() {
        // Two pages of different books are stored directly, and My Pages lists both.
        DatabaseHandler pages = new DatabaseHandler(app);
        pages.addContact(new Database_constant("101", "1001", "Numbers Fun", "101/1001/1001.jpg",
                "101/1001/10011/10011.mp4", "null", "null", "null", "null", ""));
        pages.addContact(new Database_constant("102", "2001", "Alphabet World", "102/2001/2001.jpg",
                "102/2001/20011/20011.mp4", "null", "null", "null", "null", ""));

        AR_Base_Activity base = ArBooks.openBase();
        // Tab 4 is My Pages, whose search box sits inside the fragment's own view.
        View tab = ArBooks.tab(base, 4);
        RecyclerView list = tab.findViewById(R.id.recent_recyerlview);
        assertEquals(2, list.getAdapter().getItemCount());

        ((TextView) tab.findViewById(R.id.autoCompleteTextView)).setText("alpha");
        // "alpha" matches only the Alphabet World page, by its book name.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Alphabet World", text(row(list, 0), R.id.page_title));

        row(list, 0).performClick();
        Intent video = shadowOf(base).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), video.getComponent().getClassName());
        // A page with a video source opens VideoPlayer straight from My Pages, with the full path
        // under the app directory.
        assertEquals(appDir() + "/ar/102/2001/20011/20011.mp4", video.getStringExtra("darth_vader"));

        // deleted while narrowed, it stays gone when the search is cleared
        row(list, 0).findViewById(R.id.page_delete).performClick();
        // Deletion happens only through the confirm dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ArBooks.settle();
        assertEquals(0, list.getAdapter().getItemCount());
        ((TextView) tab.findViewById(R.id.autoCompleteTextView)).setText("");
        // Clearing the search rebuilds the list from what is stored: only the Numbers Fun page
        // remains, so the delete reached the database and not just the filtered view.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Numbers Fun", text(row(list, 0), R.id.page_title));
    }

    @Test
    public void myPagesOpensAPresentationWithItsFile() {
        // A .pptx source makes My Pages open PptViewerWebviewActivity, with the full file path as
        // extra "url".
        new DatabaseHandler(app).addContact(new Database_constant("102", "1004", "Alphabet World", "102/1004/1004.jpg",
                "102/1004/10041/10041.pptx", "null", "null", "null", "null", ""));
        AR_Base_Activity base = ArBooks.openBase();
        row(ArBooks.tab(base, 4).findViewById(R.id.recent_recyerlview), 0).performClick();
        Intent ppt = shadowOf(base).getNextStartedActivity();
        assertEquals(PptViewerWebviewActivity.class.getName(), ppt.getComponent().getClassName());
        assertEquals(appDir() + "/ar/102/1004/10041/10041.pptx", ppt.getStringExtra("url"));
    }

    @Test
    public void aBookWithoutArContentIsComingSoon() {
        // Position 2 of the catalogue grid is Plants Around Us, a book without AR content.
        AR_Book_Details d = details(ArBooks.openBase(), 2);
        assertEquals("Plants Around Us", text(d, R.id.name));
        // For this book, download shows a Coming Soon dialog instead of fetching.
        d.findViewById(R.id.book_download).performClick();
        Dialog soon = ShadowDialog.getLatestDialog();
        assertTrue(soon.isShowing());
        assertEquals("Plants Around Us\n Coming Soon....", text(soon.findViewById(android.R.id.content), R.id.text1));
        // No folder exists for book 103, so nothing was downloaded.
        assertFalse(new File(appDir() + "/ar/103").exists());
    }

    @Test
    public void deletingADownloadedBookRemovesItsFilesAndPagesAndDeletingAPageRemovesIt() throws IOException {
        // The book is seeded as already downloaded, with two pages and its XML file, so this test
        // needs no download.
        Book_model book = new Book_model("102", "1", "Alphabet World", "2", "AR", "Letters", "102/1.jpg",
                "1", "English", "CBSE", "English", "AR Book", "isbn", "ar/102.zip", "1");
        new Book_DatabaseHandler(app).addBook(book);
        DatabaseHandler pagesDb = new DatabaseHandler(app);
        pagesDb.addContact(new Database_constant("102", "2001", "Alphabet World", "102/2001/2001.jpg",
                "102/2001/20011/20011.mp4", "null", "null", "null", "null", ""));
        pagesDb.addContact(new Database_constant("102", "2002", "Alphabet World", "102/2002/2002.jpg",
                "102/2002/20021/20021.png", "null", "null", "null", "null", ""));
        write(appDir() + "/ar/102/102.xml");

        // a page, from the book's pages screen (AR_Book_Details hands the book over in book_transfer)
        book_transfer.setModel(book);
        // Book_Pages_Activity reads its book from book_transfer, so the model must be set before
        // it starts.
        Book_Pages_Activity pages = start(Book_Pages_Activity.class, new Intent(app, Book_Pages_Activity.class));
        RecyclerView grid = pages.findViewById(R.id.book_details_recycler);
        row(grid, 0).findViewById(R.id.page_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ArBooks.settle();
        assertEquals(1, grid.getAdapter().getItemCount());
        // Only page 2001 is removed; 2002 remains in DatabaseHandler.
        assertEquals("2002", pagesDb.getAllContactsByBookId("102").get(0).getPage_id());

        // the book, from My Books, with a long press
        AR_Base_Activity base = ArBooks.openBase();
        // Tab 3 is My Books, filled from Book_DatabaseHandler.
        RecyclerView mine = ArBooks.tab(base, 3).findViewById(R.id.mybook_recycler);
        assertEquals("Alphabet World", text(row(mine, 0), R.id.book_name));
        // A long press, not a tap, asks to delete the book.
        row(mine, 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ArBooks.settle();
        assertEquals(0, mine.getAdapter().getItemCount());
        assertEquals("Succesful To Deleted", ShadowToast.getTextOfLatestToast());
        // Deleting the book clears its database row, every page stored under its id and its folder
        // under ar.
        assertEquals(0, new Book_DatabaseHandler(app).getBookCount());
        assertEquals(0, pagesDb.getAllContactsByBookId("102").size());
        assertFalse(new File(appDir() + "/ar/102").exists());
    }

    @Test
    public void theBookshelfShowsUnpackedBooksAndOpensOneInTheViewer() throws IOException {
        String folder = appDir() + "/ConfigData/ItsAllRelative/physics";
        write(folder + "/12_Physics.jpg");
        // write returns the empty file, so it can be reopened here to hold the JSON with the
        // book's display name.
        try (FileWriter w = new FileWriter(write(folder + "/12_Physics.json"))) {
            w.write("{\"book_name\": \"Physics Fun\"}");
        }
        // Other files in a book folder do not add books.
        write(folder + "/notes.txt");
        // a folder without its book's image is no book
        write(appDir() + "/ConfigData/ItsAllRelative/maths/notes.txt");

        AR_Base_Activity base = ArBooks.openBase();
        GridView shelf = ArBooks.tab(base, 1).findViewById(R.id.grid_view_for_books);
        // Only the physics folder yields a book.
        assertEquals(1, shelf.getAdapter().getCount());
        View book = shelf.getAdapter().getView(0, null, shelf);
        // The shelf label comes from book_name in the JSON, not from the folder or file name.
        assertEquals("Physics Fun", text(book, R.id.keyname));

        shelf.performItemClick(book, 0, 0);
        Intent viewer = shadowOf(base).getNextStartedActivity();
        assertEquals("com.quavilia.anix.ImageTargets.ImageTargets", viewer.getComponent().getClassName());
        // The viewer's path is built from the image's base name with .xml. That file is never
        // written here, so only the path is checked.
        assertEquals(folder + "/12_Physics.xml", viewer.getStringExtra("database_location"));
        // The folder name goes to LoginPrefs under book_name_by_aws, a different preferences file
        // from user_details, which the download path writes.
        assertEquals("physics", app.getSharedPreferences("LoginPrefs", 0).getString("book_name_by_aws", null));
        // Opening a shelf book also finishes the base activity.
        assertTrue(base.isFinishing());
    }

    /**
     * Creates the parent folders and an empty file at path; an existing file there is truncated to
     * zero length.
     */
    private static File write(String path) throws IOException {
        File f = new File(path);
        f.getParentFile().mkdirs();
        new FileWriter(f).close();
        return f;
    }
}
