/*
 * Shows the pages of one book in a two-column grid, fetched by a form POST to the server, and lets
 * the user narrow the grid by typing a page name. onCreate reads the book id, name and table from
 * the launching intent, titles the toolbar, then recyclerSetup builds the grid and calls
 * fetch_Workbook. On a parsed response the page list and the name suggestions are filled, the
 * adapter is created and set, and only then does getSuggestion wire the search box to that
 * adapter's filter. A network error or unparsable response hides the loading view and shows the
 * not-found view instead.
 */
package com.quavilia.anix.LetsLearn.Activity;

import android.app.Activity;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Adapter.Workbook_Page_Adapter;
import com.quavilia.anix.ui.ActivityList.Model.Workbook_Page_Model;
import com.quavilia.anix.ui.ActivityList.Model.Workbook_Transfer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Workbook_Page_Activity extends AppCompatActivity {
    /**
     * Rows shown by the grid; emptied at the start of each fetch and refilled in onResponse.
     */
    private final List<Workbook_Page_Model> list = new ArrayList<>();
    private final Workbook_Transfer workbook_transfer = new Workbook_Transfer();
    /**
     * Being static, these two hold the values from whichever instance of this activity ran
     * onCreate last, and getParams reads book_id when the request is sent.
     */
    private static String book_id;
    private static String book_name;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private Activity activity;
    LinearLayout loading;
    private TextView notFound;
    AutoCompleteTextView actv;
    /**
     * Expected to be "workbook" or "interactive_book"; getParams maps it to the server's page
     * table, and calls equals on it, so the launching intent must carry a "table" extra.
     */
    String TABLE;
    /**
     * Stays null until the first successful response; the search box's watcher dereferences it,
     * which is why getSuggestion is only called after it is assigned.
     */
    private Workbook_Page_Adapter adapter;
    List<String> suggestion =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = Workbook_Page_Activity.this;
        setContentView(R.layout.activity_workbook__page_);
        loading = findViewById(R.id.page_load);
        notFound = findViewById(R.id.booknotfound);
        // The extras are read before initToolbar and recyclerSetup because the toolbar title needs
        // book_name and the request needs book_id and TABLE.
        book_id = getIntent().getStringExtra("id");
        book_name = getIntent().getStringExtra("name");
        TABLE = getIntent().getStringExtra("table");
        initToolbar();
        recyclerSetup();
    }


    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mtitle = toolbar.findViewById(R.id.title);
        mtitle.setText(book_name);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in initToolbar arrives as android.R.id.home and just closes this
        // screen.
        if (id == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void recyclerSetup() {
        recyclerView = findViewById(R.id.workbook_recylerview);
        recyclerView.setHasFixedSize(true);

        gridLayoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        fetch_Workbook();
    }

    public void fetch_Workbook() {

        // Clearing first keeps a repeated fetch from appending a second copy of every page.
        list.clear();
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://edu-portal.example/login/android_api/model.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", "Book Intractive =" + response);

                try {
                    // The body must be a JSON array of page objects; if any object lacks one of
                    // the five keys, getString throws, the loop stops, and the catch shows
                    // not-found without setting an adapter.
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        Log.d("response", "list size=" + list.size());

                        Workbook_Page_Model model = new Workbook_Page_Model(jsonObject.getString("page_id"),
                                jsonObject.getString("name"),
                                jsonObject.getString("source"),
                                jsonObject.getString("book_id"),
                                jsonObject.getString("page_image"));

                        list.add(model);
                        suggestion.add(jsonObject.getString("name"));


                    }

                    // The adapter is built once, after the loop, so it receives the complete list.
                    adapter = new Workbook_Page_Adapter(activity, list);
                    loading.setVisibility(View.GONE);
                    notFound.setVisibility(View.GONE);
                    recyclerView.setAdapter(adapter);
                    // Must follow the adapter assignment above, because the text watcher installed
                    // there calls this.adapter.getFilter().
                    getSuggestion();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("response", "errOR=" + e);
                    loading.setVisibility(View.GONE);
                    notFound.setVisibility(View.VISIBLE);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                loading.setVisibility(View.GONE);
                notFound.setVisibility(View.VISIBLE);
                Log.d("response", "errOR=" + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> param = new HashMap<>();
                param.put("key", "fetch_workbook_page");
                param.put("book_id", book_id);
                Log.d("response", "Book_id " + book_id);
                // "workbook" sends table "workbook_page" and "interactive_book" sends
                // "interactive_book_page"; any other value sends no table key at all.
                if (TABLE.equals("workbook")) {
                    param.put("table", "workbook_page");
                } else if (TABLE.equals("interactive_book")) {
                    param.put("table", "interactive_book_page");
                }
                return param;
            }
        };
            // 30 000 ms timeout, one retry, backoff multiplier 1.0: in Volley the retry's timeout
            // grows by timeout times multiplier, so the first try waits 30 s and the retry 30 + 30
            // × 1.0 = 60 s.
            request.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0F));

        requestQueue.add(request);
    }
    public void getSuggestion(){
        // This local adapter only feeds the dropdown with page names in response order; it shadows
        // the grid adapter field.
        ArrayAdapter adapter =new ArrayAdapter(this, android.R.layout.select_dialog_item,suggestion);
         actv = findViewById(R.id.autoCompleteTextView);
        actv.setThreshold(1);//will start working from first character
        actv.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView

        actv.setTextColor(Color.RED);

        actv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit also filters the grid through the page adapter's own filter, so the
                // grid narrows as the user types, independent of the dropdown.
                Workbook_Page_Activity.this.adapter.getFilter().filter(s.toString());
            }
        });
    }

}
