/*
 * Plays the videos of one playlist. It starts the embedded player and the playlist fetch side by
 * side, and whichever finishes last decides when the first video gets cued. showVideo records the
 * chosen video in current and updates the title and description at once. It drives the player only
 * if the player is ready; otherwise onInitializationSuccess cues current itself.
 */
package com.quavilia.anix.YoutubeSection.Activity.YoutubeAPI;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.quavilia.anix.R;
import com.quavilia.anix.YoutubeSection.Adapter.PlayList_Adapter;
import com.quavilia.anix.YoutubeSection.Model.PlayList_Model;
import com.quavilia.anix.YoutubeSection.Model.YoutubeApi;
import com.quavilia.anix.databinding.ActivityVideoBinding;

import java.util.List;

/**
 * The videos of one YouTube playlist (extras id = playlist id, title) under a player: the first
 * video is cued, a tapped one plays.
 */
public class PlayLists_Activity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    Activity activity;
    ActivityVideoBinding binding;
    String playlist_id, title;
    /**
     * Null until onInitializationSuccess; showVideo checks this.
     */
    YouTubePlayer player;
    /**
     * The video shown most recently, kept so that a player which becomes ready late can cue it.
     */
    PlayList_Model current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        playlist_id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        binding.videotitle.setText(title);
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.playlistRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // The key comes from the youtube_api_key string resource, the same one YoutubeApi puts in
        // its request URL.
        binding.youtubeview.initialize(getString(R.string.youtube_api_key), this);

        YoutubeApi.fetchPlaylist(activity, playlist_id, new YoutubeApi.PlaylistListener() {
            @Override
            public void onPlaylist(List<PlayList_Model> list) {
                // An empty playlist shows a toast and attaches no adapter, so the list stays blank
                // and nothing is cued.
                if (list.size() == 0) {
                    Toast.makeText(activity, "No videos found", Toast.LENGTH_LONG).show();
                    return;
                }
                showVideo(list.get(0), false);
                binding.playlistRecycler.setAdapter(new PlayList_Adapter(activity, list, new PlayList_Adapter.OnVideoClickListener() {
                    @Override
                    public void onVideoClick(PlayList_Model model) {
                        showVideo(model, true);
                    }
                }));
            }

            @Override
            public void onError(String message) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showVideo(PlayList_Model model, boolean play) {
        current = model;
        binding.videoTitle.setText(model.getTitle());
        binding.videoDec.setText(model.getDescription());
        // If the player is not ready yet, the texts are updated and current is kept. A tap in this
        // window gets its video cued later, not played.
        if (player == null) {
            return;
        }
        if (play) {
            // loadVideo starts playback at once, while cueVideo only loads the video and waits for
            // the user to press play.
            player.loadVideo(model.getVideo_id());
        } else {
            player.cueVideo(model.getVideo_id());
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        player = youTubePlayer;
        // A restored player keeps its own video, so current is cued only on a fresh start. If the
        // playlist has not arrived yet, current is null and the fetch's showVideo call cues the
        // video instead.
        if (current != null && !wasRestored) {
            player.cueVideo(current.getVideo_id());
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(activity, "YouTube player failed: " + result, Toast.LENGTH_LONG).show();
    }
}
