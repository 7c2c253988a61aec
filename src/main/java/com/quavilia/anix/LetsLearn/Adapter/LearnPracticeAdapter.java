/*
 * Lists Learn & Practice books, each showing a cover, name, chapter count and URL-decoded
 * description. Tapping a row stores that book through LearnModel.setModel and then starts
 * LearnPracticePagesActivity with no extras, so the book is handed over through LearnModel rather
 * than the intent. The filter rewrites the caller's list in place: baselist is restored on an
 * empty query and searchlist is matched otherwise. Both are copies of the same constructor list,
 * so they hold identical items.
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

import com.quavilia.anix.LetsLearn.Activity.LearnPracticePagesActivity;
import com.quavilia.anix.LetsLearn.Model.LearnModel;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class LearnPracticeAdapter extends RecyclerView.Adapter<LearnPracticeAdapter.ViewHolder> {

    Activity context;
    List<Book_model> list;
    List<Book_model> searchlist;
    List<Book_model> baselist;

    public LearnPracticeAdapter(Activity context, List<Book_model> list) {
        this.context = context;
        this.list = list;

        baselist = new ArrayList<>(list);
        searchlist = new ArrayList<>(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_learn_practive, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Declared final so the anonymous click listener below can capture it.
        final Book_model model = list.get(position);

        try {

            // Any exception from Glide is swallowed, leaving the image view as it was.
            Glide.with(context).load("https://edu-portal.example/login/" + model.getBook_image()).into(holder.imageView);

        } catch (Exception e) {

        }
        holder.book_name.setText(model.getBook_name());


        // The chapter count follows two spaces, e.g. getInt_page 12 shows "Chapters  12".
        holder.pages.setText("Chapters  " + model.getInt_page());

        try {


            // Decoding turns "+" into a space and %XX escapes into UTF-8 characters, e.g.
            // "Fun%20with+maths" becomes "Fun with maths".
            holder.desc.setText(URLDecoder.decode(model.getDescription(), "UTF-8").trim());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // Text that is not validly encoded, such as "100% fun", is shown as it came.
            holder.desc.setText(model.getDescription().trim());
            e.printStackTrace();
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The model is set before starting the activity so it is already in place when the
                // new screen starts.
                LearnModel.setModel(model);
                context.startActivity(new Intent(context, LearnPracticePagesActivity.class));


            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView book_name, desc, pages;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
            book_name = itemView.findViewById(R.id.bookname);
            desc = itemView.findViewById(R.id.desc);
            pages = itemView.findViewById(R.id.page);

        }
    }


    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Book_model> filterlist = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                // An empty query shows every book from baselist.
                filterlist.addAll(baselist);
            } else {
                // Example: " Math" becomes "math" and matches "Mathematics Part 1".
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
            // The list is cleared and refilled rather than replaced, so the caller's list shows
            // the same filtered rows.
            list.clear();
            list.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {
        return exampleFilter;
    }
}
