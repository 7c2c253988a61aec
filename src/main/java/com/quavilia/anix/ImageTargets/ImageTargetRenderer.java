/*
 * Runs an AR page scanner. On the GL thread it draws the camera background and, for image targets
 * whose user data contains "CustomData", a textured teapot or buildings model; any other image
 * target is treated as a book page and handed once to the UI thread. check_mysqlite opens a viewer
 * for a page already stored in the local database, or else volley() asks the server for it, builds
 * sourceUrl and shows a download dialog. DownloadFileFromURL writes every URL into the app's
 * external ar folder in slot order, and onProgressUpdate follows downloadSlot, unzips archives and
 * saves the database row after the last file. stopTracking latches scan_status so one page is
 * handled at a time, and startTracking clears the shared page state and re-arms scanning.
 */
package com.quavilia.anix.ImageTargets;

import SampleApplication.SampleAppRenderer;
import SampleApplication.SampleAppRendererControl;
import SampleApplication.SampleApplicationSession;
import SampleApplication.utils.MeshObject;
import SampleApplication.utils.SampleApplication3DModel;
import SampleApplication.utils.SampleMath;
import SampleApplication.utils.SampleUtils;
import SampleApplication.utils.Teapot;
import SampleApplication.utils.Texture;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.AR.Activity.AR_Offline_Sourec_List;
import com.quavilia.anix.Anistock.Activity.PptViewerWebviewActivity;
import com.quavilia.anix.ColouringActivity.Activity.ColouringActivity;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.AfterScanActivities.HTMLActivityShow;
import com.quavilia.anix.ui.ActivityList.Model.Book_Page_Model;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.quavilia.anix.ui.ActivityList.UI.VR.Video_VR_Activity;
import com.quavilia.anix.ui.ActivityList.UnzipperFile;
import com.quavilia.anix.ui.ActivityList.VideoPlayer;
import com.quavilia.anix.ui.ActivityList.WebView_Activity;
import com.quavilia.anix.ui.Database.DatabaseHandler;
import com.quavilia.anix.ui.Database.Database_constant;
import com.vuforia.DeviceTrackableResult;
import com.vuforia.ImageTargetResult;
import com.vuforia.Matrix44F;
import com.vuforia.ObjectTracker;
import com.vuforia.PositionalDeviceTracker;
import com.vuforia.State;
import com.vuforia.Tool;
import com.vuforia.Trackable;
import com.vuforia.TrackableResult;
import com.vuforia.Tracker;
import com.vuforia.TrackerManager;
import com.vuforia.Vuforia;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The renderer class for the ImageTargets sample. 
public class ImageTargetRenderer implements GLSurfaceView.Renderer, SampleAppRendererControl {

    /**
     * Static, so it is shared by every renderer instance and reassigned on each dialogDownload
     * call; the empty-response path in volley() cancels whichever dialog it last held, if any.
     */
    public static Dialog dialog;
    /**
     * Static and overwritten by each constructor call, so the most recently built renderer decides
     * the book name that onProgressUpdate saves with every downloaded page.
     */
    static String BOOK_NAME = "null";
    private static final int progress_bar_type = 0;
    /**
     * Endpoint that volley() posts the page lookup form to, with key fetch_page_data and the
     * scanned page id.
     */
    private static final String APIlink = "https://content.example/login/android_api/model.php";
    /**
     * Base that each file name from the server response is appended to, forming the download URLs
     * in sourceUrl.
     */
    static final String APIlink1 = "https://content.example/login/";
    private final Context context;
    /**
     * Weak reference to the hosting ImageTargets, read on the GL thread for asset loading and for
     * isDeviceTrackingActive, which chooses both the texture and the model drawn.
     */
    private final WeakReference<ImageTargets> mActivityRef;
    private final SampleApplicationSession vuforiaAppSession;
    private final Activity activity;
    private final SampleAppRenderer mSampleAppRenderer;
    /**
     * Row found by check_mysqlite for the scanned page; startTracking and resetValue do not touch
     * it, so the viewer branches can read it after tracking is re-armed.
     */
    Database_constant database_constant;
    DatabaseHandler db;
    /**
     * The download dialog views are filled in by dialogDownload and read by DownloadFileFromURL,
     * so the dialog has to be shown before a download starts.
     */
    private TextView tv_percentage;
    private Button btn_download;
    private ProgressBar downloadProgressBar;
    private TextView download_status;
    private TextView tv_download_progress;
    private TextView tv_download_title;
    
    /**
     * Supplied through setTextures and uploaded by initRendering; renderFrame picks entries 0 to
     * 3, so four textures are needed once device tracking is active.
     */
    private Vector<Texture> mTextures;
    
    // Rendering only happens while this flag is set.
    private boolean mIsActive = false;
    
    // Attributes for the object to draw
    private SampleApplication3DModel mBuildingsModel;
    private int vertexHandle;
    private int textureCoordHandle;
    private int mvpMatrixHandle;
    private int texSampler2DHandle;
    
    // Model drawn while device tracking is not active
    private Teapot mTeapot;
    
    /**
     * Set only when the buildings model loads, so after a failed load the next surface change
     * creates a new teapot and tries the load again.
     */
    private boolean mModelIsLoaded = false;
    private int shaderProgramID;
    
    /**
     * Scale for the teapot; the buildings model uses BUILDING_SCALE instead.
     */
    private static final float OBJECT_SCALE_FLOAT = 0.003f;
    private static final float BUILDING_SCALE = 0.012f;
    
    private static final String LOGTAG = "ImageTargetRenderer";
    /**
     * Set to true once the server returns page data and to false when it returns an empty list.
     */
    private boolean status = false;
    /**
     * Ordered download list. Slot 0 is the target image and slots 1 to 5 are source files, and the
     * array is passed to the AsyncTask as its varargs. onProgressUpdate indexes it with
     * downloadSlot.
     */
    private String[] sourceUrl = new String[]{};
    /**
     * Slot of the file now downloading, counted on the UI thread by onProgressUpdate and zeroed by
     * restart().
     */
    int downloadSlot = 0;
    /**
     * "null" is the sentinel for no content. doInBackground replaces these with paths relative to
     * the ar folder, and they are written to the database row once the last file finishes.
     */
    String source1 = "null", source2 = "null", source3 = "null", source4 = "null", source5 = "null";
    /**
     * target_name receives the relative path of the saved target image. page_url holds the
     * server's web page address, or "null" when the page has no web page.
     */
    String target_name = "null", page_url = "null";
    /**
     * Latch so that only the first frame showing a page target starts a lookup; stopTracking sets
     * it, startTracking clears it.
     */
    boolean scan_status = false;
    /**
     * When set, the copy loop stops writing the current file and clears the flag.
     */
    boolean status_cancel = false;

