/*
 * Lists workbook pages in a RecyclerView, each with a remote image and a name. Tapping an image
 * opens the page's hosted index.html in WebView_Activity, and a delete icon removes the page's
 * local index.html. An inner AsyncTask downloads a set of URLs into workbook/<page_id>/ under the
 * app's external data folder. It reports progress in a dialog and unzips the last file when that
 * file is a zip. The task works through adapter fields (workbook_page_model, urls, fileIndex,
 * status_cancel and the dialog views) in a fixed order: the constructor, then onPreExecute, then
 * doInBackground, with onProgressUpdate called from it.
 */
package com.quavilia.anix.ui.ActivityList.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Workbook_Page_Model;
import com.quavilia.anix.ui.ActivityList.UnzipperFile;
import com.quavilia.anix.ui.ActivityList.WebView_Activity;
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

public class Workbook_Page_Adapter extends RecyclerView.Adapter<Workbook_Page_Adapter.ViewHolder> {
    /**
     * list is the shown list; the filter clears and refills this same object, so the caller's list
     * changes too. searchlist is a fixed copy that every filter pass reads from.
     */
    List<Workbook_Page_Model> list,searchlist;
    Workbook_Page_Model workbook_page_model;
    /**
     * Set by doInBackground to a path built from the book id and the file's position, for example
     * 12/0.zip.
     */
    String AR_PATH="null",IMAGE_PATH="null";
    Activity activity;
    /**
     * Empty until doInBackground stores the task's URLs, so onProgressUpdate must not index it
     * before a download starts.
     */
    String[] urls = new String[0];
    int fileIndex=0;
    private Dialog cancel_dialog;
    TextView percentage;
    boolean status_cancel=false;
    private ProgressBar progressBar;

    public Workbook_Page_Adapter(Activity activity, List<Workbook_Page_Model> list) {
        this.activity = activity;
        this.list = list;
        // Copied at construction so clearing list in publishResults never loses the full set of
        // items.
        searchlist = new ArrayList<>(list);
    }

