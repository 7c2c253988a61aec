/*
 * Shows one subject's books as a single-column list fetched from a server. onCreate reads the
 * extras, wires the toolbar and the shared panel, and setupRecyclerview sets the layout manager
 * and calls volley. volley posts key, table and subject, parses the JSON array into list and
 * installs a fresh LearnPracticeAdapter. It switches the included panel between loading, not-found
 * with refresh and close, and hidden. Refresh reruns volley, so it may be called any number of
 * times.
 */
package com.quavilia.anix.LetsLearn.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.LetsLearn.Adapter.LearnPracticeAdapter;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Learn & Practice books of one subject, one per row. Started by the subject picker with extras
 * title, table and subject; a row opens LearnPracticePagesActivity.
 */
public class LearnPracticeActivity extends AppCompatActivity {
    Activity activity;
    List<Book_model> list = new ArrayList<>();
    LearnPracticeAdapter adapter;
    RecyclerView recyclerView;
    View layout;
    RelativeLayout loadLayout, closeLayout;
    TextView refreshBtn, closeBtn;
    /**
     * Set from the intent before any reader runs; initToolbar reads TITLE and getParams reads
     * TABLE and SUBJECT. A missing extra leaves null.
     */
    String TITLE, TABLE, SUBJECT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_practice);
        activity = this;
        TITLE = getIntent().getStringExtra("title");
        TABLE = getIntent().getStringExtra("table");
        SUBJECT = getIntent().getStringExtra("subject");
        initToolbar();
        // intiView runs before setupRecyclerview, so the panel fields are set before volley's
        // callbacks change their visibility.
        intiView();
        setupRecyclerview();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText(TITLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The home arrow finishes the screen and still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    public void intiView() {
        layout = findViewById(R.id.include_layout);
        loadLayout = layout.findViewById(R.id.loadingLayout);
        closeLayout = layout.findViewById(R.id.closeLayout);
        closeBtn = layout.findViewById(R.id.close);
        refreshBtn = layout.findViewById(R.id.refresh);
        // Refresh asks the server again; close leaves the screen.
        refreshBtn.setOnClickListener(v -> {
            closeLayout.setVisibility(View.GONE);
            loadLayout.setVisibility(View.VISIBLE);
            volley();
        });
        closeBtn.setOnClickListener(v -> finish());
    }

    public void setupRecyclerview() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // A grid with span 1 is a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        volley();
    }

    public void volley() {
        // Cleared first so a refresh does not append to the previous result; on success the
        // adapter is recreated rather than notified.
        list.clear();
        RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://study-portal.example/login/android_api/model.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("response", "Learn Practice =" + response);
                        try {
                            // "0" (no books) is not an array and ends in the catch, like a bad body.
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                // Every key is read with getString, so one missing field in any
                                // object throws. The whole response then falls to the catch and
                                // shows the not-found panel, even if earlier books parsed.
                                list.add(new Book_model(
                                        json.getString("book_id"),
                                        json.getString("publisher_id"),
                                        json.getString("book_name"),
                                        json.getString("int_page"),
                                        json.getString("activity"),
                                        json.getString("description"),
                                        json.getString("book_image"),
                                        json.getString("standard"),
                                        json.getString("subject"),
                                        json.getString("board"),
                                        json.getString("language"),
                                        json.getString("book_type"),
                                        json.getString("isbn_no"),
                                        json.getString("ar_url"),
                                        json.getString("update_status")));
                            }
                            adapter = new LearnPracticeAdapter(activity, list);
                            recyclerView.setAdapter(adapter);
                            loadLayout.setVisibility(View.GONE);
                            // An empty array shows the not-found panel too.
                            if (list.isEmpty()) {
                                closeLayout.setVisibility(View.VISIBLE);
                            } else {
                                // Hiding the whole included layout removes the panel once books
                                // are present.
                                layout.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadLayout.setVisibility(View.GONE);
                            closeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures, timeouts and error status codes all end here and show
                        // the refresh panel.
                        Log.d("response", "errOR=" + error);
                        loadLayout.setVisibility(View.GONE);
                        closeLayout.setVisibility(View.VISIBLE);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as form fields of the POST body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("key", "fetch_book_subject_filter");
                params.put("table", TABLE);
                params.put("subject", SUBJECT);
                return params;
            }
        };
        // The first timeout is 30 000 ms, with one retry. Volley adds the timeout times the
        // multiplier 1.0, so the retry waits up to 60 000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        queue.add(stringRequest);
    }
}
