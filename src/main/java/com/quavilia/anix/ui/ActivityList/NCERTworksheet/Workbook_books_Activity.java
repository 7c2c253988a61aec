/*
 * Lists workbooks or interactive books in a two-column grid after fetching them from a server by
 * POST. onCreate stores the intent's title, table and subject in static fields and sets up the
 * toolbar. recyclerSetup then creates the grid and calls fetch_Workbook. Volley builds the request
 * parameters from those static fields and the saved age preference when it sends the request. The
 * response handler turns a JSON array into models for Workbook_Adapter, or shows the not-found
 * view; the loading and not-found views are switched only from the response and error callbacks.
 */
package com.quavilia.anix.ui.ActivityList.NCERTworksheet;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Adapter.Workbook_Adapter;
import com.quavilia.anix.ui.ActivityList.Model.Workbook_Model;
import com.quavilia.anix.ui.ActivityList.Model.Workbook_Transfer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Workbook_books_Activity extends AppCompatActivity {
    private final List<Workbook_Model> list = new ArrayList<>();
    /**
     * These three fields are static, so every instance shares them and each onCreate overwrites
     * them; getParams reads whatever values they hold when the request is sent.
     */
    private static String TITLE;
    private static String TABLE;
    private static String SUBJECT_NAME ="";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    LinearLayout loading;
    private final Workbook_Transfer workbook_transfer = new Workbook_Transfer();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private GridLayoutManager gridLayoutManager;
    private TextView notFound;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_workbook_books);

        // The "user_details" preferences supply the "age" value that is sent as the standard
        // parameter.
        sharedPreferences = getApplicationContext().getSharedPreferences("user_details", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        loading = findViewById(R.id.page_load);
        notFound = findViewById(R.id.booknotfound);

        TITLE = getIntent().getStringExtra("title");
        TABLE = getIntent().getStringExtra("table");

        // A missing subject extra becomes an empty string rather than null, so the subject
        // parameter is never null.
        if(getIntent().getStringExtra("subject")!=null) {
            SUBJECT_NAME = getIntent().getStringExtra("subject");
        } else SUBJECT_NAME = "";

        initToolbar();
        recyclerSetup();
    }

    private void initToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title;
        title = toolbar.findViewById(R.id.title);
        title.setText(TITLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity, and the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void recyclerSetup(){
        recyclerView = findViewById(R.id.workbook_recylerview);
        recyclerView.setHasFixedSize(true);
        // Two columns, scrolling vertically, not reversed.
        gridLayoutManager = new GridLayoutManager(activity,2,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        fetch_Workbook();
    }

    public void fetch_Workbook(){
        // The list is emptied before the request and refilled only when a response arrives, so a
        // repeated fetch does not append to old entries.
        list.clear();
        // Each call creates its own request queue.
        RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://service.example/login/android_api/model.php"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("response", "Book Page ="+response);
                try {

                    // "0" means the server found no books
                    if(response.equals("0")){
                        loading.setVisibility(View.GONE);
                        notFound.setVisibility(View.VISIBLE);
                    }else {

                        // A reply other than "0" must be a JSON array of objects, each carrying
                        // id, category, standard, subject, name, source and book_activity strings.
                        // A missing key, or a reply that is not an array, throws JSONException.
                        JSONArray jsonArray = new JSONArray(response);
                        for (int x = 0; x < jsonArray.length(); x++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(x);

                            Log.d("response", "list size="+list.size());

                            list.add(new Workbook_Model(jsonObject.getString("id"),
                                    jsonObject.getString("category"),
                                    jsonObject.getString("standard"),
                                    jsonObject.getString("subject"),
                                    jsonObject.getString("name"),
                                    jsonObject.getString("source"),
                                    jsonObject.getString("book_activity")));

                        }
                        // The adapter is built once, after all rows are added, and also receives
                        // TABLE.
                        adapter = new Workbook_Adapter(activity,list,TABLE);
                        loading.setVisibility(View.GONE);
                        notFound.setVisibility(View.GONE);
                        recyclerView.setAdapter(adapter);

                    }

                } catch (JSONException e) {
                    // A parse failure part way through leaves the earlier rows in the list but
                    // sets no adapter, and shows the not-found view just as an empty result does.
                    e.printStackTrace();
                    Log.d("response","errOR="+e);
                    loading.setVisibility(View.GONE);
                    notFound.setVisibility(View.VISIBLE);

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors, including a timeout, end in the same not-found state
                // as an empty result.
                loading.setVisibility(View.GONE);
                notFound.setVisibility(View.VISIBLE);
                Log.d("response","errOR="+error);
            }
        })
        {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();

                // TABLE must have come from the launching intent by the time Volley builds the
                // body. The two branches send the same fields and differ only in the key value.
                if(TABLE.equals("interactive_book")) {
                    Log.d("response", TABLE + "\n" + TITLE + "\n" + SUBJECT_NAME);
                    params.put("key", "fetch_interactive");
                    // With no saved age, the standard is sent as an empty string.
                    params.put("standard", sharedPreferences.getString("age", ""));
                    params.put("table", TABLE);
                    params.put("category", TITLE);
                    params.put("subject", SUBJECT_NAME);
                }else {
                    params.put("key", "fetch_workbook");
                    params.put("standard", sharedPreferences.getString("age", ""));
                    params.put("table", TABLE);
                    params.put("category", TITLE);
                    params.put("subject", SUBJECT_NAME);
                }
                return params;
            }
        };

        // The socket timeout is 30000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);

    }

}
