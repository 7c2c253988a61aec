/*
 * Shows one stock image taken from Transfer_model: its name, the picture, three related-tag
 * labels, and three horizontal rows of related images. onCreate builds the toolbar and views, then
 * sends three POST requests through one shared Volley queue, keyed by the image's subcategory,
 * category and tags. Each response fills only its own list, adapter, recycler view and progress
 * bar. Other buttons share a deep link or open listing screens after putting the model back into
 * Transfer_model. Download copies the image into the app's external folder on an AsyncTask; the
 * task, its cancel dialog and the activity share status_cancel, downloadBar, per and
 * cancel_dialog.
 */
package com.quavilia.anix.Anistock.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.Anistock.Adapter.Anistock_filter_adapter1;
import com.quavilia.anix.Anistock.Adapter.Anistock_filter_adapter2;
import com.quavilia.anix.Anistock.Adapter.Anistock_filter_adapter3;
import com.quavilia.anix.Anistock.Model.Anistock_model;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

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

public class AnistocImageDetailsActivity extends AppCompatActivity {
    ImageView imageView;
    TextView share,print,download,name,tag1,tag2,tag3,more1,more2,more3;
    Activity activity;
    /**
     * Read once, when the activity object is constructed, from the static Transfer_model slot.
     * Every label, URL, request parameter and button below uses this instance. initToolbar calls
     * getName on it, so a null slot makes onCreate throw.
     */
    Anistock_model model= Transfer_model.getAnistock_model();
    ProgressBar pBar1,pBar2,pBar3;
    RecyclerView recyclerView1,recyclerView2,recyclerView3;
    GridLayoutManager gm1,gm2,gm3;
    /**
     * Each list backs one row: list1 subcategory, list2 category, list3 tag. Each fetch clears its
     * list before sending, and only that fetch's response appends to it.
     */
    List<Anistock_model> list1=new ArrayList<>();
    List<Anistock_model> list2=new ArrayList<>();
    List<Anistock_model> list3=new ArrayList<>();
    Anistock_filter_adapter1 adapter1;
    Anistock_filter_adapter2 adapter2;
    Anistock_filter_adapter3 adapter3;
    /**
     * Download file name without extension. It is set from the image id right before each download
     * task starts, and doInBackground reads it.
     */
    String NAME;
    final String FOLDERNAME ="anistock";
    /**
     * These three are replaced in onPreExecute of each new download, so onProgressUpdate and
     * onPostExecute always act on the dialog of the latest task.
     */
    private ProgressBar downloadBar;
    private Dialog cancel_dialog;
    TextView per;
    // set by the cancel dialog to stop the running download loop
    boolean status_cancel=false;
    // one queue for the three related-image requests, stopped in onDestroy
    RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is assigned first because initView, the fetches and the download task pass it
        // to Glide, Volley, the adapters and the dialog.
        activity = this;
        setContentView(R.layout.activity_anistoc_image_details);
        initToolbar();
        initView();
        // The three requests run in parallel on the same queue, and their responses can arrive in
        // any order. This is harmless because each response touches only its own list, adapter and
        // progress bar.
        fetchImageSubcategory();
        fetchImageCategory();
        fetchImageTag();
    }

    @Override
    protected void onDestroy() {
        // The request queue's dispatcher threads end with the screen.
        if (queue != null) queue.stop();
        super.onDestroy();
    }

    /**
     * Binds the views and loads the main image. It then writes the three tag labels, gives each
     * related row a one-row horizontal grid, and wires the share, download and "more" buttons.
     */
    public void initView(){
        name=findViewById(R.id.name);
        imageView=findViewById(R.id.imageview);
        tag1=findViewById(R.id.tag1);
        tag2=findViewById(R.id.tag2);
        tag3=findViewById(R.id.tag3);
        more1=findViewById(R.id.more1);
        more2=findViewById(R.id.more2);
        more3=findViewById(R.id.more3);
        share=findViewById(R.id.share);
        print=findViewById(R.id.print);
        download=findViewById(R.id.download);
        // The URL is a fixed media base path plus model.getImage(). The download button builds the
        // same string, so the saved file is the picture shown here. DiskCacheStrategy.ALL caches
        // both the source and the resized result.
        Glide.with(activity).load("https://media.example/stock/admin/"+model.getImage())
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        // Java string concatenation turns a null getter value into the text "null" rather than
        // throwing.
        String relatedTag1="Related Tags: "+model.getSubcategory_name();
        String relatedTag2="Related Tags: "+model.getCategory_name();
        String relatedTag3="Related Tags: "+model.getTags();
        tag1.setText(relatedTag1);
        tag2.setText(relatedTag2);
        tag3.setText(relatedTag3);
        pBar1=findViewById(R.id.pBar1);
        pBar2=findViewById(R.id.pBar2);
        pBar3=findViewById(R.id.pBar3);
        recyclerView1=findViewById(R.id.recyclerview1);
        recyclerView2=findViewById(R.id.recyclerview2);
        recyclerView3=findViewById(R.id.recyclerview3);
        // A span count of 1 with HORIZONTAL orientation gives a single row that scrolls sideways.
        gm1 = new GridLayoutManager(activity,1, GridLayoutManager.HORIZONTAL,false);
        recyclerView1.setLayoutManager(gm1);
        gm2 = new GridLayoutManager(activity,1, GridLayoutManager.HORIZONTAL,false);
        recyclerView2.setLayoutManager(gm2);
        gm3 = new GridLayoutManager(activity,1, GridLayoutManager.HORIZONTAL,false);
        recyclerView3.setLayoutManager(gm3);
        share.setOnClickListener(v -> shareImage());
         download.setOnClickListener(v -> {
             // The folder is created before the task starts, so the FileOutputStream in
             // doInBackground has a parent directory. If mkdirs fails, createFolder only logs.
             createFolder(FOLDERNAME);
             String img="https://media.example/stock/admin/"+model.getImage();
             // execute takes varargs, and doInBackground loops over every URL given. Here there is
             // exactly one.
             String[] imageUrl={img};
             Log.d("response", "URL="+imageUrl[0]);
             // Set before execute, so the background thread reads the id of the image currently
             // shown.
             NAME=model.getImage_id();
             new DownloadFileFromURL() .execute(imageUrl);
         });
         more1.setOnClickListener(view -> {
             // The model is stored again so the next screen can read this image from the same
             // static slot. more1 and more3 open the same screen with the same extra.
             Transfer_model.setAnistock_model(model);
             activity.startActivity(new Intent(activity,AnistockSubcategoryActivity.class)
                     .putExtra("subcategory",model.getSubcategory_name()));
         });
        more2.setOnClickListener(view -> {
            Transfer_model.setAnistock_model(model);
            activity.startActivity(new Intent(activity,AnistockCategoryActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("category","more"));
        });
        more3.setOnClickListener(view -> {
            Transfer_model.setAnistock_model(model);
            activity.startActivity(new Intent(activity,AnistockSubcategoryActivity.class)
                    .putExtra("subcategory",model.getSubcategory_name()));
        });
    }

    /**
     * Sets the title to the image name in upper case. The view with id mycart gets the print icon
     * and opens AnistockSelectPrintImageActivity. setSupportActionBar must come before
     * getSupportActionBar, which returns null until a bar is set.
     */
    private void initToolbar(){
        Toolbar toolbar =  findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText(model.getName().toUpperCase());
        ImageView add_print = toolbar.findViewById(R.id.mycart);
        add_print.setBackgroundResource(R.drawable.icon_print);
        add_print.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivity(new Intent(activity,AnistockSelectPrintImageActivity.class));
            }
        });
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen; the item is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts key fetch_image_subcategory with the subcategory name. The response must be a JSON
     * object whose "subcategory" array holds objects with all ten string fields read below.
     */
    public void fetchImageSubcategory(){
        list1.clear();
        // Whichever fetch runs first creates the queue; in onCreate that is this one, and the
        // other two reuse it.
        if (queue == null) queue = Volley.newRequestQueue(activity);
        StringRequest request=new StringRequest(Request.Method.POST,
                "https://media.example/stock/api/model.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("response", "subcategory="+response);
                        JSONObject object;
                        JSONArray array;
                        try {
                            object = new JSONObject(response);
                            // getJSONArray throws if the key is absent, and getString throws if
                            // any field is missing. The JSONException skips setAdapter, so the row
                            // stays empty even when some items were already added to list1.
                            array = object.getJSONArray("subcategory");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject objects = array.getJSONObject(i);
                                Anistock_model model1= new Anistock_model(objects.getString("image_id"),
                                        objects.getString("sub_category_id"),
                                        objects.getString("name"),
                                        objects.getString("image"),
                                        objects.getString("date"),
                                        objects.getString("subcategory_name"),
                                        objects.getString("category_name"),
                                        objects.getString("tags"),
                                        objects.getString("publisher_name"),
                                        objects.getString("description"));
                                list1.add(model1);
                            }
                            adapter1 = new Anistock_filter_adapter1(activity,list1);
                            recyclerView1.setAdapter(adapter1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after both the parsed and the failed-parse path, so the spinner
                        // never stays visible once a response arrives.
                        pBar1.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error only the spinner is hidden. The row stays empty and
                // the user gets no message.
                pBar1.setVisibility(View.GONE);
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params=new HashMap<>();
                params.put("key","fetch_image_subcategory");
                params.put("subcategory",model.getSubcategory_name());
                return params;
            }
        };
        // The timeout is 30 s with one retry. The multiplier 1.0 doubles it to 60 s for the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        queue.add(request);
    }

    /**
     * Same flow as fetchImageSubcategory, with key fetch_image_category, the category name, and a
     * response array named "category" that fills list2 and adapter2.
     */
    public void fetchImageCategory(){
        list2.clear();
        if (queue == null) queue = Volley.newRequestQueue(activity);
        StringRequest request=new StringRequest(Request.Method.POST,
                "https://media.example/stock/api/model.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("response", "category="+response);
                        JSONObject object;
                        JSONArray array;
                        try {
                            object = new JSONObject(response);
                            array = object.getJSONArray("category");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject objects = array.getJSONObject(i);
                                Anistock_model model2= new Anistock_model(objects.getString("image_id"),
                                        objects.getString("sub_category_id"),
                                        objects.getString("name"),
                                        objects.getString("image"),
                                        objects.getString("date"),
                                        objects.getString("subcategory_name"),
                                        objects.getString("category_name"),
                                        objects.getString("tags"),
                                        objects.getString("publisher_name"),
                                        objects.getString("description"));
                                list2.add(model2);
                            }
                            Log.d("response","list size-"+list2.size());
                            adapter2 = new Anistock_filter_adapter2(activity,list2);
                            recyclerView2.setAdapter(adapter2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        pBar2.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pBar2.setVisibility(View.GONE);
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params=new HashMap<>();
                params.put("key","fetch_image_category");
                params.put("category",model.getCategory_name());
                return params;
            }
        };
        // The retry policy matches the subcategory request: a 30 s timeout with one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        queue.add(request);
    }


    /**
     * Same flow again, with key fetch_image_tag. The whole tags string is sent as "tag", and the
     * response array named "tag" fills list3 and adapter3.
     */
    public void fetchImageTag(){
        list3.clear();
        if (queue == null) queue = Volley.newRequestQueue(activity);
        StringRequest request=new StringRequest(Request.Method.POST,
                "https://media.example/stock/api/model.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("response", "tag="+response);
                        JSONObject object;
                        JSONArray array;
                        try {
                            object = new JSONObject(response);
                            array = object.getJSONArray("tag");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject objects = array.getJSONObject(i);
                                Anistock_model model3= new Anistock_model(objects.getString("image_id"),
                                        objects.getString("sub_category_id"),
                                        objects.getString("name"),
                                        objects.getString("image"),
                                        objects.getString("date"),
                                        objects.getString("subcategory_name"),
                                        objects.getString("category_name"),
                                        objects.getString("tags"),
                                        objects.getString("publisher_name"),
                                        objects.getString("description"));
                                list3.add(model3);
                            }
                            adapter3 = new Anistock_filter_adapter3(activity,list3);
                            recyclerView3.setAdapter(adapter3);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        pBar3.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pBar3.setVisibility(View.GONE);
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params=new HashMap<>();
                params.put("key","fetch_image_tag");
                params.put("tag",model.getTags());
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        queue.add(request);
    }

    /**
     * Shares a plain-text deep link carrying the image id through the system chooser, not the
     * image file.
     */
    public void shareImage(){
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.setType("text/plain");
        String link="https://www.media.example/deeplink?image_id="+model.getImage_id();
        i.putExtra(Intent.EXTRA_TEXT,link);
        startActivity(Intent.createChooser(i, "Share via"));
    }

    /**
     * The parameter shadows the field of the same name. The path is external
     * storage/Android/data/<package>/<FOLDERNAME>, and mkdirs also creates missing parents. An
     * existing folder is left as it is.
     */
    public void createFolder(String FOLDERNAME) {
        String f = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName();
        File file = new File(f, FOLDERNAME);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.d("App", "failed to create directory");
            }
        }
    }

    /**
     * onPreExecute shows the dialog on the UI thread. doInBackground copies the stream on a worker
     * thread and publishes percentages, which onProgressUpdate applies on the UI thread.
     * onPostExecute then handles only the failure result.
     */
    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog layout has a determinate bar, a percentage text, a cancel button, and a
            // hidden yes/no confirmation layout.
            cancel_dialog = new Dialog(activity);
            cancel_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            cancel_dialog.setContentView(R.layout.alert_download_cancel);
            // The back button cannot close the dialog. Only the yes button, reaching 100 % or a
            // failure dismisses it.
            cancel_dialog.setCancelable(false);
            Window window = cancel_dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            cancel_dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            cancel_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cancel_dialog.show();
            downloadBar = cancel_dialog.findViewById(R.id.determinateBar);
            LinearLayout cancel_layout=cancel_dialog.findViewById(R.id.cancellayout);
            TextView yes=cancel_dialog.findViewById(R.id.yes);
            TextView no=cancel_dialog.findViewById(R.id.no);
            TextView cancel=cancel_dialog.findViewById(R.id.cancel_btn);
            per=cancel_dialog.findViewById(R.id.percentage);
            // Cancel only reveals the confirmation. "No" hides it again without touching the
            // download.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel_layout.setVisibility(View.VISIBLE);
                }
            });
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancel_dialog.dismiss();
                    new DownloadFileFromURL().cancel(true);
                    new DownloadFileFromURL().onCancelled();
                    // The running loop stops only through this flag: doInBackground checks it
                    // after each chunk, clears it and breaks.
                    status_cancel=true;
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    cancel_layout.setVisibility(View.GONE);
                }
            });

        }

        @Override
        protected String doInBackground(String... strings) {
            // Declared outside try so the catch block can delete a partially written file.
            File file = null;
            try {
                for (String f_url : strings) {
                    URL url = new URL(f_url);
                    // This first connection is used only to read the content length, which is -1
                    // when the server does not send one. url.openStream then opens a separate
                    // connection for the body.
                    URLConnection connections = url.openConnection();
                    connections.connect();
                    int lenghtOfFile = connections.getContentLength();
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    OutputStream output = null;
                    // The extension is chosen from the last four characters of the URL via
                    // takeLast. For example, a URL ending "x.jpg" saves as anistock/<NAME>.jpg.
                    // Any other ending, such as ".jpeg", leaves output null, so the bytes are read
                    // and counted but not written.
                    if(takeLast(f_url,4).equals(".png")){
                        output = new FileOutputStream(file = new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/Android/data/" + activity.getPackageName()+"/anistock/"
                                + NAME+".png"));
                    }else if(takeLast(f_url,4).equals(".jpg")){
                        output = new FileOutputStream(file = new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/Android/data/" + activity.getPackageName()+"/anistock/"
                                + NAME+".jpg"));
                    }
                    // Reads in 1024-byte chunks from the 8192-byte buffered stream.
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        if (output != null) output.write(data, 0, count);
                        // Published after the write, so 100 is reached only once the file is whole.
                        // The multiplication comes before the division, in long arithmetic.
                        // Example: 51200 of 102400 bytes gives (51200*100)/102400 = 50.
                        publishProgress((int) ((total *100)/ lenghtOfFile));
                        Log.d("response",count+"%");
                        // Checked after each chunk is written and reported. A cancel keeps the
                        // bytes already written, and the flag is reset so the next download starts
                        // clear.
                        if(status_cancel==true){
                            status_cancel=false;
                            break;
                        }
                    }
                    // Reached both after a full read and after a cancel break, so the stream is
                    // closed in both cases.
                    if (output != null) {
                        output.flush();
                        output.close();
                    }
                    input.close();
                }
            } catch (Exception e) {
                Log.d("Error: ", String.valueOf(e.getMessage()));
                // The partial file is removed, and onPostExecute tells the user.
                if (file != null) file.delete();
                return "failed";
            }
            // null means finished or cancelled. "failed" comes only from the catch block, so a
            // cancelled download shows no failure toast.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Shown as, for example, "50 / 100 %" next to the bar.
            String prog=progress[0]+" / 100 %";
            per.setText(prog);
            Log.d("response",progress[0]+"%");
            downloadBar.setProgress(progress[0]);
            // Success is reported here when progress reaches 100. onPostExecute reports only a
            // failure.
            if(progress[0]==100){
                cancel_dialog.dismiss();
                Toast.makeText(activity, "Successful download file.", Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPostExecute(String file_url) {
            // Non-null only when the download failed.
            if (file_url != null) {
                cancel_dialog.dismiss();
                Toast.makeText(activity, "Failed to download file.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns the last n characters of the string. It returns "" for null or whitespace-only input
     * or for n < 1, and the whole string when its length is n or less. Example:
     * takeLast("a/b.png", 4) gives ".png", and takeLast("ab", 4) gives "ab".
     */
    public static String takeLast(String in, int n) {
        if (in == null || in.trim().length() == 0) return "";
        if (n < 1)                                 return "";
        if (in.length() > n) return in.substring(in.length() - n);
        return in;
    }

}
