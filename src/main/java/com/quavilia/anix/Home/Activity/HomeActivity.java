/*
 * Builds the home screen: it reads the user's profile from the "user_details" preferences into the
 * header, sets up a navigation drawer tied to the toolbar, and shows a two-column grid of
 * top-level categories. listSetup fills three parallel lists of titles, icons and backgrounds, and
 * recyclerSetup hands them to Main_Home_Adapter, so listSetup must run first. Back presses close
 * an open drawer first; otherwise they need a second press within two seconds to exit the app.
 */
package com.quavilia.anix.Home.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Fade;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Home.Adapter.Main_Home_Adapter;
import com.quavilia.anix.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    private DrawerLayout mDrawerLayout;
    /**
     * Set by the first back press and cleared by a Handler after 2000 ms; while it is true,
     * another back press exits.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private SharedPreferences sp;
    /**
     * These three lists are parallel: index i of each belongs to the same category tile.
     */
    private final List<Integer> image = new ArrayList<>();
    private final List<String> title = new ArrayList<>();
    private final List<Integer> background = new ArrayList<>();

    private final Activity activity = HomeActivity.this;

    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // This must run before findViewID, which reads name, age, standard
        // and profile_image from it.
        sp = getApplicationContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        findViewID();
        initDrawer();
        listSetup();
        recyclerSetup();
        // The same fade is used for entering and leaving, and it skips the action bar, status bar
        // and navigation bar so they do not flicker.
        Fade enterFade = new Fade();
        enterFade.excludeTarget(getWindow().getDecorView().findViewById(R.id.action_bar_container), true);
        enterFade.excludeTarget(android.R.id.statusBarBackground, true);
        enterFade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(enterFade);
        getWindow().setExitTransition(enterFade);
    }


    private void findViewID() {
        ScrollView scrollView = findViewById(R.id.sl);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        ImageView iv_menu = findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(this);
        TextView name = findViewById(R.id.title1);
        name.setText(sp.getString("name", ""));
        TextView standard = findViewById(R.id.title2);
        // With age "6" and standard "UKG" the text reads "Age 6 | UKG"; missing values fall back
        // to "", which gives "Age  | ".
        standard.setText("Age " + sp.getString("age", "") + " | " + sp.getString("standard", ""));
        CircleImageView circleImageView = findViewById(R.id.profile_pic);
        // The stored file name is appended to the remote profile-image folder; an empty stored
        // value leaves only the folder path.
        Glide.with(activity).load("https://app-host.example/login/res/profile_image/" + sp.getString("profile_image", "")).into(circleImageView);
        mDrawerLayout = findViewById(R.id.drawer_layout);
    }

    protected void onResume() {
        super.onResume();
    }

    public void onClick(View view) {

        // Only the menu icon is registered with this listener; initDrawer then runs again on each
        // click, building a new toggle and listener.
        if (view.getId() == R.id.iv_menu) {
            mDrawerLayout.openDrawer(Gravity.START);
        }
        initDrawer();
    }

    @SuppressLint("SetTextI18n")
    private void initDrawer() {
        Toolbar toolbar = findViewById(R.id.tool);
        // The toggle drives the toolbar's hamburger icon and animates it as the drawer opens and
        // closes.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu();
            }
        };

        // syncState is posted so that it runs after the drawer has been laid out, so the icon
        // reflects the drawer's real open or closed state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
                mDrawerToggle.getDrawerArrowDrawable().setColor(HomeActivity.this.getResources().getColor(R.color.colorPrimary));
            }
        });
        // setDrawerListener replaces any earlier listener, so repeated initDrawer calls keep only
        // the newest toggle.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        closeDrawer();
    }

    public void closeDrawer() {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
    }


    public void onBackPressed() {
        // Example: with the drawer shut, press one shows the toast, and press two within 2 s
        // exits; if 2.5 s pass, the flag is cleared and press two only shows the toast again.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            closeDrawer();
        } else {
            if (doubleBackToExitPressedOnce) {
                // finishAffinity finishes this activity and every activity below it in the same
                // task, so the whole app closes.
                finishAffinity();
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;

                }
            }, 2000);
        }
    }

    public void listSetup() {
        // The order here sets the grid order; index 5 pairs "Educational Games" with icon06 and
        // bg_0106, and that title is the string AR_Category_Activity matches on.
        title.add(0, "AR/VR Integrated Books");
        title.add(1, "Youtube Section");
        title.add(2, "Lets Learn");
        title.add(3, "Worksheets");
        title.add(4, "Library Books");
        title.add(5, "Educational Games");
        title.add(6, "Anistock");
        title.add(7, "NCERT");

        image.add(0, R.drawable.icon02);
        image.add(1, R.drawable.icon01);
        image.add(2, R.drawable.icon03);
        image.add(3, R.drawable.icon04);
        image.add(4, R.drawable.icon05);
        image.add(5, R.drawable.icon06);
        image.add(6, R.drawable.icon07);
        image.add(7, R.drawable.icon09);

        background.add(0, R.drawable.bg_01);
        background.add(1, R.drawable.bg_0102);
        background.add(2, R.drawable.bg_0103);
        background.add(3, R.drawable.bg_0104);
        background.add(4, R.drawable.bg_0105);
        background.add(5, R.drawable.bg_0106);
        background.add(6, R.drawable.bg_0107);
        background.add(7, R.drawable.bg_0109);
    }

    public void recyclerSetup() {
        RecyclerView recyclerViewCategory = findViewById(R.id.categoryRecycleview);
        recyclerViewCategory.setHasFixedSize(true);
        // Two columns, so the eight categories fill four rows.
        recyclerViewCategory.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        // The adapter receives the lists themselves, so all three must already hold the same eight
        // entries when this runs.
        Main_Home_Adapter category_home_adapter = new Main_Home_Adapter(activity, title, image, background);
        recyclerViewCategory.setAdapter(category_home_adapter);
    }

}
