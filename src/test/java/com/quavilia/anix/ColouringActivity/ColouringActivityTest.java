package com.quavilia.anix.ColouringActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Backend;
import com.quavilia.anix.ColouringActivity.Activity.ColouringActivity;
import com.quavilia.anix.ColouringActivity.Model.DrawableView;
import com.quavilia.anix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Colouring a page: the page a scanner or source list hands over (extra "url", a local png)
 * lies under the drawing; strokes go on in the picked colour and size, the eraser and clear take
 * them off, and save writes the drawing to saved_images before printing the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColouringActivityTest {
    private static final int PAGE = Color.rgb(255, 240, 200);
    private ColouringActivity activity;
    private DrawableView drawing;

    @Before
    public void openPage() throws IOException {
        // ImageTargetRenderer: a scanned page whose source is a png
        File png = new File(Environment.getExternalStorageDirectory(), "Android/data/com.quavilia.anix/ar/101/1002/10021/10021.png");
        png.getParentFile().mkdirs();
        Bitmap page = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        page.eraseColor(PAGE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity = Robolectric.buildActivity(ColouringActivity.class, new Intent(RuntimeEnvironment.getApplication(), ColouringActivity.class)
                .putExtra("url", png.getPath()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        drawing = activity.findViewById(R.id.drawble_view);
        assertEquals(PAGE, ((BitmapDrawable) activity.findViewById(R.id.frame).getBackground()).getBitmap().getPixel(20, 20));
    }

    @Test
    public void aStrokeInThePickedColourIsSavedAndTheScreenPrinted() {
        activity.findViewById(R.id.color).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog palette = ShadowDialog.getLatestDialog();
        RecyclerView grid = palette.findViewById(R.id.recyclerview);
        assertEquals(14, grid.getAdapter().getItemCount());
        View green = grid.getChildAt(3);
        tap(grid, green.getLeft() + green.getWidth() / 2f, green.getTop() + green.getHeight() / 2f);
        assertFalse(palette.isShowing());

        stroke(20, 30, 120, 30);
        activity.findViewById(R.id.save).performClick();

        Bitmap saved = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/saved_images/Image-1.jpg");
        assertEquals(drawing.getWidth(), saved.getWidth());
        assertNear(Color.parseColor("#009846"), saved.getPixel(70, 30));
        assertNear(Color.WHITE, saved.getPixel(70, 80));
        assertEquals(View.GONE, activity.findViewById(R.id.linear).getVisibility());
        // The screen went to PrintHelper, which handed it to the system's PrintManager.
        assertFalse(ShadowLog.getLogsForTag("PrintManager").isEmpty());
    }

    @Test
    public void theEraserAndClearTakeStrokesOff() {
        stroke(20, 30, 120, 30);
        stroke(20, 90, 120, 90);
        activity.findViewById(R.id.eraser).performClick();
        stroke(10, 30, 60, 30);
        Bitmap afterErasing = drawing.save();
        assertNear(Color.WHITE, afterErasing.getPixel(40, 30));
        assertNear(Color.parseColor("#E31E24"), afterErasing.getPixel(100, 30));

        activity.findViewById(R.id.clearall).performClick();
        Bitmap cleared = drawing.save();
        assertNear(Color.WHITE, cleared.getPixel(100, 30));
        assertNear(Color.WHITE, cleared.getPixel(100, 90));
    }

    @Test
    public void aWiderSizeDrawsAWiderStroke() {
        stroke(20, 30, 120, 30);
        activity.findViewById(R.id.size).performClick();
        Dialog sizes = ShadowDialog.getLatestDialog();
        TextView shown = sizes.findViewById(R.id.showsize);
        assertEquals("Choose Size :  5", shown.getText().toString());
        ((SeekBar) sizes.findViewById(R.id.seekBar)).setProgress(20);
        assertEquals("Choose Size :  20", shown.getText().toString());
        sizes.findViewById(R.id.select).performClick();
        stroke(20, 90, 120, 90);

        Bitmap b = drawing.save();
        float density = activity.getResources().getDisplayMetrics().density;
        int off = Math.round(6 * density);
        assertNear(Color.WHITE, b.getPixel(70, 30 + off));
        assertNear(Color.parseColor("#E31E24"), b.getPixel(70, 90 + off));
    }

    @Test
    public void aRemotePageIsFetchedOffTheUiThread() {
        Backend.start();
        ColouringActivity remote = Robolectric.buildActivity(ColouringActivity.class, new Intent(RuntimeEnvironment.getApplication(), ColouringActivity.class)
                .putExtra("url", "https://media.example/stock/admin/images/601.png")).create().get();
        View frame = remote.findViewById(R.id.frame);
        // onCreate returned without waiting for the server
        assertNull(frame.getBackground());
        Backend.idleUntil(() -> frame.getBackground() != null);
        assertTrue(((BitmapDrawable) frame.getBackground()).getBitmap()
                .sameAs(BitmapFactory.decodeFile("stubs/server/data/files/stock/admin/images/601.png")));
    }

    private void stroke(float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void assertNear(int expected, int actual) {
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("expected #%06X, was #%06X", expected & 0xFFFFFF, actual & 0xFFFFFF), d < 40);
    }
}
