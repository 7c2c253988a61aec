/*
 * Binds a grid of Ani_model categories. Each card shows the category name and an image whose file
 * name is appended to a fixed base URL and loaded by Glide. Clicking a card starts
 * Ani_Image_Downloading_Activity with the category id and name as extras.
 */
package com.quavilia.anix.ui.ActivityList.Animage;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavilia.anix.R;

import java.util.List;

/**
 * One card per Ani image category; a tap opens the category's subcategories and images.
 */
public class Ani_Category_Adapter extends RecyclerView.Adapter<Ani_Category_Adapter.ViewHolder> {
    Activity activity;
    List<Ani_model> list;

    public Ani_Category_Adapter(Activity activity, List<Ani_model> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.inflate_ani_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Ani_model ani_model = list.get(position);
        // getImage holds only a file name, so the base URL is prefixed here before Glide loads it.
        Glide.with(activity).load("https://images.example/login/" + ani_model.getImage()).into(holder.imageView);
        holder.text.setText(ani_model.getName());
        // A new listener is set on every bind and replaces the one left from the holder's earlier
        // position. The final local keeps the model for this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, Ani_Image_Downloading_Activity.class)
                        .putExtra("id", ani_model.getCategory_id())
                        .putExtra("name", ani_model.getName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the image and text views, looked up once per inflated card rather than on every bind.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
