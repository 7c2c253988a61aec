/*
 * Shows the details of one book taken from book_transfer and lets the user download its AR package
 * and cover image, unpack the package, and open an AR viewer. onCreate reads the model and fills
 * the views. checkFile then shows either the download or the open button, depending on whether
 * ar/<book_id>/<book_id>.xml exists in the app's external data folder. A download click builds
 * urls with the zip first and the image second, then runs DownloadFileFromURL, which saves each
 * file as ar/<book_id>/<index>.<ext>. When the last file reaches 100 %, onProgressUpdate unzips
 * 0.zip and stores the book with Book_DatabaseHandler. onOpen writes the book's details to the
 * "user_details" SharedPreferences and launches the ImageTargets activity by class name.
 */
package com.quavilia.anix.AR.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.quavilia.anix.ui.ActivityList.UnzipperFile;
import com.quavilia.anix.ui.Database.Book_DatabaseHandler;
import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * One onClick serves every clickable view registered in inti_view and dispatches on the view id.
 */
public class AR_Book_Details extends AppCompatActivity implements View.OnClickListener{


    private ImageView imageView;
    private TextView tv_more, tv_desc,tv_standard,tv_board,tv_category,tv_isbn,
            tv_lang, name,tv_int_page,tv_activity,tv_subject;
    private TableLayout tb_layout;
    private ProgressBar progressBar;
    private CardView openBtn, dowloadBtn,progressBtn;
    private TextView percentage;
    /**
     * Stays empty until a download click fills it, and its length is compared with fileNumber to
     * recognise the last file.
     */
    private String[] urls = new String[]{};
    private Book_model bookModel=new Book_model();
    private Book_DatabaseHandler db;
    /**
     * Starts at 1 and is incremented every time any file reports 100 %.
     */
    private int fileNumber = 1;
    /**
     * Holds the text "null" until a .jpg is downloaded, then a path relative to the ar folder,
     * such as "<book_id>/1.jpg", which is what gets stored in the database.
     */
    private String IMAGE_PATH = "null";
    private Activity activity;
    /**
     * Set on the UI thread by the dialog's yes button and read on the worker thread after each
     * chunk; the read loop resets it to false when it breaks.
     */
    private boolean status_cancel = false;
    private Dialog cancel_dialog;
    private SharedPreferences sp;
    private SharedPreferences.Editor ed;
    private String mClassToLaunchPackage;
    private String mClassToLaunch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate because the activity is used as the Context everywhere
        // below.
        activity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book__details);
        sp = activity.getSharedPreferences("user_details", MODE_PRIVATE);
        ed = sp.edit();
        db = new Book_DatabaseHandler(activity);
        mClassToLaunchPackage = getPackageName();
        // The full class name built from the package name, used by onOpen with setClassName so
        // that no class reference is needed.
        mClassToLaunch = mClassToLaunchPackage + ".ImageTargets.ImageTargets";

        // Must be set before inti_view, because showData reads every field of bookModel.
        bookModel = book_transfer.getModel();
        inti_view();
        // Runs after inti_view because it toggles the button views found there.
        checkFile();
    }

    @SuppressLint("SetTextI18n")
    public void inti_view(){

        openBtn = findViewById(R.id.book_open);
        progressBtn = findViewById(R.id.book_progress);
        dowloadBtn = findViewById(R.id.book_download);
        imageView =findViewById(R.id.book_detail_image);
        tv_more = findViewById(R.id.book_more);

        tv_desc = findViewById(R.id.book_desc);

        tv_standard = findViewById(R.id.book_standard);
        tv_board =  findViewById(R.id.book_board);
        tv_lang = findViewById(R.id.book_langauge);
        name = findViewById(R.id.name);

        tv_isbn =  findViewById(R.id.book_isbn_no);
        tv_category =  findViewById(R.id.book_type);
        tv_int_page =  findViewById(R.id.book_int_page);
        tv_activity =  findViewById(R.id.book_activity);
        tv_subject =  findViewById(R.id.book_subject);
        tb_layout = findViewById(R.id.book_tb_more);

        TextView nextBtn =  findViewById(R.id.book_page);
        ImageView close_btn =  findViewById(R.id.iv_back);

        tv_more.setOnClickListener(this);
        openBtn.setOnClickListener(this);
        dowloadBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        close_btn.setOnClickListener(this);

        showData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.book_more:
                // The toggle is driven by the label itself: "More" shows the table and relabels to
                // "Less", and "Less" does the reverse; any other text changes nothing.
                if(tv_more.getText().toString().equalsIgnoreCase("more")){
                    tb_layout.setVisibility(View.VISIBLE);
                    tv_more.setText("Less");
                }else {
                    if(tv_more.getText().toString().equalsIgnoreCase("less")){
                        tb_layout.setVisibility(View.GONE);
                        tv_more.setText("More");
                    }
                }
                break;
            case R.id.book_open:
                onOpen();
                break;
            case R.id.book_download:
                // This AR url value marks a book with no package, so a coming-soon dialog with the
                // cover is shown instead of a download.
                if(Objects.equals(bookModel.getAr_url(), "SAFE_PARCELABLE_NULL_STRING")){

                   final Dialog dialog=new Dialog(activity);
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.comingsoon_book);
                    dialog.setCancelable(true);

                    final TextView textView=dialog.findViewById(R.id.text1);
                    textView.setText(bookModel.getBook_name()+"\n Coming Soon....");

                    ImageView imageView=dialog.findViewById(R.id.book);

                    // Uses the local cover at ar/<book_image> when it exists; otherwise Glide
                    // loads it from the server using the same relative name.
                    if (new File(Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ getApplicationContext().getPackageName()+"/ar/"
                            + bookModel.getBook_image()).exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ getApplicationContext().getPackageName()+"/ar/"
                                + bookModel.getBook_image());
                        imageView.setImageBitmap(myBitmap);
                    }else {
                        Glide.with(activity).load("https://portal.example/login/"+bookModel.getBook_image()).into(imageView);
                    }
                    dialog.show();

                }else {

                    // The order matters: the file names are built from the array index, so the zip
                    // becomes 0.zip, which unZip later opens, and the image becomes 1.jpg.
                    urls = new String[]{"https://portal.example/login/" + bookModel.getAr_url(),
                            "https://portal.example/login/" + bookModel.getBook_image()};
                    // The book folder is created only for a non-empty id; the output streams in
                    // doInBackground write into it.
                    if (!bookModel.getBook_id().isEmpty()) {
                        createFolder("ar/" + bookModel.getBook_id());
                    }
                    new DownloadFileFromURL().execute(urls);
                }
                break;
            case R.id.book_page:
                startActivity(new Intent(this, Book_Pages_Activity.class));
                break;
        }
    }


    /**
     * Background Async Task to download file
     */
    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

        /**
         * Before starting background thread Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is not cancelable, so back presses do not dismiss it; only the yes path
            // closes it.
            cancel_dialog = new Dialog(activity);
            cancel_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            cancel_dialog.setContentView(R.layout.alert_download_cancel);
            cancel_dialog.setCancelable(false);
            Window window = cancel_dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            cancel_dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            cancel_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cancel_dialog.show();

            // progressBar and percentage are kept in fields so that onProgressUpdate can reach
            // them on the UI thread.
            progressBar = cancel_dialog.findViewById(R.id.determinateBar);
            final LinearLayout cancellayout = cancel_dialog.findViewById(R.id.cancellayout);
            TextView yes = cancel_dialog.findViewById(R.id.yes);
            TextView no = cancel_dialog.findViewById(R.id.no);
            TextView cancel = cancel_dialog.findViewById(R.id.cancel_btn);
            percentage = cancel_dialog.findViewById(R.id.percentage);
            // The cancel button only reveals the yes/no confirmation; no opens nothing else and
            // just hides it again.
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
                    new DownloadFileFromURL().cancel(true);
                    new DownloadFileFromURL().onCancelled();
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
            try {
                // For each URL, one connection is opened to read the content length, and then a
                // separate stream is opened to read the body.
                for (int i = 0; i < f_url.length; i++) {
                    URL url = new URL(f_url[i]);
                    URLConnection conection = url.openConnection();
                    conection.connect();
                    // this will be useful so that you can show a typical 0-100%
                    // progress bar
                    int lenghtOfFile = conection.getContentLength();

                    // download the file
                    InputStream input = new BufferedInputStream(url.openStream(),
                            8192);
                    OutputStream output = null;
                    System.out.println("Data::" + f_url[i]);

                    // The file type comes from the last four characters of the URL; for example,
                    // ".../book.zip" gives ".zip", which is saved as <i>.zip.
                    if (takeLast(f_url[i], 4).equals(".zip")) {
                        output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getApplicationContext().getPackageName() + "/ar"
                                + "/" + bookModel.getBook_id() + "/"
                                + i + ".zip");

                    } else {
                        if (takeLast(f_url[i], 4).equals(".jpg")) {
                            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getApplicationContext().getPackageName() + "/ar"
                                    + "/" + bookModel.getBook_id() + "/"
                                    + i + ".jpg");
                            // Recorded as a path relative to the ar folder so that it can be
                            // joined with that folder later.
                            IMAGE_PATH = bookModel.getBook_id() + "/" + i + ".jpg";
                        }
                    }
                    byte data[] = new byte[1024];

                    // Kept as a long so that total * 100 does not overflow int on large files; for
                    // example, 256000 of 512000 bytes publishes 50.
                    long total = 0;

                    // Copies in 1024-byte chunks and publishes a progress percentage after every
                    // chunk.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // writing data to file
                        if (output != null)
                            output.write(data, 0, count);

                        // publishing the progress once the chunk is written.
                        // After this onProgressUpdate will be called
                        publishProgress((int) ((total * 100) / lenghtOfFile));
                        // Cancellation is checked only between chunks, and it ends only the
                        // current file's loop.
                        if (status_cancel) {
                            status_cancel = false;
                            break;
                        }
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    input.close();
                }

            } catch (Exception e) {
                // Any exception stops the remaining URLs; it is only logged, and the method
                // returns null either way.
                Log.e("Error: ", e.getMessage());
            }

            return null;
        }


        /**
         * The field fileNumber, not the loop index in doInBackground, counts files that reached
         * 100 %, starting at 1. With two URLs the first file's 100 % moves fileNumber to 2, so the bar
         * shows only the second file, and its 100 % triggers the unzip and the database insert.
         */
        protected void onProgressUpdate(Integer... progress) {
            // setting progress percentage

            if (fileNumber == urls.length) {
                percentage.setText(progress[0] + " / 100 %");
                progressBar.setProgress(progress[0]);
            }
            // Completion work runs here on the UI thread rather than in onPostExecute.
            if (progress[0] == 100) {
                if (urls.length == fileNumber) {
                    // Swaps the download button for the progress button while the zip is unpacked.
                    dowloadBtn.setVisibility(View.INVISIBLE);
                    progressBtn.setVisibility(View.VISIBLE);

                    // Always 0.zip, because the zip URL is first in urls.
                    unZip(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getApplicationContext().getPackageName() + "/ar"
                            + "/" + bookModel.getBook_id() + "/"+ 0 + ".zip");
                    // The record stores IMAGE_PATH, the downloaded copy, instead of the server
                    // image name.
                    db.addBook(new Book_model(bookModel.getBook_id(),bookModel.getPublisher_id(),bookModel.getBook_name(),bookModel.getInt_page(),
                            bookModel.getActivity(),
                            bookModel.getDescription(),IMAGE_PATH,bookModel.getStandard(),bookModel.getSubject(),
                            bookModel.getBoard(),bookModel.getLanguage(),bookModel.getBook_type(),bookModel.getIsbn_no(),
                            bookModel.getAr_url(),bookModel.getUpdate_status()));
                }
                fileNumber++;
            }
        }

        /**
         * Left empty; everything that follows a download happens in onProgressUpdate.
         */
        @Override
        protected void onPostExecute(String file_url) {
        }


    }

    /**
     * Posts key=status_update and the book id to the server's model.php; the response is only
     * logged and errors are ignored.
     */
    public  void updateStatus(){
        RequestQueue requestQueue = Volley.newRequestQueue(activity);

        StringRequest sr = new StringRequest(Request.Method.POST, "https://portal.example/login/android_api/model.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("response","status"+response);
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // the POST parameters:
                params.put("key", "status_update");
                params.put("book_id",bookModel.getBook_id());
                return params;
            }
        };
        // 30000 ms per attempt, with Volley's default retry count and backoff multiplier.
        int socketTimeout = 30000;// 30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        sr.setRetryPolicy(policy);
        requestQueue.add(sr);
    }

    @SuppressLint("SetTextI18n")
    public void showData() {
        String desc;
        try {
            // URL-decodes the description as UTF-8, so "A%20book+text" becomes "A book text". A
            // null description makes decode throw NullPointerException, which is caught and leaves
            // the text view unchanged.
            desc = URLDecoder.decode(bookModel.getDescription(), "UTF-8");
            tv_desc.setText(desc.trim());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NullPointerException ne) {
        }
        tv_standard.setText(bookModel.getStandard());
        tv_subject.setText(bookModel.getSubject());
        tv_board.setText(bookModel.getBoard());
        tv_lang.setText(bookModel.getLanguage());
        tv_isbn.setText(bookModel.getIsbn_no());
        tv_category.setText(bookModel.getBook_type());
        tv_int_page.setText(bookModel.getInt_page());
        name.setText(bookModel.getBook_name());
        tv_activity.setText(bookModel.getActivity());
        Bitmap myBitmap =null;
        // Same cover source rule as the coming-soon dialog: the local file first, then the server.
        if (new File(Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ getApplicationContext().getPackageName()+"/ar/"
                + bookModel.getBook_image()).exists()) {
           myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ getApplicationContext().getPackageName()+"/ar/"
                    + bookModel.getBook_image());
            imageView.setImageBitmap(myBitmap);
        }else {
            Glide.with(activity).load("https://portal.example/login/"+bookModel.getBook_image()).into(imageView);
        }

        Log.d("imageresposne","https://portal.example/login/"+bookModel.getBook_image());
    }

    /**
     * The name is resolved under <external storage>/Android/data/<package>; mkdirs also creates
     * missing parents, and a failure is only logged.
     */
    public void createFolder(String mdiaName) {
        File file = new File(Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ activity.getPackageName(), mdiaName);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.d("App", "failed to create directory");
            }
        }
    }

    /**
     * Wraps UnzipperFile for the given archive; on success it hides the progress button and closes
     * the download dialog.
     */
    public void unZip(String fileZip) {

        UnzipperFile unzipperFile = new UnzipperFile(activity,fileZip);
        boolean success = unzipperFile.unzip();
        if (success) {
            openBtn.setVisibility(View.VISIBLE);
            progressBtn.setVisibility(View.INVISIBLE);
            cancel_dialog.dismiss();
        }
        // The open button is shown whether or not the unzip succeeded.
        openBtn.setVisibility(View.VISIBLE);


    }

    /**
     * An unpacked package is recognised only by ar/<book_id>/<book_id>.xml, not by the downloaded
     * zip or image.
     */
    public  void  checkFile(){
        File file = new File(Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ getApplicationContext().getPackageName()+"/ar"+
                "/"+bookModel.getBook_id()+"/"+ bookModel.getBook_id() + ".xml");
        if (file.exists()){
            Log.d("response","path exist="+file.getPath());
            dowloadBtn.setVisibility(View.INVISIBLE);
            openBtn.setVisibility(View.VISIBLE);
        }else {
            Log.d("response","path not exist="+file.getPath());
            dowloadBtn.setVisibility(View.VISIBLE);
            openBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the book's xml path under "book_name_by_aws", plus its image, name and id, for the
     * launched activity, and also passes the id as the extra "id".
     */
    public void onOpen() {

        Intent mIntent = new Intent();
        mIntent.setClassName(mClassToLaunchPackage, mClassToLaunch);

        ed.putString("book_name_by_aws", Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ getApplicationContext().getPackageName() + "/ar"+
                "/"+bookModel.getBook_id() + "/"+bookModel.getBook_id() +".xml");

        ed.putString("book_image",bookModel.getBook_image());
        ed.putString("book_name",bookModel.getBook_name());
        ed.putString("book_id",bookModel.getBook_id());
        mIntent.putExtra("id",bookModel.getBook_id());
        Log.d("response","book_id="+sp.getString("book_id",""));
        // apply writes asynchronously, and commit writes the same edits synchronously before
        // startActivity runs.
        ed.apply();
        ed.commit();
        startActivity(mIntent);

    }

    /**
     * Returns the last val characters; it returns "" for null or blank input or when val < 1, and
     * the whole string when it is no longer than val. For example, ("x/b.jpg", 4) gives ".jpg" and
     * ("ab", 4) gives "ab".
     */
    public static String takeLast(String str1, int val) {
        if (str1 == null || str1.trim().length() == 0) {
            return "";
        } else {
            if (val < 1) {
                return "";
            }
            if (str1.length() > val) {
                return str1.substring(str1.length() - val);
            }
            return str1;
        }
    }

}