    /**
     * Last page parsed from the server response; it names the folders that downloads are written
     * to and supplies the ids for the saved row.
     */
    private Book_Page_Model model;

    /**
     * Keeps both a weak and a strong reference to the activity: the strong one serves UI work such
     * as dialogs, intents and the database, the weak one the GL-thread checks.
     */
    ImageTargetRenderer(ImageTargets activity, SampleApplicationSession session, Context context, String bookname, String bookId) {
        this.context = context;
        mActivityRef = new WeakReference<>(activity);
        vuforiaAppSession = session;
        this.activity = activity;
        mSampleAppRenderer = new SampleAppRenderer(this, mActivityRef.get(), 0, false, 0.01f, 5f);
        BOOK_NAME = bookname;
    }
    
// Called to draw the current frame.
    
    public void onDrawFrame(GL10 gl)
    {
        // The GL thread keeps calling this while the renderer is inactive; frames are skipped
        // until setActive(true).
        if (!mIsActive)
            return;
        
        // Call our function to render content from SampleAppRenderer class
        mSampleAppRenderer.render();
    }
    
    
    /**
     * Delegates to SampleAppRenderer so rendering views follow the current configuration.
     */
    public void updateRenderingPrimitives()
    {
        mSampleAppRenderer.updateRenderingPrimitives();
    }
    
    
    /**
     * Turning rendering on also reconfigures the video background; turning it off only stops
     * onDrawFrame from rendering.
     */
    public void setActive(boolean active)
    {
        mIsActive = active;
        
        if(mIsActive)
            mSampleAppRenderer.configureVideoBackground();
    }
    
    
// Called when the surface is created or recreated.
    
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        // Call Vuforia function to (re)initialize rendering
        vuforiaAppSession.onSurfaceCreated();
        
        // Lets SampleAppRenderer set up its own GL state after Vuforia has re-initialised
        // rendering for the new surface.
        mSampleAppRenderer.onSurfaceCreated();
    }
    
    
// Called when the surface changed size.
    
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        // Call Vuforia function to handle render surface size changes:
        vuforiaAppSession.onSurfaceChanged(width, height);

        // RenderingPrimitives to be updated when some rendering change is done
        mSampleAppRenderer.onConfigurationChanged(mIsActive);

        // Call function to initialize rendering:
        initRendering();
        
    }
    
    
    /**
     * Runs on every surface size change, not only once, so textures and the shader program are
     * created again each time; mTextures must already be set or the loop below fails.
     */
    private void initRendering()
    {
        // Clear alpha is 0 when Vuforia requires an alpha channel and 1 otherwise; the colour is
        // black either way.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, Vuforia.requiresAlpha() ? 0.0f
            : 1.0f);
        
        // Each texture gets a new GL name in mTextureID[0] and is uploaded as RGBA bytes with
        // linear filtering in both directions.
        for (Texture t : mTextures)
        {
            GLES20.glGenTextures(1, t.mTextureID, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t.mTextureID[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, t.mWidth,
                t.mHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, t.mData);
            
        }
        
        // The vertex shader multiplies each position by the model-view-projection matrix and
        // passes texture coordinates on; the fragment shader outputs the sampled texel unchanged.
        shaderProgramID = SampleUtils.createProgramFromShaderSrc(
            " \n\nattribute vec4 vertexPosition; \nattribute vec2 vertexTexCoord; \n\nvarying vec2 texCoord; \n\nuniform mat4 modelViewProjectionMatrix; \n\nvoid main() \n{ \n   gl_Position = modelViewProjectionMatrix * vertexPosition; \n   texCoord = vertexTexCoord; \n} \n",
            " \n\nprecision mediump float; \n \nvarying vec2 texCoord; \nuniform sampler2D texSampler2D; \n \nvoid main() \n{ \n   gl_FragColor = texture2D(texSampler2D, texCoord); \n} \n");
        
        // These attribute and uniform locations are what renderModel binds buffers, the texture
        // unit and the matrix to, so they must come from the program just created.
        vertexHandle = GLES20.glGetAttribLocation(shaderProgramID,
            "vertexPosition");
        textureCoordHandle = GLES20.glGetAttribLocation(shaderProgramID,
            "vertexTexCoord");
        mvpMatrixHandle = GLES20.glGetUniformLocation(shaderProgramID,
            "modelViewProjectionMatrix");
        texSampler2DHandle = GLES20.glGetUniformLocation(shaderProgramID,
            "texSampler2D");
        
        if(!mModelIsLoaded)
        {
            // The teapot is built in code, so it exists even if the buildings asset below fails to
            // load.
            mTeapot = new Teapot();
            
            try
            {
                mBuildingsModel = new SampleApplication3DModel();
                // Reads the buildings mesh from the app assets through the activity's resources.
                mBuildingsModel.loadModel(mActivityRef.get().getResources().getAssets(),
                    "ImageTargets/Buildings.txt");
                mModelIsLoaded = true;
            } catch (IOException e)
            {
                // Only logged; mModelIsLoaded stays false, so loading is tried again on the next
                // surface change.
                Log.e(LOGTAG, "Unable to load buildings");
            }
        }
    }
    

    /**
     * Recomputes rendering primitives for the current active state, as onSurfaceChanged does.
     */
    public void updateConfiguration()
    {
        mSampleAppRenderer.onConfigurationChanged(mIsActive);
    }


