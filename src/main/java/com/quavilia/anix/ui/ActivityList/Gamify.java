/*
 * Makes sure an HTML game has been downloaded into the app's folder in external storage, then lets
 * the user open it. onCreate looks for games/gamify/index.html. If the file is there, the play and
 * exit buttons show at once; if not, the folder is created and DownloadFileFromURL streams a zip
 * into it on a background thread. Each progress update on the UI thread moves the percent text and
 * the bar, and reaching 100 calls unZip, which on success moves the zip up to games/gamify.zip and
 * shows the play button. Play passes the index.html path to Gamify_Open_Activity under the extra
 * "darth_vader".
 */
package com.quavilia.anix.ui.ActivityList;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.UI.Gamify.Gamify_Open_Activity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Gamify extends AppCompatActivity {

    Activity activity;
    TextView txtpercent,loading;
    ImageView openFile,exitBtn;
    RelativeLayout rl_game;
    RelativeLayout dark_theme;
    String image_name;
    /**
     * Filled by downloadGame just before the task runs; each entry is downloaded in turn into the
     * same target file.
     */
    String[] url = new String[]{};
    ProgressBar bar;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamify);
        activity=this;
        findviews();

        // The extracted index.html marks that an earlier download and unzip finished; when it is
        // missing, a new download starts.
        File file = new File(Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ activity.getPackageName()+"/games/gamify"+"/"+"index.html");
        // Only the play and exit controls stay visible; every progress element is hidden.
        if (file.exists()) {
            openFile.setVisibility(View.VISIBLE);
            loading.setVisibility(View.INVISIBLE);
            txtpercent.setVisibility(View.INVISIBLE);
            dark_theme.setVisibility(View.INVISIBLE);
            bar.setVisibility(View.INVISIBLE);
            exitBtn.setVisibility(View.VISIBLE);
            rl_game.setVisibility(View.INVISIBLE);




        }
        else {
            // The folder must exist before the task opens gamify.zip inside it, or the
            // FileOutputStream fails and the error is only logged.
            createFolder("games" + "/" + "gamify");
            downloadGame();
        }

        openFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebuilt on each click from the same path that onCreate tests.
                image_name=Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ activity.getPackageName()+"/games/gamify/index.html";
                Intent startIntent = new Intent(getApplicationContext(),Gamify_Open_Activity.class);
                startIntent.putExtra("darth_vader",image_name);
                startActivity(startIntent);

            }
        });



    }

    /**
     * Must run first in onCreate, because both branches there and the download callbacks use these
     * view fields.
     */
    void findviews(){
        txtpercent=findViewById(R.id.textPercent);
        openFile=findViewById(R.id.playButton);
        loading=findViewById(R.id.game_b);
        dark_theme=findViewById(R.id.game_darktheme);
        bar =findViewById(R.id.simpleProgressBar);
        rl_game = findViewById(R.id.rl_game);
        exitBtn=findViewById(R.id.playexit);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    public void downloadGame() {
        // This path is only used to derive a directory: _dirChecker strips ".zip", which gives the
        // same games/gamify folder that createFolder makes.
        String file_path = Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ activity.getPackageName()+"/games/gamify.zip";

        txtpercent.setVisibility(View.VISIBLE);
        txtpercent.setText("0%");

        _dirChecker(file_path);

        url= new String[]{"https://www.learning-portal.example/login/gamify/gamify.zip"};


        new DownloadFileFromURL().execute(url);

    }

    private void _dirChecker(String dir) {
        // For example, .../games/gamify.zip becomes .../games/gamify, and mkdirs runs only when
        // that path is not already a directory.
        String path_dir=dir.replace(".zip","");
        File f = new File(path_dir);

        Log.i("ffgf", "creating dir " + path_dir);

        if((path_dir.length()>=0) && !f.isDirectory())
        {
            f.mkdirs();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



    public void createFolder(String dir) {
        // Resolves dir against the app's own folder under external storage; if mkdirs fails, this
        // is only logged and the caller carries on.
        File directory = new File(Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ activity.getPackageName(), dir);
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Log.d("App", "failed to create directory");
            }
        }
    }

    /**
     * onPreExecute and onProgressUpdate run on the UI thread and change the activity's views
     * directly, while doInBackground does all the network and file I/O.
     */
    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            txtpercent.setVisibility(View.VISIBLE);
            txtpercent.setText("0%");
        }

        @Override
        protected String doInBackground(String... url) {
            int count;
            try {
                for (int i=0;i<url.length;i++) {
                    URL url_new = new URL(url[i]);
                    URLConnection conection = url_new.openConnection();
                    conection.connect();
                    // getting file length
                    int lenghtOfFile = conection.getContentLength();
                    // input stream to read file - with 8k buffer
                    InputStream input = new BufferedInputStream(url_new.openStream(), 8192);
                    System.out.println("Data::" + url[i]);

                    // Each URL overwrites the same gamify.zip; downloadGame passes a single URL,
                    // so one file is written.
                    OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ activity.getPackageName()+"/games/gamify"+"/"+"gamify.zip");
                    byte data[] = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);
                        // Percent of the content length read so far: with 2048 bytes in total, two
                        // 1024-byte reads give 50 and then 100. Because total is a long, the
                        // multiplication by 100 cannot overflow an int for large files.
                        publishProgress((int) ((total * 100) / lenghtOfFile));
                    }

                    output.flush();
                    output.close();
                    input.close();
                }
            } catch (Exception e) {
                // Any failure while connecting, reading or writing is only logged; the task then
                // returns null and the screen keeps showing its download state.
                Log.e("Error: ", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            Log.d("response", "%= "+progress[0]);
            txtpercent.setText(progress[0]+"%");
            bar.setProgress(progress[0]);
            // A value of 0 hides the percent text; anything above 1 shows it together with
            // "Downloading..."; exactly 1 leaves both as they were.
            if (progress[0] < 1) {
                txtpercent.setVisibility(View.INVISIBLE);
            } else if (progress[0] > 1) {
                loading.setText("Downloading...");
                txtpercent.setVisibility(View.VISIBLE);
            }
            // Only an exact 100 starts extraction, and that extraction runs on the UI thread
            // inside this callback.
            if (progress[0] == 100) {
                loading.setText("Loading...");
                txtpercent.setVisibility(View.INVISIBLE);

                unZip(Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ activity.getPackageName()+"/games/gamify"+"/"+"gamify.zip");
            }
        }

        @Override
        protected void onPostExecute(String file_url) {
        }
    }

    /**
     * The zip is extracted by UnzipperFile. On a true result, the zip moves out of games/gamify to
     * games/gamify.zip, the path HomeCategory_Activity checks to tell whether the game is ready,
     * and the play screen appears. On false, nothing on screen changes.
     */
    public void unZip(String filepath){
        UnzipperFile uz = new UnzipperFile(activity, filepath);
        boolean status =uz.unzip();

        if (status) {
            new File(filepath).renameTo(new File(Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ activity.getPackageName()+"/games/gamify.zip"));
            txtpercent.setVisibility(View.INVISIBLE);
            openFile.setVisibility(View.VISIBLE);
            loading.setVisibility(View.INVISIBLE);
            dark_theme.setVisibility(View.INVISIBLE);
            bar.setVisibility(View.INVISIBLE);
            rl_game.setVisibility(View.INVISIBLE);
            exitBtn.setVisibility(View.VISIBLE);
        }
    }









}
