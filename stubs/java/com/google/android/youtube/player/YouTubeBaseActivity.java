/*
 * Stand-in for com.google.android.youtube.player.YouTubeBaseActivity (the YouTube Android Player API,
 * not served): the activity a YouTubePlayerView lives in. Here a plain Activity.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
