/*
 * Supplies the images of a cover-flow view, using each Game's name as an image location. Locations
 * containing ".gif" go through Glide, and anything else is decoded straight from a file.
 */
package com.quavilia.anix.ui.ActivityList.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavilia.anix.R;

import java.util.ArrayList;

/**
 * Adapter of AudioImageSlider's cover flow: one image per Game, read from the Game's path.
 */
public class CoverFlow extends BaseAdapter {

    private final Context context;
    private final ArrayList<Game> data;

    public CoverFlow(Context context, ArrayList<Game> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Game getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids do not stay with an item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.inflate_inflate_recycler, parent, false);
        }
        ImageView imageView = rowView.findViewById(R.id.inflate_inflate_imageview);
        String path = data.get(position).getName();
        // The check uses contains, not endsWith, so any location with ".gif" anywhere in it takes
        // the Glide path.
        if (path.contains(".gif")) {
            // DiskCacheStrategy.SOURCE caches the original data, so the GIF is not fetched or read
            // again.
            Glide.with(context)
                    .load(path)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        } else {
            // Decodes the full file on the calling thread each time; decodeFile returns null when
            // it cannot decode, which clears the image.
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        return rowView;
    }
}
