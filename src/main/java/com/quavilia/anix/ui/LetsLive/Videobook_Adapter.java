/*
 * Fills a RecyclerView with one card per subject name in the given list and tints every card by
 * the parent stage title. Tapping a card starts Videobook_books_Activity with the subject under
 * "subject" and the child string under "standard". The position string only goes to the log. The
 * list is held by reference, so changes the caller makes show up on the next bind.
 */
package com.quavilia.anix.ui.LetsLive;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.LetsLearn.Activity.Videobook_books_Activity;
import com.quavilia.anix.R;

import java.util.List;

public class Videobook_Adapter extends RecyclerView.Adapter<Videobook_Adapter.ViewHolder> {
    Context context;
    List<String> list;
    String parent, child,position,stage;



    public Videobook_Adapter(Context c, List<String> list, String parent, String child, String position,String stage) {
        this.context = c;
        this.list = list;
        this.parent = parent;
        this.child = child;
        this.position = position;
        this.stage = stage;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.inflate_ncert_recycler1, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(Videobook_Adapter.ViewHolder holder, final int pos) {
        holder.setIsRecyclable(true);
        Log.d("click","position="+position);

        // The three colours match the stage titles VideoBook_Activity sends. Any other title
        // leaves the card colour from the layout.
        if (parent.equals("Pre Primary")) {
            holder.btn.setCardBackgroundColor(Color.parseColor("#e6ee9c"));
        } else if (parent.equals("Primary")) {
            holder.btn.setCardBackgroundColor(Color.parseColor("#fff59d"));

        } else if (parent.equals("Secondary")) {
            holder.btn.setCardBackgroundColor(Color.parseColor("#ffe082"));

        }

        holder.tv_subjectname.setText(list.get(pos));


        // for click event
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(
                    new Intent(context, Videobook_books_Activity.class)
                            .putExtra("subject",list.get(pos))
                            .putExtra("standard",child));
            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_subjectname;
        CardView btn;

        public ViewHolder(View itemView) {
            super(itemView);
            btn = itemView.findViewById(R.id.ncert_btn);
            tv_subjectname = itemView.findViewById(R.id.workbook_subject);

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only rebound at the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
