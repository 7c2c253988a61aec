// Stand-in for com.vuforia.TrackableResult of the Vuforia Engine SDK (a device SDK, not served
// here): a trackable seen in a camera frame, with its pose.
package com.vuforia;

public class TrackableResult {
    private final Trackable mTrackable;
    private final Type mType;
    private final Matrix34F mPose;

    TrackableResult(Trackable trackable, Type type, Matrix34F pose) {
        mTrackable = trackable;
        mType = type;
        mPose = pose;
    }

    public Trackable getTrackable() {
        return mTrackable;
    }

    public boolean isOfType(Type type) {
        return mType == type;
    }

    public Matrix34F getPose() {
        return mPose;
    }
}