    @NonNull
    @Override
    public Workbook_Page_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.inflate_workbook_page_layout, parent, false);
        return new Workbook_Page_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Workbook_Page_Adapter.ViewHolder holder, int position) {
        final Workbook_Page_Model model = list.get(position);
        // The image URL is the fixed base with the model's page_image appended.
        String url="https://portal.example/login/"+ model.getPage_image();
        Glide.with(activity).load(url).into(holder.imageView);
        holder.textView.setText(model.getName());

        // The delete icon shows only when checkFile finds workbook/<page_id>/index.html on local
        // storage.
        if (!checkFile(model.getPage_id())) {
            holder.btn_delete.setVisibility(View.GONE);
        } else {
            holder.btn_delete.setVisibility(View.VISIBLE);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null book id makes the tap do nothing. Otherwise the page id goes into the
                // path: page id 7 gives .../extract/ebook7/index.html. SINGLE_TOP reuses the
                // WebView activity if it is already on top.
                if(model.getBook_id()!= null){
                    Log.d("response","https://portal.example/login/"+"extract/"+"ebook"+model.getPage_id()+"/index.html");
                    activity.startActivity(new Intent(activity, WebView_Activity.class)
                            .putExtra("url", "https://portal.example/login/"+"extract/"+"ebook"+model.getPage_id()+"/index.html")
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            }
        });

        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AskOption(model,holder.btn_delete).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not searchlist.
        return list.size();
    }

    public Filter getFilter() {
        return exampleFilter;
    }

    private final Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Workbook_Page_Model> filteredlist = new ArrayList<>();
            // A null or empty query restores every item from searchlist.
            if (constraint == null || constraint.length() == 0) {
                filteredlist.addAll(searchlist);
            } else {
                // The query is lowercased and trimmed, and names match by substring. A query of
                // only spaces trims to "", which every name contains, so all items show.
                String filterPatern = constraint.toString().toLowerCase().trim();
                for (Workbook_Page_Model model : searchlist) {
                    if (model.getName().toLowerCase().contains(filterPatern)) {
                        filteredlist.add(model);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredlist;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            list.clear();
            // The raw List cast is needed because FilterResults.values is typed as Object.
            list.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {
        // The page whose files are saved in workbook/<page_id>/
        DownloadFileFromURL(Workbook_Page_Model model) {
            // Stored in the adapter field read by doInBackground and onProgressUpdate. The folder
            // is created here, before any file is written into it.
            workbook_page_model = model;
            createFolder("workbook/" + model.getPage_id());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // each download counts its files from the first and is not stopped by an earlier yes
            fileIndex = 0;
            status_cancel = false;
            // The dialog cannot be dismissed by back or outside touch, so the yes button or a
            // successful unzip are the only ways to close it. progressBar and percentage are assigned here
            // and used by onProgressUpdate.
            cancel_dialog = new Dialog(activity);
            cancel_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            cancel_dialog.setContentView(R.layout.alert_download_cancel);
            cancel_dialog.setCancelable(false);
            cancel_dialog.show();
            progressBar = cancel_dialog.findViewById(R.id.determinateBar);
            LinearLayout cancelLayout = cancel_dialog.findViewById(R.id.cancellayout);
            TextView yes = cancel_dialog.findViewById(R.id.yes);
            TextView no = cancel_dialog.findViewById(R.id.no);
            TextView cancel_btn = cancel_dialog.findViewById(R.id.cancel_btn);
            percentage = cancel_dialog.findViewById(R.id.percentage);

            // The cancel button only reveals the yes/no confirmation row; no hides it again.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelLayout.setVisibility(View.VISIBLE);
                }
            });

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancel_dialog.dismiss();
                    // cancel(true) makes isCancelled true, so the URL loop in doInBackground
                    // starts no further file.
                    DownloadFileFromURL.this.cancel(true);
                    DownloadFileFromURL.this.onCancelled();
                    // the running download loop checks this flag and stops
                    status_cancel=true;
                }
            });

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelLayout.setVisibility(View.GONE);
                }
            });
        }

        @Override
        protected String doInBackground(String... f_url) {
            // onProgressUpdate reads the URLs from urls
            urls = f_url;
            try {
                // isCancelled is checked before each URL.
                for (int i = 0; i < f_url.length && !isCancelled(); i++) {
                    URL url = new URL(f_url[i]);
                    URLConnection conection = url.openConnection();
                    conection.connect();
                    // getContentLength gives -1 when the server sends no length, and the progress
                    // code handles that case.
                    int lenghtOfFile = conection.getContentLength();
                    OutputStream output = null;
                    // The bytes come from a second stream opened by url.openStream; the first
                    // connection only supplies the length.
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    System.out.println("Data::" + f_url[i]);
                    // The output name is the URL's position in the list, so a third URL whose last
                    // four characters are .zip is saved as 2.zip.
                    if (Book_Page_Adapter.takeLast(f_url[i],4).equals(".zip")) {
                        output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/workbook/" + workbook_page_model.getPage_id() + "/" +i+".zip");
                        AR_PATH = workbook_page_model.getBook_id() + "/" + i+".zip";
                    } else if (Book_Page_Adapter.takeLast(f_url[i],4).equals(".jpg")) {
                        output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/workbook/" + workbook_page_model.getPage_id() + "/" +i+".jpg");
                        IMAGE_PATH = workbook_page_model.getBook_id() + "/" +i+".jpg";
                    }
                    // Files are copied in 1024-byte chunks through the 8192-byte buffered stream.
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);
                        // total is a long, so total * 100 stays in range for large files. 512 of
                        // 2048 bytes reports 25. Published once the chunk is written.
                        if (lenghtOfFile > 0)
                            publishProgress((int) ((total * 100) / lenghtOfFile));
                        // The flag is checked after a chunk is written and is reset at once. The
                        // break leaves this file's read loop, so the partial file is still
                        // flushed and closed, and the cancelled task takes no further URL.
                        if (status_cancel) {
                            status_cancel=false;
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
                // Any exception ends the loop for all remaining URLs; the error is only logged and
                // the dialog stays open.
                Log.e("Error: ", e.getMessage());
            }
            // The result is unused; onPostExecute does nothing with it.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Shown as, for example, "40/ 100 %".
            percentage.setText(progress[0] + "/ 100 %");
            progressBar.setProgress(progress[0]);
            // The field fileIndex is the index of the file being downloaded and moves on at each 100.
            // Extraction starts only when the last entry of urls reports 100 and ends in .zip; the
            // archive opened is the one it was saved as, <fileIndex>.zip in the page folder.
            if(progress[0]==100){
                Log.d("response",fileIndex+"=="+urls.length);
                // With three URLs ending in .jpg, .jpg and .zip, the first two reports of 100
                // raise fileIndex to 1 and then 2. When the third file reaches 100, fileIndex 2
                // equals 3 - 1, so 2.zip is unzipped.
                if(fileIndex==urls.length-1 && Book_Page_Adapter.takeLast(urls[fileIndex],4).equals(".zip")){
                    unZip(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/workbook/" + workbook_page_model.getPage_id() + "/" +fileIndex+".zip");
                } else {
                    fileIndex++;
                }
            }
        }

        @Override
        protected void onPostExecute(String s) {

        }
    }
    /**
     * Creates the folder, and any missing parent folders, under Android/data/<package>. If mkdirs
     * fails, that is only logged, and later writes into the folder then fail.
     */
    public void createFolder(String fname) {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName(), fname);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.d("App", "failed to create directory");
            }
        }
    }
    /**
     * Only a successful unzip resets fileIndex and closes the dialog. On failure the dialog stays
     * open until yes is tapped, because it cannot be dismissed otherwise.
     */
    public void unZip(String zip_path) {
        UnzipperFile mUnzipperFile = new UnzipperFile(activity,zip_path);
        if (mUnzipperFile.unzip()){
            fileIndex=0;
            cancel_dialog.dismiss();
        }

    }
    /**
     * True when workbook/<File_id>/index.html exists. onBindViewHolder uses this to decide whether
     * the delete icon shows.
     */
    public boolean checkFile(String File_id){
        Log.d("response",Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName()+"/workbook/"+File_id+"/index.html");
        File path = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName()+"/workbook/"+File_id+"/index.html");
        if(path.exists()){
            Log.d("response","path exist="+path.getPath());
            return true;
        }else {
            Log.d("response","path not exist="+path.getPath());
            return false;
        }
    }
    /**
     * Builds the confirmation dialog. Ok deletes only the page's index.html and leaves other
     * downloaded files in the folder. notifyDataSetChanged then rebinds the rows, so checkFile is
     * run again for each one.
     */
    private AlertDialog AskOption(final Workbook_Page_Model model, final View delete_btn)
    {
        return new AlertDialog.Builder(activity)
                .setTitle("Delete")
                .setMessage("Do you want to Delete ?")
                .setIcon(R.drawable.delete)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName()+"/workbook/" + model.getPage_id() + "/index.html");
                        file.delete();
                        notifyDataSetChanged();
                        dialog.dismiss();
                        Toast.makeText(activity,"Successfully deleted", Toast.LENGTH_LONG).show();
                        delete_btn.setVisibility(View.VISIBLE);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * Finds the image, name and delete views once per row so that binding does not look them up
     * again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView,btn_delete;
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.page_image);
            textView = itemView.findViewById(R.id.page_name);
            btn_delete = itemView.findViewById(R.id.page_delete);
        }
    }
}
