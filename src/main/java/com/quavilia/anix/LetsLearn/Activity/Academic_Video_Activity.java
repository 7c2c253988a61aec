/*
 * Lists books for one subject in a two-column grid, fetched by POST from a remote server, with a
 * search box that filters them. onCreate sets up the toolbar, opens the user preferences, reads
 * the subject extra and calls acedmic_setup, which configures the grid and starts volley. The
 * response is parsed into Book_model rows and name suggestions, and the row count is saved to
 * preferences. The search box is then wired and a new adapter attached. The request queue is kept
 * in a field so that onDestroy can stop it.
 */
package com.quavilia.anix.LetsLearn.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.LetsLearn.Adapter.Acedmic_adapter;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Academic_Video_Activity extends AppCompatActivity {
    /**
     * Reassigned for each parsed row; the initial empty instance is never added to acedmic_list.
     */
    Book_model model = new Book_model();
    GridLayoutManager acedmic_manager;
    Acedmic_adapter acedmic_adapter;
    List<Book_model> acedmic_list = new ArrayList<>();
    RecyclerView acedmic_recycler;
    SharedPreferences sp;
    SharedPreferences.Editor ed;
    AutoCompleteTextView actvVideo;
    LinearLayout loading;
    TextView notFound;
    List<String> suggestionVideo = new ArrayList<>();
    Activity activity;
    /**
     * Assigned in volley, which onCreate reaches through acedmic_setup, so it is set by the time
     * onDestroy stops it.
     */
    RequestQueue rq;

    /**
     * Read from the intent's subject extra and sent unchanged as the request's subject.
     */
    private static String SUBJECT_NAME;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic__video_);
        activity = this;
        // The toolbar text is a fixed string, so this call does not depend on the extras read
        // below it.
        initToolbar();
        sp = getApplicationContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        ed = sp.edit();
        SUBJECT_NAME = getIntent().getStringExtra("subject");
        loading = findViewById(R.id.page_load);
        notFound = findViewById(R.id.booknotfound);

        acedmic_setup();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads would otherwise outlive the screen.
        rq.stop();
    }


    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView = toolbar.findViewById(R.id.title);
        textView.setText("Academic Video");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }


    public void acedmic_setup() {
        // Two columns, vertical scrolling, not reversed, matching the other grids.
        acedmic_recycler = findViewById(R.id.workbook_video);
        acedmic_recycler.setHasFixedSize(true);
        acedmic_manager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        acedmic_recycler.setLayoutManager(acedmic_manager);
        volley();
    }






    public void volley() {
        acedmic_list.clear();

        final String url = "https://study-portal.example/login/android_api/model.php";
        rq = Volley.newRequestQueue(activity);

        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", "Book View =" + response);
                try {
                    // The body must be a JSON array; anything else throws JSONException and lands
                    // in the catch below.
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        // All fifteen keys are read as strings. One missing key in any element
                        // throws, so the catch shows not-found and no adapter is attached.
                        model = new Book_model(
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
                                json.getString("update_status")
                        );
                        // add(i, ...) puts each book_name at the same index as its row in
                        // acedmic_list.
                        suggestionVideo.add(i, json.getString("book_name"));
                        acedmic_list.add(model);
                        // Runs on every iteration but takes effect on the first; with zero rows
                        // the loop never runs, and the empty check below hides the spinner
                        // instead.
                        loading.setVisibility(View.GONE);
                    }
                    getSuggestionVideo();
                    // Stores how many rows this response produced under "size" in user_details,
                    // for example 0 for an empty array or 3 for three rows.
                    ed.putInt("size", acedmic_list.size());
                    ed.apply();
                    ed.commit();
                    // For an empty array, not-found is shown and an empty adapter is still
                    // attached below.
                    if (acedmic_list.size() < 1) {
                        notFound.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);
                    }
                    acedmic_adapter = new Acedmic_adapter(activity, acedmic_list);
                    // Attached only after the suggestions are wired, within the same callback.
                    acedmic_recycler.setAdapter(acedmic_adapter);
                    acedmic_adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("response", "errOR=" + e);
                    notFound.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network failure, timeout and error status: the grid gets no adapter and
                // not-found is shown.
                notFound.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Form-encoded POST body: key selects the server action and subject narrows the
                // rows.
                Map<String, String> params = new HashMap<>();
                params.put("key", "fetch_book_subject_filter");
                params.put("subject", SUBJECT_NAME);
                return params;
            }
        };

        // Each attempt gets a 30 s initial timeout, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        rq.add(stringRequest);
    }

    /**
     * Called from onResponse just before acedmic_adapter is assigned in the same callback, so the
     * watcher cannot fire while that field is still null.
     */
    public void getSuggestionVideo() {
        ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.select_dialog_item, suggestionVideo);

        actvVideo = findViewById(R.id.autoCompleteTextView);
        // Suggestions appear after one typed character.
        actvVideo.setThreshold(1);
        actvVideo.setAdapter(adapter1);
        actvVideo.setTextColor(Color.RED);
        actvVideo.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                // Every edit, including an empty box, re-runs the adapter's filter with the full
                // current text.
                acedmic_adapter.getFilter().filter(s.toString());
            }
        });
    }


}
