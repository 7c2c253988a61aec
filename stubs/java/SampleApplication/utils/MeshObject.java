// Small replacement for the Vuforia sample code's SampleApplication.utils.MeshObject (outside
// code, not served here): a mesh's vertex, texture coordinate and index buffers.
package SampleApplication.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class MeshObject {
    public abstract Buffer getVertices();

    public abstract Buffer getTexCoords();

    /** Null for a mesh drawn as plain triangles. */
    public abstract Buffer getIndices();

    public abstract int getNumObjectVertex();

    public abstract int getNumObjectIndex();

    protected static Buffer fillBuffer(float[] array) {
        ByteBuffer bb = ByteBuffer.allocateDirect(4 * array.length).order(ByteOrder.nativeOrder());
        bb.asFloatBuffer().put(array);
        return bb.rewind();
    }

    protected static Buffer fillBuffer(short[] array) {
        ByteBuffer bb = ByteBuffer.allocateDirect(2 * array.length).order(ByteOrder.nativeOrder());
        bb.asShortBuffer().put(array);
        return bb.rewind();
    }
}
