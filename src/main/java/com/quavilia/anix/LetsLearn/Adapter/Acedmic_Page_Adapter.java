/*
 * Lists book pages, each shown as an image row, and lets the user download, open or delete a
 * page's content under the app's external folder acedmic_video. A tap on a page that is not yet on
 * disk either opens its page_url online or builds a list of source URLs and runs
 * DownloadFileFromURL, which saves videos as PAGE plus index .mp4 and a zip into a folder named
 * PAGE. A tap on a page already on disk opens its video player, its unzipped index.html, or a
 * picker over up to five sources. All of these steps share the adapter fields PAGE, urls and
 * finishedFiles, so each tap sets PAGE before any path is built from it.
 */
package com.quavilia.anix.LetsLearn.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_Page_Model;
import com.quavilia.anix.ui.ActivityList.NCERTworksheet.Webview_Landscape;
import com.quavilia.anix.ui.ActivityList.UnzipperFile;
import com.quavilia.anix.ui.ActivityList.VideoPlayer;
import com.quavilia.anix.ui.ActivityList.WebView_Activity;
import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

/**
 * The adapter does its own file work: every path is built as external storage path, then
 * Android/data, the package name, acedmic_video and PAGE, in the same way in each method.
 */
public class Acedmic_Page_Adapter extends RecyclerView.Adapter<Acedmic_Page_Adapter.ViewHolder> {

    Activity activity;
    private final List<Book_Page_Model> list;
    private ProgressBar progressBar;
    private Dialog cancel_dialog;
    /**
     * Id of the page most recently tapped; the download task, the delete dialog and the source
     * picker all read it to build file names.
     */
    public  String PAGE;
    /**
     * Source URLs of the current download, in source order; onProgressUpdate indexes it by
     * finishedFiles.
     */
    String[] urls = {};
    TextView per;
    /**
     * Count of files fully written in the current download, reset to 0 before each run and
     * advanced on the UI thread.
     */
    int finishedFiles=0;
    /**
     * Written on the UI thread by the dialog's yes button and read by the download thread;
     * volatile makes the write visible there.
     */
    volatile boolean status_cancel=false;
    Book_Page_Model book_page_model;

