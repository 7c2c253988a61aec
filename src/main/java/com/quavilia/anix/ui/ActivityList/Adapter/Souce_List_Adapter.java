/*
 * Lists the resource files of one page, each a name relative to the app's external "ar" folder,
 * and picks each row's label, icon and card colour from its extension. For a zip entry, the page's
 * extracted index.html is checked when the row is bound, and UnzipperFile unpacks the archive if
 * the file is missing. Tapping a row opens the video player, the colouring screen, or the HTML
 * viewer on the extracted index.html, unzipping first if needed. model supplies the book and page
 * ids that make up the extraction path.
 */
package com.quavilia.anix.ui.ActivityList.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.ColouringActivity.Activity.ColouringActivity;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.AfterScanActivities.HTMLActivityShow;
import com.quavilia.anix.ui.ActivityList.UnzipperFile;
import com.quavilia.anix.ui.ActivityList.VideoPlayer;
import com.quavilia.anix.ui.Database.Database_constant;

import java.io.File;
import java.util.List;

public class Souce_List_Adapter extends RecyclerView.Adapter<Souce_List_Adapter.ViewHolder> {

    Activity activity;
    List<String> list;
    /**
     * Supplies the book id and page id used to build each zip entry's index.html path.
     */
    Database_constant model;

    public Souce_List_Adapter(Activity activity, List<String> list,Database_constant model) {
        this.activity = activity;
        this.list = list;
        this.model=model;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.infalte_source_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        Log.d("response", "Extn=" + list.get(position));
        // Separate checks on the file ending; a name can match at most one of them.
        if (takeLast(list.get(position), 4).equals(".mp4")) {
            holder.imageView.setBackgroundResource(R.drawable.icon_video_tutorial);
            holder.textView.setText("Video Tutorial");
            holder.cardView.setCardBackgroundColor(Color.parseColor("#554b97"));
        }
        if (takeLast(list.get(position), 5).equals(".pptx")) {
            holder.imageView.setBackgroundResource(R.drawable.icon_video_tutorial);
            holder.textView.setText("Video Tutorial");
            holder.cardView.setCardBackgroundColor(Color.parseColor("#554b97"));
        }

        if (takeLast(list.get(position), 4).equals(".png")) {
            holder.imageView.setBackgroundResource(R.drawable.icon_video_tutorial);
            holder.textView.setText("Colouring");
            holder.cardView.setCardBackgroundColor(Color.parseColor("#554b97"));
        }

        if (takeLast(list.get(position), 4).equals(".zip")) {
            holder.imageView.setBackgroundResource(R.drawable.icon_subject_english);
            holder.textView.setText("Practice Activity");
            holder.cardView.setCardBackgroundColor(Color.parseColor("#7bbe7e"));
            // Page id and row number are joined as text: book 12, page 5, position 0 give
            // ".../ar/12/5/51/index.html". The parentheses make position+1 an addition, because
            // without them the result would be "501".
            String path=Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                    + activity.getPackageName() +
                    "/ar/"+model.getBook_id()+"/"+model.getPage_id()+"/"+model.getPage_id()+(position+1)+"/"+"index.html";

            Log.d("respoonse","Path = "+path);

            File indexhtml = new File(path);
            // Extracting during binding means that by the time a row is tapped, index.html usually
            // exists already.
            if (!indexhtml.exists()){

                Log.d("resposne","extract path "+Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                        + activity.getPackageName() +
                        "/ar/"+list.get(position));

                // Here the result is only logged; the click handler below retries and reports
                // failure on the row.
                boolean unzipped=unZip(Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                        + activity.getPackageName() +
                        "/ar/"+list.get(position));


                if (unzipped){
                    Log.d("respo","complete=="+Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                            + activity.getPackageName() +
                            "/ar/"+list.get(position));

                }else{
                    Log.d("respo","fail=="+Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                            + activity.getPackageName() +
                            "/ar/"+list.get(position));
                }


            } else{
                Log.d("response", "exist");
            }
        }




        // Uses the position captured at bind time, so it relies on the row being rebound after the
        // list changes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Matches on the last four characters. Endings with no case, such as "pptx", do
                // nothing when tapped.
                switch (takeLast(list.get(position), 4)) {

                    case ".mp4":


                        Intent intent = new Intent(activity, VideoPlayer.class);
                        intent.putExtra("darth_vader", Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                                + activity.getPackageName() +
                                "/ar/" + list.get(position));
                        activity.startActivity(intent);
                        break;


                    case ".png":
                            activity.startActivity(new Intent(activity, ColouringActivity.class).putExtra("url", Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                            + activity.getPackageName() +
                            "/ar/" + list.get(position)).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        break;

                    case ".zip":



                        // The same path the bind step checks, so both steps agree on where
                        // index.html lives.
                        String path=Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                                + activity.getPackageName() +
                                "/ar/"+model.getBook_id()+"/"+model.getPage_id()+"/"+model.getPage_id()+(position+1)+"/"+"index.html";

                        Log.d("respoonse","Path = "+path);

                        File indexhtml = new File(path);
                        if (!indexhtml.exists()){

                            Log.d("resposne","extract path "+Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                                    + activity.getPackageName() +
                                    "/ar/"+list.get(position));

                            boolean unzipped=unZip(Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                                    + activity.getPackageName() +
                                    "/ar/"+list.get(position));


                                    // On success the extracted page opens; on failure the row's
                                    // label becomes "Try Again..." and the user can tap again.
                                    if (unzipped){
                                        Intent intent1 = new Intent(activity, HTMLActivityShow.class);
                                        intent1.putExtra("darth_vader", path);
                                        activity.startActivity(intent1);
                                    }else{
                                        holder.textView.setText("Try Again...");
                                    }


                        }
                        else{
                            Intent intent1 = new Intent(activity, HTMLActivityShow.class);
                            intent1.putExtra("darth_vader", path);
                            activity.startActivity(intent1);
                        }


                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;
        CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.source_list_image);
            textView = itemView.findViewById(R.id.source_list_text);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }

    /**
     * Returns the last n characters, the whole string when it is no longer than n, and "" for
     * null, blank input or n below 1; for example, takeLast("clip.mp4", 4) is ".mp4".
     */
    public static String takeLast(String s, int n) {
        if (s == null || s.trim().length() == 0)
            return "";

        if (n < 1) {
            return "";
        }

        return s.length() > n ? s.substring(s.length() - n) : s;
    }

    /**
     * s is the zip's full path under the "ar" folder. Both callers take the returned value as
     * success or failure.
     */
    public boolean unZip(String s) {
        Log.d("response", s);
        return new UnzipperFile(activity, s).unzip();
    }
}
