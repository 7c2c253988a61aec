/*
 * Shows workbooks in a RecyclerView, each with a cover loaded by Glide, a name, and a delete
 * button that is visible only when the workbook's index.html exists on external storage. Tapping a
 * cover opens the local HTML page if it is there, opens Workbook_Page_Activity when the model's
 * book activity is the text "null", and otherwise downloads a zip through DownloadFileFromURL.
 * That task shows a progress dialog and unzips the file when progress reaches 100. The click
 * handler and the task share adapter fields, so those fields describe one download at a time. A
 * Filter narrows the shown list by name, checked against a snapshot taken in the constructor.
 */
package com.quavilia.anix.ui.ActivityList.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.LetsLearn.Activity.Workbook_Page_Activity;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.AfterScanActivities.HTMLActivityShow;
import com.quavilia.anix.ui.ActivityList.Model.Workbook_Model;
import com.quavilia.anix.ui.ActivityList.UnzipperFile;
import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Every local path is built as <external storage>/Android/data/<package>/workbook/<id><subject>,
 * with no separator between id and subject; for example, id 7 and subject "Math" give the folder
 * "7Math".
 */
public class Workbook_Adapter extends RecyclerView.Adapter<Workbook_Adapter.ViewHolder>{
    Activity activity;
    List<Workbook_Model> list;
    String TABLE;

