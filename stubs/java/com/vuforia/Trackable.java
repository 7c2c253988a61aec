// Stand-in for com.vuforia.Trackable of the Vuforia Engine SDK (a device SDK, not served here):
// a named target that carries the app's user data.
package com.vuforia;

public class Trackable {
    private final String mName;
    private Object mUserData;

    Trackable(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public Object getUserData() {
        return mUserData;
    }

    public boolean setUserData(Object userData) {
        mUserData = userData;
        return true;
    }
}
