/*
 * Shows image files kept under the app's external data "anistock" folder as a tappable grid and
 * lets the user pick up to 15 of them for printing. Each bind decodes one file into its row,
 * toggles that file name in selectlist on tap, and rewrites the activity's "Print ( n )" label
 * from the selection size. The label and the select-all, clear and delete buttons belong to the
 * hosting activity; every ViewHolder looks them up again, and every bind gives them new listeners
 * that all work on the same selectlist. The print label hands selectlist to Transfer_model and
 * opens AnistockPrintImageActivity, while delete removes the chosen files and their names after a
 * confirmation dialog.
 */
package com.quavilia.anix.Anistock.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Anistock.Activity.AnistockPrintImageActivity;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Items are bare file names, and a row's selection is held by name, not by ViewHolder.
 */
public class AnistockSelectAdapter extends RecyclerView.Adapter<AnistockSelectAdapter.ViewHolder> {
    Activity activity;
    /**
     * File names relative to the anistock folder; the caller's List object is kept, so names
     * removed by the delete action also disappear from the caller's list.
     */
    List<String> list;
    /**
     * Names currently chosen, in the order they were picked; row highlighting is always recomputed
     * from this list.
     */
    List<String> selectlist = new ArrayList<>();

    /**
     * Adapter positions kept in step with selectlist by the tap handler, clearSelected and
     * selectAll.
     */
    List<Integer> positionlist = new ArrayList<>();

    /**
     * Views of the hosting activity, not of a row; they stay null until the first ViewHolder is
     * created.
     */
    CardView selectBtn, clearBtn, deleteall;

    /**
     * Shows the selection count and also acts as the print button.
     */
    TextView next;


    public AnistockSelectAdapter(Activity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.print_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // For the entry "a.png" this builds <external storage>/Android/data/<package
        // name>/anistock/a.png.
        File file = new File(Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+activity.getPackageName()+"/anistock/" + list.get(i));
        // Decoding happens only when the file exists; otherwise the recycled ImageView keeps
        // whatever bitmap it showed before.
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            holder.imageView.setImageBitmap(bitmap);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lookup uses String equality, so two rows with the same name share one selection
                // state.
                if (selectlist.contains(list.get(i))) {
                    selectlist.remove(list.get(i));
                    // remove the stored position value, not the entry at index i
                    positionlist.remove(Integer.valueOf(i));
                    unhighlightView(holder);
                } else {
                    // The limit is 15: with 15 already chosen, the next tap only shows the toast
                    // and changes nothing.
                    if (selectlist.size() < 15) {
                        selectlist.add(list.get(i));
                        positionlist.add(i);
                        highlightView(holder);
                    } else {
                        Toast.makeText(activity, "Maximum 15 images are allow to select.", Toast.LENGTH_LONG).show();
                    }
                }

                // With three names selected, this reads "Print ( 3 )".
                String nx = "Print ( " + selectlist.size() + " )";
                next.setText(nx);
                // Rebinds every row so all highlights match selectlist again.
                notifyDataSetChanged();
            }
        });
        // Holders are recycled, so the background must be reset on every bind or a reused row
        // would keep another item's highlight.
        if (selectlist.contains(list.get(i))) {
            highlightView(holder);
        } else {
            unhighlightView(holder);
        }

        // This listener and the three below are replaced on every bind; the last one set is the
        // one that runs, and each works on the same selectlist.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection only shows a toast and never opens the print screen.
                if (selectlist.size() < 1) {
                    Toast.makeText(activity, "Please select at least one image.", Toast.LENGTH_LONG).show();
                } else {
                    // The Intent carries no extras; the chosen names reach the next screen only
                    // through Transfer_model.
                    Transfer_model.setStringlist(selectlist);
                    activity.startActivity(new Intent(activity, AnistockPrintImageActivity.class));
                }
            }
        });

        // Resets the selection and sets the label back to "Print ( 0 )".
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelected();
                String nx = "Print ( " + selectlist.size() + " )";
                next.setText(nx);
                notifyDataSetChanged();
            }
        });

        // Selects every name in list and updates the label to match.
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAll();
                String nx = "Print ( " + selectlist.size() + " )";
                next.setText(nx);
                notifyDataSetChanged();
            }
        });

        deleteall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setTitle("Delete Images");
                builder.setMessage("Are you sure you want to delete?");

                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Each selected file is deleted, and its name is removed from list only if
                        // the file existed when checked.
                        for (int i = 0; selectlist.size() > i; i++) {
                            File file = new File(Environment.getExternalStorageDirectory().getPath()+"/Android/data/"+activity.getPackageName()+"/anistock/" + selectlist.get(i));
                            if (file.exists()) {
                                file.delete();
                                    list.remove(selectlist.get(i));
                                    notifyDataSetChanged();


                            }
                        }
                        // Cleared only after the loop, because the loop reads selectlist by index.
                        clearSelected();
                        next.setText("Print ( 0 )");
                    }
                });
                builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Besides its own ImageView, each holder sets the adapter's shared activity-level view fields
     * again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.imageview);
            // Every holder assigns these fields from the same activity, so they end up pointing to
            // the same views each time.
            next = activity.findViewById(R.id.next);
            selectBtn = activity.findViewById(R.id.selectall);
            clearBtn = activity.findViewById(R.id.clearall);
            deleteall = activity.findViewById(R.id.deleteall);
        }

    }

    /**
     * Selected rows get a solid blue background; unselected rows get a transparent one.
     */
    private void highlightView(AnistockSelectAdapter.ViewHolder holder) {
        holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.com_facebook_blue));
    }

    private void unhighlightView(AnistockSelectAdapter.ViewHolder holder) {
        holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
    }

    /**
     * Empties both selection lists and rebinds the rows; it leaves the label alone, so callers set
     * the text themselves.
     */
    public void clearSelected() {
        selectlist.clear();
        positionlist.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection with every name in list; with four names, positionlist becomes [0, 1,
     * 2, 3].
     */
    public void selectAll() {
        selectlist.clear();
        selectlist.addAll(list);
        positionlist.clear();
        for (int i = 0; i < list.size(); i++) positionlist.add(i);
        notifyDataSetChanged();
    }
}
