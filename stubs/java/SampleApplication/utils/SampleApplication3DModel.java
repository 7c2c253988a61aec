// Small replacement for the Vuforia sample code's SampleApplication.utils.SampleApplication3DModel
// (outside code, not served here): a mesh read from a text asset drawn as plain triangles. The
// asset holds numbers separated by white space: the vertex count n, then n x,y,z vertices, then
// n u,v texture coordinates.
package SampleApplication.utils;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.charset.StandardCharsets;

public class SampleApplication3DModel extends MeshObject {
    private Buffer mVertices;
    private Buffer mTexCoords;
    private int mNumVertices = 0;

    public void loadModel(AssetManager assetManager, String filename) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream is = assetManager.open(filename)) {
            byte[] buffer = new byte[4096];
            for (int n = is.read(buffer); n != -1; n = is.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.US_ASCII).trim();
        String[] numbers = text.split("\\s+");
        try {
            int n = Integer.parseInt(numbers[0]);
            if (n < 0 || numbers.length != 1 + 5 * n) {
                throw new IOException("Bad model " + filename);
            }
            float[] vertices = new float[3 * n];
            float[] texCoords = new float[2 * n];
            for (int i = 0; i < 3 * n; i++) {
                vertices[i] = Float.parseFloat(numbers[1 + i]);
            }
            for (int i = 0; i < 2 * n; i++) {
                texCoords[i] = Float.parseFloat(numbers[1 + 3 * n + i]);
            }
            mVertices = fillBuffer(vertices);
            mTexCoords = fillBuffer(texCoords);
            mNumVertices = n;
        } catch (NumberFormatException e) {
            throw new IOException("Bad model " + filename, e);
        }
    }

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
        return null;
    }

    @Override
    public int getNumObjectVertex() {
        return mNumVertices;
    }

    @Override
    public int getNumObjectIndex() {
        return 0;
    }
}
