/*
 * Extracts a zip archive, read from a file path or a supplied InputStream, into a root folder; for
 * a path, the root is the folder that holds the zip file. unzip walks the entries in order and
 * creates folders for directory entries and for each file's parent. It copies file contents in 1
 * KB chunks and returns true only when the whole archive was read without an exception.
 */
package com.quavilia.anix.ui.ActivityList;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipperFile {
    private final static String TAG = "UNZIPUTIL";
    private InputStream _zipFileStream;
    private String ROOT_LOCATION;
    private final Context context;
    private File _zipFile;
    String FilesLocation;
    public UnzipperFile(Context context, InputStream stream){
        _zipFileStream = stream;
        this.context = context;
        // An empty path is not a directory and mkdirs on it creates nothing, so this call has no
        // visible effect.
        _dirChecker("");
    }

    public UnzipperFile(Context context, String fileName){
        FilesLocation = fileName;
        _zipFile = new File(FilesLocation);
        // Example: "/data/pkg/book.zip" sets ROOT_LOCATION to "/data/pkg", so entry "img/a.png"
        // lands at "/data/pkg/img/a.png".
        ROOT_LOCATION=FilesLocation.substring(0,FilesLocation.lastIndexOf('/'));
        this.context = context;
        _dirChecker("");
    }

    public boolean unzip() {
        try {
            Log.i(TAG, "Starting to unzip");
            InputStream fin;
            // A supplied stream takes priority over the file.
            if (_zipFileStream != null)
                fin=_zipFileStream;
            else
                fin=new FileInputStream(_zipFile);
            ZipInputStream zipStream = new ZipInputStream(fin);
            ZipEntry ze = null;
            while ((ze = zipStream.getNextEntry()) != null) {
                Log.v(TAG, "Unzipping " + ze.getName());
                if (ze.isDirectory()) {
                    _dirChecker  (ROOT_LOCATION + "/" + ze.getName());
                } else {
                    File outFile = new File(ROOT_LOCATION+ "/" + ze.getName());
                    // Skip entries whose path leads outside the target folder
                    if (!outFile.getCanonicalPath().startsWith(new File(String.valueOf(ROOT_LOCATION)).getCanonicalPath() + File.separator)) {
                        Log.w(TAG, "Skipping entry outside target folder: " + ze.getName());
                        zipStream.closeEntry();
                        continue;
                    }
                    // Parent folders are created first because an archive may list a file before
                    // its directory entry, or without one.
                    _dirChecker(outFile.getParent());
                    FileOutputStream fout = new FileOutputStream(outFile);
                    ByteArrayOutputStream bytBuf = new ByteArrayOutputStream();
                    // Each chunk is written out as soon as it is read, so at most 1024 bytes of
                    // the entry are held in memory at a time.
                    final byte[] buffer = new byte[1024];
                    int read;
                    while ((read = zipStream.read(buffer)) != -1) {
                        bytBuf.write(buffer, 0, read);
                        fout.write(bytBuf.toByteArray());
                        bytBuf.reset();
                    }
                    fout.close();

                    zipStream.closeEntry();
                }
            }
            // Closing the ZipInputStream also closes the stream beneath it, including one passed
            // to the stream constructor.
            zipStream.close();
            return true;
        }
        catch(Exception e){
            // Any failure, such as a missing zip or a corrupt entry, is logged and reported as
            // false; files already extracted stay on disk.
            Log.e(TAG, "Unzip Error", e);
        }
        return false;
    }

    /**
     * Creates dir and any missing parents when it is not already a directory. If mkdirs fails, the
     * failure surfaces only when FileOutputStream later cannot create a file there, which unzip
     * turns into false.
     */
    private void _dirChecker(String dir) {
        File f = new File(dir);
        Log.i(TAG, "creating dir " + dir);
        if(dir.length()>=0 && !f.isDirectory()) {
            f.mkdirs();
        }
    }
}
