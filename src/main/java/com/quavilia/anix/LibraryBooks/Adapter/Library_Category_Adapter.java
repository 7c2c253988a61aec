/*
 * Binds each Library_Category_Model to a BucketLibraryItemBinding row. The image path is appended
 * to a fixed base address and loaded with Glide, then the name and count are shown. The row
 * background is replaced when the activity passes a non-zero resource. Tapping a row opens
 * Workbook_books_Activity for that category with table interactive_book. The list is the caller's
 * object, so getItemCount follows its current size.
 */
package com.quavilia.anix.LibraryBooks.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.LibraryBooks.Model.Library_Category_Model;
import com.quavilia.anix.databinding.BucketLibraryItemBinding;
import com.quavilia.anix.ui.ActivityList.NCERTworksheet.Workbook_books_Activity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * Grid of library categories with their number of books. A category opens its interactive books.
 */
public class Library_Category_Adapter extends RecyclerView.Adapter<Library_Category_Adapter.ViewHolder> {
    Activity activity;
    List<Library_Category_Model> list;
    int background;

    public Library_Category_Adapter(Activity activity, List<Library_Category_Model> list, int background) {
        this.activity = activity;
        this.list = list;
        this.background = background;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(BucketLibraryItemBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Library_Category_Model model = list.get(position);
        // Glide caches both the original and the resized image on disk and requests a 400 × 400 px
        // target for each tile.
        Glide.with(activity).load("https://content.example/login/" + model.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL).override(400, 400).into(holder.binding.key);
        holder.binding.keyname.setText(model.getCategory());
        // Example: a count of "7" shows as "7 books".
        holder.binding.numofbooks.setText(model.getNumofbooks() + " books");
        // visibleMe is hidden on every row of this grid.
        holder.binding.visibleMe.setVisibility(View.GONE);
        // Only a non-zero resource replaces the layout's own background, so 0 from a missing
        // intent extra leaves it unchanged.
        if (background != 0) {
            holder.binding.getRoot().setBackgroundResource(background);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's model at bind time. FLAG_ACTIVITY_SINGLE_TOP
                // reuses a Workbook_books_Activity already on top instead of stacking another.
                activity.startActivity(new Intent(activity, Workbook_books_Activity.class)
                        .putExtra("title", model.getCategory())
                        .putExtra("table", "interactive_book")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        BucketLibraryItemBinding binding;

        public ViewHolder(BucketLibraryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
