/*
 * Fetches one page of a playlist from the YouTube Data API playlistItems endpoint with a GET
 * request and hands the parsed videos to a PlaylistListener. Exactly one of the listener's methods
 * runs per call, after the request completes. It runs on the main thread, where Volley delivers
 * responses, so callers may touch views in it.
 */
package com.quavilia.anix.YoutubeSection.Model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a playlist's videos from the YouTube Data API (playlistItems).
 */
public class YoutubeApi {

    public interface PlaylistListener {
        void onPlaylist(List<PlayList_Model> list);

        void onError(String message);
    }

    public static void fetchPlaylist(Activity activity, String playlistId, final PlaylistListener listener) {
        // With maxResults=50 and no page token, a single reply carries at most 50 videos.
        String url = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId="
                + playlistId + "&key=" + activity.getString(R.string.youtube_api_key);
        RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", "playlist = " + response);
                List<PlayList_Model> list = new ArrayList<>();
                try {
                    // Items are read in the order the reply lists them, and that becomes the row
                    // order on screen.
                    JSONArray items = new JSONObject(response).getJSONArray("items");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject snippet = items.getJSONObject(i).getJSONObject("snippet");
                        // videoId, title and the default thumbnail URL are required; if any item
                        // lacks one, the call reports onError instead of returning a partial list.
                        // A missing description becomes an empty string.
                        list.add(new PlayList_Model(snippet.getJSONObject("resourceId").getString("videoId"),
                                snippet.getString("title"),
                                snippet.optString("description"),
                                snippet.getJSONObject("thumbnails").getJSONObject("default").getString("url")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError("Something went wrong please try again!");
                    return;
                }
                listener.onPlaylist(list);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers timeouts, HTTP errors and a missing network; the message is the error's
                // toString.
                listener.onError(error.toString());
            }
        });
        // Uses Volley's default retry count and backoff, with a 30-second initial timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
