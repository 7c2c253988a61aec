/*
 * Loads the worksheets of one subject from a server with a form POST, turns the JSON reply into
 * Worksheet_model items and a list of distinct topic ids, and shows them in a two-column grid
 * under a topic spinner. The network check in onCreate decides whether the request is made at all.
 * Every outcome of the request (success, a "0" reply, bad JSON or a network error) hides the
 * loading view and sets whether the not-found text shows. The item list is shared with the grid's
 * adapter, and topicSetup runs only after that adapter exists, because the spinner's listener
 * filters through it.
 */
package com.quavilia.anix.Worksheets.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.R;
import com.quavilia.anix.Worksheets.Adapter.Worksheet_topic_adapter;
import com.quavilia.anix.Worksheets.Model.Worksheet_model;
import com.quavilia.anix.ui.ActivityList.Model.CheckConnection;
import com.quavilia.anix.ui.Alerts.Notify_Alerts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The worksheets of the subject in the "subject" extra, two per row. The topic spinner ("All Topics"
 * and each topic of the list) filters the grid through Worksheet_topic_adapter.
 */
public class Worksheet_Activity extends AppCompatActivity {
    /**
     * The same list object is handed to Worksheet_topic_adapter, and fetch_Worksheet clears and
     * refills it on each call.
     */
    private final List<Worksheet_model> list = new ArrayList<>();
    /**
     * Backs the spinner, so a spinner position is a direct index here; after a parsed reply, index
     * 0 is "All Topics" and the rest are topic ids in first-seen order.
     */
    private final List<String> topic_list = new ArrayList<>();
    String TITLE, SUBJECT_NAME;
    LinearLayout loading;
    TextView notFound;
    Spinner topicSpinner;
    RecyclerView recyclerView;
    Worksheet_topic_adapter adapter;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worksheet_);
        activity = this;

        // Both extras are read before initToolbar and the request use them; a missing extra leaves
        // the field null.
        TITLE = getIntent().getStringExtra("title");
        SUBJECT_NAME = getIntent().getStringExtra("subject");
        loading = findViewById(R.id.page_load);
        notFound = findViewById(R.id.booknotfound);
        topicSpinner = findViewById(R.id.topic_spinner);

        initToolbar();
        recyclerView = findViewById(R.id.worksheet_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));

        // Without a network only the alert and the not-found text are shown.
        if (CheckConnection.isNetworkAvailable(activity)) {
            fetch_Worksheet();
        } else {
            loading.setVisibility(View.GONE);
            notFound.setVisibility(View.VISIBLE);
            Notify_Alerts.noInternet(activity);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText(TITLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The up arrow shown here comes back as android.R.id.home in onOptionsItemSelected,
            // which finishes the activity.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void fetch_Worksheet() {
        list.clear();
        // A new request queue is created on every call.
        RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://worksheets.example/login/android_api/model.php", response -> {
            Log.d("response", "Worksheet =" + response);
            try {
                // "0" means the server found no worksheets
                if (response.equals("0")) {
                    loading.setVisibility(View.GONE);
                    notFound.setVisibility(View.VISIBLE);
                } else {
                    // Any other body must be a JSON array; plain text or an object throws
                    // JSONException and ends in the catch, which shows the not-found text.
                    JSONArray jsonArray = new JSONArray(response);
                    topic_list.clear();
                    topic_list.add("All Topics");
                    for (int x = 0; x < jsonArray.length(); x++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(x);
                        // All three keys are required: if any object lacks one, the parse throws
                        // and the whole reply goes to the catch.
                        Worksheet_model model = new Worksheet_model(jsonObject.getString("page_name"),
                                jsonObject.getString("page_image"),
                                jsonObject.getString("page_topic_id"));
                        list.add(model);
                        // Keeps each topic id once, in first-seen order: ids "3", "5", "3" give
                        // ["All Topics", "3", "5"].
                        if (!topic_list.contains(model.getPage_topic_id())) {
                            topic_list.add(model.getPage_topic_id());
                        }
                    }
                    // The adapter must exist before topicSetup, because the spinner's listener
                    // calls adapter.getFilter().
                    adapter = new Worksheet_topic_adapter(activity, list);
                    recyclerView.setAdapter(adapter);
                    topicSetup();
                    loading.setVisibility(View.GONE);
                    notFound.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                Log.d("response", "errOR=" + e);
                loading.setVisibility(View.GONE);
                notFound.setVisibility(View.VISIBLE);
            }
        }, error -> {
            loading.setVisibility(View.GONE);
            notFound.setVisibility(View.VISIBLE);
            Log.d("response", "errOR=" + error);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Sent as form fields in the POST body: the action name and the subject taken from
                // the intent.
                params.put("key", "fetch_worksheet");
                params.put("subject", SUBJECT_NAME);
                return params;
            }
        };
        // A 30 s timeout, one retry and a multiplier of 1.0. Volley adds timeout × multiplier on
        // each retry, so the second try waits 60 s before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        queue.add(stringRequest);
    }

    /**
     * The chosen topic goes to the adapter's filter; "All Topics" shows every sheet again.
     */
    public void topicSetup() {
        ArrayAdapter<String> topicAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, topic_list);
        topicAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        topicSpinner.setAdapter(topicAdapter);
        topicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Passes the chosen string itself, either "All Topics" or a topic id. A Spinner
                // also reports its first selection once the adapter is set, so the filter first
                // runs with position 0.
                adapter.getFilter().filter(topic_list.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