// The render function called from SampleAppRendering by using RenderingPrimitives views.
    
    public void renderFrame(State state, float[] projectionMatrix)
    {
       // Renders video background for Image Targets AR: 
       mSampleAppRenderer.renderVideoBackground(state);
 
        // Depth testing and back-face culling are turned on after the video background is drawn,
        // for the 3D model only; counterclockwise triangles count as front faces.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        
        // Face culling
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glCullFace(GLES20.GL_BACK);
        GLES20.glFrontFace(GLES20.GL_CCW);

        // Stays identity unless the device tracker reports a pose; otherwise it is set to the
        // transpose of the inverted device pose.
        Matrix44F inverseProjMatrix = SampleMath.Matrix44FIdentity();
        
        DeviceTrackableResult result= state.getDeviceTrackableResult();
        
        // A non-zero status means the device pose is usable; with no result the identity matrix is
        // passed on.
        if (result!=null && result.getStatus() !=0)
        {
            Matrix44F devicePos = Tool.convertPose2GLMatrix(result.getPose());
            Matrix44F inverse = SampleMath.Matrix44FInverse(devicePos);
            inverseProjMatrix = SampleMath.Matrix44FTranspose(inverse);
        }

        // Visits every trackable in this frame; only image target results are handled.
        for (TrackableResult trackableResult : state.getTrackableResults()) {

            Trackable trackable = trackableResult.getTrackable();


            if (trackableResult.isOfType(ImageTargetResult.getClassType())) {

                // The user data string decides the path: containing "CustomData" draws a model
                // over the target, anything else marks a book page to look up.
                if (trackable.getUserData().toString().contains("CustomData")) {
                    Matrix44F modelViewMatrix = Tool
                            .convertPose2GLMatrix(trackableResult.getPose());

                    // Texture choice, case-insensitive: "stones" gives 0, "tarmac" gives 2, any
                    // other name gives 1, and active device tracking overrides all of these with
                    // 3. Example: a target named "Tarmac" without device tracking uses texture 2.
                    int atlasTextureIndex = !trackable.getName().equalsIgnoreCase(
                            "stones") ? 1 : 0;
                    atlasTextureIndex = trackable.getName().equalsIgnoreCase(
                            "tarmac") ? 2 : atlasTextureIndex;
                    atlasTextureIndex = mActivityRef.get().isDeviceTrackingActive() ? 3
                            : atlasTextureIndex;

                    // The target pose becomes the model-view matrix; renderModel then offsets,
                    // rotates and scales it in place.
                    renderModel(projectionMatrix, inverseProjMatrix.getData(),
                            modelViewMatrix.getData(), atlasTextureIndex);

                    SampleUtils.checkGLError("Image Targets renderFrame");
                } else {
                    // Because scan_status is set here on the GL thread, later frames showing the
                    // same or another page do nothing until startTracking clears it.
                    if(!scan_status) {
                        scan_status = true;
                        // The page id is the user data with the "Current Dataset : " prefix
                        // removed; for example "Current Dataset : 42" gives "42".
                        final String pageId = trackable.getUserData().toString().replace("Current Dataset : ", "");

                        // Database access, dialogs and starting activities have to run on the UI
                        // thread, so the lookup is posted there from the GL thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Trackers are stopped before the lookup so no further results
                                // arrive while the page is resolved; check_mysqlite stops them
                                // again, which has no further effect.
                                stopTracking();
                                Log.d("response", "scan= " + pageId);
                                    check_mysqlite(pageId);
                            }
                        });
                    }


                }

                SampleUtils.checkGLError("Image Targets renderFrame");
            }
        }

    }



    /**
     * Picks the mesh and its transform from whether device tracking is active, combines the
     * projection, binds the shader inputs and issues the draw call. The second matrix argument is
     * not read here.
     */
    private void renderModel( float[] projectionMatrix,
        float[] deivceInverseProjMatrix, float[] modelViewMatrix,
        int textureIndex)
    {

        final MeshObject model;
        float modelScaleFloat = 0;
        float translateFloat = 0;

          // Buildings mode: the pose is shifted by -0.06 on y, rotated 90 degrees about x and
          // scaled by BUILDING_SCALE on all axes, in that order, as each call post-multiplies the
          // matrix.
          if (mActivityRef.get().isDeviceTrackingActive())
        {
            Matrix.translateM(modelViewMatrix, 0, 0.000f, -0.06f, 0.000f);
            Matrix.rotateM(modelViewMatrix, 0, 90f, 1.0f, 0, 0);
            Matrix.scaleM(modelViewMatrix, 0, BUILDING_SCALE, BUILDING_SCALE, BUILDING_SCALE);
            model = mBuildingsModel;
        }
        else
        {
            // Teapot mode: lifted 0.003 along the target's z axis, then scaled uniformly by
            // OBJECT_SCALE_FLOAT.
            translateFloat = 0.003f;
            Matrix.translateM(modelViewMatrix, 0, 0.000f, 0.0f, translateFloat);
            modelScaleFloat = OBJECT_SCALE_FLOAT;
            model = mTeapot;
            Matrix.scaleM(modelViewMatrix, 0, modelScaleFloat, modelScaleFloat, modelScaleFloat);
        }


        // Combine projection and model-view matrices
        float[] modelViewProjection = new float[16];
        // With android.opengl.Matrix column-major arrays this computes projection times
        // model-view, so the model transform is applied to vertices first.
        Matrix.multiplyMM(modelViewProjection, 0, projectionMatrix, 0, modelViewMatrix, 0);
    
        // Standard shader usage and render buildings/teapot
        GLES20.glUseProgram(shaderProgramID);
        
        // Set the vertexPosition as floatBuffer using the following format:  (x1,y1,z1), (x2,y2,z2]
        // It must be at least 3 components per vertex
        GLES20.glVertexAttribPointer(vertexHandle, 3, GLES20.GL_FLOAT, false,
            0, model.getVertices());
        
        // Set the vertexTexCoord as floatBuffer using the following format:  (u1,v1), (u2,v2]
        // It must be at least 2 components per vertex
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT,
            false, 0, model.getTexCoords());
        
        GLES20.glEnableVertexAttribArray(vertexHandle);
        GLES20.glEnableVertexAttribArray(textureCoordHandle);
        
        // Activate texture 0 and bind it to the texture sampler
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // textureIndex comes from renderFrame and must be within mTextures; texture unit 0 is
        // bound and the sampler uniform is pointed at it.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures.get(textureIndex).mTextureID[0]);
        GLES20.glUniform1i(texSampler2DHandle, 0);
        
        // Send the model view projection matrix
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false,
            modelViewProjection, 0);
        // The buildings mesh is drawn as a plain triangle list of getNumObjectVertex vertices,
        // while the teapot is drawn through its unsigned short index buffer.
        if(mActivityRef.get().isDeviceTrackingActive()) {
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getNumObjectVertex());
        }else {
            // Draw the model
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, model.getNumObjectIndex(),
                    GLES20.GL_UNSIGNED_SHORT, model.getIndices());
        }
        // Attribute arrays are disabled again so later drawing, such as the video background on
        // the next frame, does not read these buffers.
        GLES20.glDisableVertexAttribArray(vertexHandle);
        GLES20.glDisableVertexAttribArray(textureCoordHandle);
    }


    /**
     * Must be called before the GL surface is first sized, because initRendering iterates this
     * vector.
     */
    public void setTextures(Vector<Texture> textures) {
        mTextures = textures;
    }


    /**
     * Zeroes downloadSlot and latches scan_status, then stops the object tracker and the device
     * tracker in that order. A missing tracker is only logged.
     */
    public void stopTracking(){

        restart();
        scan_status = true;

        // TrackerManager is a singleton, so this stops the trackers the whole app shares, not ones
        // owned by this renderer.
        TrackerManager trackerManager = TrackerManager.getInstance();
        Tracker tracker = trackerManager.getTracker(ObjectTracker.getClassType());

        if (tracker != null)
        {
            tracker.stop();
            Log.d(LOGTAG,"Successfully stopped object tracker");
        }
        else
        {
            Log.d(LOGTAG,"Failed to stop object tracker");
        }

        // Stop the device tracker
        Tracker deviceTracker = trackerManager.getTracker(PositionalDeviceTracker.getClassType());

        if (deviceTracker != null)
        {
            deviceTracker.stop();
            Log.d(LOGTAG,"Successfully stopped device tracker");
        }
        else
            Log.d(LOGTAG,"Could not stop device tracker");

    }

    /**
     * Zeroes downloadSlot, resets every page field and sourceUrl to their sentinels, and clears
     * scan_status so renderFrame can pick up the next page, then starts both trackers. Code that
     * still needs source1, target_name or sourceUrl has to read them before calling this.
     */
    public void startTracking(){

        restart();
        resetValue();
        scan_status = false;
        TrackerManager trackerManager = TrackerManager.getInstance();
        Tracker objectTracker = trackerManager.getTracker(ObjectTracker.getClassType());

        // start() is only attempted when the tracker exists; a false result or a missing tracker
        // is only logged.
        if (objectTracker != null
                && objectTracker.start())
        {
            Log.d(LOGTAG,"Successfully started Object Tracker");
        } else
        {
            Log.d(LOGTAG,"Failed to start Object Tracker");
        }

        Tracker deviceTracker = trackerManager.getTracker(
                PositionalDeviceTracker.getClassType());

        // Start the device tracker
        if ((deviceTracker != null) && deviceTracker.start())
            Log.d(LOGTAG,"Successfully started Device Tracker");
        else
            Log.d(LOGTAG,"Failed to start Device Tracker");
    }

    /**
     * Resolves a scanned page. A stored page URL opens the web view; otherwise source2 opens the
     * offline source list; otherwise source1 is opened by its last four characters. Pages not in
     * the database go to volley().
     */
    public void check_mysqlite(String pageId) {

        stopTracking();
        // The handler is created for each lookup and kept in db, which onProgressUpdate later uses
        // to add the downloaded page.
        db = new DatabaseHandler(activity);

            database_constant = db.getContact(pageId);
        // getContact yields null for an unknown page id, which starts the server request. A stored
        // row whose page URL is empty and whose source1 and source2 are both "null" takes no
        // branch, and tracking stays stopped.
        if (database_constant != null) {
        if (!TextUtils.isEmpty(database_constant.getPage_url())) {
            startTracking();
            activity.startActivity(new Intent(activity, WebView_Activity.class)
                    .putExtra("type", "v")
                    .putExtra("url", database_constant.getPage_url())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (!database_constant.getSource2().equals("null")) {
            startTracking();
            // The row is handed to AR_Offline_Sourec_List through the static book_transfer holder,
            // and the scanner activity is finished.
            book_transfer.setDatabase_constant(database_constant);
            activity.startActivity(new Intent(activity, AR_Offline_Sourec_List.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            activity.finish();

        } else if (!database_constant.getSource1().equals("null")) {
            startTracking();
            // takeLast(…, 4) yields the extension: ".mp4" plays the video, "pptx" opens the slide
            // viewer, ".png" opens colouring, and anything else, such as the index.html recorded
            // for an unzipped slot 1, opens the HTML viewer.
            if (takeLast(database_constant.getSource1(), 4).equals(".mp4")) {
                Intent intent = new Intent(context, VideoPlayer.class);
                // Stored sources are relative to <external storage>/Android/data/<package>/ar/;
                // for example "7/12/121/121.mp4" becomes that folder plus the relative path.
                intent.putExtra("darth_vader", Environment.getExternalStorageDirectory().getPath() + "/Android/data/" +
                        activity.getPackageName() + "/ar/" + database_constant.getSource1());
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);

            } else if (takeLast(database_constant.getSource1(), 4).equals("pptx")) {
                openPPT(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" +
                        activity.getPackageName() + "/ar/" + database_constant.getSource1());
            } else if (takeLast(database_constant.getSource1(), 4).equals(".png")) {
                activity.startActivity(new Intent(activity, ColouringActivity.class)
                        .putExtra("url", Environment.getExternalStorageDirectory().getPath() + "/Android/data/" +
                                activity.getPackageName() + "/ar/" + database_constant.getSource1())
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else {

                // The catch-all branch, so any stored source1 that is not .mp4, pptx or .png is
                // opened as a local HTML file.
                String myFilePath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" +
                        activity.getPackageName() + "/ar/" + database_constant.getSource1();

                Intent intent = new Intent(activity, HTMLActivityShow.class);
                intent.putExtra("darth_vader", myFilePath);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            }

        }
    }else {
        volley(pageId);
        }

    }


    /**
     * Shows a full-screen dialog that cannot be dismissed by back or outside taps, and stores its
     * views in fields for the download task. The label on btn_download selects what a press does.
     */
    public void dialogDownload(String pageId) {
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_download_design);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Since the dialog cannot be cancelled, the close icon and its yes/no confirmation are the
        // way out; yes re-arms tracking.
        dialog.setCancelable(false);
        dialog.show();

        download_status = dialog.findViewById(R.id.download_status);
        final ProgressBar progressBar = dialog.findViewById(R.id.progressBar1);
        downloadProgressBar = dialog.findViewById(R.id.download_progressBar);
        tv_download_progress = dialog.findViewById(R.id.alert_download_percentage);
        tv_download_title = dialog.findViewById(R.id.download_pecentage);
        btn_download = dialog.findViewById(R.id.download_complete);
        TextView im_download_close = dialog.findViewById(R.id.im_download_close);
        LinearLayout download_layout = dialog.findViewById(R.id.download_layout);

        final TextView yes = dialog.findViewById(R.id.yes);
        final TextView no = dialog.findViewById(R.id.no);
        final LinearLayout cancellayout = dialog.findViewById(R.id.cancellayout);

        // The close icon only reveals the confirmation row; yes dismisses the dialog and restarts
        // tracking, no hides the row again.
        im_download_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancellayout.setVisibility(View.VISIBLE);
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();
                startTracking();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancellayout.setVisibility(View.GONE);
            }
        });



        btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label acts as state: "Download" starts the transfer and shows "Loading..",
                // onProgressUpdate sets "Play Now" after the last file, and "Cancel" and "Try
                // Again" dismiss the dialog.
                switch (btn_download.getText().toString()) {
                    case "Download":
                        download_status.setText("Processing");
                        btn_download.setText("Loading..");
                        // The current sourceUrl array becomes the task's varargs; downloadSlot has
                        // been zeroed by stopTracking, so the slot counter starts in step with the
                        // first URL.
                        new DownloadFileFromURL().execute(sourceUrl);

                        break;
                    case "Try Again":
                        dialog.dismiss();
                        break;
                    case "Cancel":
                        dialog.dismiss();
                        dialog.cancel();
                        startTracking();

                        break;
                    case "Play Now":
                        // page_url still "null" means the server gave no web page, so downloaded
                        // files are opened; otherwise the web view gets model.getPage_url().
                        if (page_url.equals("null")) {
                            if (!source2.equals("null")) {
                                // A new row carrying only the page id and target image path is
                                // passed on. target_name is read before startTracking, which would
                                // reset it to "null".
                                Database_constant database_constant = new Database_constant();
                                database_constant.setPage_id(model.getId());
                                database_constant.setTarget_image_name(target_name);
                                book_transfer.setDatabase_constant(database_constant);

                                startTracking();
                                activity.startActivity(new Intent(activity, AR_Offline_Sourec_List.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                resetValue();

                            } else {
                                // source1 holds the relative path recorded by doInBackground, so
                                // the same extension test as in check_mysqlite picks the viewer.
                                if (takeLast(source1, 4).equals("pptx")) {
                                    openPPT(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" +
                                            activity.getPackageName() + "/ar/" + source1);
                                } else if (takeLast(source1, 4).equals(".mp4")) {
                                    // The video opens in an in-place dialog player rather than the
                                    // full-screen VideoPlayer activity that stored pages use.
                                    dialogVideoPlayers(activity, source1);
                                } else if (takeLast(source1, 4).equals(".png")) {
                                    activity.startActivity(new Intent(activity, ColouringActivity.class)
                                            .putExtra("url", Environment.getExternalStorageDirectory().getPath() + "/Android/data/" +
                                                    activity.getPackageName() + "/ar/" + source1)
                                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                } else {
                                    // The path is built from source1 before startTracking resets
                                    // source1 to "null".
                                    String myFilePath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" +
                                            activity.getPackageName() + "/ar/" + source1;

                                    Intent intent = new Intent(activity, HTMLActivityShow.class);
                                    intent.putExtra("darth_vader", myFilePath);
                                    startTracking();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    activity.startActivity(intent);
                                    resetValue();
                                }

                            }
                        } else {
                            // Tracking is restarted before the web view opens; model is not
                            // cleared by resetValue, so its page URL is still available.
                            startTracking();
                            activity.startActivity(new Intent(activity, WebView_Activity.class)
                                    .putExtra("type", "v")
                                    .putExtra("url", model.getPage_url())
                                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        }
                        // Dismisses the download dialog after any Play Now branch.
                        dialog.dismiss();
                        dialog.cancel();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Posts the page id to the server and turns the JSON reply into model, page_url and sourceUrl,
     * then opens the download dialog. Success with "[]", a JSON error and a network error all
     * re-arm tracking.
     */
    public void volley(final String pageId) {
        // Page fields from an earlier scan are cleared first, so a short reply cannot leave old
        // sources in sourceUrl.
        resetValue();
        // The progress dialog cannot be cancelled; it is dismissed in every response path below.
        final ProgressDialog load = ProgressDialog.show(activity, "Loading...", "Please Wait...",false);
        sourceUrl= new String[]{};
        RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest sr = new StringRequest(Request.Method.POST, APIlink, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", response);
                try {

                    // An exact "[]" reply means the server has no page for this id.
                    if (response.equals("[]")) {
                        startTracking();
                        status = false;
                        load.dismiss();
                        if (dialog != null) {
                            dialog.cancel();
                        }
                    } else {
                        // Every element replaces model and sourceUrl and opens a new download
                        // dialog, so with several elements the values of the last one are
                        // downloaded.
                        JSONArray array = new JSONArray(response);

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            // Keys are read exactly as the server names them, including
                            // "traget_image_name"; a missing key throws JSONException and goes to
                            // the catch below.
                            model = new Book_Page_Model(object.getString("id"), object.getString("book_id"), object.getString("publisher_id"),
                                    object.getString("traget_image_name"), object.getString("source1"), object.getString("source2"), object.getString("source3"),
                                    object.getString("source4"), object.getString("source5"), object.getString("page_url"));

                            // With a page URL only the target image is downloaded, as the single
                            // entry of sourceUrl, and page_url is kept for Play Now.
                            if (!TextUtils.isEmpty(model.getPage_url())) {
                                createFolder(model);
                                Log.d("response", "url no empty=" + model.getPage_url());
                                page_url = model.getPage_url();
                                // The page folder <book_id>/<id> is created just above, because
                                // slot 0 is written straight into it.
                                sourceUrl = new String[]{ImageTargetRenderer.APIlink1 + model.getTraget_image_name()};

                                load.dismiss();
                            } else {
                                createFolder(model);
                                // Each later non-"null" source replaces the array with a longer
                                // one, so its length follows the highest source checked. Example:
                                // source1 and source2 set, the rest "null", gives three URLs:
                                // target image, source1, source2.
                                if (!model.getSource1().equals("null")) {
                                    sourceUrl = new String[]{ImageTargetRenderer.APIlink1 + model.getTraget_image_name(),
                                            ImageTargetRenderer.APIlink1 + model.getSource1()};
                                    Log.d("response", "s1=" + model.getSource1());
                                }
                                if (!model.getSource2().equals("null")) {
                                    Log.d("response", "s2=" + model.getSource2());
                                    sourceUrl = new String[]{ImageTargetRenderer.APIlink1 + model.getTraget_image_name(),
                                            ImageTargetRenderer.APIlink1 + model.getSource1(),
                                            ImageTargetRenderer.APIlink1 + model.getSource2()};
                                }
                                if (!model.getSource3().equals("null")) {
                                    sourceUrl = new String[]{ImageTargetRenderer.APIlink1 + model.getTraget_image_name(),
                                            ImageTargetRenderer.APIlink1 + model.getSource1(),
                                            ImageTargetRenderer.APIlink1 + model.getSource2(),
                                            ImageTargetRenderer.APIlink1 + model.getSource3()};
                                    Log.d("response", "s3=" + model.getSource3());
                                }
                                if (!model.getSource4().equals("null")) {
                                    sourceUrl = new String[]{ImageTargetRenderer.APIlink1 + model.getTraget_image_name(),
                                            ImageTargetRenderer.APIlink1 + model.getSource1(),
                                            ImageTargetRenderer.APIlink1 + model.getSource2(),
                                            ImageTargetRenderer.APIlink1 + model.getSource3(),
                                            ImageTargetRenderer.APIlink1 + model.getSource4()};
                                    Log.d("response", "s4=" + model.getSource4());
                                }
                                if (!model.getSource5().equals("null")) {
                                    Log.d("response", "s5=" + model.getSource5());
                                    sourceUrl = new String[]{ImageTargetRenderer.APIlink1 + model.getTraget_image_name(),
                                            ImageTargetRenderer.APIlink1 + model.getSource1(),
                                            ImageTargetRenderer.APIlink1 + model.getSource2(),
                                            ImageTargetRenderer.APIlink1 + model.getSource3(),
                                            ImageTargetRenderer.APIlink1 + model.getSource4(),
                                            ImageTargetRenderer.APIlink1 + model.getSource5()};
                                }
                                Log.d("response", "resouce url=" + sourceUrl.length);
                            }
                            // Set after each parsed element, whichever branch ran.
                            status = true;

                            dialogDownload(pageId);

                            load.dismiss();
                        }

                    }
                } catch (JSONException e) {
                    // A reply that is neither "[]" nor valid JSON re-arms tracking and closes the
                    // progress dialog without opening the download dialog.
                    startTracking();
                    load.dismiss();
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Tracking is re-armed so the target can be scanned again.
                startTracking();
                load.dismiss();
                Toast.makeText(activity, error.toString(), Toast.LENGTH_LONG).show();
            }


        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as form fields of the POST body: key selects the server action and id is
                // the scanned page id.
                Map<String, String> strings = new HashMap<String, String>();
                strings.put("key", "fetch_page_data");
                strings.put("id", pageId);
                return strings;
            }


        };
        // 30 000 ms initial timeout with Volley's default retry count and backoff multiplier.
        sr.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(sr);

    }

    /**
     * Extracts the archive at the given absolute path through UnzipperFile; onProgressUpdate calls
     * this when a .zip slot reaches 100 %.
     */
    public void unZip(String zipFile) {
        UnzipperFile zipFileClient = new UnzipperFile(activity, zipFile);
        zipFileClient.unzip();
    }



    /**
     * Downloads the URLs one after another on a background thread, writing each into a per-slot
     * file under the page folder and recording its relative path in source1 to source5. Completion
     * is detected in onProgressUpdate, since onPostExecute does nothing.
     */
    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before any transfer, resetting the bar and percentage text of
            // the dialog that dialogDownload stored.
            downloadProgressBar.setProgress(0);
            tv_download_progress.setText("0 %");

        }

        /**
         * Runs on the UI thread. The field downloadSlot advances once each time a file reports
         * 100 %, so while a file is in progress downloadSlot equals its slot p. restart() must zero
         * it before a new download, or the slots and paths go out of step.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            // Slots are numbered from 0, so the target image is shown as file 0.
            tv_download_progress.setText(values[0] + " %");
            tv_download_title.setText("Downloading File " + downloadSlot);
            downloadProgressBar.setProgress(values[0]);
            // Exactly 100 marks the end of a file; a file whose percentage never equals 100 does
            // not advance downloadSlot.
            if (values[0] == 100) {
                Log.d("response", sourceUrl.length + " == " + downloadSlot);
                Log.d("response", sourceUrl[downloadSlot]);
                // The archive is unpacked as soon as its own download reaches 100 %. It uses the
                // same "<id><slot>/<id><slot>.zip" path that doInBackground wrote to.
                if (takeLast(sourceUrl[downloadSlot], 4).equals(".zip")) {
                    // Example with book id 7, page id 12 and slot 1: <ar folder>/7/12/121/121.zip
                    // is extracted.
                    unZip(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                            + "/" + model.getId() + "/" + model.getId() + downloadSlot + "/" + model.getId() + downloadSlot + ".zip");
                }


                Log.d("response", "100% condition = " + sourceUrl.length + " == " + downloadSlot);

                // Last file finished: store the page and offer playback
                if ((sourceUrl.length - 1) == downloadSlot) {
                    // Runs when the finished slot is the last one; with three URLs that is slot 2.
                    // The row stores the relative paths recorded by doInBackground, BOOK_NAME and
                    // the page URL; the label then switches to Play Now and sourceUrl is emptied.
                    db.addContact(new Database_constant(model.getBook_id(), model.getId(),BOOK_NAME, target_name, source1, source2, source3, source4, source5,model.getPage_url()));
                    btn_download.setText("Play Now");

                    sourceUrl = new String[]{};
                    Log.d("response", "Source save database = " + sourceUrl.length + " == " + downloadSlot);
                }
                // Advanced after the last-file check, so after three files downloadSlot ends at 3
                // until restart() zeroes it.
                downloadSlot++;

            }

        }

        /**
         * No cleanup on cancellation; partly written files and the slot counter stay as they are.
         */
        @Override
        protected void onCancelled() {
        }

        @Override
        protected void onCancelled(String s) {
        }


        /**
         * Both folder names are checked with isPlainName before any file is opened; any exception,
         * including that check, ends the whole loop, so the remaining slots are not fetched.
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                if (!isPlainName(model.getBook_id()) || !isPlainName(model.getId())) {
                    throw new IOException("Invalid page folder: " + model.getBook_id() + "/" + model.getId());
                }
                // p is the slot: 0 is the target image, 1 to 5 map to source1 to source5.
                for (int p = 0; p < f_url.length; p++) {


                    // The connection is used for the content length, while the bytes are read from
                    // a second stream opened with url.openStream().
                    URL url = new URL(f_url[p]);
                    URLConnection conection = url.openConnection();
                    conection.connect();
                    // getting file length
                    int lenghtOfFile = conection.getContentLength();
                    // input stream to read file - with 8k buffer
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);

                    System.out.println("Data::" + f_url[p]);
                    // Each slot picks its output by the last four characters of its URL (".zip",
                    // "pptx", ".mp4" or ".png") and writes to <id><p>/<id><p>.<ext>.
                    OutputStream output = null;
                    // Slot 0 is always the target image. It is written as "<id>.jpg" whatever
                    // the URL ends in, and target_name records that path relative to the ar
                    // folder.
                    if (p == 0) {
                        output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                                + activity.getPackageName() + "/ar/" + model.getBook_id() + "/" + model.getId() + "/" + model.getId() + ".jpg");
                        target_name = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + ".jpg";

                    }


                    // Slot folders are created with createZipFolder before the file stream is
                    // opened in them.
                    if (p == 1) {
                        createZipFolder(model, p);
                        if (takeLast(f_url[p], 4).equals(".zip")) {
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".zip");
                            // For a slot 1 archive, source1 records the index.html inside the slot
                            // folder rather than the archive, so the HTML viewer opens the
                            // extracted page after unZip runs.
                            source1 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/index.html";
                        } else if (takeLast(f_url[p], 4).equals("pptx")) {
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".pptx");
                            source1 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".pptx";

                        } else if (takeLast(f_url[p], 4).equals(".mp4")) {
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".mp4");
                            source1 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".mp4";
                        } else if (takeLast(f_url[p], 4).equals(".png")) {
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".png");
                            source1 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".png";
                        }
                    }


                    if (p == 2) {
                        createZipFolder(model, p);
                        if (takeLast(f_url[p], 4).equals(".zip")) {
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".zip");
                            // From slot 2 upward an archive is recorded by the archive path
                            // itself.
                            source2 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".zip";
                        } else if (takeLast(f_url[p], 4).equals("pptx")) {
                            createZipFolder(model, p);
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".pptx");
                            source2 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".pptx";
                        } else if (takeLast(f_url[p], 4).equals(".mp4")) {
                            createZipFolder(model, p);
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".mp4");
                            source2 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".mp4";
                        } else if (takeLast(f_url[p], 4).equals(".png")) {
                            createZipFolder(model, p);
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".png");
                            source2 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".png";
                        }
                    }

                    // Slot 3 creates its folder only inside a matching extension branch, whereas
                    // slots 1, 2, 4 and 5 create it before the test.
                    if (p == 3) {

                        if (takeLast(f_url[p], 4).equals(".zip")) {
                            createZipFolder(model, p);

                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".zip");
                            source3 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".zip";
                        } else if (takeLast(f_url[p], 4).equals("pptx")) {

                            createZipFolder(model, p);
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".pptx");
                            source3 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".pptx";
                        } else if (takeLast(f_url[p], 4).equals(".mp4")) {
                            createZipFolder(model, p);
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".mp4");
                            source3 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".mp4";
                        } else if (takeLast(f_url[p], 4).equals(".png")) {
                            createZipFolder(model, p);
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".png");
                            source3 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".png";
                        }

                    }


                    if (p == 4) {
                        createZipFolder(model, p);
                        if (takeLast(f_url[p], 4).equals(".zip")) {
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".zip");
                            source4 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".zip";
                        } else if (takeLast(f_url[p], 4).equals("pptx")) {
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".pptx");
                            source4 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".pptx";

                        } else if (takeLast(f_url[p], 4).equals(".mp4")) {
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".mp4");
                            source4 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".mp4";
                        } else if (takeLast(f_url[p], 4).equals(".png")) {
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".png");
                            source4 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".png";
                        }
                    }

                    if (p == 5) {
                        createZipFolder(model, p);
                        if (takeLast(f_url[p], 4).equals(".zip")) {
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".zip");
                            source5 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".zip";
                        } else if (takeLast(f_url[p], 4).equals("pptx")) {
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".pptx");
                            source5 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".pptx";

                        } else if (takeLast(f_url[p], 4).equals(".mp4")) {
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".mp4");
                            source5 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".mp4";
                        } else if (takeLast(f_url[p], 4).equals(".png")) {
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id()
                                    + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".png");
                            source5 = model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p + "/" + model.getId() + p + ".png";
                        }
                    }
                    // Copies in 1024-byte chunks. Progress is total * 100 / content length, so a
                    // 2048-byte file reports 50 and then 100.
                    byte data[] = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        // A cancel request ends only the current file: the partial file is flushed
                        // and closed, and the loop goes on with the next slot.
                        if (status_cancel) {

                            status_cancel = false;
                            break;
                        }else
                        {
                            total += count;
                            // writing data to file
                            output.write(data, 0, count);
                            // publishing the progress once the chunk is written, so 100 % finds
                            // the whole file. After this onProgressUpdate will be called
                            publishProgress((int) ((total * 100) / lenghtOfFile));
                        }

                    }

                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    // Streams are closed at the end of each slot before the next URL is opened.
                    input.close();

                }

            } catch (Exception e) {
                // Errors are only logged; no status reaches the dialog, so its label keeps its
                // last value.
                Log.e("Error: ", e.getMessage());
            }

            // The result is unused, as onPostExecute is empty.
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
        }

    }

    /**
     * Creates <ar folder>/<book_id>/<id>/<id><p>, for example 7/12/122 for slot 2. mkdirs also
     * creates missing parents, and a folder that already exists is left as it is.
     */
    public void createZipFolder(Book_Page_Model model, int p) {

        // Unsafe or empty names skip creation; the download loop then fails when opening the file
        // and stops.
        if (!isPlainName(model.getBook_id()) || !isPlainName(model.getId())) {
            Log.d("App", "failed to create directory");
            return;
        }
        Log.d("resposne", "Folder Create= " + Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() +
                "/ar/" + model.getBook_id() + "/" + model.getId() + "/" + model.getId() + p);
        File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" +
                model.getBook_id() + "/" + model.getId(), model.getId() + p);
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                Log.d("App", "failed to create directory");

            }

        }
    }

    /**
     * Accepts a name only if it stays one directory level: not null, not empty, not "." or "..",
     * and free of '/' and the platform separator. "12" passes, "../12" and "7/12" fail.
     */
    private static boolean isPlainName(String name) {
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0;
    }

    /**
     * Returns the last count characters; null or blank text and a count below 1 give "", and text
     * no longer than count is returned whole. Example: takeLast("a.mp4", 4) is ".mp4",
     * takeLast("x.pptx", 4) is "pptx".
     */
    public static String takeLast(String text, int count) {

        if ((text == null) || (text.trim().length() == 0))
            return "";

        if (count < 1)
            return "";

        // Text of exactly count characters takes the else branch and is returned unchanged.
        return (text.length() > count) ? text.substring(text.length() - count) : text;
    }

    /**
     * videoPath is a path relative to the ar folder; playback starts as soon as the dialog opens.
     */
    public void dialogVideoPlayers(final Activity context, final String videoPath) {
        // Opens a full-screen, transparent, non-cancelable player dialog for the given relative
        // video path; the close, full-screen and VR buttons lead out of it.
        Log.d("response", "Video=" + videoPath);
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.alert_video_player);
        Window window = d.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCancelable(false);
        d.show();
        final VideoView target_video_view = d.findViewById(R.id.target_video);
        final ImageView play_btn = d.findViewById(R.id.traget_playbtn);
        ImageView cancel = d.findViewById(R.id.target_close);
        ImageView fullscreen_btn = d.findViewById(R.id.target_fullscreen);

        // The media controller supplies pause and seek controls; playback starts without a press.
        MediaController mediaController = new MediaController(context);
        target_video_view.setMediaController(mediaController);
        target_video_view.setVideoURI(Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" +
                activity.getPackageName() + "/ar/" + videoPath));

        Log.d("response", "Video Path=" + Environment.getExternalStorageDirectory().getPath() + "/Android/data/" +
                activity.getPackageName() + "/ar/" + videoPath);
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        target_video_view.requestFocus();
        target_video_view.start();
        // The play overlay only re-arms tracking and hides itself; the video is already playing.
        play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTracking();
                play_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Closing stops playback before dismissing, and tracking is restarted so scanning
        // continues.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTracking();
                target_video_view.stopPlayback();
                d.dismiss();
            }
        });

        // Hands the same absolute path to the full-screen player under the extra key darth_vader,
        // as check_mysqlite does for stored videos.
        fullscreen_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
                startTracking();
                Intent intent = new Intent(context, VideoPlayer.class);
                intent.putExtra("darth_vader", Environment.getExternalStorageDirectory().getPath() + "/Android/data/" +
                        activity.getPackageName() + "/ar/" + videoPath);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                resetValue();

            }
        });

        final LinearLayout vr_btn = d.findViewById(R.id.vr);
        final LinearLayout cast_btn = d.findViewById(R.id.cast);


        // Tries screen-cast settings in turn: the wireless display settings action, then a
        // vendor-specific picker action, then the cast settings action, with a toast when none can
        // be started.
        cast_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    activity.startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    try {
                        // The first fallback is reached only on ActivityNotFoundException; the
                        // later handlers catch any exception.
                        activity.startActivity(new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
                    } catch (Exception e2) {
                        try {
                            activity.startActivity(new Intent("android.settings.CAST_SETTINGS"));
                        } catch (Exception e3) {
                            Toast.makeText(activity, "Device not supported", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
        // The VR player gets the absolute video path through the "path" shared preferences file
        // under key "path", not through an intent extra; apply() writes it asynchronously.
        vr_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences pref = activity.getSharedPreferences("path", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = pref.edit();
                editor.putString("path", Environment.getExternalStorageDirectory().getPath() + "/Android/data/" +
                        activity.getPackageName() + "/ar/" + videoPath);
                editor.apply();

                Intent intent = new Intent(activity, Video_VR_Activity.class);
                activity.startActivity(intent);
                d.dismiss();
            }
        });

    }

    /**
     * Zeroing downloadSlot keeps it in step with slot 0 of the next download; both stopTracking
     * and startTracking call this.
     */
    public void restart()
    {
        downloadSlot=0;
    }

    /**
     * Restores the "null" sentinels and an empty sourceUrl; model and downloadSlot are left
     * unchanged.
     */
    public void resetValue()
    {
        source1 = "null"; source2 = "null"; source3 = "null"; source4 = "null"; source5 = "null"; target_name = "null"; page_url = "null";  sourceUrl = new String[]{};
    }


    /**
     * Creates <ar folder>/<book_id>/<id>, the folder slot 0 writes the target image into; names
     * failing isPlainName are refused and only logged.
     */
    public void createFolder(Book_Page_Model model) {

        if (!isPlainName(model.getBook_id()) || !isPlainName(model.getId())) {
            Log.d("App", "failed to create directory");
            return;
        }
        String submitedFolder = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" +
                activity.getPackageName() + "/ar/" + model.getBook_id();
        Log.d("response", "Folder Create = " + submitedFolder + "/" + model.getId());
        File folder = new File(submitedFolder, model.getId());
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                Log.d("App", "failed to create directory");

            }

        }

    }

    /**
     * Passes the absolute file path as the "url" extra of the slide viewer; unlike the other
     * viewers it sets no SINGLE_TOP flag and does not restart tracking.
     */
    private void openPPT(String path) {
        activity.startActivity(new Intent(activity, PptViewerWebviewActivity.class)
                .putExtra("url", path));
    }
}
