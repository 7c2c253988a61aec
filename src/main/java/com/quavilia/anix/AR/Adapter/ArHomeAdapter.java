/*
 * Builds the AR home screen as one row per subject. Each row holds a horizontal list of books from
 * SaveImageListModel whose subject contains that row's name. The list passed to the constructor is
 * both shown and rewritten in place by the subject filter. searchModelList is a separate copy that
 * the filter searches, so clearing the shown list never loses subjects. A row named "All Subject"
 * is hidden. The row's see-all icon stores that subject's books with
 * SaveImageListModel.setFilterList and opens ArSeeAllActivity with the subject name as the
 * "subject" extra.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.AR.Activity.ArSeeAllActivity;
import com.quavilia.anix.AR.Model.SaveImageListModel;
import com.quavilia.anix.AR.Model.SubjectModel;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;

import java.util.ArrayList;
import java.util.List;

public class ArHomeAdapter extends RecyclerView.Adapter<ArHomeAdapter.ViewHolder> {
    Activity activity;
    /**
     * defaultList and subjectModelList are the caller's own list object, so filtering changes the
     * caller's list too.
     */
    List<SubjectModel> defaultList, searchModelList, subjectModelList;
    /**
     * Cleared on each bind; the rows use fresh lists from categoryFilter.
     */
    List<Book_model> list = new ArrayList<>();

    public ArHomeAdapter(Activity activity,
                         List<SubjectModel> defaultList) {
        this.activity = activity;
        this.subjectModelList = defaultList;
        this.defaultList = defaultList;
        this.searchModelList = defaultList;

        // Replaces the reference assigned just above with a copy, so the filter always searches
        // every subject the adapter started with.
        searchModelList = new ArrayList<>(defaultList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.inflate_ar_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        list.clear();
        final SubjectModel model = subjectModelList.get(position);

        // The match is exact and case-sensitive. The hidden row still counts in getItemCount and
        // still gets the see-all listener below.
        if (model.getSubjectName().equals("All Subject")) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            Log.d("response", "list=" + model.getSubjectName());
            holder.textView1.setText(model.getSubjectName());


            // One row laid out horizontally, so the books scroll sideways.
            GridLayoutManager grid = new GridLayoutManager(activity,
                    1, GridLayoutManager.HORIZONTAL, false);
            holder.recyclerView.setLayoutManager(grid);

            // Example: for subject "Math" with three matching books this reads "3 Math books are
            // available for you.". categoryFilter runs again below, each time copying the whole
            // catalogue.
            String sub = categoryFilter(model.getSubjectName()).size() + " "
                    + model.getSubjectName() + " books are available for you.";

            holder.textView2.setText(sub);

            ArHomeSubAdapter adapter = new ArHomeSubAdapter(activity, categoryFilter(model.getSubjectName()));
            holder.recyclerView.setAdapter(adapter);
        }

        // The books are filtered again at click time, so see-all reflects the catalogue as it is
        // then, not as it was when bound.
        holder.seeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Book_model> list = categoryFilter(model.getSubjectName());

                SaveImageListModel.setFilterList(list);
                activity.startActivity(new Intent(activity, ArSeeAllActivity.class)
                        .putExtra("subject", model.getSubjectName()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return subjectModelList.size();
    }

    /**
     * Matches the trimmed, lowercased query as a substring of each subject name in
     * searchModelList; an empty or null query restores all of them. Example: "sci" keeps both
     * "Science" and "Social Science". performFiltering runs off the UI thread, and publishResults
     * runs on it.
     */
    @SuppressLint("DefaultLocale")
    private final Filter subjectFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<SubjectModel> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(searchModelList);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (SubjectModel item : searchModelList) {
                    if (item.getSubjectName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults result = new FilterResults();
            result.values = filteredList;
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Refills the shown list in place and redraws every row.
            subjectModelList.clear();
            subjectModelList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Exposes the subject filter to the screen's search input.
     */
    public Filter subjectFilter() {
        return subjectFilter;
    }

    /**
     * Returns the catalogue's books whose subject contains the given name, ignoring case, so
     * "Science" also matches "Social Science"; a null or empty name returns every book. If no
     * catalogue is held, or a book has no subject, the NullPointerException is swallowed. In that
     * case the books matched so far are returned, which may be none.
     */
    public List<Book_model> categoryFilter(String subject) {
        List<Book_model> CList = new ArrayList<>();

        try {
            List<Book_model> searchList = new ArrayList<>(SaveImageListModel.getList());

            if (subject == null || subject.length() == 0) {
                CList.addAll(searchList);
            } else {

                String filterPattern = subject.toLowerCase().trim();

                for (Book_model item : searchList) {
                    if (item.getSubject().toLowerCase().contains(filterPattern)) {
                        CList.add(item);
                    }
                }
            }
        } catch (NullPointerException e) {
        }
        return CList;
    }

    /**
     * Caches the row's title, count text, see-all icon and nested book list.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView1, textView2;
        ImageView seeAll;
        RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textView1 = itemView.findViewById(R.id.title1);
            textView2 = itemView.findViewById(R.id.title2);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            seeAll = itemView.findViewById(R.id.seeall);
        }
    }
}
