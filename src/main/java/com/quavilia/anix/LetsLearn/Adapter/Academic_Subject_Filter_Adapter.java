/*
 * Shows subject tiles, each with an icon, a name and one shared background, and on tap opens the
 * screen that the ACTIVITY_NAME category selects, passing the tapped subject's name as the
 * "subject" extra. The search filter rewrites the title list in place: it matches a lowercase
 * substring against a copy taken in the constructor, and an empty query restores a second such
 * copy. Because title is the caller's list itself, filtering changes the caller's list too, and
 * items the caller adds after construction are never seen by the filter.
 */
package com.quavilia.anix.LetsLearn.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.LetsLearn.Activity.Academic_Books;
import com.quavilia.anix.LetsLearn.Activity.LearnPracticeActivity;
import com.quavilia.anix.LetsLearn.Activity.Videobook_books_Activity;
import com.quavilia.anix.LetsLearn.Model.Subject_Model;
import com.quavilia.anix.R;
import com.quavilia.anix.Worksheets.Activity.Worksheet_Activity;
import com.quavilia.anix.ui.ActivityList.NCERTworksheet.Workbook_books_Activity;

import java.util.ArrayList;
import java.util.List;

public class Academic_Subject_Filter_Adapter extends RecyclerView.Adapter<Academic_Subject_Filter_Adapter.ViewHolder> {
    Activity activity;
    /**
     * The caller's list, both displayed and overwritten by publishResults.
     */
    List<Subject_Model> title;
    String ACTIVITY_NAME;
    /**
     * Both are copies of title taken at construction; searchlist is matched against, refreshlsit
     * is restored on an empty query.
     */
    List<Subject_Model> searchlist;
    List<Subject_Model> refreshlsit;
    /**
     * A drawable resource id applied to every tile's layout.
     */
    int background;

    public Academic_Subject_Filter_Adapter(Activity activity, List<Subject_Model> title, String ACTIVITY_NAME, int background) {
        this.activity = activity;
        this.title = title;
        this.ACTIVITY_NAME = ACTIVITY_NAME;
        searchlist = new ArrayList<>(title);
        refreshlsit = new ArrayList<>(title);
        this.background = background;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.live_video_subject_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Subject_Model subject_model = title.get(position);


        // getIcon is used as a drawable resource id for the image's background, not loaded as an
        // image.
        holder.imageView.setBackgroundResource(subject_model.getIcon());

        if (title.size() > position) {
            holder.title_name.setText(subject_model.getName());
        }


        holder.layout.setBackgroundResource(background);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seven categories open Workbook_books_Activity with the category as "title":
                // NCERT, General Books, Fables, Story Book and Encyclopedia send table
                // "interactive_book", ICSE and Overseas send "workbook". A name matching no case
                // makes the tap do nothing.
                switch (ACTIVITY_NAME) {
                    case "NCERT":
                        activity.startActivity(new Intent(activity, Workbook_books_Activity.class).putExtra("title", "NCERT").putExtra("table", "interactive_book").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("subject", subject_model.getName()));

                        break;
                    case "General Books":
                        activity.startActivity(new Intent(activity, Workbook_books_Activity.class).putExtra("title", "General Books").putExtra("table", "interactive_book").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("subject", subject_model.getName()));

                        break;
                    case "ICSE":
                        activity.startActivity(new Intent(activity, Workbook_books_Activity.class).putExtra("title", "ICSE").putExtra("table", "workbook").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("subject", subject_model.getName()));
                        break;
                    case "Fables":
                        activity.startActivity(new Intent(activity, Workbook_books_Activity.class).putExtra("title", "Fables").putExtra("table", "interactive_book").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("subject", subject_model.getName()));
                        break;
                    case "Story Book":
                        activity.startActivity(new Intent(activity, Workbook_books_Activity.class).putExtra("title", "Story Book").putExtra("table", "interactive_book").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("subject", subject_model.getName()));
                        break;
                    case "Overseas":
                        activity.startActivity(new Intent(activity, Workbook_books_Activity.class).putExtra("title", "Overseas").putExtra("table", "workbook").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("subject", subject_model.getName()));

                        break;
                    case "Encyclopedia":
                        activity.startActivity(new Intent(activity, Workbook_books_Activity.class).putExtra("title", "Encyclopedia").putExtra("table", "interactive_book").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("subject", subject_model.getName()));

                        break;
                    // This branch sends only the subject, with no title, table or SINGLE_TOP flag.
                    case "Video Sessions":
                        activity.startActivity(new Intent(activity, Videobook_books_Activity.class).putExtra("subject", subject_model.getName()));

                        break;
                    // Both spellings open the same worksheet screen, and the title sent is always
                    // the lowercase "k-12 Worksheet".
                    case "K-12 Worksheet":
                    case "k-12 Worksheet":
                        activity.startActivity(new Intent(activity, Worksheet_Activity.class).putExtra("title", "k-12 Worksheet").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("subject", subject_model.getName()));

                        break;
                    // The E Books category opens Academic_Books under the title "Academic Book".
                    case "E Books":
                        activity.startActivity(new Intent(activity, Academic_Books.class).putExtra("title", "Academic Book").putExtra("table", "workbook").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("subject", subject_model.getName()));

                        break;
                    case "Learn & Practice":
                        activity.startActivity(new Intent(activity, LearnPracticeActivity.class).putExtra("title", "Learn & Practice").putExtra("table", "book_details").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("subject", subject_model.getName()));

                        break;


                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return title.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView title_name;
        ImageView imageView;
        LinearLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title_name = itemView.findViewById(R.id.title_name);
            imageView = itemView.findViewById(R.id.imageview);
            layout = itemView.findViewById(R.id.layout);

        }
    }

    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Subject_Model> filterlist = new ArrayList<>();
            // A null or empty query restores the full snapshot; whitespace is not empty here, so "
            // " trims to "" and, since every name contains "", every item matches.
            if (constraint == null || constraint.length() == 0) {
                filterlist.addAll(refreshlsit);
            } else {
                // Example: query " SCI " becomes "sci", which keeps "Science" and drops "Maths".
                String filterString = constraint.toString().toLowerCase().trim();
                for (Subject_Model item : searchlist) {
                    if (item.getName().toLowerCase().contains(filterString)) {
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
            // Clearing and refilling keeps the same list object, so getItemCount and
            // onBindViewHolder see the filtered rows after notifyDataSetChanged.
            title.clear();
            title.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Returns the same Filter instance on every call.
     */
    public Filter getFilter() {
        return exampleFilter;
    }
}
