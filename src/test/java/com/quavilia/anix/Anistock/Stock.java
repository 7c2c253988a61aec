package com.quavilia.anix.Anistock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.quavilia.anix.Anistock.Model.Anistock_model;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** Shared steps of the Anistock tests. */
final class Stock {
    private Stock() {
    }

    /** APPDIR/anistock, where the details screen downloads and the print screens read. */
    static String folder() {
        return Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.quavilia.anix/anistock";
    }

    /** Image 601 of stubs/server/data/stock_image.json, as the image grids hand it over. */
    static Anistock_model cat() {
        return new Anistock_model("601", "11", "Sleeping Cat", "images/601.png", "2021-05-01", "Cats",
                "Animals", "cat,pet", "Anix Studio", "A cat asleep on a mat");
    }

    static <T extends Activity> T start(Class<T> c, android.content.Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        settle();
        return a;
    }

    /** Lets posted work and layout passes run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static View row(RecyclerView rv, int position) {
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Volley's dispatcher threads now alive. */
    static Set<Thread> dispatchers() {
        Set<Thread> set = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof NetworkDispatcher || t instanceof CacheDispatcher) set.add(t);
        }
        return set;
    }

    static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
