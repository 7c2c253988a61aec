package com.quavilia.anix.Anistock;

import static com.quavilia.anix.Anistock.Stock.row;
import static com.quavilia.anix.Anistock.Stock.start;
import static com.quavilia.anix.Anistock.Stock.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Anistock.Activity.AnistockPrintImageActivity;
import com.quavilia.anix.Anistock.Activity.AnistockSelectPrintImageActivity;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

/** Printing the downloaded images: pick (up to 15), select all, clear, delete, print. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class AnistockPrintTest {
    private final File folder = new File(Stock.folder());

    @Before
    public void fresh() {
        Transfer_model.setStringlist(null);
    }

    /** The details screen's print icon opens it with no extras. */
    private AnistockSelectPrintImageActivity select(String... downloaded) throws Exception {
        folder.mkdirs();
        for (String name : downloaded) {
            Files.copy(Paths.get("stubs/server/data/files/stock/admin/images/601.png"), new File(folder, name).toPath());
        }
        return start(AnistockSelectPrintImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnistockSelectPrintImageActivity.class));
    }

    @Test
    public void picksImagesAndPrintsThem() throws Exception {
        AnistockSelectPrintImageActivity select = select("601.png", "603.jpg");
        RecyclerView grid = select.findViewById(R.id.recyclerview);
        assertEquals(2, grid.getAdapter().getItemCount());
        row(grid, 1).performClick();
        assertEquals("Print ( 1 )", text(select, R.id.next));

        select.findViewById(R.id.next).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(AnistockPrintImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Collections.singletonList("603.jpg"), Transfer_model.getStringlist());

        AnistockPrintImageActivity print = start(AnistockPrintImageActivity.class, next);
        RecyclerView pages = print.findViewById(R.id.recyclerview);
        assertEquals(1, pages.getAdapter().getItemCount());
        print.findViewById(R.id.print).performClick();
        assertEquals(View.GONE, print.findViewById(R.id.print).getVisibility());
    }

    @Test
    public void nextWithNothingPickedAsksForAnImage() throws Exception {
        AnistockSelectPrintImageActivity select = select("601.png");
        select.findViewById(R.id.next).performClick();
        assertEquals("Please select at least one image.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void withNothingDownloadedItSaysSo() {
        AnistockSelectPrintImageActivity select = start(AnistockSelectPrintImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnistockSelectPrintImageActivity.class));
        assertEquals(View.VISIBLE, select.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void selectAllClearAndDeleteThePicked() throws Exception {
        AnistockSelectPrintImageActivity select = select("601.png", "602.png", "604.png");
        RecyclerView grid = select.findViewById(R.id.recyclerview);
        row(grid, 0);
        select.findViewById(R.id.selectall).performClick();
        assertEquals("Print ( 3 )", text(select, R.id.next));
        select.findViewById(R.id.clearall).performClick();
        assertEquals("Print ( 0 )", text(select, R.id.next));

        row(grid, 0).performClick();
        row(grid, 2).performClick();
        select.findViewById(R.id.deleteall).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stock.settle();
        assertFalse(new File(folder, "601.png").exists());
        assertFalse(new File(folder, "604.png").exists());
        assertTrue(new File(folder, "602.png").exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Print ( 0 )", text(select, R.id.next));
        select.findViewById(R.id.next).performClick();
        assertEquals("Please select at least one image.", ShadowToast.getTextOfLatestToast());

        select.findViewById(R.id.selectall).performClick();
        select.findViewById(R.id.deleteall).performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stock.settle();
        assertFalse(new File(folder, "602.png").exists());
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void atMostFifteenArePicked() throws Exception {
        String[] names = new String[16];
        for (int i = 0; i < 16; i++) {
            names[i] = (100 + i) + ".png";
        }
        AnistockSelectPrintImageActivity select = select(names);
        RecyclerView grid = select.findViewById(R.id.recyclerview);
        for (int i = 0; i < 16; i++) {
            row(grid, i).performClick();
        }
        assertEquals("Print ( 15 )", text(select, R.id.next));
        assertEquals("Maximum 15 images are allow to select.", ShadowToast.getTextOfLatestToast());
    }
}
