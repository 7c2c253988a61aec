// Stand-in for com.vuforia.Tool of the Vuforia Engine SDK (a device SDK, not served here): turns
// a 3x4 pose (row by row) into a 4x4 OpenGL model-view matrix (column by column).
package com.vuforia;

public class Tool {
    public static Matrix44F convertPose2GLMatrix(Matrix34F pose) {
        float[] p = pose.getData();
        float[] m = new float[16];
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 3; row++) {
                m[col * 4 + row] = p[row * 4 + col];
            }
        }
        m[15] = 1;
        Matrix44F result = new Matrix44F();
        result.setData(m);
        return result;
    }
}
