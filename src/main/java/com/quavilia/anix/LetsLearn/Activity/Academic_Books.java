/*
 * Shows a two-column grid of workbook entries fetched from a remote server, with a search box that
 * narrows the grid. onCreate reads the title, table and subject extras into static fields, sets up
 * the toolbar, then recyclerSetup configures the grid and starts fetch_Workbook. The POST response
 * is parsed into list and suggestionReader. Only after that does getSuggestion wire the search box
 * and the adapter get attached, so typing filters the adapter built from the latest response. The
 * saved age preference is sent as the standard.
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
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Adapter.Workbook_Adapter;
import com.quavilia.anix.ui.ActivityList.Model.Workbook_Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Academic_Books extends AppCompatActivity {
    private GridLayoutManager gridLayoutManager;
    private RecyclerView recyclerView;
    private Workbook_Adapter reader_adapter;
    AutoCompleteTextView actvReader;
    private final List<Workbook_Model> list = new ArrayList<>();
    List<String> suggestionReader = new ArrayList<>();
    LinearLayout loading;
    private TextView notFound;
    /**
     * Filled from the launching intent in onCreate; TITLE serves both as the toolbar text and as
     * the request's category parameter.
     */
    private static String TITLE, TABLE,SUBJECT;
    private Activity activity;
    SharedPreferences sp;
    SharedPreferences.Editor ed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_acdemic__books);
        // Only the age key of this preferences file is read here, and it becomes the request's
        // standard.
        sp = getApplicationContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        ed = sp.edit();
        loading=findViewById(R.id.page_load);
        notFound = findViewById(R.id.booknotfound);
        // Each of these is null when the launcher omitted the extra; of the three, only SUBJECT is
        // replaced by an empty string before sending.
        TITLE = getIntent().getStringExtra("title");
        TABLE = getIntent().getStringExtra("table");
        SUBJECT = getIntent().getStringExtra("subject");
        // Must follow the extras, because initToolbar puts TITLE into the title view.
        initToolbar();
        recyclerSetup();
    }


    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView = toolbar.findViewById(R.id.title);
        textView.setText(TITLE);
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

    public void recyclerSetup() {
        recyclerView = findViewById(R.id.workbook_recylerview);
        recyclerView.setHasFixedSize(true);
        // Two columns, vertical scrolling, not reversed.
        gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        fetch_Workbook();
    }

    public void fetch_Workbook() {
        // Emptied before each fetch so rows from an earlier response are not kept alongside the
        // new ones.
        list.clear();
        final String url = "https://study-portal.example/login/android_api/model.php";
        final RequestQueue rq = Volley.newRequestQueue(activity);

        // Volley delivers both listeners on the main thread, so they update views directly.
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", "Book View =" + response);
                try {
                    // The body must be a JSON array; an object or plain text throws JSONException
                    // and lands in the catch below.
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        Log.d("response", "list size=" + list.size());
                        // All seven keys are read as strings. One missing key in any element
                        // throws, so the catch shows the not-found view and no adapter is
                        // attached, even though earlier rows were already added to list.
                        Workbook_Model model = new Workbook_Model(
                                json.getString("id"),
                                json.getString("category"),
                                json.getString("standard"),
                                json.getString("subject"),
                                json.getString("name"),
                                json.getString("source"),
                                json.getString("book_activity")
                        );
                        list.add(model);
                        // Suggestions use each entry's name, so the drop-down offers the same
                        // titles the grid shows.
                        suggestionReader.add(i, json.getString("name"));
                    }
                    // The watcher set up here calls reader_adapter, which is assigned on the next
                    // line within this same callback, so no text event can reach it while it is
                    // still null.
                    getSuggestion();
                    reader_adapter = new Workbook_Adapter(activity, list,TABLE);
                    loading.setVisibility(View.GONE);
                    // An empty array also reaches here, which gives an empty grid with the
                    // not-found view hidden.
                    notFound.setVisibility(View.GONE);
                    recyclerView.setAdapter(reader_adapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("response", "errOR=" + e);
                    loading.setVisibility(View.GONE);
                    notFound.setVisibility(View.VISIBLE);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network failure, timeout and error status: the spinner is hidden,
                // not-found is shown, and list stays empty from the clear above.
                loading.setVisibility(View.GONE);
                notFound.setVisibility(View.VISIBLE);
                Log.d("response", "errOR=" + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("key", "fetch_workbook");
                params.put("standard",sp.getString("age",""));
                params.put("table", TABLE);
                params.put("category", TITLE);
                params.put("subject",SUBJECT == null ? "" : SUBJECT);
                return params;
            }
        };

        // Each attempt gets a 30 s initial timeout, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        rq.add(stringRequest);
    }

    public void getSuggestion(){
        ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.select_dialog_item, suggestionReader);
        actvReader = findViewById(R.id.autoCompleteTextViewreader);
        // Suggestions appear after one typed character.
        actvReader.setThreshold(1);
        actvReader.setAdapter(adapter1);
        actvReader.setTextColor(Color.RED);
        actvReader.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, re-runs the adapter's filter with the
                // full current text.
                reader_adapter.getFilter().filter(s.toString());
            }
        });
    }
}
