/*
 * Shows one row per stored page of a book, labelled with the page id and pictured by an image file
 * from the app's external ar folder. A row tap picks the screen by the page's URL: a web view when
 * the page has one, otherwise the source list. The source list gets the page through the static
 * book_transfer hand-off. Deleting goes through a confirm dialog that removes the page from the
 * database and from this adapter's list, and shows the activity's msg view once the list is empty.
 * takeLast only forwards to Souce_List_Adapter.
 */
package com.quavilia.anix.ui.ActivityList.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.AR.Activity.AR_Offline_Sourec_List;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.quavilia.anix.ui.ActivityList.WebView_Activity;
import com.quavilia.anix.ui.Database.DatabaseHandler;
import com.quavilia.anix.ui.Database.Database_constant;

import java.util.List;

/**
 * The scanned pages of one book. A tap opens the page's web page, or else the list of its
 * sources; the delete icon removes the page's row after a confirm.
 */
public class Book_Page_Adapter extends RecyclerView.Adapter<Book_Page_Adapter.ViewHolder> {

    Activity activity;
    /**
     * The caller's list object itself, so deletions remove from it and not from a copy.
     */
    List<Database_constant> list;

    public Book_Page_Adapter(Activity activity, List<Database_constant> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.inflate_page_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Database_constant model = list.get(position);

        holder.textView.setText("Page " + model.getPage_id());
        // Reads <external storage>/Android/data/<package>/ar/<target image name> on each bind.
        // decodeFile returns null for a missing or unreadable file, which leaves the image empty.
        holder.imageView.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath()
                + "/Android/data/" + activity.getPackageName() + "/ar/" + model.getTarget_image_name()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty is true for both null and "", so a page without a URL goes to the source
                // list.
                if (!TextUtils.isEmpty(model.getPage_url())) {
                    activity.startActivity(new Intent(activity, WebView_Activity.class).putExtra("type", "v")
                            .putExtra("url", model.getPage_url()));
                } else {
                    // Must be set before the activity starts, since no intent extra carries the
                    // page.
                    book_transfer.setDatabase_constant(model);
                    activity.startActivity(new Intent(activity, AR_Offline_Sourec_List.class));
                }
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AskOption(model).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private AlertDialog AskOption(final Database_constant model) {
        return new AlertDialog.Builder(activity)
                .setTitle("Delete")
                .setMessage("Do you want to Delete Page ?")
                .setIcon(R.drawable.delete)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        new DatabaseHandler(activity).deleteContact(model);
                        // The position is looked up when Ok is pressed rather than taken from the
                        // bind, because earlier deletes shift rows: after row 0 goes, the page
                        // bound at position 2 now sits at 1.
                        int position = list.indexOf(model);
                        list.remove(position);
                        // notifyItemRemoved updates only that row, so the other rows are not
                        // rebound.
                        notifyItemRemoved(position);
                        // msg lives in the activity's layout, not in a row, so it is looked up
                        // through the activity.
                        if (list.isEmpty())
                            activity.findViewById(R.id.msg).setVisibility(View.VISIBLE);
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

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, delete;
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.book_details_image);
            textView = itemView.findViewById(R.id.page_title);
            delete = itemView.findViewById(R.id.page_delete);
        }
    }

    /**
     * The last number characters of content, as Souce_List_Adapter.takeLast gives them. The
     * download adapters tell ".zip"/".mp4"/".jpg" apart with it.
     */
    public static String takeLast(String content, int number) {
        return Souce_List_Adapter.takeLast(content, number);
    }
}