    /**
     * The list is kept as passed, so getItemCount and binding follow any change the caller makes
     * to it.
     */
    public Acedmic_Page_Adapter(Activity activity, List<Book_Page_Model> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(activity).inflate(R.layout.inflate_acedmic_page_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The model at this position is captured by both click listeners below, so each row acts
        // on its own page.
        Book_Page_Model part_model = list.get(position);

        // The thumbnail is fetched from the media host by the model's target image name.
        Glide.with(activity)
                .load("https://media.example/login/"+part_model.getTraget_image_name())
                .into(holder.imageView);


        // The delete button shows only for a page whose files are on disk and which has no
        // page_url; online pages have nothing local to delete.
        if (!checkFile(part_model.getId()) || !part_model.getPage_url().isEmpty()){
            holder.btn_delete.setVisibility(View.GONE);
        } else {
            holder.btn_delete.setVisibility(View.VISIBLE);
        }


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkFile counts the page as downloaded when either slot 0 video or the unzipped
                // index.html exists.
                if (checkFile(part_model.getId())) {
                    PAGE=part_model.getId();
                    // A present second source means several sources, so the picker opens; with
                    // only source1 the content opens directly, and with neither source the tap
                    // does nothing.
                    if(!part_model.getSource2().equals("null")){
                        sourceAlert(part_model);
                    }else if(!part_model.getSource1().equals("null")){
                        // A source ending in .zip was unzipped into the PAGE folder, so its
                        // index.html is opened instead of a video.
                        if(takeLast(part_model.source1,4).equals(".zip")){
                            String indexPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"+activity.getPackageName() +"/acedmic_video/"+PAGE+"/index.html";
                            Intent intent = new Intent(activity, Webview_Landscape.class);
                            intent.putExtra("darth_vader",indexPath);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                        }else {
                            Intent intent = new Intent(activity, VideoPlayer.class);
                            intent.putExtra("darth_vader", Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "0" + ".mp4");
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                        }
                    }

                } else {
                    // An empty page_url marks content that must be downloaded; otherwise the page
                    // is shown online in WebView_Activity.
                    if(part_model.getPage_url().isEmpty()) {
                        // The acedmic_video folder must exist before doInBackground opens files in
                        // it.
                        createFolder("acedmic_video");
                        PAGE = part_model.getId();
                        if(!part_model.getSource1().equals("null")) {
                            // Sources use the literal text "null" to mark an absent source. Each
                            // later source that is present rebuilds urls with all earlier ones, so
                            // the array length is the position of the highest present source. Each
                            // URL's index becomes its file suffix in doInBackground, so this order
                            // decides which file every preview and player opens.
                            urls = new String[]{"https://media.example/login/"+part_model.getSource1()};
                        }if(!part_model.getSource2().equals("null")) {
                            urls = new String[]{"https://media.example/login/"+part_model.getSource1(),"https://media.example/login/"+part_model.getSource2()};
                        }
                        if(!part_model.getSource3().equals("null")) {
                            urls = new String[]{"https://media.example/login/"+part_model.getSource1(),"https://media.example/login/"+part_model.getSource2(),"https://media.example/login/"+part_model.getSource3()};
                        }
                        if(!part_model.getSource4().equals("null")) {
                            urls = new String[]{"https://media.example/login/"+part_model.getSource1(),"https://media.example/login/"+part_model.getSource2(),"https://media.example/login/"+part_model.getSource3(),"https://media.example/login/"+part_model.getSource4()};
                        }
                        if(!part_model.getSource5().equals("null")) {
                            urls = new String[]{"https://media.example/login/"+part_model.getSource1(),"https://media.example/login/"+part_model.getSource2(),"https://media.example/login/"+part_model.getSource3(),"https://media.example/login/"+part_model.getSource4(),"https://media.example/login/"+part_model.getSource5()};
                        }

                        book_page_model=part_model;
                        // finishedFiles restarts at 0 so onProgressUpdate reads urls from its
                        // first entry.
                        finishedFiles=0;
                        // The task reads PAGE and urls from the adapter fields as it runs, not
                        // from copies.
                        new DownloadFileFromURL().execute(urls);
                    }else{
                        activity.startActivity(new Intent(activity,WebView_Activity.class).putExtra("type","h").putExtra("url",part_model.getPage_url()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    }
                }
            }
        });

        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PAGE is set first because the delete dialog builds its paths from it.
                PAGE = part_model.getId();
                AskOption(part_model,holder.btn_delete).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Called from onProgressUpdate on the UI thread with the full path of the saved PAGE.zip.
     */
    public void unZip(String source) {
        new UnzipperFile(activity, source).unzip();
    }

    /**
     * Makes the PAGE folder that holds a downloaded zip and its contents.
     */
    public void createZipFolder() {
        File sd = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/"+activity.getPackageName() +"/acedmic_video/"+PAGE+"/");
        boolean success = true;

        if (!sd.exists()) {
            success = sd.mkdirs();
        }
        // A failure is only logged; the FileOutputStream opened next in that folder then throws
        // and the download goes to its catch block.
        if (success) {
        } else {
            Log.d("App", "failed to create directory");
        }
    }

    /**
     * Makes the named folder under the app's Android/data directory, with any missing parents.
     */
    public void createFolder(String Folder) {
        File sd = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/"+activity.getPackageName(),Folder);
        boolean success = true;
        if (!sd.exists()) {
            success = sd.mkdirs();
        }
        if (success) {
        } else {
            Log.d("App", "failed to create directory");
        }
    }

    /**
     * Reports whether a page has local content: true for PAGE0.mp4, else the result for
     * PAGE/index.html. With id 7, either 70.mp4 or 7/index.html is enough.
     */
    public boolean checkFile(String pageId) {
        Log.d("response",Environment.getExternalStorageDirectory()
                .getPath() + "/Android/data/"+activity.getPackageName() +"/acedmic_video/"+pageId+"0" + ".mp4");
        File path = new File(Environment.getExternalStorageDirectory()
                .getPath() + "/Android/data/"+activity.getPackageName() +"/acedmic_video/"+pageId+"0" + ".mp4");
        File path2 = new File(Environment.getExternalStorageDirectory()
                .getPath() + "/Android/data/"+activity.getPackageName() +"/acedmic_video/"+pageId+"/index.html");
        if (path.exists())  {
            Log.d("response","path exist="+path.getPath());
            return true;
        }
         return path2.exists();
    }

    /**
     * Downloads every URL in urls in order on a worker thread while a progress dialog is shown.
     * onPreExecute builds the dialog, doInBackground writes the files and publishes percentages,
     * onProgressUpdate moves the bar, dismisses the dialog after the last file and unzips zips,
     * and onPostExecute reports a failure. doInBackground returns "failed" on an exception and
     * null when it finished or was cancelled.
     */
    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in a field because onProgressUpdate, onPostExecute and the yes
            // button each dismiss it.
            cancel_dialog = new Dialog(activity);
            cancel_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cancel_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            cancel_dialog.setContentView(R.layout.alert_download_cancel);
            // Not cancelable, so back presses leave it open; the only way out is the cancel button
            // and its confirmation.
            cancel_dialog.setCancelable(false);
            Window window = cancel_dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            cancel_dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            cancel_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // progressBar and per are filled here before doInBackground starts, since
            // onProgressUpdate writes to them.
            progressBar = cancel_dialog.findViewById(R.id.determinateBar);
            LinearLayout cancellayout=cancel_dialog.findViewById(R.id.cancellayout);
            TextView yes=cancel_dialog.findViewById(R.id.yes);
            TextView no=cancel_dialog.findViewById(R.id.no);
            TextView cancel_btn=cancel_dialog.findViewById(R.id.cancel_btn);
            per=cancel_dialog.findViewById(R.id.percentage);


            // Cancelling takes two taps: cancel_btn reveals the confirmation layout, yes stops the
            // download, no hides the layout again.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancellayout.setVisibility(View.VISIBLE);
                }
            });
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel_dialog.dismiss();
                    // The dialog closes at once, but the download stops only when the worker next
                    // checks this flag after a write.
                    status_cancel=true;
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancellayout.setVisibility(View.GONE);
                }
            });


            cancel_dialog.show();

        }


        @Override
        protected String doInBackground(String... files) {
            try {
                // The index i of each URL becomes the file suffix of a video, which is how slots 0
                // to 4 match source1 to source5.
                for(int i = 0; i<files.length; i++) {

                URL url = new URL(files[i]);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();

                // getContentLength is -1 when the server gives no length.
                int lenghtOfFile = urlConnection.getContentLength();

                // openStream opens its own connection, so the bytes come from a second request to
                // the same URL, buffered in 8192-byte blocks.
                InputStream inputStream = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = null;
                System.out.println("Data::"+files[i]);
                // Only .zip and .mp4 URLs get an output file. A zip is always saved as
                // PAGE/PAGE.zip whatever its index; a video as PAGE followed by i.
                if(takeLast(files[i],4).equals(".zip")){
                    createZipFolder();
                   output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/"+activity.getPackageName()+"/acedmic_video/"+PAGE+"/"+PAGE+".zip");
                }else{
                    if(takeLast(files[i],4).equals(".mp4")){
                        output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/"+activity.getPackageName() +"/acedmic_video/"+PAGE +String.valueOf(i) + ".mp4");
                    }
                }


                // Reads go through a 1024-byte buffer, so progress and the cancel flag are checked
                // at most every 1024 bytes.
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = inputStream.read(data)) != -1) {

                    // total is a long, so total times 100 cannot overflow for large files. For a
                    // 3000-byte file read in 1024-byte blocks, the updates are 34 and 68; after
                    // the third read total equals 3000, so only the 100 below is sent.
                    total = total + count;
                    output.write(data, 0, count);
                    // The percent uses integer division and is published below 100 only. Without
                    // a content length (-1 or 0) none is published. The single 100 for a file
                    // comes once it is written and closed, and onProgressUpdate relies on it to
                    // count finished files.
                    if (lenghtOfFile > 0 && total < lenghtOfFile) {
                        publishProgress((int) (total * 100 / lenghtOfFile));
                    }
                    // Checked after every 1024-byte write. The flag is cleared first so the next
                    // download starts uncancelled. All five possible video slots for PAGE are
                    // removed, whichever of them exist, and the sources left are not fetched.
                    if (status_cancel == true) {
                        status_cancel = false;
                        File path00 = new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "0" + ".mp4");
                        File path01 = new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "1" + ".mp4");
                        File path02 = new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "2" + ".mp4");
                        File path03 = new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "3" + ".mp4");
                        File path04 = new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "4" + ".mp4");
                        path00.delete();
                        path01.delete();
                        path02.delete();
                        path03.delete();
                        path04.delete();
                        output.close();
                        inputStream.close();
                        return null;
                    }
                }

                // The file is flushed and closed before the 100 is published, so onProgressUpdate
                // can unzip a complete zip.
                output.flush();
                output.close();
                inputStream.close();
                publishProgress(100);
                }
            } catch (Exception e) {
                // String.valueOf turns a null exception message into text for the log.
                Log.e("Error: ", String.valueOf(e.getMessage()));
                // A failed download keeps none of the page's videos, so the page is not taken as
                // downloaded.
                for (int i = 0; i < 5; i++) {
                    new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + i + ".mp4").delete();
                }
                return "failed";
            }

            // Reached both after every URL is written and after a cancel, so onPostExecute shows
            // nothing in either case.
            return null;
        }

        /**
         * This runs on the UI thread. finishedFiles counts finished files, so urls[finishedFiles]
         * is the URL that just reached 100 %. It is advanced only
         * after the zip check so that the check reads the right entry.
         */
        protected void onProgressUpdate(Integer... values) {
            // Values arrive in publish order on the UI thread.
            per.setText(values[0] + " / 100 %");
            progressBar.setProgress(values[0]);
            if (values[0] == 100) {
                // The dialog closes once the last entry of urls reaches 100 %. With three sources,
                // that happens when finishedFiles is 2.
                if(finishedFiles==urls.length-1 ) {
                    cancel_dialog.dismiss();
                    notifyDataSetChanged();
                }
                // The unzip runs only for a zip entry, using the fixed PAGE/PAGE.zip path that
                // doInBackground wrote.
                if (values[0] == 100 && takeLast(urls[finishedFiles],4).equals(".zip")) {
                    unZip(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE +"/"+ PAGE + ".zip");
                }
                // Advanced after the checks above, so the next 100 refers to the next URL.
                finishedFiles++;
            }
        }

        @Override
        protected void onPostExecute(String file_url) {
            // file_url is set only when the download failed.
            if (file_url != null) {
                // The dialog is still open after a failure and is closed here along with the
                // message.
                cancel_dialog.dismiss();
                Toast.makeText(activity, "Something went wrong. please try again after some time.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds, without showing, a confirmation dialog whose Ok button removes the local files of
     * the page in PAGE.
     */
    private AlertDialog AskOption(Book_Page_Model part_model, View delete) {
        return new AlertDialog.Builder(activity)
                .setTitle("Delete")

                .setMessage("Do you want to Delete ?")
                .setIcon(R.drawable.delete)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Removes PAGE.mp4, PAGE/index.html and video slots 0 to 4; from the zip
                        // folder only index.html goes, which is enough for checkFile to report the
                        // page as not downloaded.
                        File path = new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + ".mp4");

                        File path8 = new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "/index.html");

                        File path1 = new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "0" + ".mp4");

                        File path2 = new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "1" + ".mp4");
                        File path3 = new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "2" + ".mp4");
                        File path4 = new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "3" + ".mp4");
                        File path5 = new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "4" + ".mp4");

                        path.delete();
                        path8.delete();
                        path1.delete();
                        path2.delete();
                        path3.delete();
                        path4.delete();
                        path5.delete();
                        // Rebinding every row reruns checkFile, so the row's tap downloads again
                        // and its delete button follows the new state.
                        notifyDataSetChanged();
                        dialog.dismiss();
                        delete.setVisibility(View.VISIBLE);

                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                    }
                })
                .create();
    }

    /**
     * Holds the page image and the delete button of one row.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView,btn_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.page_image);
            btn_delete=itemView.findViewById(R.id.page_delete);

        }
    }

    /**
     * Returns the last number characters of StrVar, or all of it when it is not longer. Null,
     * empty or blank input and a number below 1 give an empty string. For "v/a.mp4" and 4 it
     * returns ".mp4"; for "ab" and 4 it returns "ab".
     */
    public static String takeLast(String StrVar, int number) {

        if (null == StrVar || 0 == StrVar.trim().length()) {
            return "";
        }
        if (number < 1) {
            return "";
        }

        return (StrVar.length() > number) ? StrVar.substring(StrVar.length() - number) : StrVar;
    }

    /**
     * Shows a picker with one image per present source, each thumbnail taken from that source's
     * local video slot. A tap opens that source: its video slot in VideoPlayer, or PAGE/index.html
     * in Webview_Landscape when the source is a zip.
     */
    public void sourceAlert(Book_Page_Model part_model) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.alert_multiple_source);
        dialog.setCancelable(true);
        dialog.show();

        ImageView s1 = dialog.findViewById(R.id.s1);
        ImageView s2 = dialog.findViewById(R.id.s2);
        ImageView s3 = dialog.findViewById(R.id.s3);
        ImageView s4 = dialog.findViewById(R.id.s4);
        ImageView s5 = dialog.findViewById(R.id.s5);
        // Slot files 0 to 4 match source1 to source5, because doInBackground names each video by
        // its position in urls.
        File path = new File(Environment.getExternalStorageDirectory()
                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "0" + ".mp4");

        File path1 = new File(Environment.getExternalStorageDirectory()
                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "1" + ".mp4");

        File path2 = new File(Environment.getExternalStorageDirectory()
                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "2" + ".mp4");
        File path3 = new File(Environment.getExternalStorageDirectory()
                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "3" + ".mp4");
        File path4 = new File(Environment.getExternalStorageDirectory()
                .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "4" + ".mp4");

        // Glide loads each thumbnail from the local file URI of the downloaded video.
        if(!part_model.getSource1().equals("null")){
            s1.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(Uri.fromFile(path))
                    .into(s1);
        }
        if(!part_model.getSource2().equals("null")){
            s2.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(Uri.fromFile(path1))
                    .into(s2);
        }
        if(!part_model.getSource3().equals("null")){
            s3.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(Uri.fromFile(path2))
                    .into(s3);
        }
        if(!part_model.getSource4().equals("null")){
            s4.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(Uri.fromFile(path3))
                    .into(s4);
        }
        if(!part_model.getSource5().equals("null")){
            s5.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(Uri.fromFile(path4))
                    .into(s5);
        }

        // Every zip source opens the same PAGE/index.html, as the download keeps one zip folder
        // per page.
        s1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(takeLast(part_model.getSource1(),4).equals(".zip")){
                    String indexPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"+activity.getPackageName() +"/acedmic_video/"+PAGE+"/index.html";
                    Intent intent = new Intent(activity, Webview_Landscape.class);
                    intent.putExtra("darth_vader",indexPath);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }else {
                    Intent intent = new Intent(activity, VideoPlayer.class);

                    intent.putExtra("darth_vader", Environment.getExternalStorageDirectory()
                            .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "0" + ".mp4");
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }
            }
        });

        // Same as s1, but opens slot 1 for source2.
        s2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(takeLast(part_model.getSource2(),4).equals(".zip")){
                    String indexPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"+activity.getPackageName() +"/acedmic_video/"+PAGE+"/index.html";
                    Intent intent = new Intent(activity, Webview_Landscape.class);
                    intent.putExtra("darth_vader",indexPath);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }else {
                    Intent intent = new Intent(activity, VideoPlayer.class);
                    intent.putExtra("darth_vader", Environment.getExternalStorageDirectory()
                            .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "1" + ".mp4");
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }
            }
        });

        // Same as s1, but opens slot 2 for source3.
        s3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(takeLast(part_model.getSource3(),4).equals(".zip")){
                    String indexPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"+activity.getPackageName() +"/acedmic_video/"+PAGE+"/index.html";
                    Intent intent = new Intent(activity, Webview_Landscape.class);
                    intent.putExtra("darth_vader",indexPath);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }else {
                    Intent intent = new Intent(activity, VideoPlayer.class);
                    intent.putExtra("darth_vader", Environment.getExternalStorageDirectory()
                            .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "2" + ".mp4");
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }
            }
        });

        // Same as s1, but opens slot 3 for source4.
        s4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(takeLast(part_model.getSource4(),4).equals(".zip")){
                    String indexPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"+activity.getPackageName() +"/acedmic_video/"+PAGE+"/index.html";
                    Intent intent = new Intent(activity, Webview_Landscape.class);
                    intent.putExtra("darth_vader",indexPath);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }else {
                    Intent intent = new Intent(activity, VideoPlayer.class);
                    intent.putExtra("darth_vader", Environment.getExternalStorageDirectory()
                            .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "3" + ".mp4");
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }
            }
        });

        // Same as s1, but opens slot 4 for source5.
        s5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(takeLast(part_model.getSource5(),4).equals(".zip")) {
                    String indexPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "/index.html";
                    Intent intent = new Intent(activity, Webview_Landscape.class);
                    intent.putExtra("darth_vader", indexPath);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }else {
                    Intent intent = new Intent(activity, VideoPlayer.class);
                    intent.putExtra("darth_vader", Environment.getExternalStorageDirectory()
                            .getPath() + "/Android/data/" + activity.getPackageName() + "/acedmic_video/" + PAGE + "4" + ".mp4");
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }
            }
        });
    }

}