    /**
     * Holds the URLs of the current download; onProgressUpdate compares fileIndex with its last
     * index to decide when to unzip.
     */
    String[] urls={};
    /**
     * Set by the click handler before the task starts, and read by the task to build the zip path,
     * so it must not change while a download runs.
     */
    Workbook_Model workbook_page_model;
    int fileIndex=0;
    private Dialog cancel_dialog;
    private ProgressBar progressBar;
    TextView percentage;
    /**
     * The delete button of the row whose download is running; it is shown once the last file
     * reaches 100 percent.
     */
    View DELETE_BTN;
    /**
     * Written on the UI thread by the dialog's yes button and read in the download loop on the
     * background thread.
     */
    boolean status_cancel = false;
    public Workbook_Adapter(Activity activity,
                            List<Workbook_Model> list, String table) {
        this.activity = activity;
        this.list = list;
        // The snapshot is taken once, so later changes to the caller's list are not seen by the
        // filter; list itself is the caller's object, and filtering clears and refills it in
        // place.
        this.searchlist = new ArrayList<>(list);
        this.TABLE = table;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.inflate_workbook_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Workbook_Model model = list.get(position);
        Glide.with(activity).load("https://content.example/login/" + model.getSource()).into(holder.imageView);

        holder.textView.setText(model.getName());

        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              AskOption(model).show();
            }
        });
        // Rows are recycled, so the visibility is set in both branches; otherwise a recycled row
        // could keep a visible button from another workbook.
        if (checkFile(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName()+"/workbook/"+model.getId()+model.getSubject()+"/index.html")) {
            holder.btn_delete.setVisibility(View.VISIBLE);

        }else
            holder.btn_delete.setVisibility(View.GONE);
        holder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (checkFile(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/workbook/" + model.getId() + model.getSubject() + "/index.html")) {
                    String url = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/workbook/" + model.getId() + model.getSubject() + "/index.html";

                    // The page path travels under the extra key darth_vader, so HTMLActivityShow
                    // must read that same key.
                    Intent intent = (new Intent(activity, HTMLActivityShow.class)).putExtra("darth_vader", url).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }

               else if (model.getBook_activity().equals("null")) {

                   // Taken when getBook_activity() returns the text "null"; the page activity gets
                   // the id, name and table instead of a file path.
                   activity.startActivity(new Intent(activity,Workbook_Page_Activity.class)
                           .putExtra("id",model.getId())
                           .putExtra("name",model.getName()).putExtra("table",TABLE).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

               } else if (checkFile(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName()+"/workbook/"+model.getId()+model.getSubject()+"/index.html")) {
                   workbook_page_model = model;
                   String url = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName()+"/workbook/"+model.getId()+model.getSubject()+"/index.html";

                   Intent intent = (new Intent(activity, HTMLActivityShow.class)).putExtra("darth_vader", url).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                   activity.startActivity(intent);
               }else {
                   workbook_page_model = model;
                   // The folder must exist before the task opens its FileOutputStream inside it.
                   createFolder("workbook/"+workbook_page_model.getId()+workbook_page_model.getSubject());

                   // onProgressUpdate reads urls to spot the last URL. With one URL, urls.length - 1
                   // is 0, which matches the adapter field fileIndex while it is 0.
                   urls = new String[]{"https://content.example/login/" + model.getBook_activity()};
                   new DownloadFileFromURL().execute(urls);

                   // Saved after execute() is called, but onPreExecute runs first on the UI thread
                   // and progress callbacks come later, so the field is set before
                   // onProgressUpdate can read it.
                   DELETE_BTN=holder.btn_delete;
               }
            }
        });

    }

    public Filter getFilter() {
        return exampleFilter;
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView, btn_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.workbook_image);
            textView = itemView.findViewById(R.id.workbook_name);
            btn_delete=itemView.findViewById(R.id.page_delete);

        }
    }


    /**
     * Field initializers run before the constructor body, so this empty list is replaced by the
     * constructor's copy.
     */
    List<Workbook_Model> searchlist = new ArrayList<>();

    private final Filter exampleFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Workbook_Model> filteredList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(searchlist);
            } else {
                // Matching ignores case and outer spaces: " mat " matches a name such as
                // "Mathematics Book".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Workbook_Model item : searchlist) {
                    if (item.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; replacing the contents in place keeps getItemCount and
            // onBindViewHolder working on the same list.
            list.clear();
            list.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    private AlertDialog AskOption(Workbook_Model model)
    {
        return new AlertDialog.Builder(activity)
                .setTitle("Delete")
                .setMessage("Do you want to Delete ?")
                .setIcon(R.drawable.delete)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Only index.html is removed. Because checkFile looks for that file, the
                        // rebind that follows hides the delete button and makes a later tap
                        // download again.
                        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName()+"/workbook/"+model.getId()+model.getSubject()+"/index.html");
                        file.delete();
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                })
                .create();
    }

    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // a yes pressed after the last download ended must not stop this one
            status_cancel = false;

            cancel_dialog = new Dialog(activity);
            cancel_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            cancel_dialog.setContentView(R.layout.alert_download_cancel);
            // The dialog cannot be dismissed by back or outside taps; it closes only through yes,
            // or through unZip when unzipping succeeds.
            cancel_dialog.setCancelable(false);
            Window window = cancel_dialog.getWindow();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            cancel_dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            cancel_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cancel_dialog.show();

            progressBar = cancel_dialog.findViewById(R.id.determinateBar);
            final LinearLayout cancel_layout = cancel_dialog.findViewById(R.id.cancellayout);
            TextView yes = cancel_dialog.findViewById(R.id.yes);
            TextView no = cancel_dialog.findViewById(R.id.no);
            TextView cancel = cancel_dialog.findViewById(R.id.cancel_btn);
            percentage = cancel_dialog.findViewById(R.id.percentage);

            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Cancel only reveals the yes/no confirmation row; the download keeps running
                    // until yes is pressed.
                    cancel_layout.setVisibility(View.VISIBLE);
                }
            });
            yes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    cancel_dialog.dismiss();
                    DownloadFileFromURL downloadFileFromURL = DownloadFileFromURL.this;
                    // cancel(true) may interrupt the thread, but a blocking read is not guaranteed
                    // to stop, so the loop also polls status_cancel after each chunk.
                    downloadFileFromURL.cancel(true);
                    downloadFileFromURL.onCancelled();
                    // the running download loop checks this flag and stops
                    status_cancel = true;

                }
            });
            no.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    cancel_layout.setVisibility(View.GONE);
                }
            });
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                long total;
                // Each URL i is written to i.zip in the workbook folder; the click handler passes
                // one URL, so the file is 0.zip, the name onProgressUpdate unzips.
                for (int i = 0; i < f_url.length; i++) {
                    URL url = new URL(f_url[i]);
                    URLConnection conexion = url.openConnection();
                    conexion.connect();
                    // getContentLength is -1 when the server sends no length; progress is then
                    // reported only after the loop.
                    int lenghtOfFile = conexion.getContentLength();

                    // input stream to read file - with 8k buffer
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    System.out.println("Data::" + f_url[i]);

                    // Output stream to write file
                    OutputStream output = null;
                    if (Book_Page_Adapter.takeLast(f_url[i], 4).equals(".zip"))
                        output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName()+"/workbook/"+workbook_page_model.getId()+workbook_page_model.getSubject()+"/" + i + ".zip");

                    byte data[] = new byte[1024];

                    total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;

                        // writing data to file
                        output.write(data, 0, count);
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        if (lenghtOfFile > 0)
                            publishProgress((int) (total * 100 / lenghtOfFile));
                        if (status_cancel) {
                            // The flag is cleared here as well, so a later URL in the same call
                            // would not stop immediately.
                            status_cancel = false;
                            break;
                        }
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    input.close();
                    // Without a length (-1) the 100 comes once the file is closed
                    if (lenghtOfFile <= 0)
                        publishProgress(100);
                }

            } catch (Exception e) {
                // Any failure, including a failed connection, is only logged, and no 100 is
                // published in that case; the dialog stays open until the user confirms cancel.
                Log.e("Error: ", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // setting progress percentage
            percentage.setText(progress[0] + "/ 100 %");
            // Values arrive as whole percentages from 0 to 100; with a known length, 100 is
            // published only on the chunk where total reaches the full length.
            progressBar.setProgress(progress[0]);
            // Unzipping is started from the progress callback on the UI thread, not from
            // onPostExecute. fileIndex here is the adapter field, not the loop index in doInBackground.
            if (progress[0] == 100) {
                Log.d("response", fileIndex + "==" + urls.length);
                // With the single URL set by the click handler, urls.length - 1 is 0, so this
                // branch runs while fileIndex is 0.
                if (fileIndex == urls.length - 1) {
                    if (Book_Page_Adapter.takeLast(urls[fileIndex], 4).equals(".zip")) {
                        unZip(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName()+"/workbook/"+workbook_page_model.getId()+workbook_page_model.getSubject()+"/0" + ".zip");
                    }
                    // DELETE_BTN is the row saved at click time; a refilter or rebind before this
                    // point can leave it pointing at a view that now shows another workbook.
                    DELETE_BTN.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, "Complete Download File", Toast.LENGTH_LONG).show();
                }

            }
        }

        /**
         * Intentionally empty: completion is handled in onProgressUpdate when progress reaches
         * 100.
         */
        @Override
        protected void onPostExecute(String file_url) {

        }

    }
    /**
     * dir is taken relative to the app's folder under Android/data, and mkdirs also creates
     * missing parents; a failure is only logged, and the download still proceeds.
     */
    public void createFolder(String dir) {
        File folder =
                new File(Environment.getExternalStorageDirectory().getPath() +
                        "/Android/data/"+activity.getPackageName(), dir);
        if (!folder.exists()) {
            boolean result = folder.mkdirs();
            if (!result) {
                {
                    Log.d("App", "failed to create directory");
                }
            }
        }
    }
    /**
     * The dialog is dismissed and fileIndex reset only when unzipping succeeds. On failure the progress
     * dialog stays open.
     */
    public void unZip(String ZIP){
        // The task's progress dialog is closed here, so a failed unzip leaves it on screen until
        // the user confirms cancel.
        UnzipperFile unzip=new UnzipperFile(activity,ZIP);
        boolean status=unzip.unzip();
        if(status){
            fileIndex=0;
            cancel_dialog.dismiss();
        }
    }
    /**
     * Tells whether a path exists, whether it is a file or a folder; the adapter uses it to decide
     * whether a workbook's index.html is available locally.
     */
    public boolean checkFile(String filepath) {
        File file = new File(filepath);
        if (file.exists()) {
            return true;
        } else
            return false;

    }
}
