/*
 * Lists books with cover, name and details, and supports a search by book name. The list passed in
 * is shown and is rewritten in place by the filter. searchlist and refreshList are copies taken at
 * construction: queries search the first, and an empty query restores the second. Tapping a cover
 * hands that book to a new book_transfer and opens AR_Book_Details.
 */
package com.quavilia.anix.AR.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.AR.Activity.AR_Book_Details;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ArSearchBookAdapter extends RecyclerView.Adapter<ArSearchBookAdapter.ViewHolder> {

    Activity context;
    List<Book_model> list;
    /**
     * Both copies are fixed at construction, so books added to the caller's list later are never
     * found by a search.
     */
    List<Book_model> searchlist, refreshList;

    public ArSearchBookAdapter(Activity context, List<Book_model> list) {
        this.context = context;
        // Kept by reference; publishResults clears and refills this same list object.
        this.list = list;
        this.searchlist = new ArrayList<>(list);
        this.refreshList = new ArrayList<>(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_offline_books_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Book_model model = list.get(position);


        holder.tv_title.setText(model.getBook_name());
        String description = null;
        try {
            // The description is stored URL-encoded; for example "Intro%20to+AR" decodes to "Intro
            // to AR", since '+' becomes a space.
            description = URLDecoder.decode(model.getDescription(), "UTF-8");
            holder.tv_desc.setText(description.trim());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Each of these fields must be non-null, since trim on null throws.
        holder.tv_act.setText(model.getActivity().trim());
        holder.tv_int.setText(model.getInt_page().trim());
        holder.tv_sub.setText(model.getSubject().trim());
        holder.tv_cat.setText(model.getBook_type().trim());
        holder.tv_board.setText(model.getBoard().trim());
        holder.tv_lang.setText(model.getLanguage().trim());

        // Loads the cover from the server's login path, cached at every disk level and shown
        // without transformation.
        Glide.with(context).load("https://books.example/login/" + model.getBook_image())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .into(holder.imageView);

        // Opens details for the book bound to this holder at the time of the tap.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                book_transfer transfer = new book_transfer();
                transfer.setModel(model);
                Log.d("response", "Book_Name=" + model.getBook_name());
                context.startActivity(new Intent(context, AR_Book_Details.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps books whose lowercased name contains the trimmed, lowercased query. Example: "ar"
     * keeps "Solar System" and "Arabic Reader". An empty or null query returns every book from the
     * construction-time copy.
     */
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Book_model> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(refreshList);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Book_model item : searchlist) {
                    if (item.getBook_name().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        // Runs on the UI thread after filtering; it replaces the shown list's contents and redraws
        // all rows.
        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            list.clear();
            list.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Returns the same filter instance on every call, for the screen's search input.
     */
    public Filter getFilter() {
        return exampleFilter;
    }

    /**
     * Caches the cover view and the eight detail text views of one book row.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tv_title, tv_desc, tv_int, tv_act, tv_cat, tv_sub, tv_lang, tv_board;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.book_imageview);
            tv_title = itemView.findViewById(R.id.book_name);

            tv_desc = itemView.findViewById(R.id.book_desc);
            tv_int = itemView.findViewById(R.id.book_intr);
            tv_act = itemView.findViewById(R.id.book_act);
            tv_cat = itemView.findViewById(R.id.book_category);
            tv_sub = itemView.findViewById(R.id.book_subject);
            tv_lang = itemView.findViewById(R.id.book_lang);
            tv_board = itemView.findViewById(R.id.book_board);
        }
    }
}
