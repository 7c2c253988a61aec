/*
 * Shows one stock category: a horizontal strip of subcategories and a two-column image grid, both
 * filled from a single POST to the stock API. The screen reads the Anistock_model left in
 * Transfer_model by the previous screen, and the intent extra "category" decides both the toolbar
 * title and which query is sent. Calls run in order: onCreate, initToolbar, intiView, then
 * recyclerSetup and volley, which run only when the network check passes. The included overlay
 * shows loading until the response arrives, then hides on success or switches to its close and
 * refresh panel on failure, while onDestroy stops the request queue.
 */
package com.quavilia.anix.Anistock.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.Anistock.Adapter.Anistock_Image_Adapter;
import com.quavilia.anix.Anistock.Adapter.Anistock_SubCategory_Adapter;
import com.quavilia.anix.Anistock.Model.Anistock_model;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.CheckConnection;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;
import com.quavilia.anix.ui.Alerts.Notify_Alerts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnistockCategoryActivity extends AppCompatActivity {
    private Activity activity;
    private RecyclerView recyclerView,imageRecyclerview;
    Anistock_SubCategory_Adapter adapter;
    Anistock_Image_Adapter imageAdapter;
    /**
     * Read once, when the activity is constructed, from the static holder in Transfer_model; the
     * launching screen has to set it first, because initToolbar and getParams call its getters
     * without a null check.
     */
    Anistock_model saveModel= Transfer_model.getAnistock_model();
    /**
     * Subcategory rows fed to Anistock_SubCategory_Adapter; volley clears it before each request.
     */
    List<Anistock_model> list=new ArrayList<>();
    /**
     * Image rows fed to Anistock_Image_Adapter, filled from the "ani_image" array of the same
     * response.
     */
    List<Anistock_model> imageList=new ArrayList<>();
    View layout;
    private RelativeLayout loadLayout,closeLayout;
    TextView  refreshBtn,closeBtn;
    GridLayoutManager gridLayoutManager,imageManager;
    /**
     * Kept as a field so onDestroy can stop it; stays null when the screen opened offline and
     * volley never ran.
     */
    RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        setContentView(R.layout.activity_anistock_category);
        initToolbar();
        intiView();
    }

    @Override
    protected void onDestroy() {
        // The request queue's dispatcher threads end with the screen.
        if (queue != null) queue.stop();
        super.onDestroy();
    }
    private void initToolbar() {
        Toolbar toolbar =  findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        // Objects.equals treats a missing extra (null) as "not more", so such launches use the
        // model's name as the title. The same test in getParams keeps the title and the query in
        // step.
        if (Objects.equals(getIntent().getStringExtra("category"), "more")) {
            title.setText(saveModel.getCategory_name());
        } else {
            title.setText(saveModel.getName());
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the call still falls through to super for
        // every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Wires the overlay buttons before any request, so close and refresh work even if loading
     * fails.
     */
    public void intiView() {
        layout = findViewById(R.id.include_layout);
        loadLayout = layout.findViewById(R.id.loadingLayout);
        closeLayout = layout.findViewById(R.id.closeLayout);
        closeBtn = layout.findViewById(R.id.close);
        refreshBtn = layout.findViewById(R.id.refresh);
        // Refresh does not re-send the request: it opens the home screen afresh and closes this
        // one.
        refreshBtn.setOnClickListener(v -> {
            startActivity(new Intent(activity,Anistock_Home_Activity.class));
            finish();
        });
        closeBtn.setOnClickListener(v -> {
            finish();
        });
        // When offline, recyclerSetup is skipped, so both RecyclerViews keep no layout manager or
        // adapter and only the no-internet alert is shown.
        if (CheckConnection.isNetworkAvailable(activity)) {
            recyclerSetup();
        } else {
            Notify_Alerts.noInternet(activity);
        }
    }

    public void recyclerSetup() {
        recyclerView=findViewById(R.id.recyclerview);
        imageRecyclerview=findViewById(R.id.recyclerviewimage);
        recyclerView.setHasFixedSize(true);
        imageRecyclerview.setHasFixedSize(true);
        // Span count 1 with HORIZONTAL orientation gives a single row that scrolls sideways; the
        // image grid below uses two columns that scroll vertically.
        gridLayoutManager=new GridLayoutManager(activity,1,GridLayoutManager.HORIZONTAL,false);
        imageManager=new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        imageRecyclerview.setLayoutManager(imageManager);
        volley();
    }

    public void volley() {
        // Emptied so that a repeated call does not append a second copy of the subcategories.
        list.clear();

        queue = Volley.newRequestQueue(activity);
        String URL = "https://service.example/stock/api/model.php";

        // Volley delivers this callback on the main thread, which is why the views can be updated
        // directly inside it.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, response -> {
            Log.d("response", "Book View =" + response);

            // The two arrays are parsed in separate try blocks. If "subcategory" is missing, the
            // close panel appears, but the second block still runs and, if "ani_image" parses,
            // hides the overlay again and shows whatever subcategories were added before the
            // failure.
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jArray = jsonObject.getJSONArray("subcategory");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jObj = jArray.getJSONObject(i);
                    Anistock_model model = new Anistock_model(
                            jObj.getString("sub_category_id"),
                            jObj.getString("name"),
                            jObj.getString("category_id"),""
                    );
                    list.add(model);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("response", "errOR=" + e);
                loadLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.VISIBLE);
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jArray = jsonObject.getJSONArray("ani_image");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jObj = jArray.getJSONObject(i);
                    Anistock_model model = new Anistock_model(
                            jObj.getString("image_id"),
                            jObj.getString("sub_category_id"),
                            jObj.getString("name"),
                            jObj.getString("image"),
                            jObj.getString("date"),
                            jObj.getString("subcategory_name"),
                            jObj.getString("category_name"),
                            jObj.getString("tags"),
                            jObj.getString("publisher_name"),
                            jObj.getString("description")
                    );
                    imageList.add(model);

                }
                // Both adapters are created only after the image array has parsed, so a failed
                // image parse leaves both lists empty on screen, even when the subcategories
                // parsed.
                adapter=new Anistock_SubCategory_Adapter(activity,list);
                recyclerView.setAdapter(adapter);

                imageAdapter=new Anistock_Image_Adapter(activity,imageList);
                imageRecyclerview.setAdapter(imageAdapter);
                loadLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.GONE);
                // Hiding the whole included layout removes the overlay so it no longer covers the
                // lists.
                layout.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("response", "errOR=" + e);
                loadLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.VISIBLE);
            }
        }, error -> {
            // Runs on a network failure, a server error, or when the timeout and retry below are
            // used up.
            loadLayout.setVisibility(View.GONE);
            closeLayout.setVisibility(View.VISIBLE);
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String >();
                if (Objects.equals(getIntent().getStringExtra("category"), "more")) {
                    params.put("key", "fetch_category_image_list");
                    params.put("category_name", saveModel.getCategory_name());
                } else {
                    params.put("key", "fetch_category_filter_image");
                    params.put("category_id", saveModel.getCategory_id());
                    params.put("category_name", saveModel.getName());
                }
                return params;
            }
        };
        // 30000 ms timeout with one retry and multiplier 1.0. The library grows the timeout by
        // timeout × multiplier, so the retry waits 60000 ms, and an error can take about 90 s to
        // arrive.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        queue.add(stringRequest);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.app_bar_search);
        // The cast expects menu_main to declare a SearchView as the action view of app_bar_search.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
