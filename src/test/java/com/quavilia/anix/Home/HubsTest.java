/*
 * Starts screens directly with the inputs their code reads. Main_Home_Page_Fragment is added to a
 * bare AppCompatActivity, and PopularVideoAdapter is set on a standalone RecyclerView.
 * HomeCategory_Activity is fed through Transfer_model's static title and icons plus a "position"
 * extra. Transfer_model keeps its values statically for the JVM, so clearHub resets them after
 * each test. The category test taps a tile by dispatching a down and an up touch event to the
 * grid, instead of calling performClick.
 */
package com.quavilia.anix.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavilia.anix.AR.Activity.AR_Base_Activity;
import com.quavilia.anix.Home.Adapter.PopularVideoAdapter;
import com.quavilia.anix.Home.Fragment.Main_Home_Page_Fragment;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.HomeCategory_Activity;
import com.quavilia.anix.ui.ActivityList.Model.Transfer_model;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The hubs nothing starts today, started as their code expects. */
@RunWith(RobolectricTestRunner.class)
public class HubsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void homePageFragmentGreetsTheUserOverBannersAndTiles() {
        // commit stores the name and standard before the fragment reads them.
        app.getSharedPreferences("user_details", 0).edit().putString("name", "Asha").putString("standard", "1").commit();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Main_Home_Page_Fragment fragment = new Main_Home_Page_Fragment();
        // commitNow runs the transaction synchronously, so getView returns the page right after.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        View page = fragment.getView();
        // The greeting is "Hello , " + name, then a newline, then the standard.
        assertEquals("Hello , Asha\n1", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        // Three banners in the pager and eight tiles in the grid.
        assertEquals(3, ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter().getCount());
        RecyclerView grid = page.findViewById(R.id.categoryRecycleview);
        assertEquals(8, grid.getAdapter().getItemCount());

        // back from the back stack: the page's view is made again
        host.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Attaching again builds a new view. The view is fetched afresh and its counts are checked
        // again, so adapters that were set only on the first creation would show up as missing.
        host.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        page = fragment.getView();
        assertEquals(3, ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(8, ((RecyclerView) page.findViewById(R.id.categoryRecycleview)).getAdapter().getItemCount());
        // Ends the host's lifecycle.
        host.destroy();
    }

    @Test
    public void popularVideoRowsShowTheirNames() {
        Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        // Names and video paths are parallel arrays, one row for each index.
        list.setAdapter(new PopularVideoAdapter(a, new String[]{"Water Cycle"}, new String[]{"videos/water.mp4"}));
        a.setContentView(list);
        ShadowLooper.idleMainLooper();
        assertEquals("Water Cycle", ((TextView) list.getChildAt(0).findViewById(R.id.bookname)).getText().toString());
    }

    @After
    public void clearHub() {
        // Static state would otherwise carry into the next test that reads Transfer_model.
        Transfer_model.setTitle(null);
        Transfer_model.setIcon(null);
    }

    @Test
    public void homeCategoryShowsItsIconsAndRoutesByParentAndTile() {
        Transfer_model.setTitle("AR/VR");
        // Three icons give three tiles.
        Transfer_model.setIcon(new int[]{R.drawable.icon001, R.drawable.icon002, R.drawable.icon003});
        HomeCategory_Activity a = Robolectric.buildActivity(HomeCategory_Activity.class,
                new Intent(app, HomeCategory_Activity.class).putExtra("position", "0")).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("AR/VR", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.homecategory_recycler)).getChildCount());
        RecyclerView grid = a.findViewById(R.id.homecategory_recycler);
        View tile = grid.getChildAt(0);
        // Centre of the first tile. getX and getY are relative to the grid, which is the
        // coordinate space the grid's dispatchTouchEvent expects.
        float x = tile.getX() + tile.getWidth() / 2f;
        float y = tile.getY() + tile.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a tap. With parent "AR/VR" and tile
        // 0, it routes to AR_Base_Activity.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(AR_Base_Activity.class.getName(), shadowOf((Activity) a).getNextStartedActivity().getComponent().getClassName());
    }
}
