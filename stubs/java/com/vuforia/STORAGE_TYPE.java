// Stand-in for com.vuforia.STORAGE_TYPE of the Vuforia Engine SDK (a device SDK, not served
// here): where a data set's path is looked up.
package com.vuforia;

public final class STORAGE_TYPE {
    public static final int STORAGE_APP = 0;
    public static final int STORAGE_APPRESOURCE = 1;
    public static final int STORAGE_ABSOLUTE = 2;

    private STORAGE_TYPE() {
    }
}
