/*
 * RecyclerView adapter that shows one card per book page with up to five source buttons, each tied
 * to a remote .mp4, .zip, .png or pptx file cached under
 * ".../Android/data/<package>/ar/<book>/<page>/<page><slot>/". Binding labels each visible button
 * by its file ending and tints it by whether the local file exists. A tap on a .mp4, .zip or .png
 * slot opens the local copy in a player, HTML viewer or colouring screen, or else opens a
 * full-screen download dialog whose button runs DownloadFileFromURL. That AsyncTask streams the
 * URL in souce_url to disk, unzips archives at 100 % and turns the button into "Play Now". Clicks,
 * the dialog and the task share state through fields: page_model and INDEX_SOURCE name the slot,
 * souce_url the URL, status_cancel a cancel request and downloadedFile the result.
 */
package com.quavilia.anix.LetsLearn.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.AR.Activity.AR_Offline_Sourec_List;
import com.quavilia.anix.ColouringActivity.Activity.ColouringActivity;
import com.quavilia.anix.LetsLearn.Model.LearnModel;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.AfterScanActivities.HTMLActivityShow;
import com.quavilia.anix.ui.ActivityList.Model.Book_Page_Model;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.quavilia.anix.ui.ActivityList.UI.VR.Video_VR_Activity;
import com.quavilia.anix.ui.ActivityList.UnzipperFile;
import com.quavilia.anix.ui.ActivityList.VideoPlayer;
import com.quavilia.anix.ui.ActivityList.WebView_Activity;
import com.quavilia.anix.ui.Database.Database_constant;
import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class LearnPageAdapter extends RecyclerView.Adapter<LearnPageAdapter.ViewHolder> {
    Activity activity;
    List<Book_Page_Model> list;
    /**
     * The page whose source is being opened or downloaded. The download task reads it when it
     * builds target paths, so it names whichever page was assigned last before that point.
     */
    Book_Page_Model page_model;
    /**
     * Close control of the current download dialog, bound in dialogDownload and relabelled "Close"
     * when a download reaches 100 %.
     */
    TextView closeBtn;
    Book_model book_model = LearnModel.getModel();
    /**
     * Progress widgets of the current download dialog. dialogDownload looks them up and
     * DownloadFileFromURL updates them on the UI thread, so the task works only after that dialog
     * is built; it is started only from that dialog's button.
     */
    private ProgressBar progressBar;
    private TextView download_status, tv_download_progress, tv_download_title;
    private Button btn_download;
    private String souce_url[] = {};
    /**
     * The most recent download dialog. Being static, it is shared by every instance of this
     * adapter and replaced each time dialogDownload runs.
     */
    public static Dialog dialog;
    /**
     * Cancel request written by the dialog's Yes button on the UI thread and read by the download
     * loop on a worker thread; volatile makes that write visible to the loop. The loop clears it
     * again when it stops.
     */
    volatile boolean status_cancel = false;
    /**
     * Path of the last finished download relative to ".../ar/", written by doInBackground and read
     * by "Play Now"; it holds the string "null" until the first download.
     */
    String downloadedFile = "null";
    /**
     * Checked by "Play Now". The string "null", not a null reference, marks an unset value here,
     * matching the "null" markers in the page model's source fields.
     */
    String s2 = "null";
    String s3 = "null";
    String s4 = "null";
    String s5 = "null";
    String target_name = "null";
    String page_url = "null";
    /**
     * Slot 1 to 5 of the last clicked source button. It is appended to the page id as text in
     * folder and file names, so page "12" with slot 3 gives "123".
     */
    int INDEX_SOURCE;

    /**
     * The list is kept by reference, so later changes to it appear after a notifyDataSetChanged.
     */
    public LearnPageAdapter(Activity activity, List<Book_Page_Model> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.library_learn_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Book_Page_Model model = list.get(position);
        // The cover is fetched from the media host by the page's target image name; Glide replaces
        // any earlier load into the same ImageView, which matters when cards are recycled.
        Glide.with(activity).load("https://media.example/login/" + model.getTraget_image_name())
                .into(holder.cover);
        // Chapter numbers are 1-based positions: position 0 shows "Chapter 1".
        holder.chapter.setText("Chapter " + (position + 1));
        // A page URL longer than ten characters reveals the link button; this branch only ever
        // makes it visible.
        if (model.getPage_url().length() > 10) {
            holder.link.setVisibility(View.VISIBLE);
        }

        holder.link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page URL in the in-app web view with type "v"; SINGLE_TOP reuses that
                // activity when it is already on top.
                activity.startActivity(new Intent(activity, WebView_Activity.class)
                        .putExtra("type", "v")
                        .putExtra("url", model.getPage_url())
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

        // switchCondition below relabels s1 for the four known endings, and s1 is hidden when
        // source1 is "null", so this link label remains only when source1 has another ending.
        if (!model.getPage_url().equals("")) {
            setupSource(holder.s1, "link");
        }

        // Each slot is shown only when its source is not the string "null", and switchCondition
        // then labels and tints it. page_model is assigned here too, so after a bind it refers to
        // the page bound last.
        if (!model.getSource1().equals("null")) {
            page_model = model;
            switchCondition(model, model.getSource1(), holder.s1, holder.come, 1);


        } else {
            holder.s1.setVisibility(View.GONE);
        }

        if (!model.getSource2().equals("null")) {
            page_model = model;
            switchCondition(model, model.getSource2(), holder.s2, holder.come, 2);

        } else {
            holder.s2.setVisibility(View.GONE);
        }

        if (!model.getSource3().equals("null")) {
            page_model = model;
            switchCondition(model, model.getSource3(), holder.s3, holder.come, 3);

        } else {
            holder.s3.setVisibility(View.GONE);
        }

        if (!model.getSource4().equals("null")) {
            page_model = model;
            switchCondition(model, model.getSource4(), holder.s4, holder.come, 4);

        } else {
            holder.s4.setVisibility(View.GONE);
        }

        if (!model.getSource5().equals("null")) {
            page_model = model;
            switchCondition(model, model.getSource5(), holder.s5, holder.come, 5);
        } else {
            holder.s5.setVisibility(View.GONE);
        }

        // A long press sends that slot's own source and index to deleteSource.
        holder.s1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteSource(model, model.getSource1(), 1);
                // Returning true consumes the long click, so the normal click does not also fire
                // when the touch ends.
                return true;
            }
        });

        holder.s2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteSource(model, model.getSource2(), 2);
                return true;
            }
        });

        holder.s3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteSource(model, model.getSource3(), 3);
                return true;
            }
        });

        holder.s4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteSource(model, model.getSource4(), 4);
                return true;
            }
        });

        holder.s5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteSource(model, model.getSource5(), 5);
                return true;
            }
        });


        // A tap records the page and slot in the shared fields before clickSource, because the
        // download dialog and task read page_model and INDEX_SOURCE rather than parameters.
        holder.s1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page_model = model;
                INDEX_SOURCE = 1;
                clickSource(model.getSource1(), page_model, INDEX_SOURCE);


            }
        });


        holder.s2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page_model = model;
                INDEX_SOURCE = 2;
                clickSource(model.getSource2(), page_model, INDEX_SOURCE);
            }
        });


        holder.s3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page_model = model;
                INDEX_SOURCE = 3;
                clickSource(model.getSource3(), page_model, INDEX_SOURCE);
            }
        });

        holder.s4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page_model = model;
                INDEX_SOURCE = 4;
                clickSource(model.getSource4(), page_model, INDEX_SOURCE);
            }
        });


        holder.s5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page_model = model;
                INDEX_SOURCE = 5;
                clickSource(model.getSource5(), page_model, INDEX_SOURCE);
            }
        });


    }

    /**
     * Dispatches on the last four characters of the source name: ".mp4", ".zip" and ".png" open
     * the local copy or start a download, while "pptx" and any other ending do nothing. For
     * example "lesson/intro.mp4" gives ".mp4".
     */
    public void clickSource(String source, Book_Page_Model model, int index) {
        switch (takeLast(source, 4)) {
            case ".mp4":
                checkSourceVideo(source, model, index);
                break;
            case ".zip":
                checkSourceHtml(source, model, index);
                break;
            case ".png":
                checkSourcePNG(source, model, index);
                break;

            case "pptx":
                break;

        }
    }

    /**
     * Checks the local file that marks the slot as downloaded: the video, the unpacked index.html
     * or the image. If it exists the user is asked before it is deleted; otherwise
     * checkSourceVideo is called with the same source and index. The list is rebound at the end in
     * every known case.
     */
    public void deleteSource(Book_Page_Model model, String source, int index) {

        File file;
        switch (takeLast(source, 4)) {
            case ".mp4":
                // With book id "7", page id "12" and index 3 this is
                // ".../Android/data/<package>/ar/7/12/123/123.mp4".
                file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id() + "/" + model.getId() + "/" + model.getId() + index + "/" + model.getId() + index + ".mp4");
                if (file.exists()) {
                    askDelete(file);
                } else {
                    checkSourceVideo(source, model, index);
                }
                break;

            case ".zip":
                // For an archive the check and the deletion use the unpacked index.html, not the
                // .zip itself.
                file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id() + "/" + model.getId() + "/" + model.getId() + index + "/index.html");
                if (file.exists()) {
                    askDelete(file);
                } else {
                    checkSourceVideo(source, model, index);
                }
                break;

            case ".png":
                file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id() + "/" + model.getId() + "/" + model.getId() + index + "/" + model.getId() + index + ".png");
                if (file.exists()) {
                    askDelete(file);
                } else {
                    checkSourceVideo(source, model, index);
                }
                break;

            case "pptx":
                break;

        }
        // Rebinding here refreshes the tints at once; when a confirmation is shown, askDelete
        // rebinds again after the user answers Yes.
        notifyDataSetChanged();
    }

    /**
     * setCancelable(false) means only Yes or No closes the question. Yes deletes just that one
     * file, not its folder, and rebinds so the slot turns back to the not-downloaded tint.
     */
    public void askDelete(File file) {

        new AlertDialog.Builder(activity).setMessage("Are you sure want to delete file ?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                file.delete();
                notifyDataSetChanged();

            }
        }).setNegativeButton("No", null).show();
    }

    /**
     * Prepares one visible slot: label and top icon from the ending, then visibility, then the
     * tint. setupSource has to run before downloadCheck, because the tint is applied to the top
     * compound drawable that setupSource installs.
     */
    public void switchCondition(Book_Page_Model model, String source, TextView source_name, TextView come, int index) {
        switch (takeLast(source, 4)) {
            case ".mp4":
                setupSource(source_name, "video");
                break;
            case ".zip":
                setupSource(source_name, "zip");
                break;

            case ".png":
                setupSource(source_name, "image");
                break;

            case "pptx":
                setupSource(source_name, "ptx");
                break;

        }
        source_name.setVisibility(View.VISIBLE);
        come.setVisibility(View.GONE);
        come.setText("");

        downloadCheck(model, source_name, source, index);
    }

    /**
     * Plays the cached video in VideoPlayer when present, passing the absolute path in the
     * "darth_vader" extra. Otherwise it makes the page folder, sets souce_url to the remote file
     * and opens the download dialog; a source of "null" gets a toast instead.
     */
    public void checkSourceVideo(String source, Book_Page_Model model, int index) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id() + "/" + model.getId() + "/" + model.getId() + index + "/" + model.getId() + index + ".mp4";
        Log.d("response", "download= " + path);
        if (new File(path).exists()) {
            Log.d("response", "exist= " + path);
            Intent intent = new Intent(activity, VideoPlayer.class);
            intent.putExtra("darth_vader", path);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        } else {

            Log.d("response", "download= " + path);
            // Only the page folder is made here; the per-slot folder is made by createZipFolder
            // inside the download task.
            createFolder(model);
            if (!source.equals("null")) {
                souce_url = new String[]{"https://media.example/login/" + source};
                dialogDownload();
            } else {
                Toast.makeText(activity, "Something went wrong. please try again after some time.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Same flow as checkSourceVideo, but a slot counts as downloaded when the unpacked index.html
     * exists, and HTMLActivityShow opens it.
     */
    public void checkSourceHtml(String source, Book_Page_Model model, int index) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id() + "/" + model.getId() + "/" + model.getId() + index + "/index.html";
        Log.d("response", path);
        if (new File(path).exists()) {
            Intent intent = new Intent(activity, HTMLActivityShow.class);
            intent.putExtra("darth_vader", path);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        } else {

            createFolder(model);
            if (!source.equals("null")) {
                souce_url = new String[]{"https://media.example/login/" + source};
                Log.d("response", "https://media.example/login/" + source);
                dialogDownload();
            } else {
                Toast.makeText(activity, "Something went wrong. please try again after some time.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Same flow for images: a cached PNG opens in ColouringActivity under the "url" extra, without
     * the SINGLE_TOP flag the other openers set.
     */
    public void checkSourcePNG(String source, Book_Page_Model model, int index) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id() + "/" + model.getId() + "/" + model.getId() + index + "/" + model.getId() + index + ".png";
        if (new File(path).exists()) {

            activity.startActivity(new Intent(activity, ColouringActivity.class).putExtra("url", path));

        } else {

            Log.d("response", "download= " + path);
            createFolder(model);
            if (!source.equals("null")) {
                souce_url = new String[]{"https://media.example/login/" + source};
                dialogDownload();
            } else {
                Toast.makeText(activity, "Something went wrong. please try again after some time.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Builds the same local path that the open methods test, so the tint matches what a tap will
     * do. No path is built for "pptx" or other endings.
     */
    public void downloadCheck(Book_Page_Model model, TextView textView, String source, int index) {
        String path = "";
        switch (takeLast(source, 4)) {
            case ".mp4":
                path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id() + "/" + model.getId() + "/" + model.getId() + index + "/" + model.getId() + index + ".mp4";
                break;

            case ".zip":
                path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id() + "/" + model.getId() + "/" + model.getId() + index + "/" + "index.html";
                break;

            case ".png":
                path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id() + "/" + model.getId() + "/" + model.getId() + index + "/" + model.getId() + index + ".png";
                break;

            case "pptx":
                break;

        }

        // Downloaded sources are tinted blue, missing ones yellow
        if (!new File(path).exists()) {
            // Index 1 of getCompoundDrawables is the top drawable, the one setupSource sets.
            textView.getCompoundDrawables()[1].setTint(Color.parseColor("#d2ce56"));
            textView.setTextColor(Color.parseColor("#d2ce56"));
        } else {
            textView.getCompoundDrawables()[1].setTint(Color.parseColor("#008ba3"));
            textView.setTextColor(Color.parseColor("#008ba3"));
        }
    }

    /**
     * Maps a kind to a label and a top icon; the other drawable slots are given 0, so only the top
     * one shows. "ptx" and "zip" share the Practice look, and an unknown kind leaves the view
     * unchanged.
     */
    public void setupSource(TextView textView, String s) {
        switch (s) {
            case "ptx":
                textView.setText("Practice");
                textView.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.ic_baseline_menu_book_24, 0, 0);
                break;
            case "zip":
                textView.setText("Practice");
                textView.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.ic_baseline_menu_book_24, 0, 0);
                break;
            case "image":
                textView.setText("Colouring");
                textView.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.ic_baseline_color_lens_24, 0, 0);
                break;
            case "link":
                textView.setText("link");
                textView.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.ic_baseline_link_24, 0, 0);
                break;
            case "video":
                textView.setText("Learn");
                textView.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.ic_baseline_ondemand_video_24, 0, 0);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the last number characters, or the whole string when it is that long or shorter, and
     * "" for null, blank input or a number below 1. takeLast("a/b.zip", 4) gives ".zip",
     * takeLast("pptx", 4) gives "pptx", and takeLast("ab", 4) gives "ab", which matches no case in
     * the switches.
     */
    public static String takeLast(String content, int number) {
        if (content == null || content.trim().length() == 0)
            return "";
        if (number < 1)
            return "";
        if (content.length() > number) {
            content = content.substring(content.length() - number);
        }
        return content;
    }

    /**
     * Makes ".../ar/<book>/<page>" with any missing parents; a failure is only logged.
     */
    public void createFolder(Book_Page_Model model) {
        File myDir = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id(), model.getId());
        if (!myDir.exists()) {
            boolean result = myDir.mkdirs();
            if (!result) {
                Log.d("App", "failed to create directory");
            }
        }
    }

    /**
     * Builds the download dialog, binds its widgets into the fields the task updates, and wires
     * the close-confirm row. All further actions hang off btn_download, whose text acts as the
     * state: "Download" starts the task, "Try Again" closes, "Play Now" opens the result and
     * "Cancel" closes.
     */
    public void dialogDownload() {
        // The translucent no-title theme and the MATCH_PARENT layout below make the dialog cover
        // the whole screen over a see-through background.
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_download_design);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Back presses and outside taps do not close it, so only its own buttons do.
        dialog.setCancelable(false);
        dialog.show();
        download_status = dialog.findViewById(R.id.download_status);
        progressBar = dialog.findViewById(R.id.download_progressBar);
        tv_download_progress = dialog.findViewById(R.id.alert_download_percentage);
        tv_download_title = dialog.findViewById(R.id.download_pecentage);
        btn_download = dialog.findViewById(R.id.download_complete);
        closeBtn = dialog.findViewById(R.id.im_download_close);
        TextView yesBtn = dialog.findViewById(R.id.yes);
        TextView noBtn = dialog.findViewById(R.id.no);
        LinearLayout cancelLayout = dialog.findViewById(R.id.cancellayout);


        // The close control only reveals the Yes/No row; nothing is cancelled until Yes.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelLayout.setVisibility(View.VISIBLE);
            }
        });

        // Yes closes the dialog and raises status_cancel, which the download loop checks before
        // each chunk. With no download running the flag stays set until the next Download tap
        // clears it.
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
                status_cancel = true;
            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelLayout.setVisibility(View.GONE);
            }
        });


        btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (btn_download.getText().toString()) {
                    case "Download":
                        // Clearing the flag first drops any cancel left from an earlier dialog;
                        // the task then gets souce_url as its URL array.
                        status_cancel = false;
                        download_status.setText("Processing");
                        btn_download.setText("Loading..");
                        Log.d("response", souce_url[0]);
                        new DownloadFileFromURL().execute(souce_url);
                        break;
                    case "Try Again":
                        dialog.dismiss();
                        break;

                    case "Play Now":
                        // With no page URL, non-"null" s2 opens the AR source list. Otherwise
                        // downloadedFile is played. A .mp4 opens in the inline player dialog, and
                        // anything else opens as a local HTML page under ".../ar/".
                        if (page_url.equals("null")) {

                            // Records the page id and target name in a Database_constant, handed
                            // over through book_transfer, before opening the AR source list.
                            if (!s2.equals("null")) {
                                Database_constant database_constant = new Database_constant();
                                database_constant.setPage_id(page_model.getId());
                                database_constant.setTarget_image_name(target_name);
                                book_transfer.setDatabase_constant(database_constant);
                                activity.startActivity(new Intent(activity, AR_Offline_Sourec_List.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                            } else {
                                // downloadedFile is relative: dialogVideoPlayers adds the
                                // ".../ar/" base itself, while the HTML branch builds the absolute
                                // path here.
                                if (takeLast(downloadedFile, 4).equals(".mp4")) {
                                    dialogVideoPlayers(activity, downloadedFile);
                                } else {
                                    String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + downloadedFile;
                                    Intent intent = new Intent(activity, HTMLActivityShow.class);
                                    intent.putExtra("darth_vader", path);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    activity.startActivity(intent);
                                }
                            }

                        } else {
                            activity.startActivity(new Intent(activity, WebView_Activity.class)
                                    .putExtra("type", "v")
                                    .putExtra("url", page_model.getPage_url())
                                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        }

                        // The dialog closes after either branch; cancel also notifies a cancel
                        // listener, and none is set in this code.
                        dialog.dismiss();
                        dialog.cancel();
                        break;

                    case "Cancel":
                        dialog.dismiss();
                        dialog.cancel();
                        break;
                }

            }
        });
    }

    /**
     * Downloads each URL to the slot file named by page_model and INDEX_SOURCE and reports
     * percentages through onProgressUpdate. doInBackground returns null on success or user cancel
     * and "failed" on any exception. As an inner class it reads the adapter's fields when it runs,
     * not copies taken when it was started.
     */
    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground and resets the widgets of the dialog
            // that launched the task.
            progressBar.setProgress(0);
            tv_download_progress.setText("0 %");
        }

        @Override
        protected String doInBackground(String... strings) {
            // the file being written, deleted when the download is cancelled or fails
            File file = null;
            try {
                int count = 0;
                // Handles every URL passed, but with the single URL each caller supplies it runs
                // once.
                for (int loop = 0; loop < strings.length; loop++) {
                    URL url = new URL(strings[loop]);
                    Log.d("response", "loop=" + loop + " Count =" + count + " status=" + status_cancel);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // getContentLength gives -1 when the server sends no length, which turns off
                    // the percentage updates below until the final 100.
                    int lenghtOfFile = connection.getContentLength();
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    System.out.println("Data::" + strings[loop]);
                    // The slot folder has to exist before FileOutputStream opens the file, which
                    // fails when the parent directory is missing.
                    createZipFolder(page_model, INDEX_SOURCE);
                    OutputStream output = null;
                    // The target file type comes from the last four characters of the first URL
                    // only. That matches the loop because every caller puts exactly one URL in
                    // souce_url.
                    if (takeLast(strings[0], 4).equals(".zip")) {
                        output = new FileOutputStream(file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + page_model.getBook_id() + "/" + page_model.getId() + "/" + page_model.getId() + INDEX_SOURCE + "/" + page_model.getId() + INDEX_SOURCE + ".zip"));
                        // downloadedFile gets the path relative to ".../ar/", which "Play Now"
                        // uses. For a zip it points at the index.html that checkSourceHtml and
                        // downloadCheck test for, not at the archive.
                        downloadedFile = page_model.getBook_id() + "/" + page_model.getId() + "/" + page_model.getId() + INDEX_SOURCE + "/index.html";
                    } else if (takeLast(strings[0], 4).equals("pptx")) {
                        output = new FileOutputStream(file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + page_model.getBook_id() + "/" + page_model.getId() + "/" + page_model.getId() + INDEX_SOURCE + "/" + page_model.getId() + INDEX_SOURCE + ".pptx"));
                        downloadedFile = page_model.getBook_id() + "/" + page_model.getId() + "/" + page_model.getId() + INDEX_SOURCE + "/" + page_model.getId() + INDEX_SOURCE + ".pptx";
                    } else if (takeLast(strings[0], 4).equals(".mp4")) {
                        output = new FileOutputStream(file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + page_model.getBook_id() + "/" + page_model.getId() + "/" + page_model.getId() + INDEX_SOURCE + "/" + page_model.getId() + INDEX_SOURCE + ".mp4"));
                        downloadedFile = page_model.getBook_id() + "/" + page_model.getId() + "/" + page_model.getId() + INDEX_SOURCE + "/" + page_model.getId() + INDEX_SOURCE + ".mp4";
                    } else if (takeLast(strings[0], 4).equals(".png")) {
                        output = new FileOutputStream(file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + page_model.getBook_id() + "/" + page_model.getId() + "/" + page_model.getId() + INDEX_SOURCE + "/" + page_model.getId() + INDEX_SOURCE + ".png"));
                        downloadedFile = page_model.getBook_id() + "/" + page_model.getId() + "/" + page_model.getId() + INDEX_SOURCE + "/" + page_model.getId() + INDEX_SOURCE + ".png";
                    }
                    // Data is copied in 1024-byte chunks, and at most one progress update is
                    // published per chunk.
                    byte data[] = new byte[1024];
                    long downloadTotal = 0;
                    // read returns -1 at end of stream, otherwise the number of bytes placed in
                    // data, at most 1024.
                    while ((count = input.read(data)) != -1) {
                        // Stop writing once the user has cancelled the download, and delete the
                        // partial file so the slot is not taken as downloaded
                        if (status_cancel) {
                            status_cancel = false;
                            output.close();
                            input.close();
                            file.delete();
                            return null;
                        }
                        downloadTotal = downloadTotal + count;
                        output.write(data, 0, count);
                        // Integer percentage of the reported content length, below 100 and only
                        // when there is one. The long running total keeps the multiply from
                        // overflowing int before the divide. For example, 512000 bytes of 1024000
                        // gives 512000 * 100 / 1024000 = 50.
                        if (lenghtOfFile > 0 && downloadTotal < lenghtOfFile) {
                            publishProgress((int) (downloadTotal * 100 / lenghtOfFile));
                        }
                    }
                    output.flush();
                    output.close();
                    input.close();
                    // 100 once the file is written and closed, so a zip is unpacked whole.
                    publishProgress(100);
                }


            } catch (Exception e) {
                // Any failure, such as a bad URL, a failed connection or a write error, logs the
                // message, removes the file being written when one was opened, and returns
                // "failed" so onPostExecute offers Try Again.
                Log.e("Error: ", String.valueOf(e.getMessage()));
                if (file != null) file.delete();
                return "failed";
            }
            // null means finished or cancelled; onPostExecute treats both as no error.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the UI thread with the value passed to publishProgress.
            tv_download_progress.setText(values[0] + " %");
            progressBar.setProgress(values[0]);
            // All completion handling happens here; onPostExecute only reports a failure. Reaching
            // exactly 100 unzips a .zip, switches the button to "Play Now", rebinds the list so
            // colours refresh, and relabels the close control.
            if (values[0] == 100) {
                tv_download_title.setText("Downloading File 1");
                if (takeLast(souce_url[0], 4).equals(".zip")) {
                    // The archive is unpacked from its slot path here, before the button text
                    // changes to "Play Now".
                    unZip(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + page_model.getBook_id() + "/" + page_model.getId() + "/" + page_model.getId() + INDEX_SOURCE + "/" + page_model.getId() + INDEX_SOURCE + ".zip");
                }
                btn_download.setText("Play Now");
                notifyDataSetChanged();
                closeBtn.setText("Close");
            } else if (status_cancel) {
                File file;
                switch (takeLast(souce_url[0], 4)) {
                    case ".mp4":
                        file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + page_model.getBook_id() + "/" + page_model.getId() + "/" + page_model.getId() + INDEX_SOURCE + "/" + page_model.getId() + INDEX_SOURCE + ".mp4");
                        file.delete();
                        break;

                    case ".zip":
                        file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + page_model.getBook_id() + "/" + page_model.getId() + "/" + page_model.getId() + INDEX_SOURCE + "/" + "index.html");
                        file.delete();
                        break;

                    case ".png":
                        file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + page_model.getBook_id() + "/" + page_model.getId() + "/" + page_model.getId() + INDEX_SOURCE + "/" + page_model.getId() + INDEX_SOURCE + ".png");
                        file.delete();
                        break;

                    case "pptx":
                        file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + page_model.getBook_id() + "/" + page_model.getId() + "/" + page_model.getId() + INDEX_SOURCE + "/" + page_model.getId() + INDEX_SOURCE + ".pptx");
                        file.delete();
                        break;

                }

            }
        }

        @Override
        protected void onPostExecute(String s) {
            // s is set only when the download failed.
            if (s != null) {
                btn_download.setText("Try Again");
                Toast.makeText(activity, "Something went wrong. please try again after some time.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onCancelled() {

        }

        @Override
        protected void onCancelled(String s) {

        }
    }

    /**
     * Passes the archive's absolute path to UnzipperFile and calls unzip on it.
     */
    public void unZip(String path) {
        Log.d("response", path);
        new UnzipperFile(activity, path).unzip();
    }

    /**
     * Makes the slot folder ".../ar/<book>/<page>/<page><index>", for example ".../ar/7/12/123"
     * for page "12" slot 3. The parameter shadows the field of the same name, so the caller's
     * value is used.
     */
    public void createZipFolder(Book_Page_Model model, int INDEX_SOURCE) {
        File myDir = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getBook_id() + "/" + model.getId(), model.getId() + INDEX_SOURCE);
        if (!myDir.exists()) {
            boolean result = myDir.mkdirs();
            if (!result) {
                Log.d("App", "failed to create directory");
            }
        }
    }

    /**
     * Holds the card's views: s1 to s5 are the slots for source1 to source5, come is hidden and
     * cleared by switchCondition, and link opens the page URL.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView s1, s2, s3, s4, s5, chapter, come, link;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            s1 = itemView.findViewById(R.id.s1);
            s2 = itemView.findViewById(R.id.s2);
            s3 = itemView.findViewById(R.id.s3);
            s4 = itemView.findViewById(R.id.s4);
            s5 = itemView.findViewById(R.id.s5);
            chapter = itemView.findViewById(R.id.chapter);
            come = itemView.findViewById(R.id.come);
            link = itemView.findViewById(R.id.link);
        }
    }


    /**
     * videoPath is a path relative to ".../ar/", such as the downloadedFile value set by the
     * download task.
     */
    public void dialogVideoPlayers(Activity c, String videoPath) {
        // Shows the video in a full-screen transparent dialog that back presses do not close and
        // starts playback at once; each control below closes it or hands the same absolute path to
        // another screen.
        Log.d("response", "Video=" + videoPath);
        Dialog dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_video_player);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        VideoView videoView = dialog.findViewById(R.id.target_video);
        ImageView btn_play = dialog.findViewById(R.id.traget_playbtn);
        ImageView close = dialog.findViewById(R.id.target_close);
        ImageView full_screen = dialog.findViewById(R.id.target_fullscreen);
        MediaController mediaController = new MediaController(c);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + videoPath));
        Log.d("response", "Video Path=" + Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + videoPath);
        DisplayMetrics dm = new DisplayMetrics();
        final WindowManager mWinMgr = c.getWindowManager();
        mWinMgr.getDefaultDisplay().getMetrics(dm);
        videoView.requestFocus();
        videoView.start();
        // The play image only hides itself; playback was already started by start() above.
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_play.setVisibility(View.INVISIBLE);
            }
        });

        // Playback is stopped before the dialog closes, so the video does not keep running after
        // it is gone.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.stopPlayback();
                dialog.dismiss();
            }
        });


        // Closes the dialog and reopens the same file in VideoPlayer under the "darth_vader"
        // extra, as checkSourceVideo does for cached videos.
        full_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent intent = new Intent(c, VideoPlayer.class);
                intent.putExtra("darth_vader", Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + videoPath);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                c.startActivity(intent);
            }
        });
        LinearLayout vr = dialog.findViewById(R.id.vr);
        LinearLayout cast = dialog.findViewById(R.id.cast);
        // Opens a screen-mirroring settings page, trying three intent actions in turn and moving
        // to the next when starting one throws; a toast follows if all three fail. The first catch
        // handles only ActivityNotFoundException, the later ones any exception.
        cast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activity.startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    try {
                        activity.startActivity(new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
                    } catch (Exception e1) {
                        try {
                            activity.startActivity(new Intent("android.settings.CAST_SETTINGS"));
                        } catch (Exception e2) {
                            Toast.makeText(activity, "Device not supported", Toast.LENGTH_LONG).show();
                        }

                    }
                }
            }
        });
        vr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + activity.getPackageName() + "/ar/" + videoPath;
                // The absolute video path is stored under the key "path" in the "path" preferences
                // before Video_VR_Activity starts.
                SharedPreferences prefs = activity.getSharedPreferences("path", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("path", path);
                editor.apply();
                editor.commit();
                // The VR activity gets no extras; the path reaches it only through the preferences
                // written just above.
                activity.startActivity(new Intent(activity, Video_VR_Activity.class));
                dialog.dismiss();
            }
        });
    }

}
