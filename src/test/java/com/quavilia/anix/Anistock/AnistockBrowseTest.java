/*
 * Drives the gallery screens in Robolectric with Backend started once for the class, and checks
 * what each shows and which screen each tap starts. Screens hand the chosen image over through the
 * static Transfer_model, so it is cleared before every test. Started screens are not launched by
 * themselves: each test reads the next started intent from the shadow, starts that screen by hand,
 * then idles until its lists fill. Other tests cut the network, let a request fail, or tear a
 * screen down and check that the threads it opened end.
 */
package com.quavilia.anix.Anistock;

import static com.quavilia.anix.Anistock.Stock.count;
import static com.quavilia.anix.Anistock.Stock.row;
import static com.quavilia.anix.Anistock.Stock.start;
import static com.quavilia.anix.Anistock.Stock.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Anistock.Activity.AnistocImageDetailsActivity;
import com.quavilia.anix.Anistock.Activity.AnistockCategoryActivity;
import com.quavilia.anix.Anistock.Activity.AnistockSubcategoryActivity;
import com.quavilia.anix.Anistock.Activity.Anistock_Home_Activity;
import com.quavilia.anix.Anistock.Model.Anistock_model;
import com.quavilia.anix.Backend;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Set;

/** The gallery: home (categories and images), a category, a subcategory. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class AnistockBrowseTest {
    /**
     * The application context, used both to build intents and to reach system services such as the
     * connectivity manager.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void fresh() {
        // Transfer_model is static and outlives a test in the same JVM, so an image left by an
        // earlier test could otherwise decide what a screen shows.
        Transfer_model.setAnistock_model(null);
    }

    @Test
    public void homeOpensACategoryThenASubcategoryThenAnImage() {
        // Main_Home_Adapter's intent
        Anistock_Home_Activity home = start(Anistock_Home_Activity.class,
                new Intent(app, Anistock_Home_Activity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // Waits until the image grid has rows, so the replies are in before anything is read: then
        // there are 2 categories and 4 images.
        Backend.idleUntil(() -> count(home, R.id.recyclerviewimage) > 0);
        assertEquals("Anistock Gallery", text(home, R.id.title));
        assertEquals(2, count(home, R.id.recyclerview));
        assertEquals(4, count(home, R.id.recyclerviewimage));
        // Once the home screen has its data, include_layout stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.include_layout).getVisibility());
        assertEquals("Animals", text(row(home.findViewById(R.id.recyclerview), 0), R.id.category_name));

        // Taps the first category, Animals; the intent it starts is read from the shadow and
        // started as the category screen.
        row(home.findViewById(R.id.recyclerview), 0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AnistockCategoryActivity.class.getName(), next.getComponent().getClassName());
        AnistockCategoryActivity category = start(AnistockCategoryActivity.class, next);
        Backend.idleUntil(() -> count(category, R.id.recyclerviewimage) >= 0);
        assertEquals("Animals", text(category, R.id.title));
        assertEquals(2, count(category, R.id.recyclerviewimage));
        RecyclerView subcategories = category.findViewById(R.id.recyclerview);
        assertEquals(2, subcategories.getAdapter().getItemCount());
        // Of the two subcategories, row 1 is Dogs; row 0, tapped next, opens Cats, whose screen
        // lists one image, SLEEPING CAT.
        assertEquals("Dogs", text(row(subcategories, 1), R.id.subcategory));

        row(subcategories, 0).performClick();
        next = shadowOf(category).getNextStartedActivity();
        assertEquals(AnistockSubcategoryActivity.class.getName(), next.getComponent().getClassName());
        AnistockSubcategoryActivity sub = start(AnistockSubcategoryActivity.class, next);
        Backend.idleUntil(() -> count(sub, R.id.recyclerviewimage) >= 0);
        assertEquals("Cats", text(sub, R.id.title));
        RecyclerView images = sub.findViewById(R.id.recyclerviewimage);
        assertEquals(1, images.getAdapter().getItemCount());
        assertEquals("SLEEPING CAT", text(row(images, 0), R.id.title));

        row(images, 0).performClick();
        next = shadowOf(sub).getNextStartedActivity();
        assertEquals(AnistocImageDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the image leaves it in Transfer_model, where the details screen's image, id 601,
        // is read back.
        assertEquals("601", Transfer_model.getAnistock_model().getImage_id());
    }

    @Test
    public void closingAScreenEndsItsRequestThreads() throws Exception {
        // The screens below are given an image in Transfer_model, as the details screen reads one.
        Transfer_model.setAnistock_model(Stock.cat());
        for (Class<? extends Activity> c : Arrays.asList(AnistockCategoryActivity.class,
                AnistockSubcategoryActivity.class, AnistocImageDetailsActivity.class)) {
            // Threads alive before setup are subtracted, so opened holds only the dispatcher
            // threads this screen started; an empty set fails, so the check cannot pass by finding
            // nothing.
            Set<Thread> before = Stock.dispatchers();
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(c,
                    new Intent(app, c).putExtra("category", "more").putExtra("subcategory", "Cats")).setup();
            Set<Thread> opened = Stock.dispatchers();
            opened.removeAll(before);
            assertFalse(opened.isEmpty());
            // Runs the screen through pause, stop and destroy; each thread it opened must then end
            // within 5 seconds, and one still alive fails with the screen's class name as the
            // message.
            screen.pause().stop().destroy();
            for (Thread t : opened) {
                t.join(5000);
                assertFalse(c.getSimpleName(), t.isAlive());
            }
        }
    }

    @Test
    public void withoutANetworkOnlyTheAlertShows() {
        // A null active network is what CheckConnection.isNetworkAvailable reports as offline. The
        // home screen then shows only the No Internet Connection alert: the image grid never gets
        // an adapter and the loading layout stays visible.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Anistock_Home_Activity home = start(Anistock_Home_Activity.class, new Intent(app, Anistock_Home_Activity.class));
        assertEquals("No Internet Connection",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(((RecyclerView) home.findViewById(R.id.recyclerviewimage)).getAdapter());
        assertEquals(View.VISIBLE, home.findViewById(R.id.loadingLayout).getVisibility());
    }

    @Test
    public void aFailedRequestOffersRefreshWhichOpensTheGallery() {
        // A category from the home row has no category_name: sent with "more", Volley cannot
        // send the request and reports an error, like a lost connection.
        Transfer_model.setAnistock_model(new Anistock_model("1", "Animals", "category/animals.png"));
        AnistockCategoryActivity category = start(AnistockCategoryActivity.class,
                new Intent(app, AnistockCategoryActivity.class).putExtra("category", "more"));
        // Waits for the error state: close layout shown, loading layout hidden.
        Backend.idleUntil(() -> category.findViewById(R.id.closeLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, category.findViewById(R.id.loadingLayout).getVisibility());

        // Refresh does not retry in place: it starts the home screen and finishes this one.
        category.findViewById(R.id.refresh).performClick();
        assertEquals(Anistock_Home_Activity.class.getName(),
                shadowOf(category).getNextStartedActivity().getComponent().getClassName());
        assertTrue(category.isFinishing());
    }
}
