/*
 * Fills a cell for each image path in data with the picture, a title and a book count. The title
 * and count are both taken from the file name: the digits give the count, and the title is what
 * follows the last '&'. getView splits the name after displayName has cut the folder, the
 * underscores and ".jpg".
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

public class LazyAdapterLibrary extends BaseAdapter {
    private final Activity activity;
    private final String[] data;
    private final String[] name;
    private final Context mContext;
    /**
     * Static, so all instances share it, and the newest constructor call sets it.
     */
    private static LayoutInflater inflater = null;
    public ImageLoaderLazy imageLoader;
    /**
     * Scratch value reused by every getView call; it holds only the title of the row bound most
     * recently.
     */
    String bookTitle;

    public LazyAdapterLibrary(Activity a, String[] d, String[] x) {
        activity = a;
        mContext = a;
        data = d;
        name = x;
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (vi == null)
            vi = inflater.inflate(R.layout.bucket_library_item, null);

        ImageView image = vi.findViewById(R.id.key);
        TextView primenames = vi.findViewById(R.id.keyname);
        primenames.setVisibility(View.VISIBLE);

        TextView numOfBooks = vi.findViewById(R.id.numofbooks);
        numOfBooks.setVisibility(View.VISIBLE);

        Glide.with(mContext)
                .load(data[position])
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(400, 400)
                .into(image);
        // Example: "/x/12&Fairy_Tales.jpg" gives "12&FairyTales". Removing the digits leaves
        // "&FairyTales", and the part after the last '&' is "FairyTales". With no '&', lastIndexOf
        // returns -1 and the whole digit-free name is kept.
        bookTitle = displayName(data[position]);
        bookTitle=bookTitle.replaceAll("[0-9]","");
        bookTitle=bookTitle.substring(bookTitle.lastIndexOf("&")+1);
        primenames.setText(bookTitle);
        // The count joins every digit in the name, so "12&FairyTales" shows "12 books". Digits
        // anywhere in the name join in, and a name with no digits shows " books".
        String books=displayName(data[position]).replaceAll("[^0-9]","");
        numOfBooks.setText(books+" books");
        return vi;
    }

    /**
     * Unlike LazyAdapter, underscores are removed rather than turned into spaces, so the words run
     * together. A null path yields an empty string.
     */
    private String displayName(String data){
        String display="";
        if(data!=null){
            display = data.substring(data.lastIndexOf('/')+1);
            display = display.replaceAll("_","");
            display = display.replace(".jpg","");
        }
        return display;
    }
}
