/*
 * Hosts a drawing canvas laid over a background image named by the "url" intent extra. That image
 * is either decoded from a local file or downloaded on a background thread. A toolbar of image
 * buttons is routed through one click handler that switches brush, eraser, colour, size, clear,
 * save and print, and most branches repaint every button so only the chosen one shows the active
 * colour. Colour and stroke size are picked in full-screen dialogs that write straight into the
 * drawing view. intiView must run before defaultSetting, because the latter uses the buttons and
 * the view it looks up.
 */
package com.quavilia.anix.ColouringActivity.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.ColouringActivity.Adapter.ColorChooseAdapter;
import com.quavilia.anix.ColouringActivity.Model.CustomImageView;
import com.quavilia.anix.ColouringActivity.Model.DrawableView;
import com.quavilia.anix.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ColouringActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Hex strings for the highlighted and normal toolbar button backgrounds, parsed with
     * Color.parseColor on every state change.
     */
    String ACTIVE_COLOR = "#5fcb2f";
    String DEACTIVE_COLOR = "#607d8b";
    /**
     * Last stroke size chosen, starting at 5; the size dialog opens its seek bar and label at this
     * value, but it only reaches the drawing view once the bar is moved.
     */
    int sizeProgress = 5;
    /**
     * Side panels that are hidden after a print or save.
     */
    ScrollView layout1, layout2;
    private Activity activity;
    private DrawableView drawbleView;
    ImageButton close, save, clearAll, color, brush, eraser, size, print;

    /**
     * Palette of 14 colours; the adapter position of a tapped cell indexes this array directly, so
     * the adapter must show these entries in this order.
     */
    String[] colorList = new String[]{"#E31E24", "#E5097F", "#FFED00", "#009846", "#B0CB1F", "#00A0E3", "#393185", "#A82682", "#EF7F1A", "#7E71B1", "#2B2A29", "#A75F4A", "#FBD9CA", "#B2B3B3"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colouring);
        // Kept as the Context for the dialogs, the grid layout manager, the gesture detector and
        // PrintHelper.
        activity = this;
        // Views and listeners must exist before defaultSetting paints the buttons and sets brush
        // mode.
        intiView();
        defaultSetting();


        Log.d("color", "coloring path" + getIntent().getStringExtra("url"));


        FrameLayout layout = findViewById(R.id.frame);

    }

    @Override
    public void onClick(View v) {
        // Dispatches every toolbar click by view id; a click whose id matches no case is ignored.
        switch (v.getId()) {
            case R.id.close:
                // finish() does not return early, so the button colours below are still set before
                // the activity is torn down.
                finish();
                close.setBackgroundColor(Color.parseColor(ACTIVE_COLOR));
                save.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                color.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                brush.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                eraser.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                size.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                clearAll.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                break;
            case R.id.save:
                // Writes the drawing view's bitmap to storage, then prints a capture of the whole
                // window rather than the saved file.
                SaveImage(drawbleView.save());
                print();
                // print() has already captured the window, so these panels appear in the printed
                // image if they were visible.
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                close.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                save.setBackgroundColor(Color.parseColor(ACTIVE_COLOR));
                color.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                brush.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                eraser.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                size.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                clearAll.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                break;
            case R.id.brush:
                // Brush mode restores focus and turns the eraser off, the same state
                // defaultSetting sets at start-up.
                drawbleView.setFocusable(true);
                drawbleView.setEraser(false);
                close.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                save.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                color.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                brush.setBackgroundColor(Color.parseColor(ACTIVE_COLOR));
                eraser.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                size.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                clearAll.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                break;
            case R.id.eraser:
                drawbleView.setEraser(true);
                close.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                save.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                color.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                brush.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                eraser.setBackgroundColor(Color.parseColor(ACTIVE_COLOR));
                size.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                clearAll.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                break;
            case R.id.color:
                // The eraser is turned off first so the colour picked in the dialog paints; the
                // dialog is asynchronous, so the highlight below is set before any choice is made.
                drawbleView.setEraser(false);
                selectColor();
                close.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                save.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                color.setBackgroundColor(Color.parseColor(ACTIVE_COLOR));
                brush.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                eraser.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                size.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                clearAll.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                break;
            case R.id.size:
                selectSize();
                close.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                save.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                color.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                brush.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                eraser.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                size.setBackgroundColor(Color.parseColor(ACTIVE_COLOR));
                clearAll.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                break;
            case R.id.clearall:
                // Clearing is done by the drawing view; the highlight then moves to the clear
                // button.
                drawbleView.allClear();
                close.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                save.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                color.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                brush.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                eraser.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                size.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
                clearAll.setBackgroundColor(Color.parseColor(ACTIVE_COLOR));
                break;
            case R.id.print:
                // Print leaves the button highlights unchanged, unlike the other branches.
                print();
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                break;
        }
    }


    private void intiView() {
        drawbleView = findViewById(R.id.drawble_view);
        drawbleView.setDrawingEnabled(true);
        findViewById(R.id.enable_zoom).setOnClickListener(this);
        CustomImageView zoom_iv = findViewById(R.id.zoom_iv);

        close = findViewById(R.id.close);
        save = findViewById(R.id.save);
        color = findViewById(R.id.color);
        brush = findViewById(R.id.brush);
        eraser = findViewById(R.id.eraser);
        size = findViewById(R.id.size);
        clearAll = findViewById(R.id.clearall);
        layout1 = findViewById(R.id.linear);
        layout2 = findViewById(R.id.linearright);
        print = findViewById(R.id.print);
        close.setOnClickListener(this);
        save.setOnClickListener(this);
        color.setOnClickListener(this);
        brush.setOnClickListener(this);
        eraser.setOnClickListener(this);
        size.setOnClickListener(this);
        clearAll.setOnClickListener(this);
        print.setOnClickListener(this);
        // Frame behind the canvas that receives the background image.
        FrameLayout layout = findViewById(R.id.frame);


        // The extra is either a local file path or a remote image URL
        String url = getIntent().getStringExtra("url");
        // The extra must be non-null, since a File cannot be built from null; any string that is
        // not an existing path is treated as a URL.
        if (new File(url).exists()) {

            // decodeFile returns null for an unreadable or non-image file, which again leaves a
            // drawable with no bitmap.
            Bitmap bm = BitmapFactory.decodeFile(getIntent().getStringExtra("url"));
            layout.setBackgroundDrawable(new BitmapDrawable(getResources(), bm));
        } else {
            // Fetched off the UI thread, then set on it. On an IOException the download yields
            // null, and the frame gets a drawable with no bitmap.
            new Thread(() -> {
                Bitmap bm = getBitmapFromURL(url);
                // Views may only be touched on the UI thread, so the result is posted back before
                // being set.
                runOnUiThread(() -> layout.setBackgroundDrawable(new BitmapDrawable(getResources(), bm)));
            }).start();
        }
    }

    /**
     * Start-up state: brush mode with the eraser off and only the brush button highlighted.
     */
    public void defaultSetting() {
        drawbleView.setFocusable(true);
        drawbleView.setEraser(false);
        close.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
        save.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
        color.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
        brush.setBackgroundColor(Color.parseColor(ACTIVE_COLOR));
        eraser.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
        size.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));
        clearAll.setBackgroundColor(Color.parseColor(DEACTIVE_COLOR));

    }


    /**
     * Opens a connection for the given address and decodes the response stream into a bitmap.
     * Malformed URLs and network failures are IOExceptions and give null. It does network I/O, so
     * Android rejects calling it on the main thread; intiView runs it on a worker thread.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Prints a snapshot of the window's root view, scaled to fit the page. The snapshot is taken
     * from the drawing cache while it is enabled, and the cache is disabled again before printing
     * starts.
     */
    public void print() {

        PrintHelper photoPrinter = new PrintHelper(activity);
        photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        View rootView = getWindow().getDecorView().getRootView();
        rootView.setDrawingCacheEnabled(true);
        Bitmap bitmapUserboard  = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        photoPrinter.printBitmap("Print Bitmap", bitmapUserboard );
    }

    /**
     * Compresses the bitmap as JPEG at quality 90 into a saved_images folder under the external
     * storage root. Errors are printed and swallowed, so the caller never learns whether the save
     * worked.
     */
    private static void SaveImage(Bitmap finalBitmap) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();

        File myDir = new File(root + "/saved_images");

        myDir.mkdirs();
        // The name is built from the constant 1, so it is always "Image-1.jpg".
        String fname = "Image-" + 1 + ".jpg";
        File file = new File(myDir, fname);
        // Any earlier file is deleted first, so each save replaces the previous one and only the
        // latest drawing is kept.
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a full-screen, translucent, non-cancellable dialog whose seek bar changes the stroke
     * width live. Back cannot close it; only the select text does.
     */
    public void selectSize() {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_seekbar);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        dialog.setCancelable(false);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView showsize = dialog.findViewById(R.id.showsize);
        SeekBar seekBar = dialog.findViewById(R.id.seekBar);
        // The listener is attached after this call, so restoring the saved size does not call
        // setStrokeWidth.
        seekBar.setProgress(sizeProgress);
        showsize.setText("Choose Size :  " + sizeProgress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Dragging the bar to 12, for example, sets stroke width 12, shows "Choose Size :
                // 12" and stores 12 for the next opening.
                drawbleView.setStrokeWidth(i);
                showsize.setText("Choose Size :  " + i);
                sizeProgress = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        TextView select = dialog.findViewById(R.id.select);
        // Closing keeps whatever size was last applied; there is no revert.
        select.setOnClickListener(view -> dialog.cancel());
        dialog.show();
    }


    /**
     * Shows a non-cancellable full-screen colour grid; tapping a cell sets the drawing colour and
     * closes the dialog.
     */
    public void selectColor() {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_color);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        dialog.setCancelable(false);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView select = dialog.findViewById(R.id.select);
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without changing the colour.
                dialog.dismiss();
            }
        });

        RecyclerView rv = dialog.findViewById(R.id.recyclerview);
        rv.setHasFixedSize(false);
        // Eight columns, so the 14 colours fill one row of 8 and one row of 6.
        rv.setLayoutManager(new GridLayoutManager(activity, 8, GridLayoutManager.VERTICAL, false));
        rv.setAdapter(new ColorChooseAdapter(colorList, activity));
        rv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Reports true only for a single tap's up event, so drags and scrolls never select a
            // colour.
            final GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rvT, @NonNull MotionEvent e) {
                View child = rvT.findChildViewUnder(e.getX(), e.getY());
                // Acts only when the touch lies over a cell and the detector has recognised a
                // completed tap.
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position = rvT.getChildAdapterPosition(child);
                    drawbleView.setColor(colorList[position]);
                    dialog.dismiss();
                }
                // Returning false never claims the touch stream, so the grid still scrolls and its
                // cells still get their own events.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rvT, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        dialog.show();
    }
}
