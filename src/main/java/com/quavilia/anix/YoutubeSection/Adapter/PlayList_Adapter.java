/*
 * Binds PlayList_Model items to inflate_playlist rows through view binding and loads their
 * thumbnails with a Volley ImageLoader that this adapter owns. A row tap is passed back through
 * OnVideoClickListener, so each screen decides whether a tap opens the video elsewhere or plays it
 * in place. The adapter itself only builds the share intent.
 */
package com.quavilia.anix.YoutubeSection.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.YoutubeSection.Model.PlayList_Model;
import com.quavilia.anix.databinding.InflatePlaylistBinding;

import java.util.List;

/**
 * One inflate_playlist row per video: thumbnail, title, description; a tap hands the video to the
 * listener, the "more" icon shares the video's link.
 */
public class PlayList_Adapter extends RecyclerView.Adapter<PlayList_Adapter.ViewHolder> {

    /**
     * Callback supplied by the hosting screen; it receives the model of the tapped row.
     */
    public interface OnVideoClickListener {
        void onVideoClick(PlayList_Model model);
    }

    Activity activity;
    List<PlayList_Model> list;
    OnVideoClickListener listener;
    ImageLoader imageLoader;

    public PlayList_Adapter(Activity activity, List<PlayList_Model> list, OnVideoClickListener listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
        // Each adapter makes its own request queue and memory cache, so a new adapter starts with
        // no cached thumbnails.
        imageLoader = new ImageLoader(Volley.newRequestQueue(activity), new ImageLoader.ImageCache() {
            // With the default entry size of 1, this holds the 20 bitmaps used most recently and
            // drops the least recently used one beyond that.
            private final LruCache<String, Bitmap> cache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(InflatePlaylistBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the click handlers below capture this row's model. The handlers are
        // set again on every bind, so a recycled row never keeps an older video.
        final PlayList_Model model = list.get(position);
        holder.binding.videoTitle.setText(model.getTitle());
        holder.binding.videoDec.setText(model.getDescription());
        // The loader checks the cache by URL first and requests the thumbnail only when it is not
        // cached.
        holder.binding.videoImage.setImageUrl(model.getThumbnail(), imageLoader);
        holder.binding.videoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onVideoClick(model);
            }
        });
        holder.binding.youtubeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, model.getTitle());
                // The share text is the watch link built from the video id, and the title goes in
                // as the subject.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + model.getVideo_id());
                activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        InflatePlaylistBinding binding;

        public ViewHolder(@NonNull InflatePlaylistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
