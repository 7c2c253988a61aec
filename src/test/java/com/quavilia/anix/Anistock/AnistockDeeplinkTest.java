/*
 * Opens shared links the way a browser does and checks which screen each one starts and what it
 * leaves in the static holders. Each link is first resolved through the manifest to the deeplink
 * screen, which finishes once it has started its target. Image links fill Transfer_model, book
 * links book_transfer and learn links LearnModel, so all three are cleared before every test.
 * Being signed in means a user_id in the user_details preferences; without it, a book link also
 * starts the login screen.
 */
package com.quavilia.anix.Anistock;

import static com.quavilia.anix.Anistock.Stock.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quavilia.anix.AR.Activity.AR_Book_Details;
import com.quavilia.anix.Anistock.Activity.AnistocImageDetailsActivity;
import com.quavilia.anix.Anistock.Activity.AnistockDeeplinkActivity;
import com.quavilia.anix.Backend;
import com.quavilia.anix.LetsLearn.Activity.LearnPracticePagesActivity;
import com.quavilia.anix.LetsLearn.Model.LearnModel;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared links (AnistocImageDetailsActivity, LearnPracticePagesActivity) opened from a browser. */
@RunWith(RobolectricTestRunner.class)
public class AnistockDeeplinkTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void fresh() {
        Transfer_model.setAnistock_model(null);
        book_transfer.setModel(null);
        LearnModel.setModel(null);
    }

    private void signedIn() {
        // commit writes the preference synchronously, so the id is stored before the screen is
        // started and reads it.
        app.getSharedPreferences("user_details", Context.MODE_PRIVATE).edit().putString("user_id", "7").commit();
    }

    /** What the browser sends, resolved through the manifest's intent filter. */
    private AnistockDeeplinkActivity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Fails if the manifest's intent filter does not send this link to the deeplink screen;
        // setClass then names that screen for Robolectric's builder, and the link data and
        // category stay as they were.
        assertEquals(AnistockDeeplinkActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        return start(AnistockDeeplinkActivity.class, view.setClass(app, AnistockDeeplinkActivity.class));
    }

    @Test
    public void anImageLinkOpensTheImage() {
        signedIn();
        // Image 603 is looked up and its model, named Oak Tree, ends up in Transfer_model for the
        // details screen.
        AnistockDeeplinkActivity link = open("https://www.media.example/deeplink?image_id=603");
        Backend.idleUntil(link::isFinishing);
        assertEquals(AnistocImageDetailsActivity.class.getName(),
                shadowOf(link).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Oak Tree", Transfer_model.getAnistock_model().getName());
    }

    @Test
    public void aBookLinkWithoutAUserAsksForTheLoginThenOpensTheArBook() {
        // No signedIn call here, so the login screen is started before the book's screen.
        AnistockDeeplinkActivity link = open("https://www.media.example/deeplink?book_id=102");
        Backend.idleUntil(link::isFinishing);
        // the started screens come back newest first: the book, then the login started before it
        assertEquals(AR_Book_Details.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());
        assertEquals("com.quavilia.anix.ui.ActivityList.User_Details.Mobile_Auth_Activity",
                shadowOf(link).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Alphabet World", book_transfer.getModel().getBook_name());
    }

    @Test
    public void aLearnLinkOpensTheLearnAndPracticeBook() {
        signedIn();
        // A learn link on another host still resolves to the same screen; learn_id 101 becomes the
        // book id of the book in LearnModel.
        AnistockDeeplinkActivity link = open("https://www.study-portal.example/deeplink?learn_id=101");
        Backend.idleUntil(link::isFinishing);
        assertEquals(LearnPracticePagesActivity.class.getName(),
                shadowOf(link).getNextStartedActivity().getComponent().getClassName());
        assertEquals("101", LearnModel.getModel().getBook_id());
    }

    @Test
    public void aLinkNamingNoImageOpensNothing() {
        signedIn();
        // A link without image_id and one with the unknown id 999 must open nothing and stay
        // unfinished, next to the known id 601 sent last.
        AnistockDeeplinkActivity none = open("https://www.media.example/deeplink");
        AnistockDeeplinkActivity unknown = open("https://www.media.example/deeplink?image_id=999");
        AnistockDeeplinkActivity known = open("https://www.media.example/deeplink?image_id=601");
        Backend.idleUntil(known::isFinishing);   // sent last: the other reply is in by now
        Stock.settle();
        assertFalse(none.isFinishing());
        assertFalse(unknown.isFinishing());
        // the started screens are the application's: only the known image's was opened
        assertEquals(AnistocImageDetailsActivity.class.getName(),
                shadowOf(known).getNextStartedActivity().getComponent().getClassName());
        // After the one details intent the queue is empty, so neither of the other two links
        // started a screen.
        assertNull(shadowOf(known).getNextStartedActivity());
        assertEquals("601", Transfer_model.getAnistock_model().getImage_id());
    }
}
