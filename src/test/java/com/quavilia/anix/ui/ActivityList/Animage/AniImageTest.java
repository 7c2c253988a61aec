/*
 * Follows the image section from the category list to a category's subcategories, which a text
 * field filters, then to a subcategory's images. Each image can be downloaded to the download
 * folder or shared. A separate search screen looks images up by name. Each screen fills its lists
 * from the Backend test server, so the tests wait for adapters before reading rows. The intent a
 * category row starts is passed straight to the next activity to start it.
 */
package com.quavilia.anix.ui.ActivityList.Animage;

import static com.quavilia.anix.EducationGames.GamesTest.row;
import static com.quavilia.anix.EducationGames.GamesTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Backend;
import com.quavilia.anix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Ani images: categories, a category's subcategories (filtered), a subcategory's images, search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class AniImageTest {

    /**
     * Application context used to build the intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Waits until a list's adapter is attached, because rows arrive from the server
     * asynchronously.
     */
    private static RecyclerView loaded(View v, int id) {
        RecyclerView rv = v.findViewById(id);
        Backend.idleUntil(() -> rv.getAdapter() != null);
        return rv;
    }

    @Test
    public void aSubcategorysImageDownloadsAndShares() {
        // Home_Click_Event "52"
        Aniimage_Activity home = start(Aniimage_Activity.class,
                new Intent(app, Aniimage_Activity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        RecyclerView categories = loaded(home.getWindow().getDecorView(), R.id.category_recycler);
        assertEquals(2, categories.getAdapter().getItemCount());
        row(categories, 0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The first category's id "1" is the extra that the downloading screen uses to fetch its
        // subcategories.
        assertEquals("1", next.getStringExtra("id"));

        // Reuses the started intent, so the screen receives exactly the extras the category row
        // sent.
        Ani_Image_Downloading_Activity d = start(Ani_Image_Downloading_Activity.class, next);
        View screen = d.getWindow().getDecorView();
        assertEquals("Alphabets", text(screen, R.id.title));
        RecyclerView subs = loaded(screen, R.id.sub_category_recycler);
        assertEquals(2, subs.getAdapter().getItemCount());
        ((TextView) d.findViewById(R.id.autoCompleteTextView)).setText("n-z");
        Backend.idleUntil(() -> subs.getAdapter().getItemCount() == 1);
        // A subcategory row is itself a TextView, so its text is read directly.
        assertEquals("Letters N-Z", ((TextView) row(subs, 0)).getText().toString());

        row(subs, 0).performClick();
        RecyclerView images = loaded(screen, R.id.image_recycler);
        View zebra = row(images, 0);
        assertEquals("Zebra", text(zebra, R.id.text));
        zebra.findViewById(R.id.download).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "download/702.png");
        // Waits for both the toast and a non-empty file, since the toast alone does not prove the
        // bytes were written.
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null && saved.length() > 0);
        assertEquals("Successful download file.\nFile is saved in download folder.", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.length() > 0);

        zebra.findViewById(R.id.share).performClick();
        Intent share = shadowOf(d).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the image's path on the server, for the same id 702 as the
        // saved file.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/ani_image/702.png"));

        // The cart button opens the search screen.
        d.findViewById(R.id.mycart).performClick();
        assertEquals(Ani_Search_Image_Activity.class.getName(),
                shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsImagesByNameAndSaysSoWhenNothingIsTypedOrFound() {
        Ani_Search_Image_Activity s = start(Ani_Search_Image_Activity.class,
                new Intent(app, Ani_Search_Image_Activity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        RecyclerView images = s.findViewById(R.id.image_recycler);
        TextView name = s.findViewById(R.id.search_text);
        View search = s.findViewById(R.id.search);
        // Searching with an empty field only shows a prompt and never sets an adapter.
        search.performClick();
        assertEquals("Please enter image name", ShadowToast.getTextOfLatestToast());
        assertNull(images.getAdapter());

        name.setText("cow");
        search.performClick();
        // A lowercase query "cow" finds the image named "Cow", so the name match ignores case.
        Backend.idleUntil(() -> images.getAdapter() != null);
        assertEquals("Cow", text(row(images, 0), R.id.text));
        assertEquals(1, images.getAdapter().getItemCount());

        name.setText("dragon");
        search.performClick();
        TextView msg = s.findViewById(R.id.msg);
        // A search with no result keeps the adapter attached with zero rows and shows the
        // not-found message.
        Backend.idleUntil(() -> msg.getVisibility() == View.VISIBLE);
        assertEquals("Image is not found !", msg.getText().toString());
        assertEquals(0, images.getAdapter().getItemCount());
    }
}
