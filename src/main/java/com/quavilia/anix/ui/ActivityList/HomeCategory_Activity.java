/*
 * Shows a three-column grid of category icons and turns a tap into an action. The action is chosen
 * by joining the parent position from the launching intent with the tapped item's position. The
 * toolbar title and the icon list come from static getters on Transfer_model. Most codes open an
 * in-app screen or show a "Cooming Soon" toast. Some launch another installed app by package name
 * and, if that app is absent, ask a server for a download path and open it with ACTION_VIEW. The
 * gamify code looks for the zip that Gamify leaves after extraction so it can skip the download.
 */
package com.quavilia.anix.ui.ActivityList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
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
import com.quavilia.anix.AR.Activity.AR_Base_Activity;
import com.quavilia.anix.Home.Activity.HomeActivity;
import com.quavilia.anix.LetsLearn.Activity.Academic_Books;
import com.quavilia.anix.LetsLearn.Activity.Videobook_books_Activity;
import com.quavilia.anix.R;
import com.quavilia.anix.TG.Activity.TestGenerator;
import com.quavilia.anix.YoutubeSection.Activity.YoutubeAPI.AniCarft_Youtube_Activity;
import com.quavilia.anix.YoutubeSection.Activity.YoutubeAPI.PlayLists_Activity;
import com.quavilia.anix.ui.ActivityList.Adapter.Category_Adapter;
import com.quavilia.anix.ui.ActivityList.AfterScanActivities.HTMLActivityShow;
import com.quavilia.anix.ui.ActivityList.Animage.Aniimage_Activity;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;
import com.quavilia.anix.ui.ActivityList.NCERTworksheet.Workbook_books_Activity;
import com.quavilia.anix.ui.SchoolManagement.SchoolManagement;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HomeCategory_Activity extends AppCompatActivity implements View.OnClickListener{


    Toolbar mToolbar;
    /**
     * Set to this in onCreate and used as the Context for intents, the adapter and the layout
     * manager.
     */
    Activity context;
    TextView title;
    RecyclerView recyclerView;
    Transfer_model model=new Transfer_model();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        setContentView(R.layout.activity_home_category_);

        initToolbar();
        setupRecyclerView();
    }

    private void initToolbar() {
        mToolbar =  findViewById(R.id.toolbar);
        // The title view sits inside the toolbar layout; the toolbar's own title is set to empty
        // so only this view shows text.
        title = mToolbar.findViewById(R.id.title);
        title.setText(Transfer_model.getTitle());
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }
    /**
     * The up arrow enabled in initToolbar arrives as android.R.id.home and closes this screen; the
     * call still goes on to super afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupRecyclerView() {
        recyclerView = findViewById(R.id.homecategory_recycler);
        recyclerView.setHasFixedSize(true);

        GridLayoutManager manager = new GridLayoutManager(context,3, GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);

        // The grid's items come from the static icon list on Transfer_model, so the tapped
        // position indexes into that list.
        RecyclerView.Adapter adapter = new Category_Adapter(Transfer_model.getIcon(), context);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Taps are caught at the RecyclerView level: the detector reports true only for a single
        // tap-up, so scrolls and long presses do not reach clickEvent.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            final GestureDetector gestureDetector =
                    new GestureDetector(getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                        @Override public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }
                    });
            @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    // The zero-based adapter position is turned into a string so it can be
                    // appended to the parent position.
                    int position = rv.getChildAdapterPosition(child);
                    clickEvent(String.valueOf(position));
                }
                // Returning false leaves the event with the RecyclerView, so scrolling still works
                // after a tap is handled.
                return false;
            }
            @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) { }
            @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
        });
    }


    /**
     * Handles the view with id home: it opens HomeActivity and closes this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home:
                {
                    context.startActivity(new Intent(context,HomeActivity.class));
                    finish();
                }
            break;
        }
    }
    /**
     * Set by cases 01 to 03 just before startNewActivity, and read later when fetchApk_Path's
     * request builds its POST body, so it holds the most recently chosen app.
     */
    String APK_NAME;

    public void clickEvent(String position){

        // Example: parent "4" and tapped item 0 give "40". A missing parent extra gives "null0",
        // and a child position of 10 or more makes a longer string; neither matches any case, so
        // nothing happens.
        String position_parent=getIntent().getStringExtra("position");
        Log.d("click",position_parent+position);

        switch ((position_parent+position)) {
           case "00" :
                context.startActivity(new Intent(context,AR_Base_Activity.class));

                break;

            // Cases 01 to 03 store the key the server uses to find the download before trying to
            // launch the app by its package name.
            case "01" :
                APK_NAME="alphabet_ar";
                startNewActivity(context,"com.quavilia.Alphabet");
                break;

            case "02" :
                APK_NAME="heart_ar";
                startNewActivity(context,"com.Quavilia.HeartAR");

                break;
            case "03" :
                APK_NAME="human_body";
                startNewActivity(context,"com.Quavilia.HumanBody");

                break;
            case "10" :
                context.startActivity(new Intent(context,Videobook_books_Activity.class));

                break;
            // Both playlist cases use PlayLists_Activity and differ only in the id and title
            // extras.
            case "11" :
                context.startActivity(new Intent(context, PlayLists_Activity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("id","PLiGTtA4LsrCKS0gSzLVlnL0n3dYOE7LS-").putExtra("title","Rhymes"));
                break;
            case "12" :
                context.startActivity(new Intent(context,PlayLists_Activity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("id","PLiGTtA4LsrCLpKTlnbGlqxhW-gPCfLs6M").putExtra("title","Story"));

                break;
            case "13" :
                context.startActivity(new Intent(context,AniCarft_Youtube_Activity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

                break;
            case "20" :
                context.startActivity(new Intent(context,Academic_Books.class).putExtra("title","Academic Book").putExtra("table","workbook").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "21" :
                // Cases 21 to 24 open the same worksheet screen with table "workbook" and differ
                // only in the title extra.
                context.startActivity(new Intent(context, Workbook_books_Activity.class).putExtra("title","NCERT").putExtra("table","workbook").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
             case "22" :
                context.startActivity(new Intent(context, Workbook_books_Activity.class).putExtra("title","K-12 Worksheet").putExtra("table","workbook").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
             case "23" :
                context.startActivity(new Intent(context, Workbook_books_Activity.class).putExtra("title","ICSE").putExtra("table","workbook").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
             case "24" :
                context.startActivity(new Intent(context, Workbook_books_Activity.class).putExtra("title","Overseas").putExtra("table","workbook").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "30" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "31" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "32" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "33" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;

            case "40" :
                // gamify.zip sits at games/gamify.zip only after Gamify has downloaded and
                // extracted the game, so its presence means index.html can be opened directly.
                // This path uses a fixed package folder, not getPackageName() as Gamify does.
                File link_file = new File(Environment.getExternalStorageDirectory().getPath()+"/Android/data/com.quavilia.anix/games/gamify.zip");
                if(link_file.exists()) {
                    Intent intent=new Intent(context,HTMLActivityShow.class);
                    intent.putExtra("darth_vader", Environment.getExternalStorageDirectory().getPath()+"/Android/data/com.quavilia.anix/games/gamify/index.html");
                    context.startActivity(intent);
                }
                else {
                    context.startActivity(new Intent(context,Gamify.class));
                    }
                break;
            case "41" :
                // Opens a web page in WebView_Activity, passing the url and type extras as they
                // are.
                context.startActivity(new Intent(context, WebView_Activity.class).putExtra("url","https://www.cbc.ca/kidscbc2/content/games/alphabetter/index.html").putExtra("type","h"));
                break;
            case "42" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "43" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;

            case "50" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "51" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "52" :
                context.startActivity(new Intent(context,Aniimage_Activity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "53" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "54" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "55" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "56" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;


            case "60" :
                context.startActivity(new Intent(context, TestGenerator.class));
                break;
            case "61" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "62" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "63" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;

            case "70" :
                context.startActivity(new Intent(context, SchoolManagement.class));
                break;
            case "71" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "72" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "73" :
                Toast.makeText(getApplicationContext(),"Cooming Soon",Toast.LENGTH_LONG).show();
                break;

        }

    }

    public void startNewActivity(Activity context, String packageName) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and that null starts the download lookup instead. NEW_TASK starts the
        // other app in its own task.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // We found the activity now start the activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            fetchApk_Path(context);
        }
    }

    public void fetchApk_Path(Activity context){
        ProgressDialog progressDialog;
        // The dialog cannot be cancelled by the user; it stays until one of the two listeners
        // below dismisses it.
        progressDialog = ProgressDialog.show(context, "Loading..", "Please Wait..", false, false);
        RequestQueue queue = Volley.newRequestQueue(context);
        int MY_SOCKET_TIMEOUT_MS=30000;
        String APK_URL = "https://www.learning-portal.example/APK/model.php";
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, APK_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", response);
                // A body of exactly "0" means nothing is opened, and only the dialog is dismissed.
                if(!response.equals("0")) {
                    // Strips any run of quote characters at either end, so a body of "\"app.apk\""
                    // becomes app.apk before it is appended to the base path.
                    response=response.replaceAll("^[\"']+|[\"']+$", "");
                    Log.d("response", "url=https://www.learning-portal.example/APK/"+ response);
                    Uri uri = Uri.parse("https://www.learning-portal.example/APK/"+ response);
                    // ACTION_VIEW passes the built URL to whatever app the system resolves for it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
                progressDialog.dismiss();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network errors and timeouts only close the dialog; the user sees no message.
                progressDialog.dismiss();
            }
        }


        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("key", "apk");
                map.put("apk_key",APK_NAME);
                return map;
            }
        };

        // Each attempt may wait up to MY_SOCKET_TIMEOUT_MS (30 seconds), with Volley's default
        // retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // A new queue is built on each call; the request runs asynchronously, and Volley delivers
        // both listeners on the main thread.
        queue.add(stringRequest);

    }




}
