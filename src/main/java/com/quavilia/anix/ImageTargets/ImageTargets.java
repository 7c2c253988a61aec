/*
 * Sets up one AR scanning session. onCreate resolves the data set file and cover image, starts the
 * AR session, and loads and activates the data set in the object tracker. It then builds a
 * GLSurfaceView driven by ImageTargetRenderer, with a camera overlay and menu on top. onResume and
 * onPause arm and stop tracking around the GL view. onDestroy tears down the data set, both
 * trackers and the session. Menu commands return through menuProcess, which toggles the positional
 * device tracker.
 */
package com.quavilia.anix.ImageTargets;

import SampleApplication.SampleApplicationSession;
import SampleApplication.utils.Texture;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.SampleAppMenu.SampleAppMenu;
import com.quavilia.anix.ui.SampleAppMenu.SampleAppMenuGroup;
import com.quavilia.anix.ui.SampleAppMenu.SampleAppMenuInterface;
import com.vuforia.DataSet;
import com.vuforia.ObjectTracker;
import com.vuforia.PositionalDeviceTracker;
import com.vuforia.STORAGE_TYPE;
import com.vuforia.Trackable;
import com.vuforia.Tracker;
import com.vuforia.TrackerManager;

import java.io.File;
import java.util.Vector;

/**
 * AR scanner of one book. Started with extra "id" (a book downloaded under ar/<id>/, named in the
 * "user_details" preferences) or "database_location" (a data set xml on the bookshelf, named in
 * the "LoginPrefs" preferences). Each target of the book's data set gets the user data
 * "Current Dataset : <page id>", which the renderer looks up when the camera finds the page.
 */
public class ImageTargets extends AppCompatActivity implements SampleAppMenuInterface {
    private static final String LOGTAG = "ImageTargets";
    static final int CMD_BACK = -1;
    static final int CMD_DEVICE_TRACKING = 1;

    SampleApplicationSession vuforiaAppSession;
    DataSet mCurrentDataset;
    GLSurfaceView mGlView;
    ImageTargetRenderer mRenderer;
    private RelativeLayout mUILayout;
    private SampleAppMenu mSampleAppMenu;
    private boolean mDeviceTracker = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null id selects a downloaded book in app storage; otherwise the data set path
        // comes whole from the intent.
        String bookId = getIntent().getStringExtra("id");
        String datasetPath;
        String bookname;
        String coverPath;
        if (bookId != null) {
            // Example: book id 12 gives <external storage>/Android/data/<package>/ar/12/12.xml,
            // with the cover at .../ar/12/1.jpg.
            String folder = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getPackageName() + "/ar/" + bookId;
            datasetPath = folder + "/" + bookId + ".xml";
            coverPath = folder + "/1.jpg";
            bookname = getSharedPreferences("user_details", MODE_PRIVATE).getString("book_name", "null");
        } else {
            datasetPath = getIntent().getStringExtra("database_location");
            // The cover sits beside the xml under the same name. A missing path gives an empty
            // string, which fails the exists check below, so no cover is loaded.
            coverPath = datasetPath == null ? "" : datasetPath.replace(".xml", ".jpg");
            SharedPreferences settings = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
            bookname = settings.getString("book_name_by_aws", "null");
        }

