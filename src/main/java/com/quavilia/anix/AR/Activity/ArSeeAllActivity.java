/*
 * onCreate titles the toolbar from the "subject" extra and builds ArSearchBookAdapter over
 * SaveImageListModel.getFilterList(), taken once at creation. Every edit of the search box is then
 * passed to that adapter's Filter.
 */
package com.quavilia.anix.AR.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.AR.Adapter.ArSearchBookAdapter;
import com.quavilia.anix.AR.Model.SaveImageListModel;
import com.quavilia.anix.R;

/**
 * All the books of one subject (the "subject" extra), as ArHomeAdapter left them in
 * SaveImageListModel's filter list, with a search on the book name.
 */
public class ArSeeAllActivity extends AppCompatActivity {

    /**
     * Kept as a field so the TextWatcher can reach the adapter.
     */
    ArSearchBookAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_see_all);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        // A missing extra passes null, and the TextView then shows an empty title.
        title.setText(getIntent().getStringExtra("subject"));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArSearchBookAdapter(this, SaveImageListModel.getFilterList());
        recyclerView.setAdapter(adapter);

        EditText search = findViewById(R.id.search_book);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every keystroke. Filter.filter works off the main thread and
                // publishes its result on it, and an empty box passes "".
                adapter.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
