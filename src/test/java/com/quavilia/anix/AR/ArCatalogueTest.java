/*
 * Robolectric tests of the AR book catalogue against the stub Backend server. They cover browsing
 * by subject and See All, filtering the Books tab by name and by subject, and filtering by a QR
 * code fed through the camera scanner. They also cover a refused camera permission, a fetch that
 * cannot connect, an empty list and a reused grid row. Each test starts from cleared shared
 * statics, and most reach the screens through ArBooks.openBase, which runs the fetch screen when
 * no list is held.
 */
package com.quavilia.anix.AR;

import static com.quavilia.anix.AR.ArBooks.row;
import static com.quavilia.anix.AR.ArBooks.settle;
import static com.quavilia.anix.AR.ArBooks.start;
import static com.quavilia.anix.AR.ArBooks.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quavilia.anix.AR.Activity.AR_Base_Activity;
import com.quavilia.anix.AR.Activity.AR_Book_Details;
import com.quavilia.anix.AR.Activity.ArHomeActivity;
import com.quavilia.anix.AR.Activity.ArSeeAllActivity;
import com.quavilia.anix.AR.Activity.Fetching_AR_Book_Data_Activity;
import com.quavilia.anix.AR.Model.SaveImageListModel;
import com.quavilia.anix.Backend;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Barcode_Scanner.ScannedBarcodeActivity;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/** The AR book catalogue (books.json on the stub server): by subject, by name, by barcode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class ArCatalogueTest {

    /**
     * The stub server starts once for the class, and the tests that fetch read from it.
     */
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /**
     * Clears the static book lists and the book_transfer handover, so one test's catalogue does
     * not leak into the next.
     */
    @Before
    public void fresh() {
        ArBooks.reset();
    }

    @Test
    public void catalogueShowsEachSubjectsBooksAndSeeAllListsThem() {
        // AR_Category_Home_Adapter, the AR/VR tile's first item
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArHomeActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("icon", R.drawable.icon01).putExtra("background", R.drawable.background_01);
        ArHomeActivity home = start(ArHomeActivity.class, intent);
        RecyclerView rows = home.findViewById(R.id.recyclerview);
        // The row adapter appears only after the fetch finishes, so the test waits for it instead
        // of settling for a fixed time.
        Backend.idleUntil(() -> rows.getAdapter() != null);
        // The stub's books.json holds four books, and they end up in SaveImageListModel's static
        // list.
        assertEquals(4, SaveImageListModel.getList().size());

        // rows follow the subject list: All Subject (hidden), English, Hindi, Math, Science ...
        assertEquals("1 English books are available for you.", text(row(rows, 1), R.id.title2));
        // A subject with no books still gets a row, with the count 0.
        assertEquals("0 Hindi books are available for you.", text(row(rows, 2), R.id.title2));
        assertEquals("2 Math books are available for you.", text(row(rows, 3), R.id.title2));
        // Each subject row nests its own RecyclerView of covers, here the two Math books.
        RecyclerView covers = row(rows, 3).findViewById(R.id.recyclerview);
        assertEquals(2, covers.getAdapter().getItemCount());

        row(rows, 3).findViewById(R.id.seeall).performClick();
        // Robolectric records started intents instead of launching them, so the test reads the
        // intent and starts ArSeeAllActivity itself.
        Intent seeAll = shadowOf(home).getNextStartedActivity();
        assertEquals(ArSeeAllActivity.class.getName(), seeAll.getComponent().getClassName());
        // The subject travels as the string extra "subject", and the See All screen shows it as
        // its title.
        assertEquals("Math", seeAll.getStringExtra("subject"));

        ArSeeAllActivity all = start(ArSeeAllActivity.class, seeAll);
        assertEquals("Math", text(all, R.id.title));
        RecyclerView list = all.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) all.findViewById(R.id.search_book)).setText("shapes");
        // Typing "shapes" narrows the two Math books to one, so matching ignores case: the title
        // is Shapes and Sizes.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Shapes and Sizes", text(row(list, 0), R.id.book_name));

        row(list, 0).findViewById(R.id.book_imageview).performClick();
        assertEquals(AR_Book_Details.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
        // The tapped cover's book reaches the details screen through the static book_transfer
        // model; 104 is that book's id.
        assertEquals("104", book_transfer.getModel().getBook_id());
    }

    @Test
    public void booksTabFiltersByNameAndBySubject() {
        // fetched earlier today, but this process holds no list: it is fetched again
        RuntimeEnvironment.getApplication().getSharedPreferences("GENERAL_SHP", 0).edit()
                .putLong("ONCE_A_DAY", System.currentTimeMillis()).commit();
        AR_Base_Activity base = ArBooks.openBase();
        RecyclerView grid = ArBooks.tab(base, 0).findViewById(R.id.book_recyclerview);
        // The grid and the total_book label both show the four fetched books.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Books : 4", text(base, R.id.total_book));

        ((AutoCompleteTextView) base.findViewById(R.id.autoCompleteTextView)).setText("alpha");
        // The name filter "alpha" leaves only Alphabet World, and the label follows the filtered
        // count.
        Backend.idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("Alphabet World", text(row(grid, 0), R.id.book_name));
        assertEquals("Books : 1", text(base, R.id.total_book));

        Spinner subjects = base.findViewById(R.id.subject_spinner);
        // The spinner position is looked up in the ar_subject_list resource, so the test does not
        // depend on Math's index.
        subjects.setSelection(Arrays.asList(base.getResources().getStringArray(R.array.ar_subject_list)).indexOf("Math"));
        // The count rises to two although "alpha" is still typed, so choosing a subject filters
        // the full list rather than the name-filtered one.
        Backend.idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        // An extra settle lets the grid lay out its new rows before they are read by position.
        settle();
        assertEquals("Numbers Fun", text(row(grid, 0), R.id.book_name));
        assertEquals("Shapes and Sizes", text(row(grid, 1), R.id.book_name));
    }

    @Test
    public void aScannedBarcodeFiltersTheGrid() throws Exception {
        AR_Base_Activity base = ArBooks.openBase();
        RecyclerView grid = ArBooks.tab(base, 0).findViewById(R.id.book_recyclerview);
        // button_start asks for a barcode with a start-for-result, which Robolectric records so
        // the test can play it through.
        base.findViewById(R.id.button_start).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(base).getNextStartedActivityForResult();
        assertEquals(ScannedBarcodeActivity.class.getName(), asked.intent.getComponent().getClassName());

        // The permission is granted before the scanner starts, so it opens the camera rather than
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScannedBarcodeActivity scanner = start(ScannedBarcodeActivity.class, asked.intent);
        // The scanner's private camera field is read by reflection, so the test can drive its
        // preview callback.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]); // a dark frame
        assertFalse(scanner.isFinishing());
        // A frame holding a QR code of "Numbers Fun" makes the scanner finish with RESULT_OK.
        shadowOf(camera).invokePreviewCallback(frame("Numbers Fun", size.width, size.height));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        // The scanner's result intent is delivered back to the base activity, as if the scan had
        // returned.
        shadowOf(base).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        Backend.idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        // The scanned text is written into the search box, which drives the same name filter.
        assertEquals("Numbers Fun", text(base, R.id.autoCompleteTextView));
        assertEquals("Numbers Fun", text(row(grid, 0), R.id.book_name));
        // the grid filtered its own copy: the catalogue still has every book
        assertEquals(4, SaveImageListModel.getList().size());
    }

    @Test
    public void withoutCameraPermissionTheScannerCloses() {
        // Started without CAMERA granted, the scanner asks for that permission.
        ScannedBarcodeActivity scanner = start(ScannedBarcodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScannedBarcodeActivity.class));
        ShadowActivity.PermissionsRequest asked = shadowOf(scanner).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED, and the scanner then closes with a toast.
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        assertTrue(scanner.isFinishing());
        assertEquals("Camera permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAConnectionTheFetchSaysSoAndCloses() throws Exception {
        // The default factory is saved so the finally block can restore it for the other tests in
        // this JVM.
        SSLSocketFactory normal = HttpsURLConnection.getDefaultSSLSocketFactory();
        // offline: a TLS context that trusts no server
        SSLContext none = SSLContext.getInstance("TLS");
        // An empty trust manager array makes every TLS handshake fail, which the fetch screen
        // handles like a lost connection.
        none.init(null, new TrustManager[0], null);
        HttpsURLConnection.setDefaultSSLSocketFactory(none.getSocketFactory());
        try {
            Fetching_AR_Book_Data_Activity f = start(Fetching_AR_Book_Data_Activity.class,
                    new Intent(RuntimeEnvironment.getApplication(), Fetching_AR_Book_Data_Activity.class));
            Backend.idleUntil(f::isFinishing);
            assertTrue(f.isFinishing());
            // No next screen is started: on failure the fetch does not go on to AR_Base_Activity.
            assertNull(shadowOf(f).getNextStartedActivity());
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(normal);
        }
        // The failed fetch reports itself with this generic toast.
        assertEquals("Something went wrong. please try again after some time.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyBookListShowsAnEmptyTab() {
        // An empty but non-null list counts as held, so openBase skips the fetch and the Books tab
        // gets no adapter at all.
        SaveImageListModel.setList(new ArrayList<>());
        RecyclerView grid = ArBooks.tab(ArBooks.openBase(), 0).findViewById(R.id.book_recyclerview);
        assertNull(grid.getAdapter());
    }

    @Test
    public void aRowOfABookWithoutArContentReusedForOneWithItShowsItsDownload() {
        // Two hand-made books. Story Time has null where Farm Animals has ar/106.zip.
        SaveImageListModel.setList(new ArrayList<>(Arrays.asList(
                new Book_model("105", "2", "Story Time", "0", "AR", "Tales", "book_image/105.jpg", "3",
                        "English", "CBSE", "English", "AR Book", "isbn", null, "0"),
                new Book_model("106", "2", "Farm Animals", "0", "AR", "Animals", "book_image/106.jpg", "3",
                        "Science", "CBSE", "English", "AR Book", "isbn", "ar/106.zip", "0"))));
        RecyclerView grid = ArBooks.tab(ArBooks.openBase(), 0).findViewById(R.id.book_recyclerview);
        RecyclerView.Adapter adapter = grid.getAdapter();
        // One holder is bound to position 0 and then rebound to position 1, as happens when rows
        // are recycled. The download layout must not stay hidden from the first book.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.download_layout).getVisibility());
    }

    /** An NV21 preview frame (grey chroma) showing a QR code of text on white. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The 240 by 240 code is drawn at offset 20,20 in the luma plane, so the preview must be
        // at least 260 pixels each way.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        // NV21 holds width*height luma bytes, then half as many interleaved chroma bytes. A 640 by
        // 480 preview gives 307200 + 153600 = 460800.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Luma 0xFF makes the whole background white.
        Arrays.fill(nv21, (byte) 0xFF);
        // Chroma 128 is neutral, so the image carries no colour.
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Each dark module becomes one black luma pixel, shifted 20 pixels right and
                    // down to leave a white margin.
                    nv21[(y + 20) * width + x + 20] = 0;
                }
            }
        }
        return nv21;
    }
}
