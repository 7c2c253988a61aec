// Stand-in for com.vuforia.TrackerManager of the Vuforia Engine SDK (a device SDK, not served
// here): one tracker per type, there from initTracker until deinitTracker.
package com.vuforia;

import java.util.HashMap;
import java.util.Map;

public class TrackerManager {
    private static final TrackerManager INSTANCE = new TrackerManager();
    private final Map<Type, Tracker> mTrackers = new HashMap<>();

    public static TrackerManager getInstance() {
        return INSTANCE;
    }

    public Tracker initTracker(Type type) {
        Tracker tracker = mTrackers.get(type);
        if (tracker == null) {
            if (type == ObjectTracker.getClassType()) {
                tracker = new ObjectTracker();
            } else if (type == PositionalDeviceTracker.getClassType()) {
                tracker = new PositionalDeviceTracker();
            } else {
                return null;
            }
            mTrackers.put(type, tracker);
        }
        return tracker;
    }

    public Tracker getTracker(Type type) {
        return mTrackers.get(type);
    }

    public boolean deinitTracker(Type type) {
        return mTrackers.remove(type) != null;
    }
}
