/*
 * Shows a grid of image-only items, loading each model's picture with Glide from the gallery admin
 * path. Tapping the image stores the model in Transfer_model and starts
 * AnistocImageDetailsActivity with no flags, so each tap starts a new instance.
 */
package com.quavilia.anix.Anistock.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Anistock.Activity.AnistocImageDetailsActivity;
import com.quavilia.anix.Anistock.Model.Anistock_model;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;
import com.bumptech.glide.Glide;

import java.util.List;

public class Anistock_filter_adapter1 extends RecyclerView.Adapter<Anistock_filter_adapter1.ViewHolder> {
    Activity activity;
    List<Anistock_model> list;

    public Anistock_filter_adapter1(Activity activity, List<Anistock_model> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public Anistock_filter_adapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.anistock_filter_inflate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Anistock_filter_adapter1.ViewHolder holder, int i) {
        // Declared final so the click lambda below can capture it.
        final Anistock_model model = list.get(i);

        // The image is loaded from the gallery base path plus model.getImage().
        Glide.with(activity).load("https://media.example/gallery/admin/" + model.getImage()).into(holder.imageView);
        // Writes a debug entry under the "FilterAdapter" tag, built from the stock admin path and
        // the image name.
        Log.d("FilterAdapter","https://media.example/stock/admin/" + model.getImage());
        // Only the ImageView is clickable, so taps elsewhere on the item do nothing.
        holder.imageView.setOnClickListener((View view) -> {
            Transfer_model.setAnistock_model(model);
            // Without SINGLE_TOP, repeated taps can stack several details screens.
            activity.startActivity(new Intent(activity,AnistocImageDetailsActivity.class));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.imageview);
        }

    }

}
