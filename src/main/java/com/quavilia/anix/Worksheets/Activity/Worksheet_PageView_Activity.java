/*
 * Shows one worksheet page at a time from a copy of the page list held by Worksheet_model,
 * starting at the index passed in the launching intent. onCreate must run intiView before
 * setupGallery and initToolbar, because both use the views it looks up. setIndex is the single
 * place that changes the page: it loads the page image, moves the gallery selection, sets the
 * toolbar title and stores the static position that the swipe handlers step from. Gallery taps and
 * left or right swipes all go through setIndex, and the toolbar print icon sends the bitmap
 * currently shown to PrintHelper.
 */
package com.quavilia.anix.Worksheets.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.print.PrintHelper;

import com.quavilia.anix.R;
import com.quavilia.anix.Worksheets.Adapter.GalleryImageAdapter;
import com.quavilia.anix.Worksheets.Model.Worksheet_model;
import com.quavilia.anix.ui.ActivityList.Adapter.OnSwipeTouchListener;
import com.quavilia.anix.ui.ActivityList.Model.CheckConnection;
import com.quavilia.anix.ui.Alerts.Notify_Alerts;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class Worksheet_PageView_Activity extends AppCompatActivity{
    Gallery gallery;
    ImageView selectedImage,intro;
    LinearLayout loadlayout;
    TextView title,name;
    static int position;
    List<Worksheet_model> list = new ArrayList<>();
    Worksheet_model model;
    RelativeLayout relativeLayout;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worksheet__page_view_);

        activity = this;


        // Falls back to the first page when the intent carries no index; the value must be a valid
        // index into the list copied below.
        position = getIntent().getIntExtra("index", 0);
        // Takes its own copy, so later changes to the shared list, such as the topic adapter
        // filtering in place, do not alter the pages shown here.
        list = new ArrayList<Worksheet_model>(Worksheet_model.getList());

        // Only warns when offline; the screen is still built and the image loads are still
        // attempted.
        if (!CheckConnection.isNetworkAvailable(activity)) {
            Notify_Alerts.noInternet(activity);
        }
        intiView();
        setupGallery();
        initToolbar();
    }

    public void intiView() {
        name = findViewById(R.id.name);

        gallery = findViewById(R.id.gallery);
        selectedImage = findViewById(R.id.imageView);
        relativeLayout = findViewById(R.id.gone);
        loadlayout = findViewById(R.id.load);

        // The overlay hides itself when tapped; a gallery tap hides it too.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeLayout.setVisibility(View.GONE);
            }
        });

        intro = findViewById(R.id.intro);
        intro.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Notify_Alerts.printalerts(activity);
            }
        });


    }

    public void setupGallery() {

        gallery.setSpacing(1);
        gallery.setSpacing(5);

        GalleryImageAdapter adapter = new GalleryImageAdapter(this, list);
        gallery.setAdapter(adapter);

        // The position parameter here is the tapped item's index and hides the static field of the
        // same name.
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                relativeLayout.setVisibility(View.GONE);
                setIndex(position);
            }
        });

        // Only horizontal swipes page through the worksheet; vertical swipes are ignored.
        selectedImage.setOnTouchListener(new OnSwipeTouchListener(activity) {

            @Override
            public void onSwipeBottom() {
            }

            @Override
            public void onSwipeTop() {
            }

            @Override
            public void onSwipeRight() {

                // A right swipe goes to the previous page; on page 0 a toast is shown instead.
                if (position >= 1) {
                    setIndex(position - 1);
                } else
                    Toast.makeText(activity, "First page of worksheet", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSwipeLeft() {
                int forward = position;
                Log.d("response", "forward=" + forward + " =>" + list.size());
                // With 5 pages, position 3 moves to page 4, while position 4 fails the check (4 <
                // 4) and shows the end toast.
                if (forward < list.size() - 1) {
                    setIndex(forward + 1);
                } else
                    Toast.makeText(activity, "End of worksheet", Toast.LENGTH_LONG).show();
            }

        });
    }
    private void initToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        title = toolbar.findViewById(R.id.title);
        // Runs only after title is found, because setIndex writes into it; this shows the page
        // chosen by the intent.
        setIndex(position);
        ImageView print = toolbar.findViewById(R.id.mycart);

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print(selectedImage);
            }
        });

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen and returns to the list that opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    public void snackBar(View v, String message, String action) {
        Snackbar snack = Snackbar.make(v, message, Snackbar.LENGTH_SHORT);
        snack.show();
    }

    public void setIndex(int position) {
        loadlayout.setVisibility(View.VISIBLE);
        // The index must lie between 0 and list.size() - 1; the swipe handlers check these bounds
        // before calling.
        model = list.get(position);
        // Builds the image address from a fixed server prefix plus the page's image path; Glide
        // loads it in the background into the main view.
        Glide.with(activity).load("https://worksheets.example/login/publisher/"+model.getPage_image()).asBitmap()
                .into(selectedImage);
        // Keeps the thumbnail strip in step with the page shown after a swipe.
        gallery.setSelection(position);
        title.setText(model.getPage_name());
        // Saved so the swipe handlers step from the newly shown page.
        Worksheet_PageView_Activity.position = position;
    }

    /**
     * Prints the image currently shown in the given view.
     */
    private void print( ImageView  view) {
        try {
            PrintHelper print = new PrintHelper(activity);

            print.setScaleMode(PrintHelper.SCALE_MODE_FIT);

            // The drawable must be a BitmapDrawable; while nothing is loaded getDrawable returns
            // null, the NullPointerException is caught and nothing is printed.
            Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
            print.printBitmap("Print Bitmap", bitmap);
        }catch(NullPointerException e)
        {}
    }

}
