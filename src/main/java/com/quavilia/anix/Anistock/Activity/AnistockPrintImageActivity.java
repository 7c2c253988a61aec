/*
 * Shows the strings placed in Transfer_model as a three-column grid through AnistockPrintAdapter,
 * and prints the screen on request. Pressing the print card hides it, captures the whole window as
 * one bitmap and hands it to PrintHelper, scaled to fit the page.
 */
package com.quavilia.anix.Anistock.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.print.PrintHelper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Anistock.Adapter.AnistockPrintAdapter;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;

import java.util.List;

public class AnistockPrintImageActivity extends AppCompatActivity {
    private Activity activity;
    CardView printBtn;
    /**
     * Read when the activity is constructed, so Transfer_model's string list has to be set before
     * this screen starts.
     */
    List<String> list=Transfer_model.getStringlist();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anistock_print_image2);
        activity = this;
        printBtn=findViewById(R.id.print);
        RecyclerView recyclerView=findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new GridLayoutManager(activity,3,GridLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(new AnistockPrintAdapter(activity,list));
        printBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the button first keeps it out of the captured bitmap; nothing shows it
                // again, so a second print needs the screen reopened.
                printBtn.setVisibility(View.GONE);
                print();
            }
        });
    }

    public void print() {

        PrintHelper photoPrinter = new PrintHelper(activity);
        // SCALE_MODE_FIT scales the whole bitmap to fit inside the printable area without
        // cropping.
        photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        // Capture the whole window as a bitmap and send it to the printer
        View content = getWindow().getDecorView().getRootView();
        content.setDrawingCacheEnabled(true);

        // The cache bitmap is copied because disabling the drawing cache on the next line releases
        // it.
        Bitmap mBitmap = Bitmap.createBitmap(content.getDrawingCache());
        content.setDrawingCacheEnabled(false);

        // "Print Bitmap" is the job name shown in the system print dialog.
        photoPrinter.printBitmap("Print Bitmap", mBitmap);
    }
}
