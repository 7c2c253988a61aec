/*
 * Builds the gallery home screen from one POST request that returns both a category strip and a
 * grid of images. intiView finds the loading overlay views and checks the network; if it is
 * available, recyclerSetup attaches a one-row horizontal layout to the category list and a
 * two-column staggered layout to the image list, then calls volley. The response is parsed in two
 * passes, "category" into list and "ani_image" into imageList, and adapters are attached only
 * after both arrays parse. Refresh starts a new instance of this same screen, so a failed load can
 * be retried from scratch.
 */
package com.quavilia.anix.Anistock.Activity;

import android.annotation.SuppressLint;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.Anistock.Adapter.Anistock_Category_Adapter;
import com.quavilia.anix.Anistock.Adapter.Anistock_Image_Adapter;
import com.quavilia.anix.Anistock.Model.Anistock_model;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.CheckConnection;
import com.quavilia.anix.ui.Alerts.Notify_Alerts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Anistock_Home_Activity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Reassigned for every category entry while parsing, so after a response it holds the last
     * category in the array.
     */
    Anistock_model model = new Anistock_model();
    /**
     * Category models for the horizontal strip; volley() clears it before each request.
     */
    List<Anistock_model> list = new ArrayList<>();

    /**
     * Image models for the staggered grid, filled from the "ani_image" array.
     */
    List<Anistock_model> imageList = new ArrayList<>();
    Anistock_Category_Adapter adapter;
    Anistock_Image_Adapter imageAdapter;
    GridLayoutManager imageManager;

    private RecyclerView imageRecyclerview;

    //loading variable
    View layout;
    TextView closeBtn, refreshBtn;
    /**
     * Parts of the included loading overlay: success hides it entirely, while failure hides
     * loadLayout and shows closeLayout.
     */
    private RelativeLayout loadLayout, closeLayout;

    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        setContentView(R.layout.activity_anistock_home);

        initToolbar();
        intiView();




    }

    private void initToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleTxt = toolbar.findViewById(R.id.title);
        titleTxt.setText("Anistock Gallery");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void intiView() {
        layout = findViewById(R.id.include_layout);
        loadLayout = layout.findViewById(R.id.loadingLayout);
        closeLayout = layout.findViewById(R.id.closeLayout);
        closeBtn = layout.findViewById(R.id.close);
        refreshBtn = layout.findViewById(R.id.refresh);

        // Starting a fresh copy of this activity and finishing the current one repeats the whole
        // load, including the network check.
        refreshBtn.setOnClickListener(view -> {
            startActivity(new Intent(activity, Anistock_Home_Activity.class));
            finish();
        });

        closeBtn.setOnClickListener(view -> finish());
        // With no connection, neither list gets a layout manager or a request, and the alert is
        // shown instead.
        if (CheckConnection.isNetworkAvailable(activity)) {
            recyclerSetup();
        } else {
           Notify_Alerts.noInternet(activity);
        }

    }



    public void recyclerSetup() {



        // Both views must be found here before volley(), because the response callback sets
        // adapters on them.
        recyclerView = findViewById(R.id.recyclerview);
        imageRecyclerview = findViewById(R.id.recyclerviewimage);

        recyclerView.setHasFixedSize(true);
        imageRecyclerview.setHasFixedSize(true);

        // A single horizontal row, so categories scroll sideways.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
        imageManager = new GridLayoutManager(activity,3,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);


        // Two vertical columns for the images; each item goes into whichever column is currently
        // shorter.
        StaggeredGridLayoutManager imgmanager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        imageRecyclerview.setLayoutManager(imgmanager);

        volley();
    }

    public void volley() {

        list.clear();

        // The queue is local to this call, so a new queue is built on each load.
        RequestQueue queue = Volley.newRequestQueue(activity);
        // Volley runs these callbacks on the main thread, so they update views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://stock.example/api/model.php", response -> {
            Log.d("response", "Book View =" + response);

            try {

                JSONObject obj = new JSONObject(response);

                // If "category" is missing, the JSONException skips the image pass as well, and
                // the catch shows the close panel.
                JSONArray jArray = obj.getJSONArray("category");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jobject = jArray.getJSONObject(i);
                    // Each category entry needs "category_id", "name" and "image"; a missing key
                    // throws and abandons the rest of the parse.
                    model = new Anistock_model(jobject.getString("category_id"),
                            jobject.getString("name"),jobject.getString("image"));
                    list.add(model);
                }

                JSONArray imageJsonArray = obj.getJSONArray("ani_image");
                for (int j = 0; j < imageJsonArray.length(); j++) {
                    JSONObject images = imageJsonArray.getJSONObject(j);
                    // Each image entry needs all ten string fields, in the order the model
                    // constructor takes them.
                    Anistock_model image = new Anistock_model(images.getString("image_id"), images.getString("sub_category_id"),
                            images.getString("name"), images.getString("image"),
                            images.getString("date"), images.getString("subcategory_name"),
                            images.getString("category_name"), images.getString("tags")
                            , images.getString("publisher_name"), images.getString("description"));
                    imageList.add(image);
                }

                // Adapters are built only after both arrays parse, so a partial response shows
                // neither list.
                adapter = new Anistock_Category_Adapter(activity, list);
                recyclerView.setAdapter(adapter);

                imageAdapter = new Anistock_Image_Adapter(activity, imageList);
                imageRecyclerview.setAdapter(imageAdapter);

                // Hiding the outer layout also removes the overlay's space from the screen.
                loadLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("response", "errOR=" + e);
                loadLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.VISIBLE);
            }


                }, error -> {

            // Runs on a connection failure, an error HTTP status or a timeout after the retries,
            // leaving both lists empty.
            loadLayout.setVisibility(View.GONE);
            closeLayout.setVisibility(View.VISIBLE);
        }) {
            @Override
            protected Map<String, String> getParams() {


                Map<String, String> params = new HashMap<>();
                // Only the request key is sent; the server chooses which categories and images
                // come back.
                params.put("key", "fetch_category_image");

                return params;

            }
        };

        // Each attempt waits up to 30000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);

    }


    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.app_bar_search));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                // Returning false leaves the query to SearchView's default handling once the
                // keyboard focus is cleared.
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
