// Stand-in for com.vuforia.Type of the Vuforia Engine SDK (a device SDK, not served here): the
// class type that trackers and results are told apart by.
package com.vuforia;

public final class Type {
    private final String mName;

    Type(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
