/*
 * Lists the subcategories of one image category in a sideways-scrolling row and offers their names
 * as autocomplete suggestions. onCreate reads the category id and title from the intent, builds
 * the toolbar and views, then fetch_category posts the id to the server with Volley. The response
 * callback parses a JSON array into Ani_model entries, switches between the progress bar and the
 * not-found message, and installs Ani_subcategory_adapter. When names arrived, it also wires the
 * autocomplete box, whose typing filters that adapter. The toolbar's search icon opens
 * Ani_Search_Image_Activity and its back icon closes this screen.
 */
package com.quavilia.anix.ui.ActivityList.Animage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ani_Image_Downloading_Activity extends AppCompatActivity {

    public String category_id,name;
    /**
     * These toolbar views are static, so they refer to the views of whichever instance ran
     * initToolbar last.
     */
    public static ImageView back;
    public ProgressBar bar;
    private Toolbar mToolbar;
    public static TextView title;
    public static ImageView mycart;
    Activity activity;
    RecyclerView recyclerView;
    Ani_subcategory_adapter adapter;
    /**
     * list and suggestion are filled side by side in the response loop, one name per parsed entry.
     */
    List<Ani_model> list = new ArrayList<>();
    List<String> suggestion = new ArrayList<>();
    AutoCompleteTextView actv;

    TextView msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_ani__image__downloading_);
        // Either extra is null if the intent did not carry it; category_id is sent as is in
        // getParams.
        category_id=getIntent().getStringExtra("id");
        name=getIntent().getStringExtra("name");
        initToolbar();
        intiView();
        fetch_category();
    }

    private void initToolbar() {
        // Any exception during toolbar setup is swallowed, leaving whichever listeners were set
        // before it.
        try {
            mToolbar = findViewById(R.id.toolbar);
            title = mToolbar.findViewById(R.id.title);
            title.setText(name);
            mycart = mToolbar.findViewById(R.id.mycart);
            back = mToolbar.findViewById(R.id.back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            mycart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(activity, Ani_Search_Image_Activity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            });
            // The empty title leaves the custom title TextView as the only visible heading.
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
        } catch (Exception e) {
        }
    }
    public void intiView() {
        actv = findViewById(R.id.autoCompleteTextView);
        recyclerView=findViewById(R.id.sub_category_recycler);
        recyclerView.setHasFixedSize(true);
        // One span with horizontal orientation lays the items out in a single row that scrolls
        // sideways.
        GridLayoutManager layoutManager=new GridLayoutManager(activity,1,RecyclerView.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        bar=findViewById(R.id.bar);
        msg=findViewById(R.id.msg);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    public void fetch_category() {
        // Emptied first so the adapter built below holds only this response's entries.
        list.clear();
        RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest request = new StringRequest(Request.Method.POST, "https://images.example/login/android_api/model.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", "Book View =" + response);
                try {
                    JSONArray jsonArray=new JSONArray(response);
                    for (int i=0;i<jsonArray.length();i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // getString throws JSONException if any of the four keys is missing. That
                        // ends the loop in the catch below, which shows the not-found message and
                        // installs no adapter, even if earlier entries parsed. The "name" value
                        // fills two constructor arguments.
                        Ani_model ani_model = new Ani_model(jsonObject.getString("category_id"),
                                jsonObject.getString("name"),
                                jsonObject.getString("name"),
                                jsonObject.getString("sub_category_id"));
                        Log.d("response",ani_model.getName());

                        suggestion.add(i,ani_model.getName());
                        list.add(ani_model);
                    }
                    // An empty array still parses, so it reaches the not-found message here rather
                    // than in the catch.
                    if (list.size()>0) {
                        msg.setVisibility(View.GONE);
                        bar.setVisibility(View.GONE);
                    } else {
                        msg.setVisibility(View.VISIBLE);
                        msg.setText("Image is not found !");
                        bar.setVisibility(View.GONE);
                    }
                    if (suggestion.size()>0)
                    {
                        getSuggestion();
                    }
                    // A new adapter replaces any earlier one on each successful response.
                    adapter = new Ani_subcategory_adapter(activity, list);
                    recyclerView.setAdapter(adapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("response", "errOR=" + e);
                    msg.setVisibility(View.VISIBLE);
                    msg.setText("Image is not found !");
                    bar.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                bar.setVisibility(View.GONE);
                msg.setVisibility(View.VISIBLE);
                msg.setText("Image is not found !");
                bar.setVisibility(View.GONE);
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                params.put("key","ani_image_subcategory");
                params.put("category_id",category_id);
                return params;
            }
        };
        // Allows 30 seconds per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
    /**
     * Offers the collected names in the dropdown and also feeds every edit into the subcategory
     * adapter's filter, so the row narrows as the user types. Each call adds another TextWatcher
     * to the same box.
     */
    public void getSuggestion()
    {
        ArrayAdapter adapter = new ArrayAdapter
                (activity,android.R.layout.select_dialog_item,suggestion);
        actv.setThreshold(1);//will start working from first character
        actv.setAdapter(adapter);
        actv.setTextColor(Color.BLACK);
        actv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
               try {
                   // The watcher is attached just before the adapter field is assigned, so a
                   // NullPointerException from a not-yet-set adapter is caught and ignored.
                   Ani_Image_Downloading_Activity.this.adapter.getFilter().filter(editable.toString());
               }
               catch (NullPointerException e)
               {

               }
            }
        });
    }
}
