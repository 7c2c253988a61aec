/*
 * Shows the books whose names contain a search query as cards with a cover image and a title,
 * hiding a download area when a book has no AR URL. The full list comes in through the constructor
 * and is only read by the filter. The displayed list starts empty and is filled only when the
 * filter publishes, so the grid shows nothing until getFilter().filter(...) has been called.
 * Tapping a cover hands the book over through book_transfer and then opens AR_Book_Details.
 */
package com.quavilia.anix.AR.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.AR.Activity.AR_Book_Details;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class Book_search_adapter extends RecyclerView.Adapter<Book_search_adapter.ViewHolder>{
    List<Book_model> searchlist;
    /**
     * Rows actually bound. publishResults replaces its contents, so adapter positions index this
     * list and not searchlist.
     */
    List<Book_model> modellist = new ArrayList<>();
    Context context;
    public Book_search_adapter(Context context, List<Book_model> searchlist) {
        this.context =context;
        this.searchlist = searchlist;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_recent_book_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
         Book_model model = modellist.get(position);
         holder.tv_title.setText(model.getBook_name());
        // The cover is loaded from a fixed base URL with the book's image name appended.
        Glide.with(context).load("https://www.books.example/login/" + model.getBook_image())
                .into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is placed in book_transfer before the activity starts because the
                // Intent itself carries no extras.
                book_transfer.setModel(model);
                Intent intent = new Intent(context, AR_Book_Details.class);
                context.startActivity(intent);

            }
        });

        // Row views are recycled, so both branches must set visibility. Setting only GONE would
        // leave the area hidden on a reused row whose book does have an AR URL.
        if (model.getAr_url() == null){
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return modellist.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView tv_title;
        LinearLayout layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.book_imageview);
            tv_title = itemView.findViewById(R.id.book_name);
            layout = itemView.findViewById(R.id.download_layout);
        }
    }

    private final Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Book_model> filterList = new ArrayList<>();
            if (constraint == null || constraint.length() ==0){
                filterList.addAll(searchlist);
            }else {
                // The match is case-insensitive on trimmed input. For example, the query " Math "
                // becomes "math" and matches "Applied Mathematics".
                String filterpatern = constraint.toString().toLowerCase().trim();
                for (Book_model model:searchlist){
                    if (model.getBook_name().toLowerCase().contains(filterpatern)){
                        filterList.add(model);
                    }


                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filterList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing before adding replaces the previous result instead of appending to it.
            // notifyDataSetChanged then rebinds every row.
            modellist.clear();
            modellist.addAll((List) results.values);
            Log.d("BookSearch",modellist.size()+".");
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {
        return exampleFilter;
    }
}
