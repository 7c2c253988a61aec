/*
 * onCreate first checks SaveImageListModel. When the list is held, it inflates the layout, sets up
 * the toolbar, and gives a ViewPager an adapter that builds a fresh fragment per position, then
 * lets the TabLayout take its tabs and labels from that pager. The titles array is shared state:
 * it sets the page count and each label, in the same order as the switch in getItem.
 */
package com.quavilia.anix.AR.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavilia.anix.AR.Fragment.AR_Books_Frag;
import com.quavilia.anix.AR.Fragment.AR_Bookshelf_Frg;
import com.quavilia.anix.AR.Fragment.AR_History_Frg;
import com.quavilia.anix.AR.Fragment.AR_MyBook_Frg;
import com.quavilia.anix.AR.Fragment.AR_MyPage_Frg;
import com.quavilia.anix.AR.Model.SaveImageListModel;
import com.quavilia.anix.R;

/**
 * Hosts the AR fragments as tabs: the online books, the books on the device's bookshelf, the
 * download history, the downloaded books and the downloaded pages. The online list comes from
 * Fetching_AR_Book_Data_Activity, which is opened first when no list is held.
 */
public class AR_Base_Activity extends AppCompatActivity {

    /**
     * The order must match the positions in getItem, so index 3 "My Books" is AR_MyBook_Frg.
     */
    String[] titles = new String[]{"Books", "Bookshelf", "History", "My Books", "My Pages"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check runs before setContentView, and the return keeps the rest of onCreate from
        // running on a finishing activity.
        if (SaveImageListModel.getList() == null) {
            startActivity(new Intent(this, Fetching_AR_Book_Data_Activity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_a_r__base_);
        initToolbar();

        ViewPager viewPager = findViewById(R.id.viewpager);
        // With a limit of 5 - 1 = 4, all five fragments stay alive, so switching tabs never
        // rebuilds one.
        viewPager.setOffscreenPageLimit(titles.length - 1);
        // Under this behaviour only the visible tab's fragment is resumed, and the others stay
        // started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0, and any position outside 1 to 4, falls to the default, which is the
                // Books fragment.
                switch (position) {
                    case 1:
                        return new AR_Bookshelf_Frg();
                    case 2:
                        return new AR_History_Frg();
                    case 3:
                        return new AR_MyBook_Frg();
                    case 4:
                        return new AR_MyPage_Frg();
                    default:
                        return new AR_Books_Frag();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText("AR Books");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
