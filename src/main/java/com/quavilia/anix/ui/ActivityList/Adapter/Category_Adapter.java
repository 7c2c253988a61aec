package com.quavilia.anix.ui.ActivityList.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.R;

/**
 * One tile per icon for HomeCategory_Activity's grid. Taps are caught by the activity's touch
 * listener, which reads the tile's position.
 */
public class Category_Adapter extends RecyclerView.Adapter<Category_Adapter.ViewHolder> {

    int[] icons;
    Activity activity;

    public Category_Adapter(int[] icons, Activity activity) {
        this.icons = icons;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.ar_catgory_home_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imageView.setImageResource(icons[position]);
    }

    @Override
    public int getItemCount() {
        // No icons handed over (Transfer_model.setIcon not called) gives an empty grid.
        return icons == null ? 0 : icons.length;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageview);
        }
    }
}
