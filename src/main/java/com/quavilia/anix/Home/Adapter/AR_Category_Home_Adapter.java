/*
 * Binds each category tile and decides what tapping it opens. onBindViewHolder sets the icon,
 * title and shared background, and registers a listener that passes the adapter's category title
 * and the tile position to clickSetup. clickSetup switches on the title, then on the position.
 * Depending on the pair, it starts an in-app activity with extras, opens a web page in
 * WebView_Activity, or shows a "Service Coming Soon" toast. For AR tiles 1 to 3, startNewActivity
 * launches an installed app by package name, and when none is found fetchApk_Path asks a server
 * for a download path. That path depends on APK_NAME being set right before the launch attempt.
 */
package com.quavilia.anix.Home.Adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.AR.Activity.ArHomeActivity;
import com.quavilia.anix.Anistock.Activity.Anistock_Home_Activity;
import com.quavilia.anix.LetsLearn.Activity.Academic_Subject_Filter_Activity;
import com.quavilia.anix.R;
import com.quavilia.anix.YoutubeSection.Activity.YoutubeAPI.AniCarft_Youtube_Activity;
import com.quavilia.anix.YoutubeSection.Activity.YoutubeAPI.PlayLists_Activity;
import com.quavilia.anix.ui.ActivityList.AfterScanActivities.HTMLActivityShow;
import com.quavilia.anix.ui.ActivityList.Gamify;
import com.quavilia.anix.ui.ActivityList.NCERTworksheet.Workbook_books_Activity;
import com.quavilia.anix.ui.ActivityList.WebView_Activity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AR_Category_Home_Adapter  extends RecyclerView.Adapter<AR_Category_Home_Adapter.ViewHolder> {
    Activity activity;
    List<String> title;
    List<Integer> icon;
    /**
     * Category name chosen when the adapter is built. It picks the inner switch in clickSetup, so
     * it must equal one of that method's case labels, or every tap only shows the toast.
     */
    String TITLE;
    /**
     * background holds a drawable resource id used behind every tile and forwarded as the
     * "background" extra to several started screens; it is 0 when the launching intent had no such
     * extra.
     */
    int background,bg;
    boolean click = true;
    /**
     * Set in clickSetup just before startNewActivity and read by getParams when Volley builds the
     * request body, so a download request always carries the name from the latest AR tap.
     */
    String APK_NAME;

    public AR_Category_Home_Adapter(Activity activity, List<String> title,List<Integer> icon,String mtitle,int bg)
    {
        this.activity = activity;
        this.title = title;
        this.icon = icon;
        this.TITLE = mtitle;
        this.background = bg;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(activity).inflate(R.layout.ar_catgory_home_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The size check lets the icon list be shorter than the title list; a position without an
        // icon keeps whatever image the view already shows.
        if(icon.size() > position) {
            Log.d("resposne", icon.size() + ">" + position+"\n"+" image="+String.valueOf(icon.get(position)));
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(activity, icon.get(position)));
        }
        Log.d("response",TITLE);
        // A resource id of 0 clears the background instead of setting one.
        holder.layout.setBackgroundResource(background);
        if (title.size() > position)
        {
            holder.title.setText(title.get(position));
        }
        // The position is captured when the view is bound, and binding again replaces the
        // listener, so a tap routes by the tile's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSetup(TITLE,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Titles decide the count; icons are optional per position, as the bind checks show.
        return title.size();
    }

    /**
     * layout is an ImageView that carries the shared tile background, separate from the icon in
     * imageView.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
       ImageView imageView;
       TextView title;
       ImageView layout;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageview);
            title = itemView.findViewById(R.id.title);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Two-level routing: the outer switch picks the category and the inner one picks the tile. For
     * example, "Youtube Section" with pos 1 opens PlayLists_Activity with the Rhymes playlist id.
     * A category that matches no label falls to the outer default toast, and a null title makes
     * the switch throw NullPointerException.
     */
    public void clickSetup(String title,int pos)
    {
        switch(title)
        {
            case "Ar / Vr Technology"  :
            // Both spellings of the AR category share one branch. Position 0 forwards the tapped
            // tile's icon id along with the background.
            case "AR/VR Integrated Books"  : switch(pos)
            { case 0 : activity.startActivity(new Intent(activity, ArHomeActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("icon",icon.get(pos))
                    .putExtra("background",background));
                break;
                // APK_NAME is assigned before startNewActivity because its fallback,
                // fetchApk_Path, reads this field when the server request is built.
                case 1 : APK_NAME = "alphabet_ar";
                    startNewActivity(activity,"com.quavilia.Alphabet");
                    break;
                case 2 : APK_NAME = "human_body";
                    startNewActivity(activity,"com.Quavilia.HumanBody");
                    break;
                case 3 : APK_NAME = "heart_ar";
                    startNewActivity(activity,"com.Quavilia.HeartAR");
                    break;
            }
            break;
            case "Youtube Section"  : switch(pos)
            {
                // The "id" extra carries the playlist to load and "title" the label for that
                // screen; positions 0 and 1 differ only in these two values.
                case 0 : activity.startActivity(new Intent(activity, PlayLists_Activity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("id","PLiGTtA4LsrCLpKTlnbGlqxhW-gPCfLs6M")
                        .putExtra("title","Story"));
                    break;
                case 1  :  activity.startActivity(new Intent(activity, PlayLists_Activity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("id","PLiGTtA4LsrCKS0gSzLVlnL0n3dYOE7LS-")
                        .putExtra("title","Rhymes"));
                        break;
                case 2 : activity.startActivity(new Intent(activity, AniCarft_Youtube_Activity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        break;
                default:Toast.makeText(activity,"Service Coming Soon",Toast.LENGTH_LONG).show();
            }
                break;
            case "Lets Learn"  : switch(pos)
            {
                case 0 : activity.startActivity(new Intent(activity, Academic_Subject_Filter_Activity.class)
                        .putExtra("name","E Books")
                        .putExtra("background",background));
                        break;
                case 1  :activity.startActivity(new Intent(activity, Academic_Subject_Filter_Activity.class)
                        .putExtra("name","Learn & Practice")
                        .putExtra("background",background));
                        break;
                case 2  : activity.startActivity(new Intent(activity, Academic_Subject_Filter_Activity.class)
                .putExtra("name","Video Sessions")
                .putExtra("background",background));
                break;
                default:Toast.makeText(activity,"Service Coming Soon",Toast.LENGTH_LONG).show();
            }
                break;
            case "Worksheets"  : switch(pos)
            {
                // Positions 0 and 1 start the same screen with identical extras, so both tiles
                // lead to the "K-12 Worksheet" listing.
                case 0 : activity.startActivity(new Intent(activity, Academic_Subject_Filter_Activity.class)
                        .putExtra("background",background)
                        .putExtra("name","K-12 Worksheet")
                        .putExtra("table","workbook")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    break;
                case 1 : activity.startActivity(new Intent(activity, Academic_Subject_Filter_Activity.class)
                        .putExtra("background",background)
                        .putExtra("name","K-12 Worksheet")
                        .putExtra("table","workbook")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    break;
                case 2 : activity.startActivity(new Intent(activity, Academic_Subject_Filter_Activity.class)
                            .putExtra("background",background)
                            .putExtra("name","ICSE")
                            .putExtra("table","workbook")
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    break;
                case 3 : activity.startActivity(new Intent(activity, Academic_Subject_Filter_Activity.class)
                            .putExtra("background",background)
                            .putExtra("name","Overseas")
                            .putExtra("table","workbook")
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    break;
                default:Toast.makeText(activity,"Service Coming Soon",Toast.LENGTH_LONG).show();
            }
                break;
            case "Library Books"  :  switch(pos)
            {
                // Every library tile opens Workbook_books_Activity on the "interactive_book"
                // table, and only the "title" extra differs between positions 0 to 3.
                case 0 : activity.startActivity(new Intent(activity, Workbook_books_Activity.class)
                        .putExtra("title","E Book")
                        .putExtra("table","interactive_book")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    break;
                case 1 : activity.startActivity(new Intent(activity, Workbook_books_Activity.class)
                        .putExtra("title","Fables")
                        .putExtra("table","interactive_book")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    break;
                case 2 : activity.startActivity(new Intent(activity, Workbook_books_Activity.class)
                        .putExtra("title","Encyclopedia")
                        .putExtra("table","interactive_book")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    break;
                case 3 : activity.startActivity(new Intent(activity, Workbook_books_Activity.class)
                        .putExtra("title","General Books")
                        .putExtra("table","interactive_book")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    break;
                case 4 :
                    break;
                default:Toast.makeText(activity,"Service Coming Soon",Toast.LENGTH_LONG).show();
            }
                break;
            case "Educational Games"  : switch(pos)
            {
                // The presence of gamify.zip under the app's external data folder selects the
                // screen. If it exists, HTMLActivityShow receives the path of the gamify
                // index.html in the "darth_vader" extra; otherwise Gamify is started with no
                // extras.
                case 0  :
                    Intent intent = null;
                    File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.quavilia.anix/games/gamify.zip");
                    if (file.exists()) {
                        intent = new Intent(activity, HTMLActivityShow.class);
                        intent.putExtra("darth_vader", Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.quavilia.anix/games/gamify" +  "/index.html");
                    }
                    else {
                        intent = new Intent(activity, Gamify.class);
                    }
                        activity.startActivity(intent);
                    break;
                // The game is shown as a web page in WebView_Activity, with "type" set to "h"
                // where the Test Generator branch uses "v".
                case 1  : activity.startActivity(new Intent(activity, WebView_Activity.class)
                        .putExtra("url","https://www.cbc.ca/kidscbc2/content/games/alphabetter/index.html")
                        .putExtra("type","h"));
                    break;
                default:Toast.makeText(activity,"Service Coming Soon",Toast.LENGTH_LONG).show();
            }
                break;
            case "Mix Bag"  :
            // Both spellings share this branch; only position 2 opens a screen, and all other
            // positions show the toast.
            case "Mixed Bag"  : switch(pos)
            {
                case 0 : Toast.makeText(activity,"Service Coming Soon",Toast.LENGTH_LONG).show();
                    break;
                case 1 : Toast.makeText(activity,"Service Coming Soon",Toast.LENGTH_LONG).show();
                    break;
                case 2  : activity.startActivity(new Intent(activity, Anistock_Home_Activity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    break;
                case 3 : Toast.makeText(activity,"Service Coming Soon",Toast.LENGTH_LONG).show();
                    break;
                default:Toast.makeText(activity,"Service Coming Soon",Toast.LENGTH_LONG).show();
            }
                break;
            case "Test Generator"  : switch(pos)
            {
                // Position 0 loads the student login page in WebView_Activity, and position 1
                // shows the same toast as unmapped positions.
                case 0 :  activity.startActivity(new Intent(activity, WebView_Activity.class)
                        .putExtra("url","https://www.learning-portal.example/TG/student-login")
                        .putExtra("type","v"));
                    break;
                case 1 : Toast.makeText(activity,"Service Coming Soon",Toast.LENGTH_LONG).show();
                    break;
                default:Toast.makeText(activity,"Service Coming Soon",Toast.LENGTH_LONG).show();
            }
                break;
            default : Toast.makeText(activity,"Service Coming Soon",Toast.LENGTH_LONG).show();
        }
    }

    // Asks the server for the download path of the missing APK and opens it in a viewer
    public void fetchApk_Path(Activity activity)
    {
        // The dialog is not cancelable (last argument false), so it blocks the screen until either
        // listener dismisses it.
        final ProgressDialog dialog = ProgressDialog.show(activity, "Loading..", "Please Wait..", false, false);
        // A new request queue is created on every call and stopped once its request is answered.
        final RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.learning-portal.example/APK/model.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response",response);
                // Removes quote characters at both ends of the reply, so a body of "x.apk" wrapped
                // in quotes becomes x.apk before it is appended to the APK directory. A reply of 0
                // means no path, and only the dialog closes.
                String url = response.replaceAll("^[\"']+|[\"']+$","");
                if(!url.equals("0"))
                {
                    Log.d("response","url="+"https://www.learning-portal.example/APK/"+url);
                    Uri uri = Uri.parse("https://www.learning-portal.example/APK/"+url);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    activity.startActivity(intent);
                }
                dialog.dismiss();
                queue.stop();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();
                queue.stop();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("key","apk");
                map.put("apk_key",APK_NAME);
                return map;
            }
        };
        // The timeout starts at 30 seconds with one retry. Volley adds timeout times the
        // multiplier of 1 before retrying, so the second attempt waits up to 60 seconds before the
        // error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        queue.add(request);
    }

    /**
     * getLaunchIntentForPackage returns null when no launchable app with that package is found,
     * and that case falls back to the download request. FLAG_ACTIVITY_NEW_TASK makes the launched
     * app start in its own task rather than on this app's back stack.
     */
    public void startNewActivity(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        else {
            fetchApk_Path(activity);
        }
    }

}
