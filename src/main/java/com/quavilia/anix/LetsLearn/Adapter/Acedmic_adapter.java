/*
 * Shows books as cover-and-name tiles, loading each cover from the server by appending the book's
 * image path to a fixed base URL. Tapping a cover opens Acedmic_Page_Activity with the book's id
 * and name as the "id" and "name" extras. The filter replaces acedmic_list's contents in place
 * with the books whose names contain the query, drawn from a copy taken in the constructor.
 */
package com.quavilia.anix.LetsLearn.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.LetsLearn.Activity.Acedmic_Page_Activity;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class Acedmic_adapter extends RecyclerView.Adapter<Acedmic_adapter.ViewHolder> {
    Activity activity;
    List<Book_model> acedmic_list;
    /**
     * The constructor's copy of the list; the filter both matches against it and restores it, so
     * it is never changed by filtering.
     */
    List<Book_model> searchlist;

    public Acedmic_adapter(Activity activity, List<Book_model> acedmic_list) {
        this.activity = activity;
        this.acedmic_list = acedmic_list;
        searchlist = new ArrayList<>(acedmic_list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.inflate_workbook_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Book_model model = acedmic_list.get(position);
        // getBook_image is treated as a path relative to the base URL.
        Glide.with(activity).load("https://edu-portal.example/login/" + model.getBook_image()).into(holder.imageView);
        holder.textView.setText(model.getBook_name());

        // Only the cover image is clickable, not the whole row.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setFlags replaces any existing flags, so SINGLE_TOP is the only one set.
                activity.startActivity(new Intent(activity, Acedmic_Page_Activity.class).putExtra("id", model.getBook_id()).putExtra("name", model.getBook_name()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

    }

    public Filter getFilter() {
        return exampleFilter;
    }


    @Override
    public int getItemCount() {
        return acedmic_list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        TextView btn_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.workbook_image);
            textView = itemView.findViewById(R.id.workbook_name);
            btn_delete = itemView.findViewById(R.id.page_delete);
        }
    }

    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Book_model> filterlist = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                // An empty query brings back every book from the snapshot.
                filterlist.addAll(searchlist);
            } else {
                // Example: "Alg " becomes "alg" and matches "Algebra Basics" but not "Geometry".
                String filterString = constraint.toString().toLowerCase().trim();
                for (Book_model item : searchlist) {
                    if (item.getBook_name().toLowerCase().contains(filterString)) {
                        filterlist.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filterlist;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clear and refill keep the list object the adapter reads from, then
            // notifyDataSetChanged redraws all rows.
            acedmic_list.clear();
            acedmic_list.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
}
