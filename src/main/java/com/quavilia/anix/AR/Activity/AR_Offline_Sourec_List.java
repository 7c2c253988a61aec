/*
 * Shows the target image for the page held in book_transfer's Database_constant and a one-column
 * list of that page's source entries. The page id in that constant is used to load the stored row
 * from DatabaseHandler, and the row's source1 to source5 values are turned into the adapter's
 * list. The image is read from the app's external ar folder, and the toolbar's up arrow closes the
 * screen.
 */
package com.quavilia.anix.AR.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Adapter.Souce_List_Adapter;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.quavilia.anix.ui.Database.DatabaseHandler;
import com.quavilia.anix.ui.Database.Database_constant;

import java.util.ArrayList;
import java.util.List;

public class AR_Offline_Sourec_List extends AppCompatActivity {
    private Activity activity;
    /**
     * Read once, when the field is initialised, so book_transfer must already hold the constant
     * before this activity is created.
     */
    private final Database_constant database= book_transfer.getDatabase_constant();
    private final List<String> list = new ArrayList<>();
    private DatabaseHandler databaseHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_a_r__offline__sourec__list);

        databaseHandler = new DatabaseHandler(activity);

        setupRecyclerview();
        try {
            ImageView imageView = findViewById(R.id.source_image);
            // decodeFile returns null for a missing file, which leaves the image empty; other
            // failures are caught and printed.
            Bitmap myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+ activity.getPackageName()+"/ar/"
                    + database.getTarget_image_name());
            imageView.setImageBitmap(myBitmap);
        }catch (Exception e){e.printStackTrace();}

            initToolbar();

    }

    public void setupRecyclerview(){
        RecyclerView recyclerView=findViewById(R.id.source_list_recycler);
        recyclerView.setHasFixedSize(true);
        // A grid with one span in vertical orientation, which lays the rows out as a plain list.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(activity,1, RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        Database_constant constant=databaseHandler.getContact(database.getPage_id());

       // The literal text "null" marks an empty source. Each later non-empty source rebuilds the
       // list from source1 up to itself, so the list always runs up to the last non-"null" source.
       // For example, if source1 and source3 are set and source2 is "null", the list is [source1,
       // "null", source3].
       if (!constant.getSource1().equals("null")) {
           list.add(constant.getSource1());

       }
       if (!constant.getSource2().equals("null")){
           list.clear();
           list.add(constant.getSource1());
           list.add(constant.getSource2());

       }
       if (!constant.getSource3().equals("null")){
           list.clear();
           list.add(constant.getSource1());
           list.add(constant.getSource2());
           list.add(constant.getSource3());

       }
       if (!constant.getSource4().equals("null")){
           list.clear();
           list.add(constant.getSource1());
           list.add(constant.getSource2());
           list.add(constant.getSource3());
           list.add(constant.getSource4());

       }
       if (!constant.getSource5().equals("null")) {
           list.clear();
           list.add(constant.getSource1());
           list.add(constant.getSource2());
           list.add(constant.getSource3());
           list.add(constant.getSource4());
           list.add(constant.getSource5());

       }
        Log.d("response", "List size= " + list.size());
        // The adapter gets both the filtered list and the full row.
        Souce_List_Adapter souceListAdapter = new Souce_List_Adapter(activity, list, constant);
        recyclerView.setAdapter(souceListAdapter);
    }


    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText("Tutorial Page");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this activity.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
