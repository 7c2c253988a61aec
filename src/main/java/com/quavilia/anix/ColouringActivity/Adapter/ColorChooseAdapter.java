/*
 * Each row inflates inflate_color and keeps its card in the ViewHolder, so the lookup runs once
 * per created view. On bind, the colour string at the row's index is parsed into the card's
 * background. getItemCount returns the array length, so positions run from 0 to length − 1.
 */
package com.quavilia.anix.ColouringActivity.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.R;

/**
 * One swatch per colour, in the array's order. The colouring screen reads a tapped swatch's
 * position back into the same array.
 */
public class ColorChooseAdapter extends RecyclerView.Adapter<ColorChooseAdapter.ViewHolder> {
    /**
     * Held as given, not copied, so changes to the caller's array show at the next bind.
     */
    private final String[] colorList;
    private final Activity activity;

    public ColorChooseAdapter(String[] colorList, Activity activity) {
        this.colorList = colorList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.inflate_color, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one without the leading '#', so every entry must be a valid colour like "#E31E24".
        holder.card.setCardBackgroundColor(Color.parseColor(colorList[position]));
    }

    @Override
    public int getItemCount() {
        return colorList.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CardView card;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
        }
    }
}
