package com.quavilia.anix.Anistock.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quavilia.anix.Anistock.Adapter.AnistockSelectAdapter;
import com.quavilia.anix.databinding.ActivitySelectPrintImageBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The images downloaded from the details screen (the app's external "anistock" folder), to pick
 * up to 15 for printing. AnistockSelectAdapter drives the select all, clear, delete and next
 * buttons of this layout.
 */
public class AnistockSelectPrintImageActivity extends AppCompatActivity {
    ActivitySelectPrintImageBinding binding;
    Activity activity;
    List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectPrintImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;

        binding.t.title.setText("Print Images");
        setSupportActionBar(binding.t.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // list() is null when nothing was downloaded yet and the folder does not exist
        File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getPackageName() + "/anistock");
        String[] names = folder.list();
        if (names != null) {
            Arrays.sort(names);
            list.addAll(Arrays.asList(names));
        }
        if (list.isEmpty()) {
            binding.empty.setVisibility(View.VISIBLE);
        }

        binding.recyclerview.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        binding.recyclerview.setAdapter(new AnistockSelectAdapter(activity, list));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
