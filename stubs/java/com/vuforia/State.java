// Stand-in for com.vuforia.State of the Vuforia Engine SDK (a device SDK, not served here): the
// results of one camera frame.
package com.vuforia;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class State {
    private final List<TrackableResult> mResults;

    public State(TrackableResult... results) {
        mResults = Collections.unmodifiableList(Arrays.asList(results));
    }

    public List<TrackableResult> getTrackableResults() {
        return mResults;
    }

    public DeviceTrackableResult getDeviceTrackableResult() {
        for (TrackableResult result : mResults) {
            if (result instanceof DeviceTrackableResult) {
                return (DeviceTrackableResult) result;
            }
        }
        return null;
    }
}
