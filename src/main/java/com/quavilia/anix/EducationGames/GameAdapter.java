/*
 * Binds each game record to a grid row: onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills it from the list entry at that position. Each row loads its image from a
 * fixed remote folder plus the record's image file name. Its play button opens GameWebview with
 * the record's game URL. The adapter reads the list the activity passed in and does not copy it,
 * so later changes to that list show only after a notify or a new adapter.
 */
package com.quavilia.anix.EducationGames;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.ViewHolder> {
    Activity activity;
    List<GameModel> list;

    public GameAdapter(Activity activity, List<GameModel> list) {
        this.activity = activity;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.gamelayout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GameModel gameModel = list.get(position);
        // The image file name is appended to the folder path as is, so it must already be a
        // relative name such as "colours.png".
        Glide.with(activity)
                .load("https://app-host.example/login/games/"+gameModel.getGame_image())
                .into(holder.imageView);
        holder.title.setText(gameModel.getName());
        // Rows are recycled, so a new listener is set on each bind; each listener captures the
        // record for the current position.
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View view) {
                // The "url" extra is the key that GameWebview reads back before it builds its
                // iframe address.
                activity.startActivity(new Intent(activity,GameWebview.class).putExtra("url",gameModel.getGame_url()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up its three child views once per inflated row, so binding never needs findViewById.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title,play;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.imageview);
            title=itemView.findViewById(R.id.title);
            play=itemView.findViewById(R.id.play);

        }
    }
}
