/*
 * Reads a name from the text field when the search icon is tapped. If the name is not blank, it
 * hands the request and the result display to Ani_subcategory_adapter.showImages with key
 * ani_image_search. That helper finds image_recycler, bar and msg in this activity, so the layout
 * must contain those ids.
 */
package com.quavilia.anix.ui.ActivityList.Animage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quavilia.anix.R;

/**
 * Finds Ani images by name and shows them through Ani_Image_Adapter (download, share).
 */
public class Ani_Search_Image_Activity extends AppCompatActivity {

    Activity activity;
    EditText searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_ani__search__image_);
        initToolbar();
        searchText = findViewById(R.id.search_text);
        ImageView search = findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText("Search Image");
        ImageView back = toolbar.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Cleared so the action bar does not show its own title beside the custom title view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    public void search() {
        // Trimming makes input of only spaces count as empty, so no request is sent for it.
        final String name = searchText.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(activity, "Please enter image name", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each search installs a fresh adapter, so it replaces earlier results instead of adding
        // to them.
        Ani_subcategory_adapter.showImages(activity, "ani_image_search", "name", name);
    }
}
