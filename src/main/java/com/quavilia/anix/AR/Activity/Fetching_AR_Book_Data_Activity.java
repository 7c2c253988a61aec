/*
 * Loads the AR book catalogue before the AR home screen opens. onCreate first makes sure a photo
 * folder exists under external storage. If a fetch happened within the last day and
 * SaveImageListModel still holds a list, it opens AR_Base_Activity at once; otherwise it posts a
 * fetch_book request with Volley. Each object in the JSON array response becomes a Book_model, and
 * the list is stored in SaveImageListModel for the later screens. Any parse or network failure
 * shows a toast and closes the screen. DownloadFileFromURL, an AsyncTask, saves each listed book's
 * cover into that folder and turns per-file progress into status text.
 */
package com.quavilia.anix.AR.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.AR.Model.SaveImageListModel;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fetching_AR_Book_Data_Activity extends AppCompatActivity {
    /**
     * Holds this activity so the anonymous Volley listeners and the inner task can use it as a
     * Context.
     */
    Activity activity;
    TextView progressText;
    /**
     * Books parsed from the latest response; volley() clears it first, and the download task walks
     * it in order.
     */
    List<Book_model> list = new ArrayList<>();
    /**
     * Reused holder, replaced by a new Book_model for each JSON item.
     */
    Book_model model = new Book_model();
    List<String> booklist = new ArrayList<>();
    /**
     * Count of covers fully downloaded; onProgressUpdate also uses it as the index of the book
     * that just finished.
     */
    int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_fetching__a_r__book__data_);

        progressText = findViewById(R.id.percentage);

        createFolder();

        // A true result means the last fetch was under a day ago, so while the list is still held
        // the request is skipped and the next screen opens at once.
        if (runOnceADay() && SaveImageListModel.getList() != null) {
            startActivity(new Intent(activity, AR_Base_Activity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        } else
            volley();
    }

    /**
     * Sends a POST whose form body is key=fetch_book and expects a JSON array of books back; the
     * listeners run on the main thread.
     */
    public void volley() {
        list.clear();
        // A new request queue is created on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.books.example/login/android_api/model.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", "Book View =" + response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // getString throws JSONException when a key is missing. The loop then
                        // stops, earlier books stay in list, and the screen closes instead of
                        // moving on.
                        model = new Book_model(jsonObject.getString("book_id"),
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
                                jsonObject.getString("update_status"));

                        booklist.add(i, jsonObject.getString("book_image"));

                        list.add(model);
                    }
                    // Publishing the list is what lets a later launch skip the request while the
                    // list is still held.
                    SaveImageListModel.setList(list);
                    // SINGLE_TOP stops a second copy of AR_Base_Activity if it is already on top;
                    // finish drops this loader from the back stack.
                    startActivity(new Intent(activity, AR_Base_Activity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("response", "errOR=" + e);
                    Toast.makeText(activity, "Something went wrong. please try again after some time.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            // The day's timestamp is already stored by runOnceADay; a relaunch fetches again only
            // while no list is held. The screen closes, as back is disabled.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(activity, "Something went wrong. please try again after some time.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }) {
            // Supplies the POST form fields; the endpoint sees only the key parameter.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("key", "fetch_book");
                return map;
            }
        };

        // Timeout of 30000 ms with one retry; Volley grows the timeout by the 1.0 multiplier, so
        // the retry may wait up to 60000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

        // request add in queue.
        requestQueue.add(stringRequest);
    }

    /**
     * Calling this also records the time. If a day (86,400,000 ms) or more has passed since the
     * stored time, it stores now and returns false. Otherwise it returns true and leaves the
     * stored time alone. A missing key reads as 0, so the first launch returns false. Example:
     * stored at 09:00, checked at 08:00 the next day gives true; checked at 10:00 gives false and
     * resets the stamp.
     */
    public boolean runOnceADay() {

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("GENERAL_SHP", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();

        long lastRecordedTime = sharedPreferences.getLong("ONCE_A_DAY", 0);
        long currentTime = System.currentTimeMillis();

        if ((currentTime - lastRecordedTime) >= DateUtils.DAY_IN_MILLIS) {
            edit.putLong("ONCE_A_DAY", currentTime);
            // commit writes synchronously, so the new stamp is on disk before the request is sent.
            edit.commit();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds <external storage>/Android/data/<package>/photo, creating missing parent folders; a
     * failure is only logged, and later writes there would then fail.
     */
    public void createFolder() {

        File path = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName(), "photo");

        if (!path.exists()) {
            if (!path.mkdirs())
                Log.d("App", "failed to create directory");
        }
    }

    /**
     * Left empty so back does nothing while the catalogue loads; the screen leaves only by opening
     * the next screen or by closing on error.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Downloads covers one after another on a worker thread; progress values go to
     * onProgressUpdate on the UI thread.
     */
    class DownloadFileFromURL extends AsyncTask<List<String>, Integer, String> {

        @Override
        protected String doInBackground(List<String>... list) {
            try {

                // The varargs parameter is not read; the loop walks the activity's list field.
                for (int i = 0; i < Fetching_AR_Book_Data_Activity.this.list.size(); i++) {
                    Book_model model = Fetching_AR_Book_Data_Activity.this.list.get(i);
                    // Each cover URL is the server's login path followed by the book's book_image
                    // value, and it is saved as <book_id>.jpg in the photo folder.
                    URL url = new URL("https://www.books.example/login/" + model.getBook_image());
                    URLConnection conection = url.openConnection();
                    conection.connect();

                    // getting file length
                    int lenghtOfFile = conection.getContentLength();

                    // input stream to read file - with 8k buffer
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);

                    // Output stream to write file
                    OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath()
                            + "/Android/data/"
                            + activity.getPackageName()
                            + "/photo/" + model.getBook_id() + ".jpg");

                    // Reads and writes in chunks of up to 1024 bytes.
                    byte data[] = new byte[1024];

                    // This local total shadows the field of the same name and counts bytes of the
                    // current file only.
                    long total = 0;
                    int count;

                    // Progress is bytes so far times 100 divided by the reported length. Example:
                    // a 2048-byte file read as two 1024-byte chunks publishes 50, then 100. Only
                    // the chunk that completes a file reaches 100.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // writing data to file
                        output.write(data, 0, count);

                        // publishing the progress once the chunk is written....
                        // After this onProgressUpdate will be called
                        publishProgress((int) ((total * 100) / lenghtOfFile));
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    input.close();
                }
            } catch (Exception e) {
                // One exception ends the whole loop, so the covers after the failing one are not
                // fetched.
                Log.e("Error: ", e.getMessage());
            }

            // The result is not used; navigation happens in onProgressUpdate instead.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // this method will be running on UI thread
            progressText.setText("0");
        }

        protected void onProgressUpdate(Integer... progress) {
            // a finished file shows the book name; the last one opens the AR screen
            if (progress[0] == 100) {
                // Files finish in list order, so the field total is the index of the book whose
                // cover just completed; it is then advanced.
                Book_model model = list.get(total);
                total++;
                progressText.setText(model.getBook_name() + "......");

                if (total == list.size()) {
                    startActivity(new Intent(activity, AR_Base_Activity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }
            }
        }

        /**
         * Left empty, since the last 100 progress value has already opened the AR screen.
         */
        @Override
        protected void onPostExecute(String result) {

        }
    }
}
