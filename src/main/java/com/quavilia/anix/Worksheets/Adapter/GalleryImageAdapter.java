/*
 * Feeds the gallery strip with one thumbnail per worksheet page in the list it is given. getView
 * makes a new ImageView for each call and has Glide load that page's image, sized to 350 by 400,
 * with a placeholder shown until it arrives.
 */
package com.quavilia.anix.Worksheets.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quavilia.anix.R;
import com.quavilia.anix.Worksheets.Model.Worksheet_model;
import com.bumptech.glide.Glide;

import java.util.List;

public class GalleryImageAdapter extends BaseAdapter {

    private final Context mContext;
    List<Worksheet_model> list;
    public GalleryImageAdapter(Context c, List<Worksheet_model> list) {

        this.mContext = c;
        this.list= list ;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the page model; callers get the model by indexing the
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


       Worksheet_model img = list.get(position);

        // A fresh view is built on every call; convertView is not reused.
        ImageView imageView = new ImageView(mContext);


        Log.d("response","https://worksheets.example/login/publisher/"+img.getPage_image());
        // If Glide throws IllegalArgumentException the error is dropped and the returned view
        // stays empty.
        try{
            Glide.with(mContext).load("https://worksheets.example/login/publisher/"+img.getPage_image()).asBitmap().override(350,400)
                    .placeholder(R.drawable.icon_image_thumbnail).into(imageView);
        }catch(IllegalArgumentException e)
        {

        }


        return imageView;
    }
}
