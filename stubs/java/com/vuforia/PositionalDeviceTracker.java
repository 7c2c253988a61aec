// Stand-in for com.vuforia.PositionalDeviceTracker of the Vuforia Engine SDK (a device SDK, not
// served here): tracks the device's own pose.
package com.vuforia;

public class PositionalDeviceTracker extends Tracker {
    private static final Type TYPE = new Type("PositionalDeviceTracker");

    public static Type getClassType() {
        return TYPE;
    }
}
