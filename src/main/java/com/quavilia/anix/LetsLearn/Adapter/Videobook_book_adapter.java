/*
 * Shows a list of video books as image-and-title rows, loading each cover from the learning
 * server. Tapping a cover opens VideoBook_Page_Activity for that book, passing the book's id and
 * name as extras. The activity and list are held as given, so the rows follow whatever that list
 * contains.
 */
package com.quavilia.anix.LetsLearn.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.LetsLearn.Activity.VideoBook_Page_Activity;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Workbook_Model;
import com.bumptech.glide.Glide;

import java.util.List;

public class Videobook_book_adapter extends RecyclerView.Adapter<Videobook_book_adapter.ViewHolder> {

    Activity activity;
    List<Workbook_Model> list;

    public Videobook_book_adapter(Activity activity, List<Workbook_Model> list) {
        this.activity = activity;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(activity).inflate(R.layout.inflate_workbook_layout, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        final Workbook_Model model = list.get(i);
        // The cover URL is the fixed server prefix with the model's source appended, so
        // getSource() is expected to be a relative path under that prefix.
        Glide.with(activity).load("https://learning.example/login/" + model.getSource()).into(viewHolder.imageView);
        viewHolder.textView.setText(model.getName());
        // The model is final and captured per bind, so each recycled row opens the book it
        // currently shows. SINGLE_TOP reuses the page activity if it is already on top.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activity.startActivity(new Intent(activity, VideoBook_Page_Activity.class)
                        .putExtra("id", model.getId())
                        .putExtra("name", model.getName())
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView, subject;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.workbook_image);
            textView = itemView.findViewById(R.id.workbook_name);
            subject = itemView.findViewById(R.id.workbook_subject);

        }
    }
}
