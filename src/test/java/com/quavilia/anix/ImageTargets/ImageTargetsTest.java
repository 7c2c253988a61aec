/*
 * Tests the AR scanner. open writes a data-set XML with one ImageTarget per page, stores the
 * book's name and id in prefs, and launches ImageTargets by class name. see feeds the renderer one
 * frame holding the named trackable as its result, which counts as recognising that page. A page
 * stored in the local DatabaseHandler opens its source at once. Otherwise a loading dialog shows
 * while the backend is asked, and scan_status stays true until that lookup ends. After that, the
 * page is downloaded, stored and played, or scanning is re-armed when the backend knows no such
 * page or the request fails.
 */
package com.quavilia.anix.ImageTargets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavilia.anix.Backend;
import com.quavilia.anix.ColouringActivity.Activity.ColouringActivity;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.UI.VR.Video_VR_Activity;
import com.quavilia.anix.ui.ActivityList.VideoPlayer;
import com.quavilia.anix.ui.Database.DatabaseHandler;
import com.quavilia.anix.ui.Database.Database_constant;
import com.quavilia.anix.ui.SampleAppMenu.SampleAppMenu;
import com.vuforia.ImageTargetResult;
import com.vuforia.State;
import com.vuforia.Trackable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * The AR scanner of a downloaded book: AR_Book_Details opens it by class name with extra "id",
 * the camera finds a page of the book's data set, and the renderer opens the page's source,
 * from the phone when the page is stored, else from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageTargetsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Base directory under external storage for every book's data set and downloaded files.
     */
    private static String arDir() {
        return Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.quavilia.anix/ar";
    }

    /** A book as AR_Book_Details leaves it: its data set unpacked under ar/<id>, its name in prefs. */
    private ImageTargets open(String bookId, String bookName, String... pages) throws IOException {
        // The book id "101" gives ar/101/101.xml, and mkdirs creates ar/101 first.
        File xml = new File(arDir() + "/" + bookId + "/" + bookId + ".xml");
        xml.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(xml)) {
            w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<QCARConfig><Tracking>\n");
            for (String page : pages) {
                // One target per page, named by its page id, with the same size for every page.
                w.write("<ImageTarget name=\"" + page + "\" size=\"210 297\" />\n");
            }
            w.write("</Tracking></QCARConfig>\n");
        }
        // commit stores the values before the activity reads them in onCreate.
        app.getSharedPreferences("user_details", 0).edit().putString("book_name", bookName).putString("book_id", bookId).commit();
        // Names the class as a string, package + ".ImageTargets.ImageTargets", matching how the
        // book screen opens it.
        Intent intent = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".ImageTargets.ImageTargets")
                .putExtra("id", bookId);
        return Robolectric.buildActivity(ImageTargets.class, intent).setup().get();
    }

    /** The camera sees a page of the book: one frame whose result is that page's target. */
    private static void see(ImageTargets activity, String page) {
        // Looks the page up by trackable name and renders a single frame with a zeroed 16-element
        // matrix.
        for (Trackable t : activity.mCurrentDataset.getTrackables()) {
            if (t.getName().equals(page)) {
                activity.mRenderer.renderFrame(new State(new ImageTargetResult(t)), new float[16]);
                return;
            }
        }
        // A page missing from the data set fails the test instead of passing silently.
        throw new AssertionError("no target " + page);
    }

    /** Up to 45 s: the first request of a test JVM is slow on a busy machine. */
    private static void waitFor(BooleanSupplier done) {
        // Runs up to three rounds of Backend.idleUntil and stops early once done holds. A
        // condition that is still false after that is reported by the caller's assertion.
        for (int i = 0; i < 3 && !done.getAsBoolean(); i++) {
            Backend.idleUntil(done);
        }
    }

    @Test
    public void aDownloadedBookOpensForScanning() throws IOException {
        ImageTargets activity = open("101", "Numbers Fun", "1001", "1002", "1003");

        assertEquals("Numbers Fun", ((TextView) activity.findViewById(R.id.book_name)).getText().toString());
        // The loading indicator is hidden once the data set has loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_indicator).getVisibility());
        assertEquals(3, activity.mCurrentDataset.getTrackables().size());
        // Each trackable's user data is "Current Dataset : " + its name, so index 1 gives page
        // 1002.
        assertEquals("Current Dataset : 1002", activity.mCurrentDataset.getTrackables().get(1).getUserData());
        // Nothing has been recognised yet, so no lookup is running.
        assertFalse(activity.mRenderer.scan_status);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aBookWithoutItsDataSetSaysSoAndCloses() {
        // database_location points at a file that does not exist, so setup shows the toast and
        // finishes.
        Intent intent = new Intent(app, ImageTargets.class).putExtra("database_location", arDir() + "/none/none.xml");
        ImageTargets activity = Robolectric.buildActivity(ImageTargets.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("Book not found, please download it again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoredPageOpensItsSource() throws IOException {
        // Book 101, page 1002, with its first source stored as a path relative to ar; the other
        // source slots hold the string "null".
        new DatabaseHandler(app).addContact(new Database_constant("101", "1002", "Numbers Fun", "101/1002/1002.jpg",
                "101/1002/10021/10021.png", "null", "null", "null", "null", ""));
        ImageTargets activity = open("101", "Numbers Fun", "1001", "1002");

        // A stored page needs no network, so the intent is already queued when renderFrame
        // returns.
        see(activity, "1002");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ColouringActivity.class.getName(), next.getComponent().getClassName());
        // The relative source path is joined under arDir, and here the .png source opens in
        // ColouringActivity.
        assertEquals(arDir() + "/101/1002/10021/10021.png", next.getStringExtra("url"));
        assertFalse(activity.mRenderer.scan_status);
    }

    @Test
    public void anUnknownPageIsDownloadedStoredAndPlayed() throws IOException {
        ImageTargets activity = open("102", "Alphabet World", "1004", "1005");
        // Clears the static dialog, so the wait below can only see the dialog this page raises.
        ImageTargetRenderer.dialog = null;

        see(activity, "1005");
        // The download dialog appears once the backend describes the page.
        waitFor(() -> ImageTargetRenderer.dialog != null && ImageTargetRenderer.dialog.isShowing());
        Dialog download = ImageTargetRenderer.dialog;
        Button button = download.findViewById(R.id.download_complete);
        // The first click downloads the page; the button reads "Play Now" once the files are
        // saved.
        button.performClick();
        waitFor(() -> button.getText().toString().equals("Play Now"));

        // Files are saved under ar/<book>/<page>/, and the database row keeps the same paths
        // relative to ar.
        assertTrue(new File(arDir() + "/102/1005/1005.jpg").isFile());
        assertTrue(new File(arDir() + "/102/1005/10051/10051.mp4").isFile());
        Database_constant row = new DatabaseHandler(app).getContact("1005");
        assertEquals("102", row.getBook_id());
        assertEquals("Alphabet World", row.getBook_name());
        assertEquals("102/1005/1005.jpg", row.getTarget_image_name());
        assertEquals("102/1005/10051/10051.mp4", row.getSource1());
        assertEquals("null", row.getSource2());

        // The same button now plays the page: it closes the download dialog and opens the video
        // dialog.
        button.performClick();
        assertFalse(download.isShowing());
        Dialog video = ShadowDialog.getLatestDialog();
        // Fullscreen hands the absolute video path to VideoPlayer in "darth_vader" and closes the
        // dialog.
        video.findViewById(R.id.target_fullscreen).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), next.getComponent().getClassName());
        assertEquals(arDir() + "/102/1005/10051/10051.mp4", next.getStringExtra("darth_vader"));
        assertFalse(video.isShowing());
    }

    @Test
    public void theVideoDialogsVrButtonHandsTheVideoToTheVrPlayer() throws IOException {
        ImageTargets activity = open("102", "Alphabet World", "1005");
        // Calls the renderer directly with a relative path, with no scanning involved.
        activity.mRenderer.dialogVideoPlayers(activity, "102/1005/10051/10051.mp4");
        ShadowDialog.getLatestDialog().findViewById(R.id.vr).performClick();

        // The VR player gets the absolute path through the "path" prefs, not through an intent
        // extra.
        assertEquals(arDir() + "/102/1005/10051/10051.mp4", app.getSharedPreferences("path", 0).getString("path", null));
        assertEquals(Video_VR_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPageTheBackendDoesNotKnowReArmsScanning() throws IOException {
        ImageTargets activity = open("101", "Numbers Fun", "1999");

        see(activity, "1999");
        // true right after recognition, while the lookup is still running.
        assertTrue(activity.mRenderer.scan_status);
        // Captures the loading dialog now, because a later dialog would replace it as the latest.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());

        assertFalse(loading.isShowing());
        assertFalse(activity.mRenderer.scan_status);
        // An unknown page leaves no database row and starts no activity.
        assertNull(new DatabaseHandler(app).getContact("1999"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedPageLookupReArmsScanning() throws Exception {
        ImageTargets activity = open("101", "Numbers Fun", "1998");
        // Saved so that it can be restored afterwards.
        SSLSocketFactory normal = HttpsURLConnection.getDefaultSSLSocketFactory();
        // offline: a TLS context that trusts no server
        SSLContext none = SSLContext.getInstance("TLS");
        // With an empty TrustManager array, no server certificate is accepted, so every HTTPS
        // handshake fails as if offline. The default factory is static for the whole JVM, which is
        // why finally restores it for later tests.
        none.init(null, new TrustManager[0], null);
        HttpsURLConnection.setDefaultSSLSocketFactory(none.getSocketFactory());
        try {
            see(activity, "1998");
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> !loading.isShowing());
            assertFalse(loading.isShowing());
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(normal);
        }
        // Scanning is re-armed after the failure, just as it is for an unknown page.
        assertFalse(activity.mRenderer.scan_status);
    }

    @Test
    public void undockingTheOpenMenuHidesIt() throws IOException {
        ImageTargets activity = open("101", "Numbers Fun", "1001");
        // mSampleAppMenu is private, so it is read through reflection.
        SampleAppMenu menu = ReflectionHelpers.getField(activity, "mSampleAppMenu");
        // Shifts the menu by 300 px, docks it and undocks it, then runs a second of animation; the
        // GL view ends back at x 0.
        menu.setAnimationX(300);
        menu.setDockMenu(true);
        menu.setDockMenu(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, activity.mGlView.getX(), 0f);
    }
}
