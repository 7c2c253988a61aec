/*
 * Lists the video books for one subject in a two-column grid. onCreate opens the "user_details"
 * preferences and reads the subject from the launching intent. recyclerSetup then sets up the grid
 * and calls fetch_Workbook, which POSTs the standard and subject through a queue local to that
 * call. The standard comes from the intent when present, otherwise from the preferences. A reply
 * of "0", a parse failure or a network error shows the not-found text; a JSON array becomes
 * Workbook_Model entries shown by a Videobook_book_adapter.
 */
package com.quavilia.anix.LetsLearn.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.LetsLearn.Adapter.Videobook_book_adapter;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Workbook_Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Videobook_books_Activity extends AppCompatActivity {
    /**
     * Final, so fetch_Workbook clears and refills this one list.
     */
    private final List<Workbook_Model> list = new ArrayList<>();
    private RecyclerView recyclerView,recyclerView2;
    private RecyclerView.Adapter adapter;
    private RecyclerView.Adapter adapter2;
    private GridLayoutManager gridLayoutManager;
    private Activity activity;
    /**
     * Taken from the "subject" extra; getParams sends an empty string in its place when the extra
     * is missing.
     */
    String SUBJECT_NAME;
    LinearLayout loading;
    private TextView notFound;
    SharedPreferences sp;
    SharedPreferences.Editor ed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity =this;
        setContentView(R.layout.activity_videobook_books);
        // App-private preferences; getParams reads the saved "standard" from them when the intent
        // carries none.
        sp = getApplicationContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        ed = sp.edit();
        SUBJECT_NAME = getIntent().getStringExtra("subject");
        loading = findViewById(R.id.page_load);
        notFound = findViewById(R.id.booknotfound);
        initToolbar();
        recyclerSetup();
    }
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tv = toolbar.findViewById(R.id.title);
        // The custom title view shows a fixed heading; the subject from the intent is not
        // displayed on it.
        tv.setText("Video Sessions");
        toolbar.setTitle("subject");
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
        return super.onOptionsItemSelected(item);
    }
    public void recyclerSetup(){
        recyclerView = findViewById(R.id.workbook_recylerview);
        recyclerView.setHasFixedSize(true);
        // Span count 2 shows two books on each row.
        gridLayoutManager = new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        fetch_Workbook();
    }
    public void fetch_Workbook() {
        // Clearing first keeps a repeated fetch from appending duplicates.
        list.clear();
        // A local queue: nothing keeps a reference to it, and this screen never stops it.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://study-portal.example/login/android_api/model.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("response", response);
                        try {

                            // "0" means the server found no books
                            if (response.equals("0")) {
                                loading.setVisibility(View.GONE);
                                notFound.setVisibility(View.VISIBLE);
                            }
                            else {
                                // Any reply other than "0" must be a JSON array; other text throws
                                // and the catch shows the not-found text.
                                JSONArray getArray = new JSONArray(response);
                                Workbook_Model model;
                                JSONObject jsonObject;
                                for (int x = 0; x < getArray.length(); x++) {
                                    jsonObject = getArray.getJSONObject(x);
                                    // The first six arguments come from the reply by position; the
                                    // seventh is always an empty string. A missing key throws and
                                    // abandons the whole reply.
                                    model = new Workbook_Model(jsonObject.getString("id"),
                                            jsonObject.getString("category"),
                                            jsonObject.getString("standard"),
                                            jsonObject.getString("subject"),
                                            jsonObject.getString("name"),
                                            jsonObject.getString("source"),
                                            ""
                                    );
                                    list.add(model);
                                }
                                // An empty array "[]" still reaches here, hiding both the loading
                                // view and the not-found text over an empty grid.
                                adapter = new Videobook_book_adapter(activity, list);
                                loading.setVisibility(View.GONE);
                                notFound.setVisibility(View.GONE);
                                recyclerView.setAdapter(adapter);
                            }

                        } catch (JSONException e) {
                           e.printStackTrace();
                            Log.d("response", "error="+e);
                            loading.setVisibility(View.GONE);
                            notFound.setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this on the main thread for timeouts, connection failures
                        // and HTTP error statuses, once the single retry is used up.
                        loading.setVisibility(View.GONE);
                        notFound.setVisibility(View.VISIBLE);
                        Log.d("response", "errOR="+error);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley asks for these when it builds the POST body, so the intent and
                // preferences are read at that point rather than when the request is created.
                Map<String, String> params = new HashMap<String, String>();
                params.put("key", "fetch_videobook");
                // The LetsLive card's "standard" extra wins; else the saved one, or an empty
                // string.
                params.put("standard", getIntent().hasExtra("standard") ? getIntent().getStringExtra("standard") : sp.getString("standard",""));
                // A missing subject extra is sent as "" so that no parameter value is null.
                params.put("subject", SUBJECT_NAME == null ? "" : SUBJECT_NAME);
                return params;
            }
        };
        // 30000 ms for the first attempt and one retry; with backoff multiplier 1.0 the retry gets
        // 60000 ms, about 90 s in all before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    public void setup() {

        recyclerView2 = findViewById(R.id.workbook_recylerview);
        recyclerView2.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter2 = new Videobook_book_adapter(activity, list);
        recyclerView2.setAdapter(adapter2);
    }
}
