/*
 * Binds image records to RecyclerView cards showing the picture through Glide, its name, and
 * download and share buttons. A download tap makes sure the external download folder exists,
 * stores the item's image id in NAME, and starts DownloadFileFromURL. That task opens a progress
 * dialog with a cancel confirmation, copies the remote file in the background and reports
 * percentages back to the dialog. NAME, status_cancel, the dialog, its progress bar and the
 * percentage label are adapter fields shared by the click handlers and the running task. Share
 * sends the image link as plain text through a chooser.
 */
package com.quavilia.anix.ui.ActivityList.Animage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.R;
import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class Ani_Image_Adapter extends RecyclerView.Adapter<Ani_Image_Adapter.ViewHolder> {
    Activity activity;
    List<Ani_ImageModel> list;
    /**
     * Set by the dialog's yes button and polled by doInBackground after each chunk. It is reset to
     * false when the loop stops on it and again in onPreExecute before each download.
     */
    boolean status_cancel = false;
    private Dialog cancel_dialog;
    private ProgressBar progressBar;
    /**
     * Base file name for the next download. The task reads it when it opens the output file, so a
     * later tap before that point changes which name is used.
     */
    String NAME;
    TextView percentage;

    public Ani_Image_Adapter(Activity activity, List<Ani_ImageModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public Ani_Image_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.inflate_ani_image,parent,false);
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull Ani_Image_Adapter.ViewHolder holder, int position) {
        final Ani_ImageModel ani_model= list.get(position);
        Log.d("response","https://images.example/login/"+ani_model.getImage());
        Glide.with(activity).load("https://images.example/login/"+"/ani_image/"+ani_model.getImage()).into(holder.imageView);
        holder.text.setText(ani_model.getName());

        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The folder must exist before doInBackground opens a FileOutputStream under
                // /download/.
                createFolder("download");
                Log.d("response","https://images.example/login/"+"/ani_image/"+ani_model.getImage());
                NAME= ani_model.getImage_id();
                // execute passes the single URL as f_url[0]; each tap starts a separate task.
                new DownloadFileFromURL().execute("https://images.example/login/"+"/ani_image/"+ani_model.getImage());
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Image ");
                // Only the link is shared, not the image bytes.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download image from below link"+"\n"+"https://images.example/login/"+"/ani_image/"+ani_model.getImage());
                activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView,download,share;
        TextView text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.image);
            text=itemView.findViewById(R.id.text);
            download=itemView.findViewById(R.id.download);
            share=itemView.findViewById(R.id.share);
        }
    }

    /**
     * Creates the named folder at the external storage root, with any parents, if it is missing. A
     * failed mkdirs is only logged; the later FileOutputStream then throws inside doInBackground
     * and is caught there.
     */
    public void createFolder(String name) {
        File folder = new File(Environment.getExternalStorageDirectory().getPath(), name);
        if (!folder.exists()) {
            boolean folderCreated = folder.mkdirs();
            if (!folderCreated) {
                Log.d("App", "failed to create directory");
            }
        }
    }

    /**
     * onPreExecute and onProgressUpdate run on the UI thread, while doInBackground copies each
     * given URL to a file off it.
     */
    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {
        protected void onPreExecute() {
            super.onPreExecute();
            // a yes pressed after the last download ended must not stop this one
            status_cancel = false;
            cancel_dialog = new Dialog(activity);
            cancel_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            cancel_dialog.setContentView(R.layout.alert_download_cancel);
            // Not cancelable, so back presses and outside touches leave it open; only yes or a
            // progress of 100 dismisses it.
            cancel_dialog.setCancelable(false);
            Window window = cancel_dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            cancel_dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancel_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cancel_dialog.show();
            progressBar = cancel_dialog.findViewById(R.id.determinateBar);
            final LinearLayout cancellayout = cancel_dialog.findViewById(R.id.cancellayout);
            TextView yes = cancel_dialog.findViewById(R.id.yes);
            TextView no = cancel_dialog.findViewById(R.id.no);
            TextView cancel_btn = cancel_dialog.findViewById(R.id.cancel_btn);
            percentage = cancel_dialog.findViewById(R.id.percentage);
            // Cancel only reveals the yes/no confirmation row; no hides it again.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancellayout.setVisibility(View.VISIBLE);
                }
            });
            // Dismisses the dialog, cancels the task with interruption, and sets status_cancel so
            // the copy loop stops after its current chunk.
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancel_dialog.dismiss();
                    DownloadFileFromURL downloadFileFromURL = DownloadFileFromURL.this;
                    downloadFileFromURL.cancel(true);
                    downloadFileFromURL.onCancelled();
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
            OutputStream output = null;
            try {
                for (int i = 0; i < f_url.length; i++) {
                    URL url = new URL(f_url[i]);
                    // This connection is used only to read Content-Length, which is -1 when the
                    // server sends none. The bytes come from the separate stream that
                    // url.openStream opens below.
                    URLConnection conection = url.openConnection();
                    conection.connect();
                    // getting file length
                    int lenghtOfFile = conection.getContentLength();

                    // input stream to read file - with 8k buffer
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);

                    System.out.println("Data::" + f_url[i]);

                    // takeLast returns the last four characters, so ".../cat.png" is saved as NAME
                    // + ".png". A URL with no dot at all makes lastIndexOf return -1, so substring
                    // throws, the catch below handles it and nothing is saved.
                    if (takeLast(f_url[i], 4).equals(".png")) {
                        output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/download/" + NAME + ".png");
                    } else if (takeLast(f_url[i], 4).equals(".jpg")) {
                        output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/download/" + NAME + ".jpg");
                    } else {
                        // any other type (.jpeg, .gif, ...) keeps its own extension
                        output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/download/" + NAME + f_url[i].substring(f_url[i].lastIndexOf('.')));
                    }

                    byte data[] = new byte[1024];

                    long total = 0;

                    while ((count = input.read(data)) != -1) {

                        // total is a long, so total * 100 cannot overflow int for large files;
                        // e.g. 51200 of 204800 bytes gives 5120000 / 204800 = 25.
                        total += count;

                        output.write(data, 0, count);

                        // publishing the progress....

                        // After this onProgressUpdate will be called

                        if (lenghtOfFile > 0)
                            publishProgress((int) ((total * 100) / lenghtOfFile));
                        Log.d("response", count + "%");
                        // Checked after the chunk is written, so a cancelled download leaves the
                        // bytes read so far in a partial file, which is still flushed and closed
                        // below.
                        if (status_cancel == true) {
                            status_cancel = false;
                            break;
                        }
                    }
                    output.flush();
                    output.close();
                    input.close();
                    // Without a length (-1) the 100 comes once the file is closed
                    if (lenghtOfFile <= 0)
                        publishProgress(100);
                }
            } catch (Exception e) {
                // Any network or file error ends the whole task with only a log entry.
                Log.d("Error: ", e.getMessage());
            }
            return null;
        }

        /**
         * Runs on the UI thread for each publishProgress. Reaching 100 closes the dialog and shows
         * the saved toast; with a known length this happens on the last chunk, otherwise from the
         * single 100 sent after closing.
         */
        protected void onProgressUpdate(Integer... progress) {
            percentage.setText(progress[0] + " / 100 %");
            Log.d("response", progress[0] + "%");
            progressBar.setProgress(progress[0]);
            if (progress[0] == 100) {
                cancel_dialog.dismiss();
                Toast.makeText(activity, "Successful download file.\nFile is saved in download folder.", Toast.LENGTH_LONG).show();
            }
        }

        protected void onPostExecute(String result) {

        }

    }

    /**
     * Returns the last n characters, the whole string when it has n or fewer, and an empty string
     * for null, blank input or n below 1. For example, takeLast("a/b.png", 4) is ".png" and
     * takeLast("ab", 4) is "ab".
     */
    public static String takeLast(String inputString, int n) {
        if (inputString == null || inputString.trim().length() == 0) {
            return "";
        }
        if (n < 1) {
            return "";
        } else if (inputString.length() > n) {
            return inputString.substring(inputString.length() - n);
        } else {
            return inputString;
        }

    }
}
