/*
 * Opens the camera each time the activity resumes, first asking for camera permission if needed.
 * It previews onto a SurfaceView and hands every preview frame to a ZXing MultiFormatReader.
 * Preview starts by whichever path comes last: openCamera when the surface already exists, or
 * surfaceCreated when the camera is already open. onPause stops and releases the camera so that a
 * later resume can reopen it.
 */
package com.quavilia.anix.ui.ActivityList.Barcode_Scanner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.quavilia.anix.R;

import java.io.IOException;

/**
 * Reads a barcode from the camera's preview frames and returns its text to the caller as the
 * extra "bookname".
 */
public class ScannedBarcodeActivity extends AppCompatActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * Request code that matches the permission answer in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    /**
     * Extra key under which the decoded text is returned; it is package-visible so callers in this
     * package can read the result.
     */
    static String BOOKNAME = "bookname";

    Camera camera;
    SurfaceHolder holder;
    /**
     * One reader is shared by all frames and reset after each attempt.
     */
    MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode);

        SurfaceView surfaceView = findViewById(R.id.surfaceView);
        holder = surfaceView.getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume because onPause released the camera and the grant can change
        // while the screen is paused.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults means the request was interrupted; it is treated as a denial
            // and the screen closes.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    public void openCamera() {
        // Guards against opening twice, for example when both onResume and the permission answer
        // call this.
        if (camera != null)
            return;
        try {
            camera = Camera.open();
            // The preview callback is registered before preview starts, so the first frames also
            // reach onPreviewFrame.
            camera.setPreviewCallback(this);
            // If the surface isn't ready yet, surfaceCreated attaches it and starts the preview
            // later.
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (Exception e) {
            // Any failure while opening or attaching the camera closes the screen, since it cannot
            // scan without a camera.
            Log.e("Barcode", "camera not available", e);
            Toast.makeText(this, "Camera not available", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is removed before stopping so no frame arrives during release. Setting
            // camera to null lets openCamera reopen it on resume.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        // Only acts when openCamera ran before the surface existed and therefore skipped starting
        // the preview.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
    }

    /**
     * Each preview frame (NV21, its first width x height bytes are the luminance) is searched for
     * a barcode; the first one found ends the screen with its text.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame is read at the current preview size. The crop covers the whole frame, and
        // false means no horizontal mirroring.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            // HybridBinarizer turns the luminance into black and white before the reader looks for
            // any supported format.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Log.d("response", "barcode=" + result.getText());
            // Returns RESULT_OK with the decoded text; finish then leads to onPause, which
            // releases the camera.
            setResult(RESULT_OK, new Intent().putExtra(BOOKNAME, result.getText()));
            finish();
        } catch (NotFoundException e) {
            // no barcode in this frame, wait for the next one
        } finally {
            // Runs after both success and failure, so each frame starts with a clean reader.
            reader.reset();
        }
    }
}
