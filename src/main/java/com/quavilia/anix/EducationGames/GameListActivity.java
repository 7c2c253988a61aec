/*
 * Fetches the list of education games from a remote endpoint and shows them in a single-column
 * list. onCreate sets up the toolbar and then gameRecyclerview, which builds a Volley queue and
 * posts a request with key=games. The JSON array in the reply becomes GameModel entries in the
 * shared list, and GameAdapter then displays them. The progress bar is hidden once games arrive or
 * on any failure. onDestroy stops the queue that gameRecyclerview created.
 */
package com.quavilia.anix.EducationGames;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameListActivity extends AppCompatActivity  {
    Activity activity = GameListActivity.this;
    /**
     * Read from the launching intent's "background" extra, with 0 when the extra is absent.
     */
    int BACKGROUND;
    String ACTIVITY_NAME;
    /**
     * Filled only by the response listener, and handed by reference to the adapter after parsing.
     */
    List<GameModel> list = new ArrayList<>();
    GameModel game;
    ProgressBar bar;
    RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        BACKGROUND = getIntent().getIntExtra("background", 0);
        ACTIVITY_NAME = getIntent().getStringExtra("name");
        initToolbar();
        gameRecyclerview();
    }
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText("Education Games");
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestQueue is assigned in gameRecyclerview, which onCreate always calls, so it is
        // non-null by the time this runs.
        requestQueue.stop();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home; it closes this screen and returns to
        // the one that opened it.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    public void gameRecyclerview() {
        bar = findViewById(R.id.bar);
        final RecyclerView recyclerView = findViewById(R.id.recyclerviewgame);

        recyclerView.setHasFixedSize(false);
        // A grid with a span count of 1 lays the games out one per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, LinearLayoutManager.VERTICAL, false));
        requestQueue = Volley.newRequestQueue(activity);
        final String URL = "https://app-host.example/login/android_api/model.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("response", "game = = " + response);
                        try {
                            // A body of exactly "0" is treated as no games: no adapter is set and
                            // the progress bar is left as it is.
                            if (response.equals("0")) {

                            } else {
                                JSONArray jsonArray = new JSONArray(response);
                                for (int i = 0; jsonArray.length() > i; i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // getString throws JSONException if any of the four keys is
                                    // missing, which jumps to the catch block and drops the
                                    // remaining entries.
                                    game = new GameModel(jsonObject.getString("id"), jsonObject.getString("name"),
                                            jsonObject.getString("game_image"), jsonObject.getString("game_url"));
                                    list.add(game);
                                }
                                // An empty array such as "[]" leaves the list at size 0, so the
                                // bar stays visible while an empty adapter is attached.
                                if (list.size() > 0) {
                                    bar.setVisibility(View.GONE);
                                }
                                // The adapter is created only after the loop has filled the list,
                                // so it binds all parsed games at once.
                                GameAdapter adapter = new GameAdapter(activity, list);
                                recyclerView.setAdapter(adapter);
                            }

                        } catch (JSONException e) {
                            // Runs for unparsable bodies and for entries missing a field; the user
                            // sees a generic retry message.
                            bar.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(activity, "Something went wrong please try again!", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures, timeouts and HTTP error codes arrive here; the raw
                        // Volley error text is shown to the user.
                        Toast.makeText(activity, error.toString(), Toast.LENGTH_LONG).show();
                        bar.setVisibility(View.GONE);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<>();
                map.put("key", "games");

                return map;
            }
        };

        // Each attempt waits up to 30000 ms, with one retry; the 1.0 backoff multiplier keeps the
        // retry timeout at 30000 ms, so a dead server takes about 60 s to fail.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 1, 1.0f));
        requestQueue.add(stringRequest);

    }
}
