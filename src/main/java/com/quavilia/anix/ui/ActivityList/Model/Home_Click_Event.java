/*
 * Turns a two-digit position code into a navigation action, and does all of it inside the
 * constructor, so creating an instance performs the action. Most codes start an in-app activity,
 * some with title, table or playlist extras, and several only show a toast. Codes "01" to "03"
 * store an APK key and try to launch a separately installed app by package name. When that app is
 * missing, a POST asks the server for a file name and, if one comes back, opens it with a view
 * intent. APK_NAME is the only state that carries over from the constructor to the request's
 * parameters.
 */
package com.quavilia.anix.ui.ActivityList.Model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.AR.Activity.AR_Base_Activity;
import com.quavilia.anix.LetsLearn.Activity.Academic_Books;
import com.quavilia.anix.LetsLearn.Activity.Videobook_books_Activity;
import com.quavilia.anix.TG.Activity.TestGenerator;
import com.quavilia.anix.YoutubeSection.Activity.YoutubeAPI.AniCarft_Youtube_Activity;
import com.quavilia.anix.YoutubeSection.Activity.YoutubeAPI.PlayLists_Activity;
import com.quavilia.anix.ui.ActivityList.AfterScanActivities.HTMLActivityShow;
import com.quavilia.anix.ui.ActivityList.Animage.Aniimage_Activity;
import com.quavilia.anix.ui.ActivityList.Gamify;
import com.quavilia.anix.ui.ActivityList.NCERTworksheet.Workbook_books_Activity;
import com.quavilia.anix.ui.ActivityList.WebView_Activity;
import com.quavilia.anix.ui.SchoolManagement.SchoolManagement;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Home_Click_Event {
    Activity context;
    String APK_NAME;

    /**
     * The code is matched as a whole string, so "5" or "050" match no case and nothing happens.
     * pos must not be null, because a switch on a null String throws NullPointerException.
     */
    public Home_Click_Event(Activity context, String pos) {
        switch (pos){
            case "00":
                context.startActivity(new Intent(context,AR_Base_Activity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "01":
                // APK_NAME must be set before startNewActivity, because if the package is missing,
                // getParams sends this value as apk_key.
                APK_NAME ="alphabet_ar";
                startNewActivity(context,"com.quavilia.Alphabet");
                break;
            case "02":
                APK_NAME ="heart_ar";
                startNewActivity(context,"com.Quavilia.HeartAR");
                break;
            case "03":
                APK_NAME ="human_body";
                startNewActivity(context,"com.Quavilia.HumanBody");
                break;
            case "10":
                context.startActivity(new Intent(context, Videobook_books_Activity.class));
                break;
            case "11":
                // The playlist id and title travel as extras. FLAG_ACTIVITY_SINGLE_TOP reuses the
                // activity when it is already on top of the task instead of stacking a second
                // copy.
                context.startActivity(new Intent(context, PlayLists_Activity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("id", "PLiGTtA4LsrCKS0gSzLVlnL0n3dYOE7LS-").putExtra("title", "Rhymes"));
                break;
            case "12":
                context.startActivity(new Intent(context, PlayLists_Activity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("id", "PLiGTtA4LsrCLpKTlnbGlqxhW-gPCfLs6M").putExtra("title", "Story"));
                break;
            case "13":
                context.startActivity(new Intent(context, AniCarft_Youtube_Activity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "20":
                context.startActivity(new Intent(context, Academic_Books.class).putExtra("title", "Academic Book").putExtra("table", "workbook")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            // Codes "20" to "24" all send table "workbook" and differ only in title, while "30" to
            // "33" send table "interactive_book".
            case "21":
                context.startActivity(new Intent(context, Workbook_books_Activity.class).putExtra("title", "NCERT").putExtra("table", "workbook")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "22":
                context.startActivity(new Intent(context, Workbook_books_Activity.class).putExtra("title", "K-12 Worksheet").putExtra("table", "workbook")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "23":
                context.startActivity(new Intent(context, Workbook_books_Activity.class).putExtra("title", "ICSE").putExtra("table", "workbook")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "24":
                context.startActivity(new Intent(context, Workbook_books_Activity.class).putExtra("title", "Overseas").putExtra("table", "workbook")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "30":
                context.startActivity(new Intent(context, Workbook_books_Activity.class).putExtra("title", "Story Book").putExtra("table", "interactive_book")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "31":
                context.startActivity(new Intent(context, Workbook_books_Activity.class).putExtra("title", "Fables").putExtra("table", "interactive_book")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "32":
                context.startActivity(new Intent(context, Workbook_books_Activity.class).putExtra("title", "Encyclopedia").putExtra("table", "interactive_book")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "33":
                context.startActivity(new Intent(context, Workbook_books_Activity.class).putExtra("title", "General Books").putExtra("table", "interactive_book")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "40":
                Intent intent;
                // Only the zip file's existence is checked to choose between the local HTML game
                // and the Gamify screen.
                File gamifyZip = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.quavilia.anix/games/gamify.zip");
                if (gamifyZip.exists()) {
                    intent =new Intent(context, HTMLActivityShow.class);
                    // The extra points at index.html inside the unpacked gamify folder next to the
                    // zip, not at the zip itself.
                    intent.putExtra("darth_vader", Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.quavilia.anix/games/gamify/index.html");
                }else {
                    intent = new Intent(context, Gamify.class);
                }
                context.startActivity(intent);
                break;
            case "41":
                context.startActivity(new Intent(context, WebView_Activity.class).putExtra("url","https://www.cbc.ca/kidscbc2/content/games/alphabetter/index.html").putExtra("type","h"));
                break;
            case "42":
                // Codes "42", "43", "50", "51", "53" to "56", "61" to "63" and "71" to "73" start
                // nothing and only show a long toast.
                Toast.makeText(context,"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "43":
                Toast.makeText(context,"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "50":
                Toast.makeText(context,"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "51":
                Toast.makeText(context,"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "52":
                context.startActivity(new Intent(context, Aniimage_Activity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "53":
                Toast.makeText(context,"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "54":
                Toast.makeText(context,"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "55":
                Toast.makeText(context,"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "56":
                Toast.makeText(context,"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "60":
                context.startActivity(new Intent(context, TestGenerator.class));
                break;
            case "61":
                Toast.makeText(context,"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "62":
                Toast.makeText(context,"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "63":
                Toast.makeText(context,"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "70":
                context.startActivity(new Intent(context, SchoolManagement.class));
                break;
            case "71":
                Toast.makeText(context,"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "72":
                Toast.makeText(context,"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
            case "73":
                Toast.makeText(context,"Cooming Soon",Toast.LENGTH_LONG).show();
                break;
        }
    }


    /**
     * getLaunchIntentForPackage returns null when no installed app with that package has a
     * launcher entry. That null is the only signal used to choose between launching the app and
     * fetching a download.
     */
    public void startNewActivity(Activity context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            // App not installed: fetch its download link
            fetchApk_Path(context);
        } else {
            // Launch the installed app in a new task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void fetchApk_Path(Activity context) {
        // The last argument makes the dialog impossible for the user to cancel, so it stays up
        // until one of the two listeners dismisses it.
        ProgressDialog dialog = ProgressDialog.show(context, "Loading..",
                "Please Wait..", false, false);
        // A new queue is created on every call and stopped once its request is answered.
        RequestQueue queue = Volley.newRequestQueue(context);
        StringRequest request = new StringRequest(Request.Method.POST, "https://downloads.example/APK/model.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response1) {
                        Log.d("response", response1);
                        // Strip surrounding quotes from the returned file name, so a quoted
                        // "\"0\"" also means no APK.
                        String download = response1.replaceAll("^[\"']+|[\"']+$", "");
                        // A reply of "0" means the server has no file, and nothing opens. Any
                        // other reply is taken as a file name under the APK folder. For example,
                        // "\"heart.apk\"" becomes heart.apk and is opened with ACTION_VIEW.
                        if (!download.equals("0")) {
                            Log.d("response", "url=https://downloads.example/APK/" + download);
                            Uri uri = Uri.parse("https://downloads.example/APK/" + download);
                            Intent i = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(i);
                        }
                        // The dialog is dismissed and the queue stopped whether or not a file name
                        // came back.
                        dialog.dismiss();
                        queue.stop();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error or timeout the dialog closes with no message to the
                        // user, and no app is opened.
                        dialog.dismiss();
                        queue.stop();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("key", "apk");
                params.put("apk_key", APK_NAME);
                return params;
            }
        };
        // Set the retry policy
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000, // 30 seconds
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add the request to the RequestQueue
        queue.add(request);

    }
}
