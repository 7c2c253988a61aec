/*
 * Tests of ImageSlider and AudioImageSlider on folders built under ConfigData/ItsAllRelative.
 * Every image there is paired with an mp3 of the same base name registered with Robolectric's
 * media player shadow. A create listener keeps the newest shadow player, so each test can check
 * which sound started, that switching or closing ends the old player, and what happens when images
 * or sounds are missing.
 */
package com.quavilia.anix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavilia.anix.ui.ActivityList.Adapter.AudioImageSlider;
import com.quavilia.anix.ui.ActivityList.ImageSlider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.io.File;
import java.io.IOException;

/** The sliders: each image of a ConfigData/ItsAllRelative folder with its same-named mp3. */
@RunWith(RobolectricTestRunner.class)
public class ViewerSliderTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by the create listener every time a MediaPlayer is made, so it always names the newest
     * player.
     */
    private ShadowMediaPlayer lastPlayer;

    @Before
    public void listenForPlayers() {
        // Registered before each test so no test reads a player left over from the previous one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = shadow);
    }

    /**
     * Writes each image and its same-named mp3, for example dog.png with dog.mp3, and registers
     * the mp3 with a 1000 ms duration and no preparation delay so the shadow player can prepare
     * and start it. Returns the folder path with a trailing slash.
     */
    private String folder(String name, String... images) throws IOException {
        String dir = ViewerWebPagesTest.appDir() + "/ConfigData/ItsAllRelative/" + name + "/";
        for (String image : images) {
            ViewerWebPagesTest.write(dir + image);
            String mp3 = dir + image.substring(0, image.lastIndexOf('.')) + ".mp3";
            ViewerWebPagesTest.write(mp3);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        return dir;
    }

    /**
     * The newest player must use this file and be in the STARTED state, not merely prepared.
     */
    private void assertPlays(String mp3) {
        assertEquals(DataSource.toDataSource(mp3), lastPlayer.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());
    }

    /**
     * Down, move and up 20 ms apart at height 300. Going from 100 to 600 is a rightward swipe.
     */
    private static void swipe(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void imageSliderShowsEachImageWithItsSound() throws IOException {
        String dir = folder("animals", "dog.png", "cat.jpg");
        ActivityController<ImageSlider> c = Robolectric.buildActivity(ImageSlider.class,
                new Intent(app, ImageSlider.class).putExtra("darth_vader", "animals")).setup();
        Activity a = c.get();
        ImageView image = a.findViewById(R.id.keyValue);
        TextView name = a.findViewById(R.id.nameofimage);
        // The slider's image order is not fixed, so the test takes the shown file from the view's
        // tag, which holds its full path.
        String first = image.getTag().toString();
        // Strips the folder and the extension: .../animals/dog.png gives "dog", and the title is
        // expected as "Dog".
        String firstBase = first.substring(dir.length(), first.lastIndexOf('.'));
        assertPlays(dir + firstBase + ".mp3");
        ShadowMediaPlayer firstPlayer = lastPlayer;
        assertEquals(firstBase.substring(0, 1).toUpperCase() + firstBase.substring(1), name.getText().toString());

        a.findViewById(R.id.next).performClick();
        String second = image.getTag().toString();
        assertNotEquals(first, second);
        assertPlays(second.substring(0, second.lastIndexOf('.')) + ".mp3");
        assertEquals(ShadowMediaPlayer.State.END, firstPlayer.getState()); // no overlapping sounds

        swipe(a.findViewById(R.id.swipekrega), 100, 600); // swipe right: back to the first
        assertEquals(first, image.getTag().toString());
        // Destroying the activity must release the last player too, leaving it in END.
        c.destroy();
        assertEquals(ShadowMediaPlayer.State.END, lastPlayer.getState());
    }

    @Test
    public void imageSliderWithoutImagesSaysFileNotFound() throws IOException {
        // "sounds" exists but holds only an mp3, and "none" does not exist; both count as having
        // no images.
        ViewerWebPagesTest.write(folder("sounds") + "a.mp3");
        for (String name : new String[] {"none", "sounds"}) {
            Activity a = Robolectric.buildActivity(ImageSlider.class, new Intent(app, ImageSlider.class)
                    .putExtra("darth_vader", name)).setup().get();
            assertEquals("File not found", ShadowToast.getTextOfLatestToast());
            // With nothing to show, the slider toasts and finishes rather than staying open on an
            // empty screen.
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void audioImageSliderPlaysTheSoundOfTheImageShown() throws IOException {
        // "class5_maths" names the folder class5/maths
        String dir = folder("class5/maths", "one.png");
        ActivityController<AudioImageSlider> c = Robolectric.buildActivity(AudioImageSlider.class,
                new Intent(app, AudioImageSlider.class).putExtra("darth_vader", "class5_maths")).setup();
        Activity a = c.get();
        // Runs work posted to the main looper so the cover flow has selected and bound its first
        // item.
        shadowOf(Looper.getMainLooper()).idle();
        FeatureCoverFlow flow = a.findViewById(R.id.coverflow);
        ImageView shown = flow.getSelectedView().findViewById(R.id.inflate_inflate_imageview);
        BitmapDrawable d = (BitmapDrawable) shown.getDrawable();
        // The bitmap shadow records the path it was decoded from, which proves the image came from
        // the folder file.
        assertEquals(dir + "one.png", shadowOf(d.getBitmap()).getCreatedFromPath());
        assertPlays(dir + "one.mp3");
        c.destroy();
        assertEquals(ShadowMediaPlayer.State.END, lastPlayer.getState());
    }

    @Test
    public void audioImageSliderWithoutTheSoundStaysOpen() throws IOException {
        // on a device, start() on a player that failed to prepare throws
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        // The folder gets an image but no mp3 and no registered media info, so its player cannot
        // prepare.
        ViewerWebPagesTest.write(folder("mute") + "quiet.png");
        Activity a = Robolectric.buildActivity(AudioImageSlider.class, new Intent(app, AudioImageSlider.class)
                .putExtra("darth_vader", "mute")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity must survive the missing sound instead of crashing on start or finishing.
        assertFalse(a.isFinishing());
    }
}
