// Stand-in for com.vuforia.DeviceTrackableResult of the Vuforia Engine SDK (a device SDK, not
// served here): the device's own pose in a frame; status 0 means no pose.
package com.vuforia;

public class DeviceTrackableResult extends TrackableResult {
    private static final Type TYPE = new Type("DeviceTrackableResult");
    private final int mStatus;

    DeviceTrackableResult(int status, Matrix34F pose) {
        super(null, TYPE, pose);
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
