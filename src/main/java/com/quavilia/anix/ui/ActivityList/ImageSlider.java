package com.quavilia.anix.ui.ActivityList;

import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Adapter.OnSwipeTouchListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.Arrays;

public class ImageSlider extends AppCompatActivity implements View.OnClickListener {
    private String[] fixIt;
    private String image_name;
    private ImageView RepeatSound;
    private ImageView keyPlayer;
    private MediaPlayer mp;
    private TextView imageName;
    private String currentImage;
    private ImageView Previous, Next;
    int countpath = -1;
    private LinearLayout swipeKrega;
    private String folderName;
    private TextView header;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            String value = (String) extras.get("darth_vader");
            if (value != null) {
                image_name = value;
                folderName = value;
            }
        }
        if (mp!=null) {
            mp=null;
        } else {
            image_name=null;
        }
        //Find the views
        findviews();
        //Gets the array of all downloaded images
        fixIt = findFiles();

        /**
         * Non-image files leave null gaps in the array, so the image paths
         * are shifted to the front of wpizzas
         */
        String wpizzas[] = new String[fixIt.length];
        for(String eight:fixIt) {
            if(eight!=null) {
                wpizzas[++countpath] = eight;
            }
        }
        /**
         * Keeps only the filled part of wpizzas, so fixIt has no null content
         */
        fixIt = Arrays.copyOf(wpizzas,countpath + 1);

        //Sets the first image
        if (fixIt.length == 0) {
            Toast.makeText(getApplicationContext(), "File not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        InitializeImage(fixIt[0]);

        //Listeners for butons
        Previous.setOnClickListener(this);
        Next.setOnClickListener(this);
        RepeatSound.setOnClickListener(this);

        swipeKrega.setOnTouchListener(new OnSwipeTouchListener(ImageSlider.this) {
            @Override
            public void onSwipeRight() {
                EquateImage(false);
            }
            @Override
            public void onSwipeLeft() {
                EquateImage(true);
            }
        });
    }

    void InitializeImage(String imagename) {
        if(imagename.contains(".gif")){

            Glide.with(getApplicationContext())
                    .load(imagename)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .crossFade()
                    .into(keyPlayer);
        }
        else {
            keyPlayer.setImageBitmap(BitmapFactory.decodeFile(imagename));
        }
        keyPlayer.setTag(imagename);
        String imageCurious = imagename.substring(imagename.lastIndexOf("/") + 1);
        imageCurious = imageCurious.substring(0,imageCurious.lastIndexOf(".")); //fid_hanumanji
        imageCurious = imageCurious.substring(0, 1).toUpperCase() + imageCurious.substring(1); // Fid_hanumanji

        if(imageCurious.contains("dqz")){
            String headerName = imageCurious.substring(0,imageCurious.lastIndexOf("dqz"));
            header.setText(headerName);
            int trimLength = imageCurious.indexOf("dqz");
            StringBuilder sb = new StringBuilder(imageCurious);
            sb.delete(0, trimLength+5);
            imageCurious = sb.toString();
        }

        if(imageCurious.contains("_")){
            imageCurious=imageCurious.replace("_"," ");
        } else if(imageCurious.contains("&&")) {
            imageCurious = imageCurious.replace("&&", " : ");
        }
        else if(imageCurious.contains("&&&")){
            imageCurious=imageCurious.replace("&&&", " - ");
        }

        imageName.setText(imageCurious);

        String audioname = imagename.substring(0,imagename.lastIndexOf("."));
        // stop the audio of the previously shown image
        if (mp != null) {
            mp.release();
        }
        mp = new MediaPlayer();
        if (mp.isPlaying()) {
            mp.stop();
            mp.release();
        } else {
            try {
                //audioname is actually an image path which will be suffixed with .mp3
                audioname = audioname + ".mp3";
                mp.setDataSource(audioname);
                mp.prepare();
                mp.start();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prev:
                EquateImage(false);
                break;
            case R.id.next:
                EquateImage(true);
                break;
            case R.id.awaaz_nhi_aayi:
                currentImage = keyPlayer.getTag().toString();
                InitializeImage(currentImage);
                break;
        }
    }

    void EquateImage(boolean Direction){
        /**
         * Finds the position of the shown image in fixIt
         * if direction is true -- Moves to next
         * if direction is false -- Move to Prev
         */
        for(int intZer=0;intZer<fixIt.length;intZer++){
            if(intZer>=0) {
                if (keyPlayer.getTag().toString().equals(fixIt[intZer])) {
                    if (Direction) {
                        if ((intZer < fixIt.length - 1)) {
                            String nextImage = fixIt[intZer + 1];
                            if (nextImage != null) {
                                InitializeImage(nextImage);
                                break;
                            }
                        }
                    } else {
                        if (intZer > 0) {
                            String previousImage = fixIt[intZer-1];
                            if (previousImage != null) {
                                InitializeImage(previousImage);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    void findviews(){
        keyPlayer    = findViewById(R.id.keyValue);
        Previous = findViewById(R.id.prev);
        Next     = findViewById(R.id.next);
        swipeKrega    = findViewById(R.id.swipekrega);
        imageName  = findViewById(R.id.nameofimage);
        RepeatSound     = findViewById(R.id.awaaz_nhi_aayi);
        header = findViewById(R.id.header);
    }

    /**
     * Finds the images in the folder given by folderName
     * @return the image paths, with null where a file is not an image,
     * or an empty array if the folder does not exist or cannot be listed
     */
    String[] findFiles(){
        String[] fileNames=new String[0];
        String path = Environment.getExternalStorageDirectory().getPath()
                + "/Android/data/" + getApplicationContext().getPackageName() + "/ConfigData/ItsAllRelative/" + folderName +"/";

        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        File[] files = directory.listFiles();
        if(files != null){
            fileNames = new String[files.length];
            Log.d("Files", "Size: "+ files.length);
            for (int i = 0; i < files.length; i++)
                if (files[i].getName().contains(".png") || files[i].getName().contains(".jpg") || files[i].getName().contains(".gif")) {
                    fileNames[i] = files[i].getPath();
                }
        }
        return fileNames;
    }
    @Override
    public void onBackPressed() {
        if(mp.isPlaying()){
            mp.release();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }
}
