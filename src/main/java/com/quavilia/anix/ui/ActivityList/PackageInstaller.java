/*
 * Hands the APK whose path arrives in the "apk" extra to the system installer as soon as the
 * activity is created.
 */
package com.quavilia.anix.ui.ActivityList;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.quavilia.anix.R;

import java.io.File;

public class PackageInstaller extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_installer);
        String destinationPath = getIntent().getStringExtra("apk");
        installApk(destinationPath);
    }

    /**
     * Shares the file through the app's FileProvider, whose authority is the package name plus
     * ".fileprovider", with read permission granted so the installer can open it. getUriForFile
     * throws IllegalArgumentException for a path outside the provider's configured folders, and a
     * null path fails when the File is built.
     */
    public void installApk(String path){
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
