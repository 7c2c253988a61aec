/*
 * Shows a fixed list of subjects as a two-column grid, with a search box and a clear button. The
 * intent's background value and screen name are passed through to the adapter, and the name also
 * picks the toolbar title. listSetup is the single rebuild path: it takes the subject list from
 * Subject_Model, builds a new adapter, then rebuilds the name suggestions from the same list so
 * that the two stay aligned. The clear button empties the search text and then calls listSetup
 * again.
 */
package com.quavilia.anix.LetsLearn.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.LetsLearn.Adapter.Academic_Subject_Filter_Adapter;
import com.quavilia.anix.LetsLearn.Model.Subject_Model;
import com.quavilia.anix.R;

import java.util.ArrayList;
import java.util.List;

public class Academic_Subject_Filter_Activity extends AppCompatActivity {

   Academic_Subject_Filter_Adapter adapter_live;
    RecyclerView recyclerView;
    GridLayoutManager manager;
    List<Subject_Model> title = new ArrayList<>();
    List<Integer> icon = new ArrayList<>();
    List<String> name_list = new ArrayList<>();
    /**
     * Comes from the "background" extra, is 0 when that extra is absent, and is handed unchanged
     * to the adapter.
     */
    int BACKGROUND;
    String ACTIVITY_NAME;
    private AutoCompleteTextView searchInputText;
    Subject_Model model = new Subject_Model();
    ImageView clearBtn;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_live_video_subject);
        BACKGROUND = getIntent().getIntExtra("background", 0);
        ACTIVITY_NAME = getIntent().getStringExtra("name");
        // Views must be found before clickEvent and listSetup use them, and initToolbar needs
        // ACTIVITY_NAME, which is read just above.
        intiView();
        clickEvent();
        initToolbar();
        listSetup();
    }

    public void intiView() {
        searchInputText = findViewById(R.id.autotext);
        clearBtn = findViewById(R.id.search_clear);
        recyclerView = findViewById(R.id.recyclerview);
    }

    public void clickEvent() {
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInputText.setText("");
                // Clearing the text resets the filter through afterTextChanged, and the list and
                // adapter are rebuilt as well.
                listSetup();
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView = toolbar.findViewById(R.id.title);
        // ACTIVITY_NAME must be non-null here, because switching on a null String throws
        // NullPointerException. Three known names map to a different display title; any other name
        // is shown as is.
        switch (ACTIVITY_NAME) {
            case "Learn & Practice":
                textView.setText("Academic Video");
                break;
            case "Video Sessions":
                textView.setText("Live Video");
                break;
            case "E Books":
                textView.setText("Academic Reader");
                break;
            default:
                textView.setText(ACTIVITY_NAME);
                break;
        }
        // The toolbar's own title keeps the raw name; the visible text is the custom title view
        // set above.
        toolbar.setTitle(ACTIVITY_NAME);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void listSetup() {
        // title is reassigned, then the adapter and the suggestions are built from that same
        // reference, in that order.
        title = model.getSubjectList();
        recyclerSetup();
        getSuggestion();
    }

    public void getSuggestion() {
        // Cleared first so a repeated listSetup does not duplicate names; add(i, ...) then puts
        // each name at the same index as its subject in title.
        name_list.clear();
        for (int i = 0; i < title.size(); i++) {
            name_list.add(i, title.get(i).getName());
        }
        ArrayAdapter adapter1 = new ArrayAdapter(activity, android.R.layout.select_dialog_item, name_list);
        // Suggestions appear after one typed character.
        searchInputText.setThreshold(1);
        searchInputText.setAdapter(adapter1);
        searchInputText.setTextColor(Color.BLACK);
        searchInputText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                // If adapter_live is not yet assigned, the call throws NullPointerException, which
                // is caught so that the edit is simply ignored.
                try {
                    // Empty input is passed to the filter too, which brings every subject back.
                    adapter_live.getFilter().filter(s.toString());
                } catch (NullPointerException nullPointerException) {

                }

            }
        });
    }

    public void recyclerSetup() {
        recyclerView.setHasFixedSize(true);
        // Two columns, vertical scrolling, not reversed.
        manager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // A new adapter is built on each call and bound to the current title list, the screen name
        // and the background value.
        adapter_live = new Academic_Subject_Filter_Adapter(activity, title, ACTIVITY_NAME, BACKGROUND);
        recyclerView.setAdapter(adapter_live);
    }

}
