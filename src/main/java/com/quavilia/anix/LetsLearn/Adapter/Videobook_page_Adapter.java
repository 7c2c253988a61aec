/*
 * Lists the pages of a video book and manages each page's video as a local file named by page id
 * under the app's external Android/data folder in a videobook subfolder. Each bind checks whether
 * that file exists. If it does, the row shows a local thumbnail and reveals the delete, VR and
 * cast controls. If not, it shows the remote page image. Tapping the image either plays the local
 * file or starts DownloadFileFromURL, which shows a modal progress dialog and rebinds the list at
 * 100 so the row switches to the downloaded state. The download relies on adapter fields set
 * before it runs: workbook_page_model names the output file, urls and finishedFiles decide when
 * the dialog closes, status_cancel carries the user's cancel to the background loop, and
 * progressBar and per are the dialog views the progress updates write to.
 */
package com.quavilia.anix.LetsLearn.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.quavilia.anix.ui.ActivityList.Adapter.Book_Page_Adapter;
import com.quavilia.anix.ui.ActivityList.Model.Workbook_Page_Model;
import com.quavilia.anix.ui.ActivityList.UI.VR.Video_VR_Activity;
import com.quavilia.anix.ui.ActivityList.VideoPlayer;
import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class Videobook_page_Adapter extends RecyclerView.Adapter<Videobook_page_Adapter.ViewHolder> {
    String[] urls = {}; // your url to download file
    Activity activity;
    List<Workbook_Page_Model> list;
    int finishedFiles = 0;
    /**
     * Assigned in onPreExecute from the download dialog, so these views exist only once a download
     * has started.
     */
    TextView per;
    private Dialog cancel_dialog;
    /**
     * The tapped model. doInBackground reads its page id to name the output file, so it must be
     * set before execute is called.
     */
    Workbook_Page_Model workbook_page_model;
    /**
     * Volatile because the yes button writes it on the UI thread while the download loop reads it
     * on the background thread. The loop resets it to false when it stops.
     */
    volatile boolean status_cancel = false;
    SharedPreferences sp;
    SharedPreferences.Editor ed;
    private ProgressBar progressBar;


    public Videobook_page_Adapter(Activity activity, List<Workbook_Page_Model> list) {
        this.activity = activity;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(activity).inflate(R.layout.inflate_video_page_layout, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        final Workbook_Page_Model model = list.get(i);


        // Same path used by playback, download, VR and delete. Because the more-options row
        // depends on it, delete, VR and cast are only visible for pages already on disk.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/videobook/" + model.getPage_id() + ".mp4");
        if (file.exists()) {
            Log.d("response", "path exist=" + file.getPath());
            viewHolder.ll_more.setVisibility(View.VISIBLE);
            Glide.with(activity).load(Uri.fromFile(file)).into(viewHolder.imageView);
        } else {
            Log.d("response", "path not exist=" + file.getPath());
            // INVISIBLE rather than GONE keeps the row's height the same in both states.
            viewHolder.ll_more.setVisibility(View.INVISIBLE);
            Glide.with(activity).load("https://learning.example/login/" + model.getPage_image()).into(viewHolder.imageView);
        }
        viewHolder.textView.setText(model.getName());
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pages with a null book id ignore taps entirely.
                if (model.getBook_id() != null) {

                    // Checks the file again at tap time instead of trusting the bind, because it
                    // may have been deleted or written since the row was bound.
                    if (new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/videobook/" + model.getPage_id() + ".mp4").exists()) {
                        workbook_page_model = model;
                        Intent intent = new Intent(activity, VideoPlayer.class);

                        intent.putExtra("darth_vader", Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/videobook/" + model.getPage_id() + ".mp4");

                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivity(intent);
                    } else {
                        workbook_page_model = model;
                        // mkdirs also creates the parent videobook folder, which the .mp4 file
                        // written beside this folder needs.
                        createFolder("videobook/" + model.getPage_id());
                        // urls is a field because onProgressUpdate compares the counter
                        // finishedFiles against its length to decide when the batch is finished.
                        urls = new String[]{"https://learning.example/login/" + model.getSource()};
                        // Each tap creates a new task, and AsyncTask instances can run only once.
                        new DownloadFileFromURL().execute(urls);
                    }

                }
            }
        });

        viewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AskOption(model).show();
            }
        });

        viewHolder.cast_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tries three screen-mirroring screens in order: wireless display settings, a
                // vendor picker action, then cast settings. Each failure falls through to the
                // next. If none opens, a toast reports the device as unsupported.
                try {
                    activity.startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();

                    try {
                        activity.startActivity(new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
                    } catch (Exception k) {

                        try {
                            activity.startActivity(new Intent("android.settings.CAST_SETTINGS"));
                        } catch (Exception f) {

                            Toast.makeText(activity, "Device not supported", Toast.LENGTH_LONG).show();
                        }


                    }
                }


            }
        });

        viewHolder.vr_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video_VR_Activity is started without extras, so the path reaches it only through
                // this preference file. commit writes synchronously, so the value is stored before
                // the activity starts.
                SharedPreferences sp = activity.getSharedPreferences("path", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();
                ed.putString("path", Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/videobook/" + model.getPage_id() + ".mp4");
                ed.apply();
                ed.commit();
                activity.startActivity(new Intent(activity, Video_VR_Activity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        ImageView btn_delete;
        LinearLayout ll_more;
        ImageView vr_btn;
        ImageView cast_btn;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.page_image);
            textView = itemView.findViewById(R.id.page_name);
            btn_delete = itemView.findViewById(R.id.icon_video_delete);
            ll_more = itemView.findViewById(R.id.video_more_option);
            vr_btn = itemView.findViewById(R.id.icon_vr);
            cast_btn=itemView.findViewById(R.id.icon_cast);
        }
    }

    /**
     * Runs one download batch. onPreExecute builds the dialog on the UI thread, doInBackground
     * streams each URL to disk, onProgressUpdate drives the bar, and onPostExecute reports
     * failures.
     */
    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            cancel_dialog = new Dialog(activity);
            cancel_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            cancel_dialog.setContentView(R.layout.alert_download_cancel);
            // Back and outside taps do not close the dialog. It closes only through the yes
            // confirmation or when the download completes or fails.
            cancel_dialog.setCancelable(false);
            Window window = cancel_dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            cancel_dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancel_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cancel_dialog.show();

            // Looked up after show() and stored in fields because onProgressUpdate, a separate
            // callback, writes to them.
            progressBar = cancel_dialog.findViewById(R.id.determinateBar);
            TextView no, yes, cancel;
            LinearLayout cancellayout;
            cancellayout = cancel_dialog.findViewById(R.id.cancellayout);
            yes = cancel_dialog.findViewById(R.id.yes);
            no = cancel_dialog.findViewById(R.id.no);
            cancel = cancel_dialog.findViewById(R.id.cancel_btn);
            per = cancel_dialog.findViewById(R.id.percentage);

            // The cancel button stops nothing by itself. It only reveals the yes/no confirmation
            // row.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancellayout.setVisibility(View.VISIBLE);

                }
            });

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel_dialog.dismiss();
                    // The running task is cancelled, so it publishes no more progress and deletes
                    // its partial file.
                    DownloadFileFromURL.this.cancel(true);
                    DownloadFileFromURL.this.onCancelled();
                    // cancel(true) interrupts the worker and marks it cancelled. The flag makes
                    // the read loop stop after the current chunk.
                    status_cancel = true;
                }
            });

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancellayout.setVisibility(View.GONE);
                }
            });

        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            // the file being written, deleted when the download is cancelled or fails
            File file = null;
            try {
                for (int i = 0; i < f_url.length; i++) {

                    URL url = new URL(f_url[i]);
                    URLConnection conection = url.openConnection();
                    conection.connect();

                    // getContentLength returns -1 when the server sends no length. Intermediate
                    // progress is then skipped and only the final 100 is published.
                    int lenghtOfFile = conection.getContentLength();

                    // download the file
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);

                    System.out.println("Data::" + f_url[i]);
                    OutputStream output = null;
                    // An output stream is opened only when takeLast of the URL equals ".mp4".
                    // Otherwise output stays null, the first write throws, and the catch returns
                    // "failed".
                    if (Book_Page_Adapter.takeLast(f_url[i], 4).equals(".mp4")) {
                        output = new FileOutputStream(file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/videobook/" + workbook_page_model.getPage_id() + ".mp4"));
                    }


                    // Copies in 1 KB chunks, publishing progress after each one.
                    byte data[] = new byte[1024];

                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // writing data to file

                        output.write(data, 0, count);
                        // publishing the progress, below 100 and only with a content length....
                        if (lenghtOfFile > 0 && total < lenghtOfFile) {
                            // total is a long, so total * 100 does not overflow on large files.
                            // Example: 500,000 of 2,000,000 bytes gives 50,000,000 / 2,000,000 =
                            // 25.
                            publishProgress((int) ((total * 100) / lenghtOfFile));
                        }
                        if (status_cancel) {
                            status_cancel = false;
                            break;
                        }
                    }

                    output.flush();
                    // closing streams
                    output.close();
                    input.close();
                    // isCancelled() is true only after the yes button's cancel(true), so a
                    // normally finished file is kept.
                    if (isCancelled()) {
                        file.delete();
                    }
                    // 100 once the file is written and closed; a cancelled task publishes nothing.
                    publishProgress(100);
                }

            } catch (Exception e) {
                // getMessage() can be null; String.valueOf turns it into "null" for the log.
                Log.e("Error: ", String.valueOf(e.getMessage()));
                if (file != null) file.delete();
                return "failed";
            }

            // A null result means success, so onPostExecute shows no error.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Runs on the UI thread, which makes it safe to touch the dialog's views from here.
            progressBar.setProgress(progress[0]);
            per.setText(progress[0] + "/ 100 %");
            Log.d("response", "%=" + progress[0]);
            // The dialog closes and the list rebinds only when progress hits 100 and finishedFiles
            // is the last index of urls. With a single URL, finishedFiles stays 0, so the first 100
            // closes it.
            if (progress[0] == 100) {
                Log.d("response", finishedFiles + "==" + urls.length);
                if (finishedFiles == urls.length - 1) {
                    finishedFiles = 0;
                    cancel_dialog.dismiss();
                    // Rebinding makes every row recheck its file, so the downloaded page now shows
                    // its local thumbnail and the more-options row.
                    notifyDataSetChanged();
                }

            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

        }

        @Override
        protected void onPostExecute(String file_url) {
            // file_url is set only when the download failed.
            if (file_url != null) {
                // On failure the dialog would otherwise stay open, because it is not cancelable
                // and only a 100 update dismisses it.
                cancel_dialog.dismiss();
                Toast.makeText(activity, "Something went wrong. please try again after some time.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    public void createFolder(String str) {
        // The folder is resolved under the app's own Android/data directory on external storage,
        // the same base every video path uses.
        File f = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName(), str);
        if (!f.exists()) {
            // A failed mkdirs is only logged. The download then fails when it opens its output
            // file, and the user sees the error toast.
            if (!f.mkdirs()) {
                Log.d("App", "failed to create directory");
            }
        }
    }


    private AlertDialog AskOption(final Workbook_Page_Model model) {
        return new AlertDialog.Builder(activity)
                // set message, title, and icon
                .setTitle("Delete")
                .setMessage("Do you want to Delete ?")
                .setIcon(R.drawable.delete)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        // The result of delete() is ignored. The rebind then shows the page as not
                        // downloaded if the file is gone.
                        new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/videobook/" + model.getPage_id() + ".mp4").delete();
                        notifyDataSetChanged();
                        dialog.dismiss();

                    }

                })


                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        // Leaves the file in place and only closes the dialog.
                        dialog.dismiss();

                    }

                })


                .create();

    }


}
