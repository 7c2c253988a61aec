// Stand-in for com.vuforia.Tracker of the Vuforia Engine SDK (a device SDK, not served here):
// a tracker is started and stopped; no camera feeds it.
package com.vuforia;

public abstract class Tracker {
    public boolean start() {
        return true;
    }

    public void stop() {
    }
}
