// Small replacement for the Vuforia sample code's SampleApplication.SampleApplicationSession
// (outside code, not served here): the AR session of an activity. No camera is served, so the
// session only logs its steps.
package SampleApplication;

import android.app.Activity;
import android.util.Log;

public class SampleApplicationSession {
    private static final String LOGTAG = "SampleAppSession";
    private final Activity mActivity;

    public SampleApplicationSession(Activity activity) {
        mActivity = activity;
    }

    public void startAR() {
        Log.d(LOGTAG, "AR started for " + mActivity.getLocalClassName());
    }

    public void stopAR() {
        Log.d(LOGTAG, "AR stopped for " + mActivity.getLocalClassName());
    }

    public void onSurfaceCreated() {
        Log.d(LOGTAG, "Surface created");
    }

    public void onSurfaceChanged(int width, int height) {
        Log.d(LOGTAG, "Surface changed to " + width + "x" + height);
    }
}
