/*
 * Fills a list of gallery items with an image, an upper-cased title and a category name for each
 * Anistock_model. Glide loads each image from the gallery admin path plus the model's image name.
 * Tapping a row stores the model in Transfer_model and opens AnistocImageDetailsActivity with
 * FLAG_ACTIVITY_SINGLE_TOP.
 */
package com.quavilia.anix.Anistock.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Anistock.Activity.AnistocImageDetailsActivity;
import com.quavilia.anix.Anistock.Model.Anistock_model;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;
import com.bumptech.glide.Glide;

import java.util.List;

public class Anistock_Image_Adapter extends RecyclerView.Adapter<Anistock_Image_Adapter.ViewHolder> {
    Activity activity;
    List<Anistock_model> list;

    public Anistock_Image_Adapter(Activity activity, List<Anistock_model> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public Anistock_Image_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.anistock_image_inflater, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Anistock_Image_Adapter.ViewHolder holder, int i) {
        Anistock_model model = list.get(i);
        // toUpperCase uses the device's default locale, and a null name would throw a
        // NullPointerException here.
        holder.title.setText(model.getName().toUpperCase());
        Glide.with(activity).load("https://media.example/gallery/admin/" + model.getImage()).into(holder.imageView);
        holder.category.setText(model.getCategory_name());
        // The whole row is clickable, unlike the filter grid, where only the image reacts.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details screen is started without extras, so the model travels only through
                // Transfer_model.
                Transfer_model.setAnistock_model(model);
                activity.startActivity(new Intent(activity, AnistocImageDetailsActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        TextView category;
        public ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.imageview);
            title = v.findViewById(R.id.title);
            category = v.findViewById(R.id.category);
        }

    }


}
