// Small replacement for the Vuforia sample code's SampleApplication.utils.Teapot (outside code,
// not served here): in place of the teapot mesh, a square pyramid drawn by index.
package SampleApplication.utils;

import java.nio.Buffer;

public class Teapot extends MeshObject {
    private static final float[] VERTICES = {-50, -50, 0, 50, -50, 0, 50, 50, 0, -50, 50, 0, 0, 0, 80};
    private static final float[] TEX_COORDS = {0, 0, 1, 0, 1, 1, 0, 1, 0.5f, 0.5f};
    private static final short[] INDICES = {0, 1, 4, 1, 2, 4, 2, 3, 4, 3, 0, 4, 0, 2, 1, 0, 3, 2};

    private final Buffer mVertices = fillBuffer(VERTICES);
    private final Buffer mTexCoords = fillBuffer(TEX_COORDS);
    private final Buffer mIndices = fillBuffer(INDICES);

    @Override
    public Buffer getVertices() {
        return mVertices;
    }

    @Override
    public Buffer getTexCoords() {
        return mTexCoords;
    }

    @Override
    public Buffer getIndices() {
        return mIndices;
    }

    @Override
    public int getNumObjectVertex() {
        return VERTICES.length / 3;
    }

    @Override
    public int getNumObjectIndex() {
        return INDICES.length;
    }
}
