// Stand-in for com.vuforia.Matrix34F of the Vuforia Engine SDK (a device SDK, not served here):
// a 3x4 pose, row by row.
package com.vuforia;

public class Matrix34F {
    private float[] mData;

    public Matrix34F(float[] data) {
        mData = data.clone();
    }

    public float[] getData() {
        return mData.clone();
    }
}
