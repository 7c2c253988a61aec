/*
 * Shows the images of one folder in a cover-flow carousel and plays the sound that goes with
 * whichever image is scrolled into place. onCreate reads a folder key from the launching intent,
 * and loadImages turns that folder into the games list that the CoverFlow adapter receives. The
 * scroll listener replaces one shared MediaPlayer on each position change, and onDestroy releases
 * whichever player is left.
 */
package com.quavilia.anix.ui.ActivityList.Adapter;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.R;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.io.File;
import java.util.ArrayList;

public class AudioImageSlider extends AppCompatActivity {

    private CoverFlow adapter;
    private FeatureCoverFlow coverFlow;
    private ArrayList<Game> games;
    private String folderName;

    private String image_name;
    private MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_image_slider);

        coverFlow = findViewById(R.id.coverflow);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String value = (String) extras.get("darth_vader");
            if (value != null) {
                image_name = value;
                // Underscores in the extra become path separators, so a value "a_b" selects the
                // subfolder a/b. Without the extra, folderName stays null.
                folderName = image_name.replace("_","/");
            }
        } else {
            image_name = null;
        }
        // Must run before the adapter is built, because it creates the games list that the adapter
        // and the scroll listener both read.
        loadImages();

        adapter = new CoverFlow(this, games);
        coverFlow.setAdapter(adapter);

        coverFlow.setOnScrollPositionListener(onScrollListener());
    }

    private FeatureCoverFlow.OnScrollPositionListener onScrollListener() {
        return new FeatureCoverFlow.OnScrollPositionListener() {
            @Override
            public void onScrolledToPosition(int position) {
                Log.v("MainActiivty", "position: " + position);
                String image_Name = games.get(position).getName();

                // the audio file sits next to the image with the same base name
                String audioName;
                // Swaps the image extension for .mp3, and replace changes every occurrence, so
                // "x.png" gives "x.mp3". loadImages keeps only names containing .png, .jpg or
                // .gif, so the last branch covers .gif.
                if (image_Name.contains(".png")) {
                    audioName = image_Name.replace(".png",".mp3");
                }
                else if (image_Name.contains(".jpg")) {
                    audioName = image_Name.replace(".jpg",".mp3");

                }
                else {
                    audioName = image_Name.replace(".gif",".mp3");
                }
                // stop the audio of the previously shown image
                if (mp != null) {
                    // Releasing the previous player before making a new one means only one player
                    // holds audio resources at a time.
                    mp.release();
                }

                mp = new MediaPlayer();
                if (mp.isPlaying()) {
                    mp.stop();
                } else {

                    // If the audio file is missing or unreadable, the exception is printed and the
                    // new player is never started, so the image shows without sound.
                    try {
                        mp.setDataSource(audioName);
                        mp.prepare();
                        mp.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolling() {
                Log.i("MainActivity", "scrolling");
            }
        };
    }

    private void loadImages() {

        String path =Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+getApplicationContext().getPackageName()+"/ConfigData/ItsAllRelative/"+folderName+"/";
        games = new ArrayList<>();
        File f = new File(path);
        File[] files = f.listFiles();
        // listFiles returns null when the path is not a readable directory. games then stays empty
        // and the carousel has no items.
        if (files != null) {
            Log.d("Files", "Size: " + files.length);
            for (int i = 0; i < files.length; i++) {
                if(files[i].getName().contains(".png") || files[i].getName().contains(".jpg")||files[i].getName().contains(".gif") ){
                    // The id is the index in the raw listing, so ids skip the numbers of files
                    // that were passed over.
                    games.add(new Game(i, files[i].getPath()));
                }

            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Frees the player of the last shown image when the screen is destroyed.
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }
}
