/*
 * Lists downloaded books, showing the title, a URL-decoded description and trimmed metadata
 * fields. The cover comes from the app's external "ar" folder when that file exists, and otherwise
 * Glide loads it from the server by the same image name. Tapping a row stores its model in
 * book_transfer and opens AR_Book_Details. The adapter only reads the caller's list and never
 * changes it.
 */
package com.quavilia.anix.ui.ActivityList.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.AR.Activity.AR_Book_Details;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class RecentbookAdapter extends RecyclerView.Adapter<RecentbookAdapter.ViewHolder> {

    Activity context;
    List<Book_model> list;

    public RecentbookAdapter(Activity context, List<Book_model> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_offline_books_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Book_model model = list.get(position);



        holder.tv_title.setText(model.getBook_name());

        try {
            // The description is stored URL-encoded: "Basic+Maths%21" decodes to "Basic Maths!".
            // Java platforms must support UTF-8, so the catch is not reached for this charset.
            String temp = URLDecoder.decode(model.getDescription(), "UTF-8");
            holder.tv_desc.setText(temp.trim());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Each field is trimmed before display, so these getters must not return null.
        holder.tv_act.setText(model.getActivity().trim());
        holder.tv_int.setText(model.getInt_page().trim());
        holder.tv_sub.setText(model.getSubject().trim());
        holder.tv_cat.setText(model.getBook_type().trim());
        holder.tv_board.setText(model.getBoard().trim());
        holder.tv_lang.setText(model.getLanguage().trim());

        final String image_path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                + context.getPackageName() +
                "/ar/" + model.getBook_image();
        File f = new File(image_path);

        // A local copy is preferred. With DiskCacheStrategy.ALL, Glide keeps the downloaded image
        // on disk for later binds.
        if (f.exists()) {
            holder.imageView.setImageBitmap(BitmapFactory.decodeFile(image_path));
        } else {
            Glide.with(context).load("https://books.example/login/" + model.getBook_image())
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontTransform().into(holder.imageView);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model goes to the next screen through book_transfer rather than through the
                // intent.
                book_transfer.setModel(model);
                Log.d("response", "Book_Name=" + model.getBook_name());
                context.startActivity(new Intent(context, AR_Book_Details.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Static because it needs nothing from the adapter; it only caches the row's views.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tv_title, tv_desc, tv_int, tv_act, tv_cat, tv_sub, tv_lang, tv_board;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.book_imageview);
            tv_title = itemView.findViewById(R.id.book_name);
            tv_desc = itemView.findViewById(R.id.book_desc);
            tv_int = itemView.findViewById(R.id.book_intr);
            tv_act = itemView.findViewById(R.id.book_act);
            tv_cat = itemView.findViewById(R.id.book_category);
            tv_sub = itemView.findViewById(R.id.book_subject);
            tv_lang = itemView.findViewById(R.id.book_lang);
            tv_board = itemView.findViewById(R.id.book_board);
        }
    }
}
