/*
 * Stand-in for com.google.android.youtube.player.YouTubePlayer (the YouTube Android Player API, not
 * served): the members PlayLists_Activity calls.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Shows the video's first frame, ready to play. */
    void cueVideo(String videoId);

    /** Loads the video and plays it. */
    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
