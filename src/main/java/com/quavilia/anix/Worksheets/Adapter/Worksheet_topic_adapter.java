/*
 * Lists worksheet pages in a RecyclerView, each row showing a name, an image and a print button,
 * and filters them by topic id. It holds three lists: list is the caller's own list object and is
 * what gets displayed, while filter_list and refresh_list are snapshots taken when the adapter is
 * built. getFilter rebuilds list in place from those snapshots and updates a page-count label that
 * lives in the hosting activity's layout. Tapping a row image hands the current list to
 * Worksheet_model and opens the page view at that row's index.
 */
package com.quavilia.anix.Worksheets.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.print.PrintHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.R;
import com.quavilia.anix.Worksheets.Activity.Worksheet_PageView_Activity;
import com.quavilia.anix.Worksheets.Model.Worksheet_model;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class Worksheet_topic_adapter extends RecyclerView.Adapter<Worksheet_topic_adapter.ViewHolder> {
    Activity activity;
    List<Worksheet_model> list = new ArrayList<>(),filter_list,refresh_list;
    TextView textView;
    public Worksheet_topic_adapter(Activity activity, List<Worksheet_model> list) {
        this.activity = activity;
        this.list = list;
        // Each filter run draws from these snapshots, so filtering by one topic and then another
        // does not narrow the results step by step.
        filter_list = new ArrayList<>(list);
        refresh_list = new ArrayList<>(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v= LayoutInflater.from(activity).inflate(R.layout.worksheet_topic_layout,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Worksheet_model model = list.get(position);
            // textView is looked up in the ViewHolder constructor, so it is already set by the
            // time any row is bound.
            String tot = ""+list.size();
            textView.setText(tot);
        Log.d("response","https://worksheets.example/login/publisher/"+model.getPage_image());
        holder.name.setText(model.getPage_name());
            // DiskCacheStrategy.ALL keeps both the source image and the resized result on disk, so
            // rows scrolled back into view load from cache.
            Glide.with(activity).load("https://worksheets.example/login/publisher/"+model.getPage_image()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);

       holder.print.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               print(holder.image);
           }
       });

       holder.image.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Stores the list before starting the page view, so the row index passed as "index"
               // points to the same page in the copy that screen makes.
               Worksheet_model.setList(list);
                activity.startActivity(new Intent(activity,Worksheet_PageView_Activity.class).putExtra("index",position));
           }
       });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image,print;
        TextView name;

        public ViewHolder(View v) {
            super(v);

            image = v.findViewById(R.id.imageview);
            name = v.findViewById(R.id.name);
            print = v.findViewById(R.id.print);
            // Looked up in the activity's layout, not in the row view, so every holder points at
            // the same total-page label.
            textView = activity.findViewById(R.id.total_page);


        }
    }

    private final Filter exampleFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<Worksheet_model> filteredList = new ArrayList<>();
            // A null or empty constraint brings back the full list.
            if (constraint != null && constraint.length() != 0) {
                String topic = constraint.toString().toLowerCase().trim();

                // The text "all topics" is a reserved choice that shows every page instead of
                // matching a topic id.
                if(topic.equalsIgnoreCase("all topics")){
                    filteredList.addAll(refresh_list);
                    Log.d("response","pat="+topic);
                }
                else {
                    for (Worksheet_model model : filter_list) {
                        // Only the constraint is trimmed, and the match must be exact: " Math "
                        // becomes "math" and matches a topic id of "MATH", but not one of "math ".
                        String topicId = model.getPage_topic_id().toLowerCase();
                        if (topicId.equals(topic)) {
                            filteredList.add(model);
                            Log.d("response","pat="+topic);
                        }
                    }
                }
            } else {

                filteredList.addAll(refresh_list);
            }
           
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Clears and refills the caller's list object in place, so any other code holding that
            // list sees the filtered pages.
            list.clear();
            list.addAll((List) results.values);
            // An empty result leaves the old label text as it was; binding a row later writes just
            // the number into the same label.
            if(list.size()>0) {
                String tot = "Total Sheet "+list.size();
                textView.setText(tot);
            }

            notifyDataSetChanged();
        }


    };
    public Filter getFilter() {
        return exampleFilter;
    }


    /**
     * Prints the image currently shown in the given view.
     */
    private void print(ImageView  view) {
        try {
            PrintHelper print = new PrintHelper(activity);

            print.setScaleMode(PrintHelper.SCALE_MODE_FIT);

            // A view with no drawable yet throws a NullPointerException, which is caught, so
            // nothing is printed.
            Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
            print.printBitmap("Print Bitmap", bitmap);
        }
        catch(NullPointerException e)
        { }
    }
}
