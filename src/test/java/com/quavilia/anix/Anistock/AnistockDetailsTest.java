/*
 * Opens the details screen for the cat image the way the image adapter does, and checks its
 * related rows, its share text, the more and cart buttons, and downloading. Setup waits until all
 * three progress bars are gone, so each test starts with the rows filled. Taps are checked through
 * the intent each one starts, read from the shadow; the category intent is also started as a
 * screen to see what it lists. A download is compared byte for byte with the stub server's file,
 * and a missing image must end in the failure toast.
 */
package com.quavilia.anix.Anistock;

import static com.quavilia.anix.Anistock.Stock.count;
import static com.quavilia.anix.Anistock.Stock.start;
import static com.quavilia.anix.Anistock.Stock.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quavilia.anix.Anistock.Activity.AnistocImageDetailsActivity;
import com.quavilia.anix.Anistock.Activity.AnistockCategoryActivity;
import com.quavilia.anix.Anistock.Activity.AnistockSelectPrintImageActivity;
import com.quavilia.anix.Anistock.Activity.AnistockSubcategoryActivity;
import com.quavilia.anix.Anistock.Model.Anistock_model;
import com.quavilia.anix.Backend;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** An image's page: related rows, share, "more", print and download. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class AnistockDetailsTest {
    /**
     * Built again for each test by open(), after Transfer_model has been given the cat image.
     */
    private AnistocImageDetailsActivity details;

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void open() {
        // Anistock_Image_Adapter's way in
        Transfer_model.setAnistock_model(Stock.cat());
        details = start(AnistocImageDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnistocImageDetailsActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // Waiting until all three progress bars are hidden keeps the row counts from being read
        // before the rows are filled.
        Backend.idleUntil(() -> details.findViewById(R.id.pBar1).getVisibility() == View.GONE
                && details.findViewById(R.id.pBar2).getVisibility() == View.GONE
                && details.findViewById(R.id.pBar3).getVisibility() == View.GONE);
    }

    @Test
    public void showsTheImageWithItsThreeRelatedRows() {
        assertEquals("SLEEPING CAT", text(details, R.id.title));
        assertEquals("Related Tags: Cats", text(details, R.id.tag1));
        assertEquals(1, count(details, R.id.recyclerview1));   // subcategory Cats
        assertEquals(2, count(details, R.id.recyclerview2));   // category Animals
        assertEquals(2, count(details, R.id.recyclerview3));   // a tag: cat or pet

        // Share starts a chooser that carries the share intent in EXTRA_INTENT; its text is the
        // deeplink for image 601, the same form AnistockDeeplinkTest opens.
        details.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.media.example/deeplink?image_id=601", share.getStringExtra(Intent.EXTRA_TEXT));

        // more2 opens the category screen for Animals; started here, it lists the same 2 images as
        // the category row.
        details.findViewById(R.id.more2).performClick();
        Intent more = shadowOf(details).getNextStartedActivity();
        AnistockCategoryActivity category = start(AnistockCategoryActivity.class, more);
        Backend.idleUntil(() -> count(category, R.id.recyclerviewimage) >= 0);
        assertEquals("Animals", text(category, R.id.title));
        assertEquals(2, count(category, R.id.recyclerviewimage));

        // more1 opens the subcategory screen, with its subcategory extra set to Cats.
        details.findViewById(R.id.more1).performClick();
        more = shadowOf(details).getNextStartedActivity();
        assertEquals(AnistockSubcategoryActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Cats", more.getStringExtra("subcategory"));

        // The cart button opens the print picker.
        details.findViewById(R.id.mycart).performClick();
        assertEquals(AnistockSelectPrintImageActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadSavesTheImageUnderAnistock() throws Exception {
        details.findViewById(R.id.download).performClick();
        // The toast marks the end of the download; the saved 601.png under Stock.folder() must
        // then match the stub server's image byte for byte.
        Backend.idleUntil(() -> "Successful download file.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Successful download file.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/stock/admin/images/601.png")),
                Files.readAllBytes(new File(Stock.folder(), "601.png").toPath()));
    }

    @Test
    public void aFailedDownloadClosesTheDialogAndSaysSo() {
        // an image the server does not have
        Transfer_model.setAnistock_model(new Anistock_model("1", "Gone", "images/609.png"));
        AnistocImageDetailsActivity gone = start(AnistocImageDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnistocImageDetailsActivity.class));
        gone.findViewById(R.id.download).performClick();
        // Taken right after the tap, the latest dialog is the one the download showed; once it is
        // closed, the last toast must report the failure.
        Dialog progress = ShadowDialog.getLatestDialog();
        Backend.idleUntil(() -> !progress.isShowing());
        assertEquals("Failed to download file.", ShadowToast.getTextOfLatestToast());
    }
}
