package com.quavilia.anix.AR;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavilia.anix.AR.Activity.AR_Base_Activity;
import com.quavilia.anix.AR.Activity.Fetching_AR_Book_Data_Activity;
import com.quavilia.anix.AR.Model.SaveImageListModel;
import com.quavilia.anix.Backend;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Shared steps of the AR tests: the way into the AR screens, and reading what they show. */
final class ArBooks {
    private ArBooks() {
    }

    static final String APP_DIR = "/Android/data/com.quavilia.anix";

    static String appDir() {
        return Environment.getExternalStorageDirectory().getPath() + APP_DIR;
    }

    /** Statics the screens share live on between tests in one JVM: start each test without a list. */
    static void reset() {
        SaveImageListModel.setList(null);
        SaveImageListModel.setFilterList(null);
        book_transfer.setModel(null);
        book_transfer.setDatabase_constant(null);
    }

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        settle();
        return a;
    }

    /** Lets posted work and layout passes run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Home_Click_Event's way in: AR_Base_Activity, which sends the user through
     * Fetching_AR_Book_Data_Activity while no book list is held.
     */
    static AR_Base_Activity openBase() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), AR_Base_Activity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        AR_Base_Activity base = start(AR_Base_Activity.class, home);
        if (!base.isFinishing()) {
            return base;
        }
        Intent fetch = shadowOf(base).getNextStartedActivity();
        assertEquals(Fetching_AR_Book_Data_Activity.class.getName(), fetch.getComponent().getClassName());
        Fetching_AR_Book_Data_Activity f = start(Fetching_AR_Book_Data_Activity.class, fetch);
        Backend.idleUntil(f::isFinishing);
        return start(AR_Base_Activity.class, shadowOf(f).getNextStartedActivity());
    }

    /** The view of the fragment on tab index (Books, Bookshelf, History, My Books, My Pages), shown. */
    static View tab(AR_Base_Activity base, int index) {
        ViewPager pager = base.findViewById(com.quavilia.anix.R.id.viewpager);
        pager.setCurrentItem(index);
        settle();
        return base.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals(
                        new String[]{"AR_Books_Frag", "AR_Bookshelf_Frg", "AR_History_Frg", "AR_MyBook_Frg", "AR_MyPage_Frg"}[index]))
                .findFirst().get().getView();
    }

    static View row(RecyclerView rv, int position) {
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
