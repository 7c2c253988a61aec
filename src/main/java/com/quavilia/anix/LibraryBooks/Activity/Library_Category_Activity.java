/*
 * Loads the library category grid. onCreate applies the header image and row background from the
 * intent and wires the included panel's close and refresh buttons. It then fetches at once, or
 * without a network shows the panel and a no-internet alert. fetch_Category posts a fixed key and
 * table, parses each category's name, image and count into list, and installs a new
 * Library_Category_Adapter. Any failure leaves the panel showing, and refresh reruns
 * fetch_Category.
 */
package com.quavilia.anix.LibraryBooks.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.LibraryBooks.Adapter.Library_Category_Adapter;
import com.quavilia.anix.LibraryBooks.Model.Library_Category_Model;
import com.quavilia.anix.databinding.ActivityLibraryCategoryBinding;
import com.quavilia.anix.ui.ActivityList.Model.CheckConnection;
import com.quavilia.anix.ui.Alerts.Notify_Alerts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The library's categories with their number of books (extras layout, resId, title, background from
 * the home grid). A category opens its books in Workbook_books_Activity.
 */
public class Library_Category_Activity extends AppCompatActivity {
    private final List<Library_Category_Model> list = new ArrayList<>();
    ActivityLibraryCategoryBinding binding;
    int BACKGROUND;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLibraryCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;

        // A missing extra gives 0, and both setBackgroundResource and setImageResource treat 0 as
        // clearing the image.
        binding.imageview.setBackgroundResource(getIntent().getIntExtra("layout", 0));
        binding.imageview.setImageResource(getIntent().getIntExtra("resId", 0));
        // Passed to every adapter row; 0 keeps the rows' own background.
        BACKGROUND = getIntent().getIntExtra("background", 0);
        setTitle(getIntent().getStringExtra("title"));

        binding.includeLayout.close.setOnClickListener(v -> finish());
        binding.includeLayout.refresh.setOnClickListener(v -> {
            binding.includeLayout.closeLayout.setVisibility(View.GONE);
            binding.includeLayout.loadingLayout.setVisibility(View.VISIBLE);
            fetch_Category();
        });

        binding.recyclerview.setHasFixedSize(true);
        // Two columns.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));
        // Without a network only the alert and the close and refresh panel are shown.
        if (CheckConnection.isNetworkAvailable(activity)) {
            fetch_Category();
        } else {
            binding.includeLayout.loadingLayout.setVisibility(View.GONE);
            binding.includeLayout.closeLayout.setVisibility(View.VISIBLE);
            Notify_Alerts.noInternet(activity);
        }
    }

    public void fetch_Category() {
        // Emptied before the request so a refresh replaces rather than appends; the adapter
        // receives this same list object.
        list.clear();
        RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://service.example/login/android_api/model.php", response -> {
            Log.d("response", "Library =" + response);
            try {
                // "0" means the server found no categories
                if (response.equals("0")) {
                    binding.includeLayout.loadingLayout.setVisibility(View.GONE);
                    binding.includeLayout.closeLayout.setVisibility(View.VISIBLE);
                } else {
                    // Any other body must be a JSON array. A malformed body or a missing field
                    // throws JSONException into the catch below.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int x = 0; x < jsonArray.length(); x++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(x);
                        list.add(new Library_Category_Model(jsonObject.getString("category"),
                                jsonObject.getString("image"),
                                jsonObject.getString("numofbooks")));
                    }
                    binding.recyclerview.setAdapter(new Library_Category_Adapter(activity, list, BACKGROUND));
                    // Hiding the included layout's root removes both the loading and the close
                    // panels at once.
                    binding.includeLayout.getRoot().setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                Log.d("response", "errOR=" + e);
                binding.includeLayout.loadingLayout.setVisibility(View.GONE);
                binding.includeLayout.closeLayout.setVisibility(View.VISIBLE);
            }
        }, error -> {
            // Network errors and error status codes end the same way as an empty or unreadable
            // response.
            binding.includeLayout.loadingLayout.setVisibility(View.GONE);
            binding.includeLayout.closeLayout.setVisibility(View.VISIBLE);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Form fields of the POST body. The table is fixed to interactive_book, which the
                // adapter also passes on to each category's book list.
                params.put("key", "fetch_library_category");
                params.put("table", "interactive_book");
                return params;
            }
        };
        // Retries once; with multiplier 1.0, Volley doubles the 30 000 ms timeout to 60 000 ms for
        // the retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        queue.add(stringRequest);
    }
}
