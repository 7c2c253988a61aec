/*
 * Shows one row per entry in booknamelist, each with a name and an image loaded over the network.
 * The two arrays are parallel: row i shows booknamelist[i] and loads from a fixed base address
 * followed by videourl[i]. Because the row count comes from booknamelist alone, videourl needs at
 * least as many entries.
 */
package com.quavilia.anix.Home.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.R;
import com.bumptech.glide.Glide;

public class PopularVideoAdapter extends RecyclerView.Adapter<PopularVideoAdapter.ViewHolder> {

    Activity activity;
    String videourl[];
    String booknamelist[];

    public PopularVideoAdapter(Activity activity, String[] booknamelist, String[] videourl) {
        this.activity = activity;
        this.booknamelist = booknamelist;
        this.videourl = videourl;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popularvideo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.bookname.setText(booknamelist[position]);
        // The entry is appended as it is, so it must already be a path relative to the fixed base.
        String url="https://content.example/login/"+videourl[position];
        // Glide loads the image asynchronously and ties the request to the activity's lifecycle.
        Glide.with(activity).load(url).into(holder.videoView);
    }

    @Override
    public int getItemCount() {
        return booknamelist.length;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        TextView bookname;
        ImageView videoView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bookname = itemView.findViewById(R.id.bookname);
            videoView = itemView.findViewById(R.id.imageview);
        }

    }
}
