// Stand-in for com.vuforia.Matrix44F of the Vuforia Engine SDK (a device SDK, not served here):
// a 4x4 matrix in OpenGL's column order.
package com.vuforia;

public class Matrix44F {
    private float[] mData = new float[16];

    public float[] getData() {
        return mData.clone();
    }

    public void setData(float[] data) {
        mData = data.clone();
    }
}
