/*
 * Lists stock categories, each row showing the model's name and a circular thumbnail that Glide
 * loads from the stock admin path plus the model's image name. Tapping a row stores that model in
 * Transfer_model and opens AnistockCategoryActivity, which gets no Intent extras.
 */
package com.quavilia.anix.Anistock.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Anistock.Activity.AnistockCategoryActivity;
import com.quavilia.anix.Anistock.Model.Anistock_model;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class Anistock_Category_Adapter extends  RecyclerView.Adapter<Anistock_Category_Adapter.ViewHolder>{
    Activity activity;
    List<Anistock_model> list;

    public Anistock_Category_Adapter(Activity activity, List<Anistock_model> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public Anistock_Category_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.anistock_category_inflater,viewGroup,false);
        return new Anistock_Category_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Anistock_Category_Adapter.ViewHolder viewHolder, int i) {
        Anistock_model model=list.get(i);
        viewHolder.category_name.setText(model.getName());

        // asBitmap makes Glide deliver a Bitmap, and centerCrop trims it to the view's shape
        // before the target below turns it into a circle.
        Glide.with(activity).load("https://media.example/stock/admin/"+model.getImage()).asBitmap().centerCrop().into(new BitmapImageViewTarget(viewHolder.category_image) {
            // Overriding setResource replaces the plain bitmap that BitmapImageViewTarget would
            // set with a rounded drawable built from it.
            @Override
            protected void setResource(Bitmap bitmap) {
                RoundedBitmapDrawable circularDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
                // setCircular clips the drawable to a circle centred in the bitmap, with a
                // diameter equal to its shorter side.
                circularDrawable.setCircular(true);
                viewHolder.category_image.setImageDrawable(circularDrawable);
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent holds no extras, so the chosen category is passed only through
                // Transfer_model.
                Transfer_model.setAnistock_model(model);
                // setFlags replaces any existing flags; with SINGLE_TOP, an
                // AnistockCategoryActivity already on top of the task is reused rather than
                // stacked again.
                activity.startActivity(new Intent(activity, AnistockCategoryActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView category_image;
        TextView category_name;
        public ViewHolder(View v) {
            super(v);
           category_image=v.findViewById(R.id.category_image);
           category_name=v.findViewById(R.id.category_name);
        }
    }
}
