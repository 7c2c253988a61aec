// Stand-in for com.vuforia.ObjectTracker of the Vuforia Engine SDK (a device SDK, not served
// here): holds the data sets whose targets it looks for.
package com.vuforia;

import java.util.ArrayList;
import java.util.List;

public class ObjectTracker extends Tracker {
    private static final Type TYPE = new Type("ObjectTracker");
    private final List<DataSet> mActive = new ArrayList<>();

    public static Type getClassType() {
        return TYPE;
    }

    public DataSet createDataSet() {
        return new DataSet();
    }

    public boolean activateDataSet(DataSet dataSet) {
        return dataSet != null && !mActive.contains(dataSet) && mActive.add(dataSet);
    }

    public boolean deactivateDataSet(DataSet dataSet) {
        return mActive.remove(dataSet);
    }

    public boolean destroyDataSet(DataSet dataSet) {
        return !mActive.contains(dataSet);
    }
}
