/*
 * Builds a channel screen with view binding. It has a back icon, a share button that sends the
 * channel link as text, and a subscribe button that opens the channel link with a subscribe query.
 * Below them is a list of the channel's uploaded videos. The list arrives asynchronously from
 * YoutubeApi, and a PlayList_Adapter is attached only when it does. Tapping a row opens that
 * video's watch link in whatever app handles it.
 */
package com.quavilia.anix.YoutubeSection.Activity.YoutubeAPI;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavilia.anix.YoutubeSection.Adapter.PlayList_Adapter;
import com.quavilia.anix.YoutubeSection.Model.PlayList_Model;
import com.quavilia.anix.YoutubeSection.Model.YoutubeApi;
import com.quavilia.anix.databinding.ActivityAniCarftYoutubeBinding;

import java.util.List;

/**
 * The Ani Craft YouTube channel's page: its videos (the channel's uploads playlist), share and
 * subscribe. A video opens on YouTube.
 */
public class AniCarft_Youtube_Activity extends AppCompatActivity {

    // The channel's id; its uploads playlist is the same id starting "UU".
    static final String CHANNEL_ID = "UCaniCraftChannel";
    /**
     * Shared by the share text and the subscribe link.
     */
    static final String CHANNEL_URL = "https://www.youtube.com/channel/" + CHANNEL_ID;

    Activity activity;
    ActivityAniCarftYoutubeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = ActivityAniCarftYoutubeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText("Ani Craft");
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.anikidzShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Ani Craft");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Watch Ani Craft on YouTube" + "\n" + CHANNEL_URL);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
        binding.anikidzSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds sub_confirmation=1 to the channel link; the view intent goes to whatever
                // app or browser handles the URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CHANNEL_URL + "?sub_confirmation=1")));
            }
        });
        binding.playlistRecycler.setLayoutManager(new LinearLayoutManager(activity));

        // Replaces the first two characters with "UU": an id "UCabc" becomes "UUabc".
        YoutubeApi.fetchPlaylist(activity, "UU" + CHANNEL_ID.substring(2), new YoutubeApi.PlaylistListener() {
            @Override
            public void onPlaylist(List<PlayList_Model> list) {
                // Until this callback the recycler has no adapter and shows nothing; a failed
                // fetch leaves it that way and only shows a toast.
                binding.playlistRecycler.setAdapter(new PlayList_Adapter(activity, list, new PlayList_Adapter.OnVideoClickListener() {
                    @Override
                    public void onVideoClick(PlayList_Model model) {
                        // Builds the watch link from the video id alone.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + model.getVideo_id())));
                    }
                }));
            }

            @Override
            public void onError(String message) {
                // The message is either YoutubeApi's fixed parse-failure text or the Volley
                // error's string.
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
