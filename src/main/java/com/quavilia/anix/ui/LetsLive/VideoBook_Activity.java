/*
 * Lets the user pick a stage and level from an expandable list, then shows that stage's subjects
 * as a one-column list of cards. Groups and their children come from ExpandableListDataPump, and
 * the group titles are sorted alphabetically. A child click, when
 * CheckConnection.isNetworkAvailable returns true, passes the group title, the child text and the
 * child index to setupRecyclerview. That method refills the shared list field and builds a new
 * Videobook_Adapter. The "title" extra read in initToolbar is kept in titleExtra and appended to
 * the index handed to the adapter, so initToolbar runs before any click can arrive.
 */
package com.quavilia.anix.ui.LetsLive;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.CheckConnection;
import com.quavilia.anix.ui.ActivityList.NCERTworksheet.Expandable.CustomExpandableListAdapter;
import com.quavilia.anix.ui.ActivityList.NCERTworksheet.Expandable.ExpandableListDataPump;
import com.quavilia.anix.ui.Alerts.Notify_Alerts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class VideoBook_Activity extends AppCompatActivity {

    GridLayoutManager manager;
    RecyclerView.Adapter adapter;
    RecyclerView recyclerView;
    ExpandableListView expandableListView;
    ExpandableListAdapter expandableListAdapter;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;
    TextView tv_title, tv_title2;
    /**
     * Reused for every click: each branch of setupRecyclerview clears and refills it. The adapter
     * receives this same list object, not a new one.
     */
    final List<String> list = new ArrayList<>();
    /**
     * Set from the "title" extra in initToolbar and may stay null.
     */
    String titleExtra;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_book_);
        // Runs before the list is set up, so titleExtra is already set when the first child click
        // can reach setupRecyclerview.
        initToolbar();
        tv_title = findViewById(R.id.ncert_title);
        tv_title2 = findViewById(R.id.ncert_title2);


        setupExpandableView();


    }


    public void setupExpandableView() {

        expandableListView = findViewById(R.id.expandableListView);
        expandableListDetail = ExpandableListDataPump.getData();
        // Group titles are the map keys. HashMap order is unspecified, so sorting fixes the
        // display order. The adapter and the click handler both index this sorted list by group
        // position.
        expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());

        Collections.sort(expandableListTitle);
        expandableListAdapter = new CustomExpandableListAdapter(this, expandableListTitle, expandableListDetail);
        expandableListView.setAdapter(expandableListAdapter);
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {


            }
        });

        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                if (CheckConnection.isNetworkAvailable(VideoBook_Activity.this)){
                    // Looks up the group title by position in the sorted list, then the child text
                    // in that group's list. For example, the third child of the "Primary" group
                    // gives title "Primary" and pos "2".
                    setupRecyclerview(expandableListTitle.get(groupPosition), expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition).toString(),String.valueOf(childPosition));

                }
                else {
                    // Without a connection the recycler view is left as it was and only the alert
                    // appears.
                    Notify_Alerts.noInternet(VideoBook_Activity.this);

                }
                // False reports the click to the ExpandableListView as not handled.
                return false;
            }
        });

    }

    public void setupRecyclerview(String title, String title2,String pos) {
        recyclerView = findViewById(R.id.ncert_recyclerview);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single vertical column. The manager is rebuilt on
        // every click, even when the title matches no branch below; in that case the adapter stays
        // as it was.
        manager = new GridLayoutManager(VideoBook_Activity.this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Only the exact group titles "Pre Primary", "Primary" and "Secondary" fill the list, and
        // the match is case-sensitive. The last adapter argument names the stage in lower case.
        if (title.equals("Pre Primary")) {
            tv_title.setText("Pre Primary");
            tv_title2.setText(title2);

            Log.d("click","click1"+pos);


            // Clearing first keeps the indexed add calls at positions 0 to n-1 valid.
            list.clear();
            list.add(0, "English");
            list.add(1, "Hindi");
            list.add(2, "Math");
            list.add(3, "World Around Us");


            // The position argument is the child index joined to titleExtra, e.g. "1" and "X" give
            // "1X". With no "title" extra, titleExtra is null and the result is "1null".
            adapter = new Videobook_Adapter(this, list, title, title2,pos+titleExtra,"preprimary");
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);


        } else if (title.equals("Primary")) {
            // The heading text differs from the matched group title. The adapter still receives
            // the raw title, which picks its card colour.
            tv_title.setText("The Primary");
            tv_title2.setText(title2);
            Log.d("click","click2"+pos);


            // The Primary and Secondary branches add the same twelve subjects in the same order.
            list.clear();
            list.add(0, "Computer");
            list.add(1, "Drawing");
            list.add(2, "English");
            list.add(3, "EVS");
            list.add(4, "GK");
            list.add(5, "Grammer");
            list.add(6, "Hindi");
            list.add(7, "Math");
            list.add(8, "Science");
            list.add(9, "Social");
            list.add(10, "World Around Us");
            list.add(11, "Vyakaran");


            adapter = new Videobook_Adapter(this, list, title, title2,pos+titleExtra,"primary");
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);

        } else if (title.equals("Secondary")) {
            tv_title.setText("The Secondary");
            tv_title2.setText(title2);
            Log.d("click","click3"+pos);


            list.clear();
            list.add(0, "Computer");
            list.add(1, "Drawing");
            list.add(2, "English");
            list.add(3, "EVS");
            list.add(4, "GK");
            list.add(5, "Grammer");
            list.add(6, "Hindi");
            list.add(7, "Math");
            list.add(8, "Science");
            list.add(9, "Social");
            list.add(10, "World Around Us");
            list.add(11, "Vyakaran");


            adapter = new Videobook_Adapter(this, list, title, title2,pos+titleExtra,"secondary");
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);


        }
    }

    //----init Global toolbar
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // This TextView inside the toolbar carries the visible heading, because the toolbar's own
        // title is set to empty below.
        TextView title = toolbar.findViewById(R.id.title);

        // If any call here throws NullPointerException, the heading reads "Worksheet" and
        // titleExtra keeps its current value.
        try {
            // getStringExtra gives null when the extra is absent, so titleExtra may stay null.
            String s = getIntent().getStringExtra("title");

            title.setText("Video Book");
            titleExtra = s;
        } catch (NullPointerException e) {
            title.setText("Worksheet");
        }

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        //----init back button
        if (getSupportActionBar() != null) { // add back arrow to toolbar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
    }

    //----back event
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in initToolbar. It closes this screen, and the
        // item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
