/*
 * Builds the home screen: a greeting from saved user details, two banner pagers over the same
 * three remote images, and a two-column grid of eight category tiles. onCreateView runs the setup
 * steps in a needed order. The preferences are read before the greeting, the pager views are found
 * before the slider adapters are set, and the lists are filled before the grid adapter is built
 * over them. A Timer started with the slider moves the top pager forward every 2.5 seconds until
 * onDestroyView cancels it.
 */
package com.quavilia.anix.Home.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavilia.anix.Home.Adapter.Main_Home_Adapter;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Adapter.ImageSlider_Adapter;
import com.quavilia.anix.ui.ActivityList.Model.Image_Slider;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Main_Home_Page_Fragment extends Fragment {

    /**
     * The "user_details" preferences; they must be loaded before intiView reads the name and
     * standard.
     */
    SharedPreferences sp;
    List<String> booklist = new ArrayList<>();
    List<String> urllist = new ArrayList<>();
    RecyclerView recyclerView;
    Main_Home_Adapter adapter;
    GridLayoutManager gridLayoutManager;
    /**
     * Shared by both banner pagers, so the two always show the same slides.
     */
    List<Image_Slider> image_sliderList = new ArrayList<>();
    /**
     * image, title and background are parallel, so index i of each describes the same tile.
     */
    List<Integer> image = new ArrayList<>();
    List<String> title = new ArrayList<>();
    List<Integer> background = new ArrayList<>();
    private TabLayout indicator;
    private ViewPager viewPager, advertiseBanner;
    Timer timer;

    TextView name;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_main__home__page_, container, false);
        sp = getActivity().getSharedPreferences("user_details", Context.MODE_PRIVATE);

        intiView(rootView);
        listSetup();
        sliderSetup(rootView);
        recyclerSetup(rootView);

        return rootView;
    }

    public void intiView(View rootView) {

        name = rootView.findViewById(R.id.user_name);
        // The greeting is set only when a name is stored. For example, name N and standard 5 give
        // "Hello , N" with "5" on the next line.
        if (!sp.getString("name", "").isEmpty()) {

            String n = "Hello , " + sp.getString("name", "") + "\n" + sp.getString("standard", "");

            // If the layout has no user_name view, name is null and the exception is caught, so
            // the greeting is simply skipped.
            try {
                name.setText(n);
            } catch (NullPointerException e) {

            }
        }
        viewPager = rootView.findViewById(R.id.viewPager);
        advertiseBanner = rootView.findViewById(R.id.viewPageradventise);
        indicator = rootView.findViewById(R.id.indicator);
    }

    /**
     * Uses one fade for the window's enter and exit transitions, excluding the action bar, status
     * bar and navigation bar so they stay still.
     */
    public void imageTrans() {
        Fade fade = new Fade();
        View decor = getActivity().getWindow().getDecorView();
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);

        getActivity().getWindow().setEnterTransition(fade);
        getActivity().getWindow().setExitTransition(fade);
    }

    public void listSetup() {

        // The lists outlive the view, so a recreated view starts them afresh.
        title.clear();
        image.clear();
        background.clear();
        // Main_Home_Adapter chooses a destination by matching this title text, so renaming a title
        // changes where its tile leads.
        title.add(0, "AR/VR Integrated Books");
        title.add(1, "Youtube Section");
        title.add(2, "Lets Learn");
        title.add(3, "Worksheets");
        title.add(4, "Library Books");
        title.add(5, "Educational Games");
        title.add(6, "Mixed Bag");
        title.add(7, "NCERT");

        image.add(0, R.drawable.icon02);
        image.add(1, R.drawable.icon01);
        image.add(2, R.drawable.icon03);
        image.add(3, R.drawable.icon04);
        image.add(4, R.drawable.icon05);
        image.add(5, R.drawable.icon06);
        image.add(6, R.drawable.icon07);
        image.add(7, R.drawable.icon09);

        background.add(0, R.drawable.bg_0103);
        background.add(1, R.drawable.bg_01);
        background.add(2, R.drawable.bg_0104);
        background.add(3, R.drawable.bg_0102);
        background.add(4, R.drawable.bg_0109);
        background.add(5, R.drawable.bg_0105);
        background.add(6, R.drawable.bg_0106);
        background.add(7, R.drawable.bg_0107);
    }

    public void sliderSetup(View rootView) {


        timer = new Timer();
        // The first tick comes after 2500 ms and then one every 2500 ms, on the Timer's own
        // thread; the pager adapters below are set during this same call.
        timer.scheduleAtFixedRate(new SliderTimer(), 2500, 2500);

        Image_Slider imageSlider;
        // Cleared so that a recreated view does not add the three banners a second time.
        image_sliderList.clear();

        imageSlider = new Image_Slider("https://content.example/Testing/banner/04.png");
        image_sliderList.add(imageSlider);

        imageSlider = new Image_Slider("https://content.example/Testing/banner/05.png");
        image_sliderList.add(imageSlider);

        imageSlider = new Image_Slider("https://content.example/Testing/banner/06.png");
        image_sliderList.add(imageSlider);

        // Only viewPager is advanced by the timer and linked to the indicator; advertiseBanner
        // changes pages only when swiped.
        advertiseBanner.setAdapter(new ImageSlider_Adapter(getContext(), image_sliderList));

        viewPager.setAdapter(new ImageSlider_Adapter(getContext(), image_sliderList));
        // Passing true keeps the indicator's tabs in step with the adapter's contents, one tab per
        // slide.
        indicator.setupWithViewPager(viewPager, true);
    }

    public void recyclerSetup(View rootView) {

        recyclerView = rootView.findViewById(R.id.categoryRecycleview);
        recyclerView.setHasFixedSize(true);
        // Two columns scrolling vertically, so the eight tiles fill four rows.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter keeps these same list objects, so it shows whatever listSetup has put into
        // them.
        adapter = new Main_Home_Adapter(getActivity(), title, image, background);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks tied to this view; onCreateView creates a new Timer when the view is
        // made again.
        timer.cancel();
    }

    // Advances the banner pager each tick, wrapping back to the first page.
    public class SliderTimer extends TimerTask {

        @Override
        public void run() {
            // getActivity() returns null once the fragment is detached. The exception is
            // swallowed; onDestroyView cancels the timer.
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With three slides the last index is 2, so the pages go 0, 1, 2 and then
                        // back to 0.
                        if (viewPager.getCurrentItem() < image_sliderList.size() - 1) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        } else {
                            viewPager.setCurrentItem(0);
                        }
                    }
                });
            } catch (Exception ex) {
            }
        }
    }
}
