/*
 * Shows the downloaded images of one folder one at a time, each with a caption built from its file
 * name and a sound clip played from the .mp3 file that shares its base path. onCreate reads the
 * folder name from the "darth_vader" extra, lists the folder through findFiles, packs the image
 * paths into imagePaths and shows the first one. Buttons and left or right swipes then call
 * moveImage, which finds the shown image by the path stored in the ImageView tag and passes its
 * neighbour to InitializeImage. The single MediaPlayer in mp is replaced on each image and
 * released when the activity ends.
 */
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
    /**
     * Full paths of the images in the folder, with no null entries once onCreate has compacted
     * them, in the order File.listFiles returned them.
     */
    private String[] imagePaths;
    private String image_name;
    private ImageView RepeatSound;
    private ImageView keyPlayer;
    /**
     * Player for the shown image's sound; InitializeImage releases the old one before creating a
     * new one, so at most one exists at a time.
     */
    private MediaPlayer mp;
    private TextView imageName;
    private String currentImage;
    private ImageView Previous, Next;
    /**
     * Index of the last filled slot while onCreate compacts the paths; starting at -1 makes the
     * first pre-increment write to slot 0.
     */
    int countpath = -1;
    private LinearLayout swipeKrega;
    private String folderName;
    private TextView header;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);

        // Without the "darth_vader" extra, folderName stays null and string concatenation in
        // findFiles turns it into a folder named "null".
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
        imagePaths = findFiles();

        /**
         * Non-image files leave null gaps in the array, so the image paths
         * are shifted to the front of compacted
         */
        String compacted[] = new String[imagePaths.length];
        // Example: [a, null, b] writes a to slot 0 and b to slot 1, leaving countpath at 1, so the
        // copy that follows keeps 2 entries.
        for(String path:imagePaths) {
            if(path!=null) {
                compacted[++countpath] = path;
            }
        }
        /**
         * Keeps only the filled part of compacted, so imagePaths has no null content
         */
        imagePaths = Arrays.copyOf(compacted,countpath + 1);

        //Sets the first image
        if (imagePaths.length == 0) {
            // With no images there is nothing to show; the return stops onCreate before
            // imagePaths[0] would throw on the empty array.
            Toast.makeText(getApplicationContext(), "File not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // findviews must already have run, since InitializeImage writes into keyPlayer, imageName
        // and header.
        InitializeImage(imagePaths[0]);

        //Listeners for butons
        Previous.setOnClickListener(this);
        Next.setOnClickListener(this);
        RepeatSound.setOnClickListener(this);

        // Swiping right goes to the previous image and swiping left to the next, matching the prev
        // and next buttons.
        swipeKrega.setOnTouchListener(new OnSwipeTouchListener(ImageSlider.this) {
            @Override
            public void onSwipeRight() {
                moveImage(false);
            }
            @Override
            public void onSwipeLeft() {
                moveImage(true);
            }
        });
    }

    /**
     * Shows one image and restarts its sound. GIFs go through Glide so they animate, and other
     * files are decoded straight into a bitmap. The path is then stored as the ImageView tag,
     * which moveImage and the repeat button read back to know which image is shown.
     */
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
        // Caption example: "/x/fid_hanumanji.png" becomes "fid_hanumanji" once the folder and
        // extension are cut. The extension cut relies on a dot in the name, which the extension
        // check in findFiles ensures.
        String displayName = imagename.substring(imagename.lastIndexOf("/") + 1);
        displayName = displayName.substring(0,displayName.lastIndexOf(".")); //fid_hanumanji
        displayName = displayName.substring(0, 1).toUpperCase() + displayName.substring(1); // Fid_hanumanji

        // A name with "dqz" is split. The part before the last "dqz" becomes the header, and
        // everything up to and including the first "dqz" plus the two characters after it is
        // dropped. Example: "Abcdqz12Leaf" gives header "Abc", trimLength 3, and delete(0, 8)
        // leaves "Leaf".
        if(displayName.contains("dqz")){
            String headerName = displayName.substring(0,displayName.lastIndexOf("dqz"));
            header.setText(headerName);
            int trimLength = displayName.indexOf("dqz");
            StringBuilder sb = new StringBuilder(displayName);
            sb.delete(0, trimLength+5);
            displayName = sb.toString();
        }

        // At most one of these replacements is applied, tested in this order.
        if(displayName.contains("_")){
            displayName=displayName.replace("_"," ");
        } else if(displayName.contains("&&")) {
            displayName = displayName.replace("&&", " : ");
        }
        else if(displayName.contains("&&&")){
            displayName=displayName.replace("&&&", " - ");
        }

        imageName.setText(displayName);

        // The sound file is the image path with its extension swapped for .mp3, so "/x/leaf.png"
        // plays "/x/leaf.mp3".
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
            // prepare() loads the clip synchronously before start(). A missing or unreadable .mp3
            // throws, the stack trace is printed, and the image stays on screen without sound.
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
                moveImage(false);
                break;
            case R.id.next:
                moveImage(true);
                break;
            case R.id.awaaz_nhi_aayi:
                // Replaying re-shows the current image, so its sound is loaded again and started
                // from the beginning.
                currentImage = keyPlayer.getTag().toString();
                InitializeImage(currentImage);
                break;
        }
    }

    /**
     * Searches imagePaths linearly for the shown path, then steps once in the given direction. At
     * the first or last image, or when the tag matches no entry, nothing changes. Example: with
     * three images and the second one shown, true shows the third and false shows the first.
     */
    void moveImage(boolean Direction){
        /**
         * Finds the position of the shown image in imagePaths
         * if direction is true -- Moves to next
         * if direction is false -- Move to Prev
         */
        for(int index=0;index<imagePaths.length;index++){
            if(index>=0) {
                if (keyPlayer.getTag().toString().equals(imagePaths[index])) {
                    if (Direction) {
                        if ((index < imagePaths.length - 1)) {
                            String nextImage = imagePaths[index + 1];
                            if (nextImage != null) {
                                InitializeImage(nextImage);
                                // Stopping here is needed because InitializeImage has just set the
                                // tag to the next path, so the loop would match it again at
                                // index+1 and step a second time.
                                break;
                            }
                        }
                    } else {
                        if (index > 0) {
                            String previousImage = imagePaths[index-1];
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

    /**
     * Must run before any listener is set or image shown, since those use these fields.
     */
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
        // Stays empty when listFiles returns null, which happens when the folder is missing or
        // cannot be read.
        String[] fileNames=new String[0];
        String path = Environment.getExternalStorageDirectory().getPath()
                + "/Android/data/" + getApplicationContext().getPackageName() + "/ConfigData/ItsAllRelative/" + folderName +"/";

        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        File[] files = directory.listFiles();
        if(files != null){
            // One slot per directory entry. Entries whose names contain none of .png, .jpg or .gif
            // stay null and are compacted later by onCreate. The test uses contains, so a name
            // such as "a.png.txt" also passes.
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
        // Only a playing player is released here; onDestroy, which follows finish(), releases it
        // in any case.
        if(mp.isPlaying()){
            mp.release();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // mp is null only when onCreate finished before any image was shown.
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }
}
