/*
 * Pages a ViewPager through a list of Image_Slider items. It creates one ImageView for a position
 * when the pager asks for it and removes that view when the pager discards it. Glide loads each
 * item's url into its view asynchronously. The list is held by reference, so its current size is
 * the page count.
 */
package com.quavilia.anix.ui.ActivityList.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.quavilia.anix.ui.ActivityList.Model.Image_Slider;

import java.util.List;

/**
 * One page per banner: the banner's image, loaded from its url on the backend.
 */
public class ImageSlider_Adapter extends PagerAdapter {

    Context context;
    List<Image_Slider> list;

    public ImageSlider_Adapter(Context context, List<Image_Slider> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(list.get(position).getUrl()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }
}
