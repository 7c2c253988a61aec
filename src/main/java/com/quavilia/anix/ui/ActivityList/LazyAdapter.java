/*
 * Fills a list or grid cell for each image path in data. Glide loads the picture at 400 by 400
 * pixels with all cache levels enabled, and the caption is derived from the file name. Rows are
 * reused through convertView, and item ids are plain positions.
 */
package com.quavilia.anix.ui.ActivityList;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.CacheDatabase.ImageLoaderLazy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LazyAdapter extends BaseAdapter {
    private final Activity activity;
    private final String[] data;
    private final String[] name;
    private final Context mContext;
    /**
     * Static, so all instances share it, and the newest constructor call sets it.
     */
    private static LayoutInflater inflater = null;
    public ImageLoaderLazy imageLoader;

    public LazyAdapter(Activity a, String[] d, String[] x) {
        activity = a;
        data = d;
        name = x;
        mContext = a;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoaderLazy(activity.getApplicationContext());
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path held in data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Inflates only when there is no recycled row to reuse.
        if (vi == null)
            vi = inflater.inflate(R.layout.bucket_item, null);

        ImageView image = vi.findViewById(R.id.key);
        TextView primenames = vi.findViewById(R.id.keyname);
        primenames.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(data[position])
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(400, 400)
                .into(image);
        primenames.setText(displayName(data[position]));
        return vi;
    }

    /**
     * Example: "/x/12_red_fox.jpg" keeps "12_red_fox.jpg" after the last slash, drops everything
     * up to the first underscore to get "red_fox.jpg", then yields "red fox". With no underscore,
     * indexOf returns -1 and the whole name is kept. A null path gives an empty caption, and only
     * ".jpg" is stripped, so other extensions stay visible.
     */
    private String displayName(String data){
        String display="";
        if(data!=null){
            display = data.substring(data.lastIndexOf('/')+1);
            display = display.substring(display.indexOf('_')+1);
            display = display.replaceAll("_"," ");
            display = display.replace(".jpg","");
        }
        return display;
    }
}
