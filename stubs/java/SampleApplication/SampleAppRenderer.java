// Small replacement for the Vuforia sample code's SampleApplication.SampleAppRenderer (outside
// code, not served here): draws a frame through its SampleAppRendererControl with a perspective
// projection. No camera is served, so a frame has no video background and no results.
package SampleApplication;

import android.app.Activity;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.DisplayMetrics;

import com.vuforia.State;

public class SampleAppRenderer {
    private static final float FIELD_OF_VIEW = 60f;
    private final SampleAppRendererControl mRenderingInterface;
    private final Activity mActivity;
    private final float mNearPlane;
    private final float mFarPlane;
    private final float[] mProjectionMatrix = new float[16];
    private int mViewWidth = 1;
    private int mViewHeight = 1;

    public SampleAppRenderer(SampleAppRendererControl renderingInterface, Activity activity, int deviceMode,
                             boolean stereo, float nearPlane, float farPlane) {
        mRenderingInterface = renderingInterface;
        mActivity = activity;
        mNearPlane = nearPlane;
        mFarPlane = farPlane;
        updateRenderingPrimitives();
    }

    public void onSurfaceCreated() {
    }

    public void onConfigurationChanged(boolean isARActive) {
        updateRenderingPrimitives();
        if (isARActive) {
            configureVideoBackground();
        }
    }

    public void updateRenderingPrimitives() {
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        mViewWidth = Math.max(1, metrics.widthPixels);
        mViewHeight = Math.max(1, metrics.heightPixels);
        Matrix.perspectiveM(mProjectionMatrix, 0, FIELD_OF_VIEW, (float) mViewWidth / mViewHeight, mNearPlane, mFarPlane);
    }

    public void configureVideoBackground() {
        GLES20.glViewport(0, 0, mViewWidth, mViewHeight);
    }

    public void render() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        mRenderingInterface.renderFrame(new State(), mProjectionMatrix.clone());
    }

    public void renderVideoBackground(State state) {
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    }
}
