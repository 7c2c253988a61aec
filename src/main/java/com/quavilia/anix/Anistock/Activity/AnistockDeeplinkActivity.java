/*
 * Entry point for deep links: it checks for a stored user id, reads one id from the link's query
 * string, fetches the matching record by POST, places it in a static holder and opens the matching
 * detail screen. image_id leads to the stock image detail screen through Transfer_model, book_id
 * to the AR book screen through book_transfer, and learn_id to the practice pages through
 * LearnModel. Each fetch creates its own request queue. Error callbacks are empty, so a failed or
 * empty fetch leaves the user on this screen with no message.
 */
package com.quavilia.anix.Anistock.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.AR.Activity.AR_Book_Details;
import com.quavilia.anix.Anistock.Model.Anistock_model;
import com.quavilia.anix.LetsLearn.Activity.LearnPracticePagesActivity;
import com.quavilia.anix.LetsLearn.Model.LearnModel;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.quavilia.anix.ui.ActivityList.User_Details.Mobile_Auth_Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnistockDeeplinkActivity extends AppCompatActivity {
    /**
     * Assigning this in a field initializer works because the instance already exists when fields
     * are set; the variable is used as the Context for queues and intents.
     */
    Activity activity=this;
    SharedPreferences sp;
    List<Anistock_model> anistock_list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anistock_deeplink);
        // Same "user_details" preferences file that holds the signed-in user's id.
        sp=activity.getSharedPreferences("user_details", Context.MODE_PRIVATE);
        // A missing or empty user_id opens the sign-in screen; this activity is not finished, and
        // the link dispatch below still runs.
        if (sp.getString("user_id", "").length() < 1) {
            startActivity(new Intent(getApplicationContext(), Mobile_Auth_Activity.class));
        }
        // Dispatch on whichever id the deep link carries
        Uri data=getIntent().getData();
        // getData is null when the activity is started without a URI, in which case nothing is
        // fetched.
        if (data!=null) {
                // Checked in order: a link carrying both image_id and book_id only fetches the
                // image.
                if (data.getQueryParameter("image_id") != null) {
                    fetchImageDetail(data.getQueryParameter("image_id"));
                }else if (data.getQueryParameter("book_id") != null)
                {
                    fetchbookdetails(data.getQueryParameter("book_id"));
                } else if (data.getQueryParameter("learn_id") != null)
                {
                    fetchlearnbookdetails(data.getQueryParameter("learn_id"));
                }
        }
    }

    /**
     * Posts fetch_image_detail to the stock API and expects a JSON object whose "image" array
     * holds the record.
     */
    public void fetchImageDetail(final String image_id) {
        RequestQueue queue = Volley.newRequestQueue(activity);
        String URL = "https://service.example/stock/api/model.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, response -> {
            Log.d("response", "category=" + response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jArray = jsonObject.getJSONArray("image");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jObj = jArray.getJSONObject(i);
                    // For each element, the model is stored and the detail screen started.
                    // finish() does not stop the loop, so with two elements two screens start and
                    // Transfer_model keeps the last model. An empty array starts nothing.
                    Anistock_model saveModel = new Anistock_model(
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
                    anistock_list.add(saveModel);
                    // AnistocImageDetailsActivity reads the model from this static holder, so it
                    // must be set before startActivity.
                    Transfer_model.setAnistock_model(saveModel);
                    startActivity(new Intent(activity,AnistocImageDetailsActivity.class));
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("key", "fetch_image_detail");
                params.put("image_id", image_id);
                return params;
            }
        };
        // 30 s timeout and one retry; the library grows the retry's timeout to 60 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        queue.add(stringRequest);
    }

    /**
     * Uses the login API instead of the stock API, and the response is a top-level JSON array, not
     * an object.
     */
    public void fetchbookdetails(final String book_id) {
        RequestQueue queue = Volley.newRequestQueue(activity);
        String URL = "https://service.example/login/android_api/model.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", "Book View =" + response);

                try {
                    // new JSONArray throws JSONException if the body is an object or an error
                    // string; the catch only logs it, so no screen opens.
                    JSONArray jArray = new JSONArray(response);
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jObj = jArray.getJSONObject(i);
                        Book_model saveModel = new Book_model(
                                jObj.getString("book_id"),
                                jObj.getString("publisher_id"),
                                jObj.getString("book_name"),
                                jObj.getString("int_page"),
                                jObj.getString("activity"),
                                jObj.getString("description"),
                                jObj.getString("book_image"),
                                jObj.getString("standard"),
                                jObj.getString("subject"),
                                jObj.getString("board"),
                                jObj.getString("language"),
                                jObj.getString("book_type"),
                                jObj.getString("isbn_no"),
                                jObj.getString("ar_url"),
                                jObj.getString("update_status")
                        );
                        // AR_Book_Details reads the book from book_transfer; as above, each array
                        // element stores a model and starts the screen.
                        book_transfer.setModel(saveModel);
                        startActivity(new Intent(activity, AR_Book_Details.class));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("response", "errOR=" + e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("key", "fetch_book_by_id");
                params.put("book_id", book_id);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        queue.add(stringRequest);
    }
    /**
     * Same request and parsing as fetchbookdetails, including the fetch_book_by_id key. The
     * parameter receives the link's learn_id, and the result goes to LearnModel and
     * LearnPracticePagesActivity instead.
     */
    public void fetchlearnbookdetails(final String book_id) {
        RequestQueue queue = Volley.newRequestQueue(activity);
        String URL = "https://service.example/login/android_api/model.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", "Book View =" + response);

                try {
                    JSONArray jArray = new JSONArray(response);
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jObj = jArray.getJSONObject(i);
                        Book_model saveModel = new Book_model(
                                jObj.getString("book_id"),
                                jObj.getString("publisher_id"),
                                jObj.getString("book_name"),
                                jObj.getString("int_page"),
                                jObj.getString("activity"),
                                jObj.getString("description"),
                                jObj.getString("book_image"),
                                jObj.getString("standard"),
                                jObj.getString("subject"),
                                jObj.getString("board"),
                                jObj.getString("language"),
                                jObj.getString("book_type"),
                                jObj.getString("isbn_no"),
                                jObj.getString("ar_url"),
                                jObj.getString("update_status")
                        );
                        LearnModel.setModel(saveModel);
                        startActivity(new Intent(activity, LearnPracticePagesActivity.class));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("response", "errOR=" + e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("key", "fetch_book_by_id");
                params.put("book_id", book_id);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        queue.add(stringRequest);
    }
}
