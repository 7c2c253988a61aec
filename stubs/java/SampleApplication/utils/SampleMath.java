// Small replacement for the Vuforia sample code's SampleApplication.utils.SampleMath (outside
// code, not served here): 4x4 matrix identity, inverse and transpose.
package SampleApplication.utils;

import android.opengl.Matrix;

import com.vuforia.Matrix44F;

public class SampleMath {
    public static Matrix44F Matrix44FIdentity() {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        Matrix44F result = new Matrix44F();
        result.setData(m);
        return result;
    }

    /** A matrix that has no inverse gives the identity. */
    public static Matrix44F Matrix44FInverse(Matrix44F matrix) {
        float[] inverse = new float[16];
        if (!Matrix.invertM(inverse, 0, matrix.getData(), 0)) {
            return Matrix44FIdentity();
        }
        Matrix44F result = new Matrix44F();
        result.setData(inverse);
        return result;
    }

    public static Matrix44F Matrix44FTranspose(Matrix44F matrix) {
        float[] transposed = new float[16];
        Matrix.transposeM(transposed, 0, matrix.getData(), 0);
        Matrix44F result = new Matrix44F();
        result.setData(transposed);
        return result;
    }
}
