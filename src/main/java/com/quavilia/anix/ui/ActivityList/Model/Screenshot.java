/*
 * Captures a view's drawing as a bitmap and saves a bitmap as a JPEG file in the external storage
 * root. The two capture methods are static and need no instance. storeScreenshot is an instance
 * method and takes any bitmap, such as one returned by the capture methods.
 */
package com.quavilia.anix.ui.ActivityList.Model;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Screenshot {
    public static Bitmap takescreenshot(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
        // The cache bitmap is copied before the cache is turned off on the next line, because
        // disabling the drawing cache discards it.
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return b;
    }

    // Which is simply, given a view, grab a screen shot of the root view of that
// given view.
    public static Bitmap takescreenshotOfRootView(View v) {
        return takescreenshot(v.getRootView());
    }

    public void storeScreenshot(Bitmap bmp, String filename) {
        String path = Environment.getExternalStorageDirectory().toString() + "/"
                + filename;
        File imageFile = new File(path);
        OutputStream fout = null;
        try {
            fout = new FileOutputStream(imageFile);
            // Quality 90 is on the 0 to 100 JPEG scale, and FileOutputStream replaces any existing
            // file of the same name. Errors while opening or writing are caught with no action, so
            // the method returns normally either way.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fout);
            fout.flush();

        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            try {
                if (fout != null) {
                    fout.close();
                }
            } catch (Exception ex) {
            }
        }
    }


}
