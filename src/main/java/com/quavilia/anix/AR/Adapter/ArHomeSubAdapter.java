/*
 * Shows the book covers for one subject row. Each cover is loaded with Glide from the server's
 * login path plus the book's book_image. Tapping a cover hands that book to a new book_transfer
 * through setModel and starts AR_Book_Details. The list is kept by reference and never changed
 * here.
 */
package com.quavilia.anix.AR.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.AR.Activity.AR_Book_Details;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ArHomeSubAdapter extends RecyclerView.Adapter<ArHomeSubAdapter.ViewHolder> {

    List<Book_model> list;
    Activity activity;

    public ArHomeSubAdapter(Activity activity, List<Book_model> list) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ArHomeSubAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.inflate_ar_home_sub, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ArHomeSubAdapter.ViewHolder holder, int position) {
        final Book_model model = list.get(position);



        // Cover load with fit-centre scaling, every disk cache level and no transformation.
        Glide.with(activity).load("https://books.example/login/" + model.getBook_image())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .into(holder.imageView);

        try {
            // Glide cancels an earlier pending load on the same ImageView, so this plain request
            // with default options is the one that shows. Exceptions thrown while starting it are
            // swallowed.
            Glide.with(activity).load("https://books.example/login/" + model.getBook_image()).into(holder.imageView);
        } catch (Exception e) {
        }

        // model is captured per bind, so a recycled holder opens the book it was last bound to.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                book_transfer transfer = new book_transfer();
                transfer.setModel(model);

                activity.startActivity(new Intent(activity, AR_Book_Details.class));

            }
        });

    }

    @Override
    public int getItemCount() {
        // Item count follows the caller's list directly; changes to it show only after the owner
        // notifies the adapter.
        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageview);
        }
    }
}
