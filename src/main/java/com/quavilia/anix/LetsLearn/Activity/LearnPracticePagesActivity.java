/*
 * Shows one book's details above a single-column list of its pages. The book object is taken from
 * LearnModel.getModel() when the activity is constructed, and the toolbar, text views and image
 * are all filled from it, so it must be non-null before this screen starts. setupRecyclerview
 * calls volley, which starts an asynchronous POST for pages by the book's id, and then sets an
 * adapter over the still-empty list. The response listener parses the pages into that list and
 * swaps in a new adapter. A progress dialog covers the screen meanwhile; the success,
 * parse-failure and network-error paths each dismiss it. onDestroy stops the queue that volley
 * created.
 */
package com.quavilia.anix.LetsLearn.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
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
import com.quavilia.anix.LetsLearn.Adapter.LearnPageAdapter;
import com.quavilia.anix.LetsLearn.Model.LearnModel;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_Page_Model;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LearnPracticePagesActivity extends AppCompatActivity {
    Activity activity;
    /**
     * Only the reference is captured, at construction; if LearnModel.getModel() later returns a
     * different object, this screen does not see it.
     */
    Book_model model = LearnModel.getModel();
    /**
     * Filled by the volley response, which appends to it and never clears it.
     */
    List<Book_Page_Model> list = new ArrayList<>();
    LearnPageAdapter adapter;
    RecyclerView recyclerView;
    TextView tv_bookname,tv_desc,tv_int_page,tv_activity,tv_board,tv_format;
    ImageView imageView;
    RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_practice_pages);
        activity = this;
        initToolbar();
        intView();
        setupRecyclerview();
    }

    private void initToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tv = toolbar.findViewById(R.id.title);
        tv.setText(model.getBook_name());
        ImageView share = toolbar.findViewById(R.id.mycart);
        // The toolbar's cart icon slot is reused here as a share button.
        share.setBackgroundResource(R.drawable.ic_baseline_share_24);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent();
                sharingIntent .setAction(Intent.ACTION_SEND);
                sharingIntent .setType("text/plain");
                // The shared text is a deep link that carries the book id as learn_id; for book id
                // 42 it ends in learn_id=42.
                sharingIntent .putExtra(Intent.EXTRA_TEXT, "https://www.study-portal.example/deeplink?learn_id="+model.getBook_id());
                // createChooser makes the system show an app picker even if the user has set a
                // default app for plain-text sends.
                startActivity(Intent.createChooser(sharingIntent , "Share via"));
            }
        });
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up only closes this screen; the super call still supplies the return value.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads would otherwise outlive the screen.
        queue.stop();
    }

    public void intView(){
        tv_bookname = findViewById(R.id.name);
        tv_desc = findViewById(R.id.desc);
        tv_int_page = findViewById(R.id.int_page);
        tv_activity = findViewById(R.id.activity);
        tv_board = findViewById(R.id.board);
        tv_format  = findViewById(R.id.category);
        imageView = findViewById(R.id.image);

        // The name is trimmed here but not in the toolbar title set by initToolbar.
        tv_bookname.setText(model.getBook_name().trim());
        tv_int_page.setText(model.getInt_page());
        tv_board.setText(model.getBoard());
        tv_format.setText(model.getBook_type());
        tv_activity.setText(model.getActivity());
        try {
            // The model's image path is appended to the server's login base URL. Any exception
            // thrown while starting the load is ignored, leaving the image unset rather than
            // failing onCreate.
            Glide.with(activity).load("https://study-portal.example/login/" + model.getBook_image()).into(imageView);
        }catch (Exception e){

        }

        try {
            // The description arrives URL-encoded: "a+b%20c" decodes to "a b c". Text that is
            // not validly encoded, such as "100% fun", is shown as it came.
            tv_desc.setText(URLDecoder.decode(model.getDescription(),"UTF-8").trim());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // The fallback shows the undecoded description, still trimmed.
            tv_desc.setText(model.getDescription().trim());
            e.printStackTrace();
        }
    }

    public void setupRecyclerview(){
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // Span count 1 gives a single vertical column of pages.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        // The request is asynchronous, so the adapter below is first set over the empty list and
        // is replaced when the response arrives.
        volley(model.getBook_id());
        adapter  = new LearnPageAdapter(activity,list);
        recyclerView.setAdapter(adapter);
    }

    public void volley(String book_id) {
        // The dialog stays up until one of the listeners below dismisses it.
        final ProgressDialog loading = ProgressDialog.show(activity, "Loading...", "Please Wait...", false);
        // Kept in a field so onDestroy can stop it; each call replaces the previous queue.
        queue = Volley.newRequestQueue(activity);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://study-portal.example/login/android_api/model.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // There is no "0" branch: a reply that is not a JSON array throws
                            // here, and the catch only dismisses the dialog, so the list stays
                            // empty and no message is shown.
                            JSONArray getArray = new JSONArray(response);
                            Book_Page_Model model;
                            JSONObject jsonObject;
                            for (int x = 0; x < getArray.length(); x++) {
                                jsonObject = getArray.getJSONObject(x);
                                // Ten positional arguments in the constructor's parameter order. A
                                // missing key throws JSONException and stops the loop; entries
                                // already added stay in the list, but the new adapter is never
                                // set.
                                model = new Book_Page_Model
                                        (jsonObject.getString("id"),
                                                jsonObject.getString("book_id"),
                                                jsonObject.getString("publisher_id"),
                                                jsonObject.getString("traget_image_name"),
                                                jsonObject.getString("source1"),
                                                jsonObject.getString("source2"),
                                                jsonObject.getString("source3"),
                                                jsonObject.getString("source4"),
                                                jsonObject.getString("source5"),
                                                jsonObject.getString("page_url")
                                        );
                                list.add(model);
                            }
                            // A new adapter is set instead of notifying the old one; both wrap the
                            // same list.
                            adapter = new LearnPageAdapter(activity,list);
                            recyclerView.setAdapter(adapter);
                            loading.dismiss();
                        } catch (JSONException e) {
                            loading.dismiss();
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                        // Shows the error's toString, which names the Volley error class, for
                        // example a TimeoutError once the retry has also timed out.
                        Toast.makeText(activity, error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Form parameters sent as the POST body: "key" selects the server action and
                // "book_id" the book.
                params.put("key", "fetch_page_data");
                params.put("book_id", book_id);
                return params;
            }
        };
        // 30000 ms for the first attempt and one retry; with backoff multiplier 1.0 the retry gets
        // 60000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        queue.add(stringRequest);
    }
}
