package com.quavilia.anix.Anistock.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Anistock.Activity.AnistockSubcategoryActivity;
import com.quavilia.anix.Anistock.Model.Anistock_model;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;

import java.util.List;

/**
 * Lists a category's subcategories by name. Tapping one opens its images; the subcategory screen
 * reads the name from Transfer_model, as no "subcategory" extra is sent.
 */
public class Anistock_SubCategory_Adapter extends RecyclerView.Adapter<Anistock_SubCategory_Adapter.ViewHolder> {
    /**
     * The launching screen, used both to inflate rows and to start the next activity.
     */
    Activity activity;
    List<Anistock_model> list;

    public Anistock_SubCategory_Adapter(Activity activity, List<Anistock_model> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public Anistock_SubCategory_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.anistock_subcategory_inflater, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Anistock_SubCategory_Adapter.ViewHolder holder, int i) {
        // The model is captured by the listener. A recycled row gets a new listener on each bind,
        // so a tap always uses the model at the row's current position.
        Anistock_model model = list.get(i);
        holder.subcategory.setText(model.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is stored in static Transfer_model before the start, since the next
                // screen gets no extras. A later tap replaces the stored model.
                Transfer_model.setAnistock_model(model);
                activity.startActivity(new Intent(activity, AnistockSubcategoryActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView subcategory;

        public ViewHolder(View v) {
            super(v);
            subcategory = v.findViewById(R.id.subcategory);
        }
    }
}
