// Small replacement for the Vuforia sample code's SampleApplication.utils.Texture (outside code,
// not served here): an image from the app's assets as RGBA bytes for glTexImage2D.
package SampleApplication.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Texture {
    private static final String LOGTAG = "Texture";
    public int mWidth;
    public int mHeight;
    public ByteBuffer mData;
    public int[] mTextureID = new int[1];

    /** Returns null when the asset is missing or is not an image. */
    public static Texture loadTextureFromApk(String fileName, AssetManager assets) {
        Bitmap bitmap;
        try (InputStream is = assets.open(fileName)) {
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            Log.e(LOGTAG, "Failed to load texture '" + fileName + "' from APK");
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        Texture texture = new Texture();
        texture.mWidth = bitmap.getWidth();
        texture.mHeight = bitmap.getHeight();
        texture.mData = ByteBuffer.allocateDirect(pixels.length * 4).order(ByteOrder.nativeOrder());
        for (int pixel : pixels) {
            texture.mData.put((byte) (pixel >>> 16)).put((byte) (pixel >>> 8)).put((byte) pixel).put((byte) (pixel >>> 24));
        }
        texture.mData.rewind();
        return texture;
    }
}
