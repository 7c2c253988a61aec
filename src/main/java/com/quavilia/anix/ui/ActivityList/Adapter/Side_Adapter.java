/*
 * Shows the side menu rows, each with a title and an icon taken from the same index of parallel
 * arrays. The row count comes from icon.length, so title must hold at least that many entries. A
 * divider line is visible only on rows 0 and 3.
 */
package com.quavilia.anix.ui.ActivityList.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Constants;

public class Side_Adapter extends RecyclerView.Adapter<Side_Adapter.ViewHolder> {

    Context context;
    String[] title;
    int[] icon;
    String[] color;
    Constants constants = new Constants();

    public Side_Adapter(Context context, String[] title, int[] icon, String[] color) {
        this.context = context;
        this.title = title;
        this.icon = icon;
        this.color = color;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.infalte_side_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.textView.setText(title[position]);
        // Icons are drawable resource IDs, set as the view background.
        holder.imageView.setBackgroundResource(icon[position]);

        // Each branch sets visibility because holders are recycled and a reused row would keep the
        // previous row's state. INVISIBLE keeps the line's space, so every row keeps the same
        // height.
        if(position==0){
            holder.line.setVisibility(View.VISIBLE);
        }else if(position==3){
            holder.line.setVisibility(View.VISIBLE);
        }else {
            holder.line.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Driven by icon, not title; a shorter title array would throw when a row is bound.
        return icon.length;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView,arrow;
        TextView textView;
        LinearLayout layout;
        View line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.side_image);
            textView = itemView.findViewById(R.id.side_title);
            arrow = itemView.findViewById(R.id.arrow);
            layout = itemView.findViewById(R.id.side_linearlayout);
            line = itemView.findViewById(R.id.line);

        }
    }
}
