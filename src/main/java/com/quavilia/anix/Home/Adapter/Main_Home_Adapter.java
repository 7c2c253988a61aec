/*
 * Fills a two-column category grid from three parallel lists, and turns a tap on a tile into an
 * Intent for the screen that the tile's title selects. title sets the item count and the
 * destination. image_list and background_list are read by the same index and may be shorter: a
 * missing icon or background is skipped when binding and sent as 0 on a tap. Each Intent carries
 * the tapped tile's title, icon id and background, and positions 0 to 7 also get a "layout"
 * drawable.
 */
package com.quavilia.anix.Home.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Anistock.Activity.Anistock_Home_Activity;
import com.quavilia.anix.EducationGames.GameListActivity;
import com.quavilia.anix.Home.Activity.AR_Category_Activity;
import com.quavilia.anix.LetsLearn.Activity.Academic_Subject_Filter_Activity;
import com.quavilia.anix.LibraryBooks.Activity.Library_Category_Activity;
import com.quavilia.anix.R;

import java.util.ArrayList;
import java.util.List;

public class Main_Home_Adapter extends RecyclerView.Adapter<Main_Home_Adapter.ViewHolder> {

    Activity activity;
    /**
     * Parallel to title, so entry i is the icon resource id for tile i; background_list follows
     * the same indexing.
     */
    List<Integer> image_list;
    List<Integer> background_list;
    /**
     * The constructor replaces this empty list with the caller's list, keeping that reference, so
     * changes the caller makes to it show here.
     */
    List<String> title = new ArrayList<>();

    public Main_Home_Adapter(Activity activity, List<String> title, List<Integer> image_list, List<Integer> background_list) {
        this.activity = activity;
        this.title = title;
        this.image_list = image_list;
        this.background_list = background_list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent for layout params, with attachToRoot false, because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.main_home_category_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Each guard leaves a view unset when its list is shorter than title, so a recycled tile
        // can keep the icon, background or text of an earlier tile.
        if (image_list.size() > holder.getAdapterPosition()) {

            // The stored icon id is turned into text and looked up as a resource name in the app
            // package, and the id returned selects the drawable shown.
            String Imagename = String.valueOf(image_list.get(holder.getAdapterPosition()));
            int imageId = activity.getResources().getIdentifier(Imagename,
                    null, activity.getPackageName());
            Drawable myIcon = activity.getResources().getDrawable(imageId);
            holder.imageView.setImageDrawable(myIcon);
        }

        if (background_list.size() > holder.getAdapterPosition()) {
            holder.layout.setBackgroundResource(background_list.get(holder.getAdapterPosition()));
        }

        if (title.size() > holder.getAdapterPosition()) {
            holder.title.setText(title.get(holder.getAdapterPosition()));
        }

        // Captured at bind time so the click handler reads one index into all three lists, even if
        // it fires much later.
        final int adapterPosition = holder.getAdapterPosition();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent;
                // A tile past the end of image_list or background_list sends 0, as a missing extra reads.
                int background = background_list.size() > adapterPosition ? background_list.get(adapterPosition) : 0;
                // Titles with no case here, such as the fragment's "AR/VR Integrated Books",
                // "Youtube Section" and "Mixed Bag", fall to the default and open
                // AR_Category_Activity.
                switch (title.get(adapterPosition)) {

                    case "Lets Learn":
                        intent = new Intent(activity, Academic_Subject_Filter_Activity.class)
                                .putExtra("name", "Learn & Practice")
                                .putExtra("background", background);
                        break;
                    case "NCERT":
                        intent = new Intent(activity, Academic_Subject_Filter_Activity.class)
                                .putExtra("name", "NCERT")
                                .putExtra("background", background);
                        break;

                    // Anistock, Library Books and the default branch add no background here; it is
                    // added for them after the switch.
                    case "Anistock":
                        intent = new Intent(activity, Anistock_Home_Activity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        break;

                    case "Educational Games":
                        intent = new Intent(activity, GameListActivity.class).putExtra("name", "Educational Games").putExtra("background", background);
                        break;
                    case "Worksheets":
                        // Example: with the fragment's lists, tapping tile 3 opens this screen
                        // with name "k-12 Worksheet", table "workbook", background bg_0102, layout
                        // background_0104 and resId icon04.
                        intent = new Intent(activity, Academic_Subject_Filter_Activity.class);
                        intent.putExtra("name", "k-12 Worksheet");
                        intent.putExtra("table", "workbook");
                        intent.putExtra("background", background);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        break;
                    case "Library Books":
                        intent = new Intent(activity, Library_Category_Activity.class);
                        break;
                    default:
                        intent = new Intent(activity, AR_Category_Activity.class);
                        break;
                }

                // Reads the position again at click time to pick the "layout" extra; positions 8
                // and above match no case and get no "layout" extra.
                switch (holder.getAdapterPosition()) {
                    case 0:
                        intent.putExtra("layout", R.drawable.background_01);
                        break;
                    case 1:
                        intent.putExtra("layout", R.drawable.background_0102);
                        break;
                    case 2:
                        intent.putExtra("layout", R.drawable.background_0103);
                        break;
                    case 3:
                        intent.putExtra("layout", R.drawable.background_0104);
                        break;
                    case 4:
                        intent.putExtra("layout", R.drawable.background_0105);
                        break;
                    case 5:
                        intent.putExtra("layout", R.drawable.background_0106);
                        break;
                    case 6:
                        intent.putExtra("layout", R.drawable.background_0107);
                        break;
                    case 7:
                        intent.putExtra("layout", R.drawable.background_0109);
                        break;
                }

                // Falls back to 0 when image_list has no entry, the same fallback used for
                // background.
                intent.putExtra("resId", image_list.size() > adapterPosition ? image_list.get(adapterPosition) : 0);
                intent.putExtra("title", title.get(adapterPosition));
                // Written after the switch so every destination receives it, including the
                // branches whose Intent was built without it.
                intent.putExtra("background", background);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Tile count follows title alone; the other two lists only need entries for the tiles they
        // style.
        return title.size();
    }

    /**
     * Holds the three child views of one tile so that binding does not search the layout again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imageView;
        ImageView layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageview);
            title = itemView.findViewById(R.id.title);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
