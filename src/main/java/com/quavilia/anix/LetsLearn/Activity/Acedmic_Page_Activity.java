/*
 * Lists the pages of one book in a two-column grid. onCreate reads the book id and name from the
 * launching intent and puts the name in the toolbar; recyclerSetup then sets up the grid and calls
 * fetch_Workbook. fetch_Workbook POSTs the id through a Volley queue kept in a field. The reply is
 * either "0", a JSON array of page objects, or a failure; each branch hides the loading view and
 * then shows either the not-found text or an Acedmic_Page_Adapter over the parsed list. onDestroy
 * stops that same queue, so fetch_Workbook must already have created it.
 */
package com.quavilia.anix.LetsLearn.Activity;

import android.app.Activity;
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
import com.quavilia.anix.LetsLearn.Adapter.Acedmic_Page_Adapter;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_Page_Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Acedmic_Page_Activity extends AppCompatActivity {
    /**
     * Final, so fetch_Workbook clears and refills this one list instead of replacing it.
     */
    private final List<Book_Page_Model> list = new ArrayList<>();
    /**
     * Static, so every instance of this screen shares these two values; each onCreate overwrites
     * them from its own intent before getParams reads book_id.
     */
    private static String book_id;
    private static String book_name;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private GridLayoutManager gridLayoutManager;
    private Activity activity;
    LinearLayout loading;
    private TextView notFound;
    /**
     * Created in fetch_Workbook and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity =this;
        setContentView(R.layout.activity_acedmic__page_);
        loading = findViewById(R.id.page_load);
        notFound = findViewById(R.id.booknotfound);
        book_id = getIntent().getStringExtra("id");
        book_name = getIntent().getStringExtra("name");
        // initToolbar reads book_name, so the extras must be read before this call.
        initToolbar();
        recyclerSetup();

    }
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tv = toolbar.findViewById(R.id.title);
        tv.setText(book_name);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Shows the up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up only closes this screen; the super call still runs and supplies the return value.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads would otherwise outlive the screen.
        requestQueue.stop();
    }
    public void recyclerSetup(){
        recyclerView = findViewById(R.id.workbook_recylerview);
        recyclerView.setHasFixedSize(true);
        // Span count 2 puts two pages on each row, with rows running top to bottom.
        gridLayoutManager = new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        fetch_Workbook();
    }
    public void fetch_Workbook() {
        // Empties the list so a repeated call does not append the pages a second time.
        list.clear();
        // Each call makes a new queue; the field keeps only the latest one, and that is the queue
        // onDestroy stops.
        requestQueue = Volley.newRequestQueue(activity);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://study-portal.example/login/android_api/model.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("response", book_id+"Book page View ="+response);
                        try {

                            // "0" means the server found no pages
                            if (response.equals("0")) {
                                loading.setVisibility(View.GONE);
                                notFound.setVisibility(View.VISIBLE);
                            }
                            else {
                                // Any reply other than "0" must be a JSON array; other text throws
                                // JSONException here and reaches the catch, which shows the
                                // not-found text.
                                JSONArray getArray = new JSONArray(response);
                                Book_Page_Model model;
                                JSONObject jsonObject;
                                for (int x = 0; x < getArray.length(); x++) {
                                    jsonObject = getArray.getJSONObject(x);
                                    // getString throws if a key is missing, so one incomplete
                                    // object abandons the whole reply; the arguments are
                                    // positional and must match the constructor's parameter order.
                                    model = new Book_Page_Model(jsonObject.getString("id"),
                                            jsonObject.getString("source1"),
                                            jsonObject.getString("traget_image_name"),
                                            jsonObject.getString("page_url"),
                                            jsonObject.getString("source2"),
                                            jsonObject.getString("source3"),
                                            jsonObject.getString("source4"),
                                            jsonObject.getString("source5")
                                    );
                                    list.add(model);
                                }
                                // An empty array "[]" also ends up here: the adapter gets an empty
                                // list, and both the loading view and the not-found text are
                                // hidden.
                                adapter = new Acedmic_Page_Adapter(activity, list);
                                loading.setVisibility(View.GONE);
                                notFound.setVisibility(View.GONE);
                                recyclerView.setAdapter(adapter);
                            }
                        }catch(JSONException e){
                            e.printStackTrace();
                            Log.d("response", "errOR="+e);
                            loading.setVisibility(View.GONE);
                            notFound.setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this on the main thread for timeouts, connection failures
                        // and HTTP error statuses, once the retry is used up.
                        loading.setVisibility(View.GONE);
                        notFound.setVisibility(View.VISIBLE);
                        Log.d("response", "errOR="+error);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("key", "fetch_page_list");
                params.put("id",book_id);
                return params;
            }
        };
        // Sets a 30000 ms timeout with one retry and a backoff multiplier of 1.0, so the retry
        // gets 30000 + 30000 × 1.0 = 60000 ms; an unresponsive server takes about 90 s to reach
        // the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

}
