/*
 * onCreate reads a background and an icon resource id from the intent extras and builds one
 * SubjectModel per entry of ar_subject_list. It then sets ArHomeAdapter at once, or first runs
 * volley(). volley() posts the request, parses the JSON array into Book_model items, stores them
 * through SaveImageListModel.setList, and only then sets the adapter. The adapter is handed only
 * the subject list, and the fetched books are kept in SaveImageListModel.
 */
package com.quavilia.anix.AR.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.AR.Adapter.ArHomeAdapter;
import com.quavilia.anix.AR.Model.SaveImageListModel;
import com.quavilia.anix.AR.Model.SubjectModel;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The AR book catalogue: a row per subject with its books. The book list is the key=fetch_book
 * list held in SaveImageListModel; it is fetched here when none is held yet.
 */
public class ArHomeActivity extends AppCompatActivity {

    /**
     * Holds the same object as this, for use as the Context inside the anonymous listeners.
     */
    Activity activity;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    List<SubjectModel> subjectList = new ArrayList<>();
    List<Book_model> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_ar_home);

        ImageView iv_background = findViewById(R.id.iv_background);
        // A missing extra gives 0, and setBackgroundResource(0) removes the background.
        iv_background.setBackgroundResource(getIntent().getIntExtra("background", 0));
        ImageView imageView = findViewById(R.id.imageview);
        imageView.setImageResource(getIntent().getIntExtra("icon", 0));
        TextView title = findViewById(R.id.title);
        title.setText("AR/VR Integrated Books");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        progressBar = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        for (String subject : getResources().getStringArray(R.array.ar_subject_list)) {
            subjectList.add(new SubjectModel(subject));
        }

        // The adapter is set only once a book list is held, either here or after the response.
        if (SaveImageListModel.getList() == null)
            volley();
        else
            recyclerView.setAdapter(new ArHomeAdapter(activity, subjectList));
    }

    public void volley() {
        // The progress bar stays visible until the response or the error arrives.
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.books.example/login/android_api/model.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // The response must be a JSON array of objects. Any entry missing one of the
                    // fifteen keys makes getString throw, which jumps to the catch before setList
                    // runs, so nothing is stored and no adapter is set.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        list.add(new Book_model(jsonObject.getString("book_id"),
                                jsonObject.getString("publisher_id"),
                                jsonObject.getString("book_name"),
                                jsonObject.getString("int_page"),
                                jsonObject.getString("activity"),
                                jsonObject.getString("description"),
                                jsonObject.getString("book_image"),
                                jsonObject.getString("standard"),
                                jsonObject.getString("subject"),
                                jsonObject.getString("board"),
                                jsonObject.getString("language"),
                                jsonObject.getString("book_type"),
                                jsonObject.getString("isbn_no"),
                                jsonObject.getString("ar_url"),
                                jsonObject.getString("update_status")));
                    }
                    // The list is stored before the adapter is created, so it is in place when the
                    // rows bind.
                    SaveImageListModel.setList(list);
                    recyclerView.setAdapter(new ArHomeAdapter(activity, subjectList));
                } catch (JSONException e) {
                    Log.d("response", "errOR=" + e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // Any Volley error, such as a timeout after the retry or an HTTP error, shows this
                // toast and leaves the list empty.
                Toast.makeText(activity, "No Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The body is sent as the form field key=fetch_book.
                Map<String, String> map = new HashMap<>();
                map.put("key", "fetch_book");
                return map;
            }
        };
        // There is one retry. Volley grows the timeout by timeout × 1.0, so the attempts wait 30 s
        // and then 60 s, about 90 s before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }
}
