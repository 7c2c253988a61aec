/*
 * Lists subcategory names. On a tap it posts a request for that subcategory's images and puts a
 * fresh Ani_Image_Adapter into the host activity's image_recycler. The static showImages does the
 * request, the JSON parsing and the view updates, and the search screen reuses it, so it depends
 * only on the activity and the ids image_recycler, bar and msg. filterList is what the adapter
 * displays; getFilter rebuilds it from the full list and publishes it, after which positions refer
 * to the filtered list.
 */
package com.quavilia.anix.ui.ActivityList.Animage;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The subcategories of one Ani image category, filtered by name through getFilter(). A tap shows
 * the subcategory's images in the activity's image_recycler through Ani_Image_Adapter.
 */
public class Ani_subcategory_adapter extends RecyclerView.Adapter<Ani_subcategory_adapter.ViewHolder> implements Filterable {
    Activity activity;
    List<Ani_model> list;
    List<Ani_model> filterList;

    public Ani_subcategory_adapter(Activity activity, List<Ani_model> list) {
        this.activity = activity;
        this.list = list;
        // Both start as the same list object, so every item shows until a filter runs.
        this.filterList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.inflate_ani_subcategory, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions index filterList, not list, so bound rows match the current filter.
        final Ani_model ani_model = filterList.get(position);
        holder.text.setText(ani_model.getName());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click uses the sub_category_id captured at bind time, so it stays correct
                // after filtering reorders positions.
                fetch_image(ani_model.getSub_category_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    public void fetch_image(final String sub_category_id) {
        showImages(activity, "ani_image", "sub_category_id", sub_category_id);
    }

    /**
     * Asks the backend for the images that key and field=value name and shows them in the screen's
     * image_recycler through Ani_Image_Adapter; msg says when there are none. The image search
     * shows its results the same way.
     */
    public static void showImages(final Activity activity, final String key, final String field, final String value) {
        // The views are looked up in the activity on each call, so whatever layout is showing must
        // contain all three ids.
        final RecyclerView imageRecycler = activity.findViewById(R.id.image_recycler);
        final ProgressBar bar = activity.findViewById(R.id.bar);
        final TextView msg = activity.findViewById(R.id.msg);
        // A new list per call, so each result replaces the previous grid instead of extending it.
        final List<Ani_ImageModel> images = new ArrayList<>();
        bar.setVisibility(View.VISIBLE);
        // Hides any message from an earlier request while this one loads.
        msg.setVisibility(View.GONE);
        RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest request = new StringRequest(Request.Method.POST, "https://images.example/login/android_api/model.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", key + " = " + response);
                try {
                    // The response must be a JSON array of objects with string image_id, name and
                    // image. A parse error stops the loop but keeps the items already added, which
                    // then fall through to the empty check.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        images.add(new Ani_ImageModel(jsonObject.getString("image_id"), jsonObject.getString("name"),
                                jsonObject.getString("image")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bar.setVisibility(View.GONE);
                // An empty result still installs an adapter, which clears any grid left from an
                // earlier request.
                if (images.size() == 0) {
                    msg.setVisibility(View.VISIBLE);
                    msg.setText("Image is not found !");
                }
                imageRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
                imageRecycler.setAdapter(new Ani_Image_Adapter(activity, images));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                bar.setVisibility(View.GONE);
                msg.setVisibility(View.VISIBLE);
                msg.setText("Image is not found !");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // key selects the backend action and one extra field carries the value. A tap
                // sends key=ani_image with sub_category_id=12; a search sends key=ani_image_search
                // with name=cat.
                Map<String, String> params = new HashMap<>();
                params.put("key", key);
                params.put(field, value);
                return params;
            }
        };
        // Each attempt waits 30 seconds, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Null becomes the empty string, and every name contains it, so a null or blank
                // query restores the full list. Matching ignores case and accepts any substring:
                // "Ma" matches both "Animals" and "Math".
                String text = charSequence == null ? "" : charSequence.toString().trim().toLowerCase();
                List<Ani_model> found = new ArrayList<>();
                // Always scans the full list, so both narrowing and widening a query work.
                for (Ani_model ani_model : list) {
                    if (ani_model.getName().toLowerCase().contains(text)) {
                        found.add(ani_model);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter publishes results on the UI thread; replacing the reference and notifying
                // redraws the whole list.
                filterList = (List<Ani_model>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
