/*
 * Lists books stored on the device in a RecyclerView, showing each Book_model's title, decoded
 * description and details. The cover is read from local storage when present and fetched with
 * Glide otherwise. A tap hands the model to book_transfer and opens AR_Book_Details. A long press
 * opens a confirmation dialog that deletes the book's folder, its book record and each record
 * linked to its id, then drops the row. A name filter rebuilds the displayed list in place from
 * two snapshots taken at construction.
 */
package com.quavilia.anix.ui.ActivityList.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.AR.Activity.AR_Book_Details;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.quavilia.anix.ui.Database.Book_DatabaseHandler;
import com.quavilia.anix.ui.Database.DatabaseHandler;
import com.quavilia.anix.ui.Database.Database_constant;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class Book_Offline_Adapter extends RecyclerView.Adapter<Book_Offline_Adapter.ViewHolder> {

    Activity context;
    /**
     * The caller's list object; deleting a book and filtering both modify it directly.
     */
    List<Book_model> list;
    List<Book_model> searchlist;
    List<Book_model> refershlist;
    String mClassToLaunch;
    String mClassToLaunchPackage;
    SharedPreferences.Editor ed;
    SharedPreferences sp;
    AutoCompleteTextView actv;


    public Book_Offline_Adapter(){

    }

    public Book_Offline_Adapter(Activity context, List<Book_model> list) {
        this.context = context;
        this.list = list;
        // Non-empty queries search searchlist, and an empty query restores refershlist. Both are
        // copies made here.
        searchlist = new ArrayList<>(list);
        refershlist = new ArrayList<>(list);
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

            sp = context.getSharedPreferences("user_details", Context.MODE_PRIVATE);
            ed = sp.edit();

            mClassToLaunchPackage = context.getPackageName();
            mClassToLaunch = mClassToLaunchPackage + ".ImageTargets.ImageTargets";


            holder.tv_title.setText(model.getBook_name());
            try {
                // The description is stored URL-encoded. Decoding as UTF-8 turns "%20" and "+"
                // into spaces before the text is trimmed. The catch fires only if UTF-8 were
                // unsupported.
                String decode = URLDecoder.decode(model.getDescription(), "UTF-8");
                holder.tv_desc.setText(decode.trim());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            holder.tv_act.setText(model.getActivity().trim());
            holder.tv_int.setText(model.getInt_page().trim());
            holder.tv_sub.setText(model.getSubject().trim());
            holder.tv_cat.setText(model.getBook_type().trim());
            holder.tv_board.setText(model.getBoard().trim());
            holder.tv_lang.setText(model.getLanguage().trim());

            String url=model.getBook_image();

            // prefer the locally downloaded cover, fall back to the server copy
            String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName() + "/ar/" +url;
        // For a book_image value v, the cover file is <external
        // storage>/Android/data/<package>/ar/v. It is used only if that file exists.
        File file=new File(path);
        if (file.exists()){
            // Decodes the whole file into a bitmap on the main thread during the bind.
            holder.imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        else {
            // DiskCacheStrategy.ALL keeps both the original and the decoded image in Glide's disk
            // cache, so later binds of the same cover can avoid the network.
            Glide.with(context)
                    .load("https://anistudy.example/login/" + model.getBook_image())
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontTransform()
                    .into(holder.imageView);
        }






        holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // book_transfer.setModel runs before startActivity, so the model is already
                    // stored when the details screen starts.
                    book_transfer.setModel(model);

                    Log.d("response", "Book_Name=" + model.getBook_name());
                    context.startActivity(new Intent(context, AR_Book_Details.class));
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position is read with getAdapterPosition at press time rather than taken
                    // from bind time, so it accounts for rows removed since then.
                    AskOption(model, holder.getAdapterPosition()).show();
                    // Returning true consumes the long press, so the ordinary click listener does
                    // not also fire.
                    return true;
                }
            });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_desc, tv_int, tv_act, tv_cat, tv_sub, tv_lang, tv_board;
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.book_imageview);
            tv_title = view.findViewById(R.id.book_name);
            tv_desc = view.findViewById(R.id.book_desc);
            tv_int = view.findViewById(R.id.book_intr);
            tv_act = view.findViewById(R.id.book_act);
            tv_cat = view.findViewById(R.id.book_category);
            tv_sub = view.findViewById(R.id.book_subject);
            tv_lang = view.findViewById(R.id.book_lang);
            tv_board = view.findViewById(R.id.book_board);
        }
    }

    /**
     * Deletes depth first, emptying files and subfolders before the folder itself, because a
     * directory must be empty before it can be deleted. Returns false when the folder exists but
     * cannot be listed. For a folder that does not exist, the final delete returns false. Failures
     * inside subfolders affect the result only through that final delete.
     */
    boolean deleteDirectory(File dir){ // to delete the folder
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null) {
                return false;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    if (file.delete()){
                        Log.i("Deleted ", "successfully");
                    }
                }
            }
        }
        return dir.delete();
    }

    private AlertDialog AskOption(Book_model model, int position) {

        return new AlertDialog.Builder(context)
                // set message, title, and icon
                .setTitle("Delete")
                .setMessage("Do you want to Delete Book ?")
                .setIcon(R.drawable.delete)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The book's files live under ar/<book id>, which is separate from the
                        // cover path used in binding.
                        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName() + "/ar/"+model.getBook_id());

                        deleteDirectory(file);

                        Book_DatabaseHandler bookDatabaseHandler =new Book_DatabaseHandler(context);
                        // The book record is removed first. Then every record returned for this
                        // book id is deleted, one call per record.
                        bookDatabaseHandler.deleteBook(model);

                        DatabaseHandler databaseHandler =new DatabaseHandler(context);
                        List<Database_constant> contacts= databaseHandler.getAllContactsByBookId(model.getBook_id());

                        Log.d("response","list size "+contacts.size());

                        for (int i=0;i<contacts.size();i++){
                            databaseHandler.deleteContact(contacts.get(i));
                        }


                        // Runs after the storage and database deletions, so the row disappears
                        // only once they have been attempted.
                        list.remove(position);
                        // notifyItemRemoved animates the removal, and notifyItemRangeChanged
                        // rebinds the rows after it so their positions stay current.
                        // notifyDataSetChanged then refreshes the whole list.
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, list.size());
                        notifyDataSetChanged();

                        Toast.makeText(context, "Succesful To Deleted", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }

                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog; nothing is deleted.
                        dialog.dismiss();
                    }
                })
                .create();

    }

    private final Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Book_model> filterdNames = new ArrayList<>();
            // An empty query restores every book. A non-empty one is matched case-insensitively as
            // a substring of the book name, so "bio" matches "Biology Part 1".
            if (constraint == null || constraint.length() == 0) {
                filterdNames.addAll(refershlist);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Book_model name : searchlist) {
                    if (name.getBook_name().toLowerCase().contains(filterPattern)) {
                        filterdNames.add(name);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filterdNames;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The list is cleared before it is refilled. If the results carry no list, addAll
            // throws a NullPointerException, which is caught, and the list stays empty.
            list.clear();
            try {
                list.addAll((List) results.values);

            }
            catch (NullPointerException e){

            }
            // Redraws every row, since the contents may have changed anywhere in the list.
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {
        return exampleFilter;
    }
}
