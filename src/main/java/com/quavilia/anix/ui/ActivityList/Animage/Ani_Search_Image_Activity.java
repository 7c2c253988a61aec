package com.quavilia.anix.ui.ActivityList.Animage;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds Ani images by name and shows them through Ani_Image_Adapter (download, share).
 */
public class Ani_Search_Image_Activity extends AppCompatActivity {

    Activity activity;
    EditText searchText;
    RecyclerView recyclerView;
    ProgressBar bar;
    TextView msg;
    List<Ani_ImageModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_ani__search__image_);
        initToolbar();
        searchText = findViewById(R.id.search_text);
        recyclerView = findViewById(R.id.image_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        bar = findViewById(R.id.bar);
        msg = findViewById(R.id.msg);
        ImageView search = findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText("Search Image");
        ImageView back = toolbar.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    public void search() {
        final String name = searchText.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(activity, "Please enter image name", Toast.LENGTH_SHORT).show();
            return;
        }
        list.clear();
        bar.setVisibility(View.VISIBLE);
        msg.setVisibility(View.GONE);
        RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest request = new StringRequest(Request.Method.POST, "https://images.example/login/android_api/model.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", "ani search = " + response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        list.add(new Ani_ImageModel(jsonObject.getString("image_id"), jsonObject.getString("name"),
                                jsonObject.getString("image")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bar.setVisibility(View.GONE);
                if (list.size() == 0) {
                    msg.setVisibility(View.VISIBLE);
                    msg.setText("Image is not found !");
                }
                recyclerView.setAdapter(new Ani_Image_Adapter(activity, list));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                bar.setVisibility(View.GONE);
                msg.setVisibility(View.VISIBLE);
                msg.setText("Image is not found !");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("key", "ani_image_search");
                params.put("name", name);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
