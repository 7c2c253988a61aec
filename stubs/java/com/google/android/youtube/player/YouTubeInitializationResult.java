/*
 * Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (the YouTube Android
 * Player API, not served): the type of OnInitializedListener.onInitializationFailure. The stand-in
 * player never fails, so no result is named.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