        vuforiaAppSession = new SampleApplicationSession(this);
        vuforiaAppSession.startAR();
        // On a failed load the activity finishes before any view or renderer exists. mRenderer
        // then stays null, and the null checks in onResume, onPause and onConfigurationChanged
        // skip their work.
        if (!loadTrackersData(datasetPath)) {
            Toast.makeText(this, "Book not found, please download it again", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        mGlView = new GLSurfaceView(this);
        mGlView.setEGLContextClientVersion(2);
        // When the engine asks for alpha, the surface gets 8 bits per RGBA channel, a 16-bit depth
        // buffer, no stencil and a translucent format.
        if (com.vuforia.Vuforia.requiresAlpha()) {
            mGlView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            mGlView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        // bookId is null for the bookshelf path, so the renderer then receives a null id.
        mRenderer = new ImageTargetRenderer(this, vuforiaAppSession, this, bookname, bookId);
        mRenderer.setTextures(loadTextures());
        mGlView.setRenderer(mRenderer);
        setContentView(mGlView);

        mUILayout = (RelativeLayout) View.inflate(this, R.layout.camera_overlay, null);
        // The overlay is added on top of the GL content view rather than replacing it, so the
        // camera image stays visible behind the UI.
        addContentView(mUILayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) mUILayout.findViewById(R.id.book_name)).setText(bookname);
        if (new File(coverPath).exists()) {
            Glide.with(this).load(new File(coverPath)).into((ImageView) mUILayout.findViewById(R.id.bookImage));
        }
        // The data set is already loaded at this point, so the loading indicator is hidden at
        // once.
        mUILayout.findViewById(R.id.loading_indicator).setVisibility(View.GONE);

        mSampleAppMenu = new SampleAppMenu(this, this, bookname, mGlView, mUILayout, null);
        // Two groups are built: an untitled one with Back, and a titled Tracking group. Its
        // selectable item starts unchecked, matching mDeviceTracker's initial false, and
        // attachMenu runs after all items exist.
        SampleAppMenuGroup group = mSampleAppMenu.addGroup(null, false);
        group.addTextItem("Back", CMD_BACK);
        group = mSampleAppMenu.addGroup("Tracking", true);
        group.addSelectionItem("Device Tracker", CMD_DEVICE_TRACKING, false);
        mSampleAppMenu.attachMenu();

        mRenderer.setActive(true);
    }

    /**
     * Loads the data set into the object tracker; false when the file is missing or unreadable.
     */
    private boolean loadTrackersData(String datasetPath) {
        TrackerManager trackerManager = TrackerManager.getInstance();
        ObjectTracker objectTracker = (ObjectTracker) trackerManager.initTracker(ObjectTracker.getClassType());
        // An early return here creates no data set, so mCurrentDataset stays null and onDestroy
        // skips destroying it.
        if (objectTracker == null || !DataSet.exists(datasetPath, STORAGE_TYPE.STORAGE_ABSOLUTE)) {
            Log.d(LOGTAG, "Data set not found: " + datasetPath);
            return false;
        }
        mCurrentDataset = objectTracker.createDataSet();
        // If load or activation fails, the created data set stays in mCurrentDataset, so onDestroy
        // still deactivates and destroys it.
        if (!mCurrentDataset.load(datasetPath, STORAGE_TYPE.STORAGE_ABSOLUTE)
                || !objectTracker.activateDataSet(mCurrentDataset)) {
            return false;
        }
        for (Trackable trackable : mCurrentDataset.getTrackables()) {
            // Example: a target named page3 gets the user data "Current Dataset : page3".
            trackable.setUserData("Current Dataset : " + trackable.getName());
            Log.d(LOGTAG, "UserData:Set the following user data " + trackable.getUserData());
        }
        return true;
    }

    /**
     * Textures by the renderer's index: 0 "stones", 1 any other target, 2 "tarmac", 3 the
     * buildings shown while device tracking is on.
     */
    private Vector<Texture> loadTextures() {
        Vector<Texture> textures = new Vector<>();
        // The loop order fixes each texture's index, so reordering these names changes which
        // texture the renderer draws for each case.
        for (String name : new String[]{"Stones", "Teapot", "Tarmac", "Buildings"}) {
            textures.add(Texture.loadTextureFromApk("ImageTargets/" + name + ".png", getAssets()));
        }
        return textures;
    }

    boolean isDeviceTrackingActive() {
        return mDeviceTracker;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRenderer != null) {
            mGlView.onResume();
            // Scanning is armed again on coming back from a page's viewer.
            mRenderer.startTracking();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mRenderer != null) {
            mRenderer.stopTracking();
            // Tracking stops before the GL view pauses, the reverse of onResume's order.
            mGlView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TrackerManager trackerManager = TrackerManager.getInstance();
        // getTracker, not initTracker, so teardown never creates a tracker.
        ObjectTracker objectTracker = (ObjectTracker) trackerManager.getTracker(ObjectTracker.getClassType());
        if (objectTracker != null && mCurrentDataset != null) {
            objectTracker.deactivateDataSet(mCurrentDataset);
            objectTracker.destroyDataSet(mCurrentDataset);
        }
        mCurrentDataset = null;
        // Both tracker types are deinitialised even if device tracking was never turned on, and
        // the AR session stops last.
        trackerManager.deinitTracker(ObjectTracker.getClassType());
        trackerManager.deinitTracker(PositionalDeviceTracker.getClassType());
        vuforiaAppSession.stopAR();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mRenderer != null) {
            mRenderer.updateConfiguration();
            mRenderer.updateRenderingPrimitives();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go only to the menu. With no menu, as after a failed load, they are reported
        // unhandled.
        return mSampleAppMenu != null && mSampleAppMenu.processEvent(event);
    }

    @Override
    public boolean menuProcess(int command) {
        switch (command) {
            case CMD_BACK:
                finish();
                return true;
            case CMD_DEVICE_TRACKING:
                TrackerManager trackerManager = TrackerManager.getInstance();
                // Turning on: mDeviceTracker becomes true only when the tracker both initialises
                // and starts, and that result goes back to the menu.
                if (!mDeviceTracker) {
                    Tracker deviceTracker = trackerManager.initTracker(PositionalDeviceTracker.getClassType());
                    mDeviceTracker = deviceTracker != null && deviceTracker.start();
                    return mDeviceTracker;
                }
                // Turning off: stop, then deinitialise, then clear the flag; this direction always
                // reports success.
                Tracker deviceTracker = trackerManager.getTracker(PositionalDeviceTracker.getClassType());
                if (deviceTracker != null) {
                    deviceTracker.stop();
                }
                trackerManager.deinitTracker(PositionalDeviceTracker.getClassType());
                mDeviceTracker = false;
                return true;
            default:
                return false;
        }
    }
}
