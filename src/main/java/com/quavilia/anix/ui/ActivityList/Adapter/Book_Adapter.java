/*
 * Lists online books in a RecyclerView, binding each Book_model to a title, a Glide-loaded cover,
 * an update card and a download area. A tapped book opens AR_Book_Details after the model is
 * handed to book_transfer. Two Filters search the books, one by name and one by subject. Both
 * rebuild the shared modellist in place and refresh a "Books : n" count label that lives on the
 * host activity. The ViewHolder constructor looks up that label and other activity views, so those
 * fields are set only once a holder has been created.
 */
package com.quavilia.anix.ui.ActivityList.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.AR.Activity.AR_Book_Details;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class Book_Adapter extends RecyclerView.Adapter<Book_Adapter.ViewHolder> {

    Activity context;
    List<Book_model> searchlist;
    List<Book_model> subjectlist;
    /**
     * Static, so every instance shares one list. The constructor also stores the caller's list
     * object itself, so when the filters clear and refill it, the caller's list changes too.
     */
    static List<Book_model> modellist;
    TextView total_book;
    Spinner subject_spinner;
    AutoCompleteTextView actv;
    List<String> suggestion=new ArrayList<>();

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;


    public Book_Adapter(Activity context, List<Book_model> modellist) {
        this.context = context;
        this.modellist = modellist;
        // The filters search these copies taken at construction, so books added to modellist later
        // never appear in filter results.
        searchlist = new ArrayList<>(modellist);
        subjectlist = new ArrayList<>(modellist);
        suggestion.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.inflate_books_layout, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {



            final Book_model model = modellist.get(position);

            // The label is rewritten on every bind with the current size, for example "Books : 12"
            // for twelve books.
            String total="Books : "+modellist.size();

            // Only an update_status of exactly "1" shows the update card; any other value hides
            // it.
            if (model.getUpdate_status().equals("1")){
                holder.update.setVisibility(View.VISIBLE);
            }
            else {
                holder.update.setVisibility(View.GONE);
            }

            // The update card and the cover both open the details screen. book_transfer.setModel
            // is called before startActivity so the model is already stored when the screen
            // starts.
            holder.update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    book_transfer.setModel(model);
                    context.startActivity(new Intent(context, AR_Book_Details.class));
                }
            });



            holder.tv_title.setText(model.getBook_name());
            // Any exception from the Glide request is caught and ignored, and the cover view keeps
            // whatever it showed before.
            try {
                Glide.with(context)
                        .load("https://anistudy.example/login/" + model.getBook_image())
                        .into(holder.imageView);
            } catch (Exception e) {
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    book_transfer.setModel(model);
                    context.startActivity(new Intent(context, AR_Book_Details.class));
                }
            });


            // The download area is visible only when the book has an AR url.
            if (model.getAr_url() == null) {
                holder.layout.setVisibility(View.GONE);
            } else {
                holder.layout.setVisibility(View.VISIBLE);
            }

            // total_book was assigned in the ViewHolder constructor, which runs before this holder
            // can be bound.
            total_book.setText(total);

    }

    @Override
    public int getItemCount() {
        return modellist.size();
    }


    private final Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Book_model> filterdNames = new ArrayList<>();
            // An empty or null query restores every book from the snapshot.
            if (constraint == null || constraint.length() == 0) {
                filterdNames.addAll(searchlist);
            } else {
                // Matching is a case-insensitive substring test, so "sci" matches "Science Book".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Book_model name : searchlist) {
                    if (name.getBook_name().toLowerCase().contains(filterPattern)) {
                        filterdNames.add(name);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filterdNames;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter delivers results on the main thread. The list is refilled in place, so
            // getItemCount and later binds see the new contents after notifyDataSetChanged.
            modellist.clear();
            modellist.addAll((List) results.values);
            total_book.setText("Books : "+modellist.size());
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {
        return exampleFilter;
    }


    private final Filter subjectFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Book_model> filterdNames = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                filterdNames.addAll(subjectlist);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Book_model name : subjectlist) {
                    // The same case-insensitive substring test, applied to the subject instead of
                    // the name.
                    if (name.getSubject().toLowerCase().contains(filterPattern)) {
                        Log.d("response", name.getSubject().toLowerCase());
                        filterdNames.add(name);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filterdNames;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            modellist.clear();
            modellist.addAll((List) results.values);

                // When no book matches, the label keeps its previous count.
                if (!modellist.isEmpty()){
                    total_book.setText("Books : "+modellist.size());
                }


            notifyDataSetChanged();
        }
    };

    public Filter getSubjectFilter() {
        return subjectFilter;
    }


    /**
     * Besides the row views, the constructor fetches the count label, the subject spinner and the
     * search box from the host activity into the adapter's fields.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView imageView;
        LinearLayout layout;
        CardView update;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.book_imageview);
            tv_title = view.findViewById(R.id.book_name);
            layout = view.findViewById(R.id.download_layout);
            total_book = context.findViewById(R.id.total_book);
            subject_spinner=context.findViewById(R.id.subject_spinner);
            actv=context.findViewById(R.id.autoCompleteTextView);
            update=view.findViewById(R.id.update);
        }
    }
}
