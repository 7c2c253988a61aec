/*
 * Shows recently opened pages, each with a thumbnail read from the app's external "ar" folder, a
 * title and a delete button. Tapping a row opens the page's content by checking sources in order:
 * a page URL goes to the web view, a second source goes to the offline source list through
 * book_transfer, and a single local file goes to the video, colouring, slide or HTML viewer
 * depending on its last four characters. The adapter holds two lists. list is the caller's own
 * list and is the one displayed, while searchlist is a copy taken at construction that the filter
 * searches. Filtering rewrites list in place and toggles the activity's msg view, and deleting
 * removes a record from the database and from both lists.
 */
package com.quavilia.anix.ui.ActivityList.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.AR.Activity.AR_Offline_Sourec_List;
import com.quavilia.anix.Anistock.Activity.PptViewerWebviewActivity;
import com.quavilia.anix.ColouringActivity.Activity.ColouringActivity;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.AfterScanActivities.HTMLActivityShow;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.quavilia.anix.ui.ActivityList.VideoPlayer;
import com.quavilia.anix.ui.ActivityList.WebView_Activity;
import com.quavilia.anix.ui.Database.DatabaseHandler;
import com.quavilia.anix.ui.Database.Database_constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Recent_History_Adapter extends RecyclerView.Adapter<Recent_History_Adapter.ViewHolder> {


    /**
     * Looked up in the hosting activity whenever a ViewHolder is created, so it stays null until
     * the first row is created; the filter shows it when nothing matches and hides it otherwise.
     */
    TextView msg;
    Activity context;

    /**
     * The same list object the constructor received, so the filter and delete change the caller's
     * list too; getItemCount and binding read from it.
     */
    List<Database_constant> list;
    /**
     * Snapshot of all records that the filter always searches, which lets a shorter query or an
     * empty one bring back rows an earlier query removed.
     */
    List<Database_constant> searchlist;

    public static final String PREFS_NAME = "LoginPrefs";


    public Recent_History_Adapter(Activity context, List<Database_constant> list) {
        this.context = context;
        this.list = list;

        // A copy is needed because publishResults clears and refills list; searching list itself
        // would lose records after the first filter.
        searchlist = new ArrayList<>(list);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_recent_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position is final so the click listeners below can capture it; it stays the value from
        // bind time until the row is bound again.
        final Database_constant database_constant = list.get(position);

        Log.d("response", database_constant.getBook_name() + database_constant.getBook_id());

        // Thumbnails are read from app-specific external storage: package com.quavilia.anix and
        // target "p1.jpg" give .../Android/data/com.quavilia.anix/ar/p1.jpg. decodeFile returns
        // null for a missing or unreadable file, which leaves the image empty.
        String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                + context.getPackageName() +
                "/ar/" + database_constant.getTarget_image_name();
        holder.imageView.setImageBitmap(BitmapFactory.decodeFile(path));

        holder.textView.setText(database_constant.getBook_name());

        // The dialog is built on each tap and gets the record and position this row was bound
        // with.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AskOption(database_constant, position).show();
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-empty page URL wins over both sources (TextUtils.isEmpty is true for null
                // and ""); the sources count as absent when they hold the text "null".
                if (!TextUtils.isEmpty(database_constant.getPage_url())) {

                    context.startActivity(new Intent(context, WebView_Activity.class).putExtra("type", "v")
                            .putExtra("url", database_constant.getPage_url()));
                } else if (!database_constant.getSource2().equals("null")) {

                    // The record goes to AR_Offline_Sourec_List through book_transfer, not through
                    // intent extras.
                    book_transfer.setDatabase_constant(database_constant);

                    context.startActivity(new Intent(context, AR_Offline_Sourec_List.class));

                } else if (!database_constant.getSource1().equals("null")) {

                    // Chooses the viewer by the last four characters: "lesson.mp4" gives ".mp4",
                    // while "deck.pptx" gives "pptx", which is why the slide check has no dot. Any
                    // other ending falls through to the HTML viewer.
                    String string = takeLast(database_constant.getSource1(), 4);

                    if (string.equals(".mp4")) {
                        String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                                + context.getPackageName() +
                                "/ar/" + database_constant.getSource1();

                        Intent intent = new Intent(context, VideoPlayer.class);
                        // The file path is passed under this key, and the HTML branch below uses
                        // the same key.
                        intent.putExtra("darth_vader", path);
                        context.startActivity(intent);

                    } else if (string.equals(".png")) {
                        String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                                + context.getPackageName() +
                                "/ar/" + database_constant.getSource1();

                        // FLAG_ACTIVITY_SINGLE_TOP reuses a ColouringActivity already at the top
                        // of the stack instead of starting a second one.
                        context.startActivity(new Intent(context, ColouringActivity.class).putExtra("url", path).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    } else if (string.equals("pptx")) {
                        String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                                + context.getPackageName() +
                                "/ar/" + database_constant.getSource1();

                        context.startActivity(new Intent(context, PptViewerWebviewActivity.class).putExtra("url", path));
                    } else {


                        // Any other source is handed as-is, under the app's "ar" folder, to
                        // HTMLActivityShow.
                        String indexhtml = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                                + context.getPackageName() + "/ar/"
                                + database_constant.getSource1();

                        Intent intent = new Intent(context, HTMLActivityShow.class);
                        intent.putExtra("darth_vader", indexhtml);
                        context.startActivity(intent);


                    }


                }


            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner class so its constructor can reach the adapter's context and set the adapter-level
     * msg field.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView imageView;
        TextView textView;
        ImageView button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.recent_imageview);
            textView = itemView.findViewById(R.id.page_title);
            button = itemView.findViewById(R.id.page_delete);
            msg = context.findViewById(R.id.msg);
        }
    }

    /**
     * Returns the last n characters: takeLast("a.png", 4) is ".png", and takeLast("abc", 4) is
     * "abc" because strings no longer than n come back whole. It returns "" for null, blank input
     * or n below 1.
     */
    public static String takeLast(String s, int n) {
        if (s == null || s.trim().length() == 0)
            return "";

        if (n < 1) {
            return "";
        }

        return s.length() > n ? s.substring(s.length() - n) : s;
    }


    /**
     * Builds the confirm dialog but does not show it. Ok deletes the record from the database,
     * then from list at the position captured when the row was bound, and from searchlist.
     */
    private AlertDialog AskOption(final Database_constant database_constant, final int position) {
        return new AlertDialog.Builder(context)
                // set message, title, and icon
                .setTitle("Delete")
                .setMessage("Do you want to Delete Page ?")
                .setIcon(R.drawable.delete)

                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        // The record is deleted from storage before the in-memory lists change.
                        new DatabaseHandler(context).deleteContact(database_constant);

                        // list is trimmed by index and searchlist by object (the first equal
                        // element), because the two lists no longer share indexes once a filter
                        // has run.
                        list.remove(position);
                        searchlist.remove(database_constant);
                        // notifyItemRemoved animates the removal, and the range change rebinds the
                        // rows that moved up so their listeners capture their new positions.
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, list.size());
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }

                })


                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .create();
    }


    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread. A null
     * or empty query returns all of searchlist. Otherwise it keeps records whose lowercased book
     * name contains the lowercased, trimmed query: "Sci " becomes "sci" and matches "Science
     * Book".
     */
    private final Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Database_constant> filter_data = new ArrayList();

            if (constraint == null || constraint.length() == 0) {
                filter_data.addAll(searchlist);
            } else {

                String searchname = constraint.toString().toLowerCase().trim();

                for (Database_constant book_model : searchlist) {
                    if (book_model.getBook_name().toLowerCase().contains(searchname)) {
                        filter_data.add(book_model);
                    }
                }


            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filter_data;

            return filterResults;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // list is refilled in place rather than replaced, so getItemCount and the caller
                // see the same object with the filtered contents.
                list.clear();
                list.addAll((List) results.values);


                // An empty result shows msg; any match hides it again.
                if (list.size() < 1)
                {
                    msg.setVisibility(View.VISIBLE);
                }
                else{
                    msg.setVisibility(View.GONE);
                }
                notifyDataSetChanged();
            } catch (NullPointerException e) {
            }
        }
    };

    /**
     * Callers run a search with getFilter().filter(text); it always returns the same filter
     * instance.
     */
    public Filter getFilter() {
        return exampleFilter;
    }
}
