/*
 * Shows the images of one subcategory in a two-column staggered grid, loaded by a POST request.
 * The subcategory name comes from the "subcategory" Intent extra, or from the model held by
 * Transfer_model when that extra is absent, and the same choice sets both the title and the
 * request parameter. onCreate reads the name and builds the toolbar, then intiView checks the
 * network and either runs recyclerSetup, which prepares the grid and calls volley, or shows the
 * no-internet alert. The response callback fills imageList, attaches an adapter and hides the
 * loading overlay, and any failure shows the close/refresh panel instead.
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
import com.quavilia.anix.Anistock.Adapter.Anistock_Image_Adapter;
import com.quavilia.anix.Anistock.Model.Anistock_model;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.CheckConnection;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;
import com.quavilia.anix.ui.Alerts.Notify_Alerts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnistockSubcategoryActivity extends AppCompatActivity {

    /**
     * Read when the activity object is constructed; it is used only when the "subcategory" extra
     * is missing, and then getName() is called on it.
     */
    Anistock_model saveModel = Transfer_model.getAnistock_model(); //transfer model
    /**
     * Cleared at the start of each volley() call and refilled from the response; the adapter is
     * given this same list.
     */
    List<Anistock_model> imageList = new ArrayList<>();

    Anistock_Image_Adapter imageAdapter;
    GridLayoutManager imageManager;

    private RecyclerView imageRecyclerview;

    //loading variable
    View layout;
    TextView closeBtn, refreshBtn;
    /**
     * Parts of the included loading overlay: success hides the overlay entirely, while failure
     * hides loadLayout and shows closeLayout.
     */
    private RelativeLayout loadLayout, closeLayout;

    private Activity activity;

    /**
     * Null when the screen is opened without the extra, and each use checks for that.
     */
    String SUBCATEGORYNAME;

    /**
     * Kept as a field so onDestroy can stop it; each volley() call replaces it with a new queue.
     */
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        setContentView(R.layout.activity_anistock_subcategory);

        // getStringExtra returns null when the extra is absent, which switches the title and the
        // request parameter to saveModel's name.
        SUBCATEGORYNAME = getIntent().getStringExtra("subcategory");

        // SUBCATEGORYNAME must be read before this call, since initToolbar picks the title from
        // it.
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


        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleTxt = toolbar.findViewById(R.id.title);
        // For example, an extra of "Birds" shows "Birds"; with no extra, the title is
        // saveModel.getName().
        titleTxt.setText(SUBCATEGORYNAME ==null ? saveModel.getName() : SUBCATEGORYNAME);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The toolbar's up arrow finishes this screen; the result still comes from the superclass
     * after the break.
     */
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

        // Refresh opens Anistock_Home_Activity rather than this screen, then closes this one.
        refreshBtn.setOnClickListener(view -> {
            startActivity(new Intent(activity, Anistock_Home_Activity.class));
            finish();
        });

        closeBtn.setOnClickListener(view -> finish());
        // Without a connection no request is sent, so the overlay stays as the layout first shows
        // it.
        if (CheckConnection.isNetworkAvailable(activity)) {
            recyclerSetup();
        } else {
            Notify_Alerts.noInternet(activity);
        }

    }



    public void recyclerSetup() {


        // This must be assigned before volley() runs, because the response callback sets the
        // adapter on it.
        imageRecyclerview = findViewById(R.id.recyclerviewimage);



        imageRecyclerview.setHasFixedSize(true);




        // Two vertical columns; items of different heights are placed into whichever column is
        // shorter.
        StaggeredGridLayoutManager imgmanager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        imageRecyclerview.setLayoutManager(imgmanager);

        volley();

    }

    public void volley() {

        imageList.clear();

        queue = Volley.newRequestQueue(activity);
        // Volley delivers both callbacks on the main thread, so they can touch views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://stock.example/api/model.php", response -> {
            Log.d("response", "category =" + response);

            try {

                JSONObject obj = new JSONObject(response);



                // A missing "subcategory" array, or a missing field in any entry, throws
                // JSONException; the catch then runs and no adapter is set.
                JSONArray imageJsonArray = obj.getJSONArray("subcategory");
                for (int j = 0; j < imageJsonArray.length(); j++) {
                    JSONObject images = imageJsonArray.getJSONObject(j);
                    Anistock_model image = new Anistock_model(images.getString("image_id"), images.getString("sub_category_id"),
                            images.getString("name"), images.getString("image"),
                            images.getString("date"), images.getString("subcategory_name"),
                            images.getString("category_name"), images.getString("tags")
                            , images.getString("publisher_name"), images.getString("description"));
                    imageList.add(image);
                }


                // A new adapter is built on each response instead of notifying an existing one.
                imageAdapter = new Anistock_Image_Adapter(activity, imageList);
                imageRecyclerview.setAdapter(imageAdapter);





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

            // Runs on a timeout after the retries are used up, on a connection failure or on an
            // error HTTP status.
            loadLayout.setVisibility(View.GONE);
            closeLayout.setVisibility(View.VISIBLE);
        }) {
            @Override
            protected Map<String, String> getParams() {


                Map<String, String> params = new HashMap<>();
                params.put("key", "fetch_image_subcategory");
                if(SUBCATEGORYNAME != null){
                    Log.d("response", SUBCATEGORYNAME);
                    params.put("subcategory",SUBCATEGORYNAME);

                }
                else {
                    Log.d("response", saveModel.getName());
                    params.put("subcategory", saveModel.getName());
                }
                params.put("all","all");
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

        // The search item's action view is cast to the framework SearchView.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.app_bar_search));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                // Returning false leaves the query to SearchView's default handling once focus is
                // cleared.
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
