/*
 * Checks Academic_Subject_Filter_Activity, opened with a "name" and a background drawable: the
 * name sets the heading and decides which screen a subject tile opens and which title and table
 * extras it passes. The grid shows 12 subjects right after start, with no server wait, and the
 * class starts no Backend. One test filters the grid by typed text and clears it again; the other
 * walks through five section names.
 */
package com.quavilia.anix.LetsLearn;

import static com.quavilia.anix.LetsLearn.Learn.app;
import static com.quavilia.anix.LetsLearn.Learn.next;
import static com.quavilia.anix.LetsLearn.Learn.row;
import static com.quavilia.anix.LetsLearn.Learn.start;
import static com.quavilia.anix.LetsLearn.Learn.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Backend;
import com.quavilia.anix.LetsLearn.Activity.Academic_Books;
import com.quavilia.anix.LetsLearn.Activity.Academic_Subject_Filter_Activity;
import com.quavilia.anix.LetsLearn.Activity.LearnPracticeActivity;
import com.quavilia.anix.LetsLearn.Activity.Videobook_books_Activity;
import com.quavilia.anix.R;
import com.quavilia.anix.Worksheets.Activity.Worksheet_Activity;
import com.quavilia.anix.ui.ActivityList.NCERTworksheet.Workbook_books_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The subject picker that the home grid's Lets Learn, NCERT and Worksheets tiles open. */
@RunWith(RobolectricTestRunner.class)
public class SubjectPickerTest {

    /**
     * Every picker here gets the same background, so only the name changes what the screen shows
     * and where its tiles go.
     */
    private static Academic_Subject_Filter_Activity picker(String name) {
        return start(Academic_Subject_Filter_Activity.class, new Intent(app(), Academic_Subject_Filter_Activity.class)
                .putExtra("name", name).putExtra("background", R.drawable.bg_01));
    }

    @Test
    public void searchingASubjectAndTappingItOpensLearnAndPractice() {
        Academic_Subject_Filter_Activity a = picker("Learn & Practice");
        // The name "Learn & Practice" still shows the heading "Academic Video".
        assertEquals("Academic Video", text(a, R.id.title));
        RecyclerView grid = a.findViewById(R.id.recyclerview);
        // The count is read with no wait, so all 12 subjects must be in the adapter as soon as the
        // screen has started.
        assertEquals(12, grid.getAdapter().getItemCount());

        ((AutoCompleteTextView) a.findViewById(R.id.autotext)).setText("mat");
        // Typing "mat" narrows the grid to Math alone, matching without regard to case.
        Backend.idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        View tile = row(grid, 0);
        assertEquals("Math", text(tile, R.id.title_name));
        tile.performClick();
        Intent i = next(a, LearnPracticeActivity.class);
        // A Learn & Practice tile passes its title, the "book_details" table and the tapped
        // subject.
        assertEquals("Learn & Practice", i.getStringExtra("title"));
        assertEquals("book_details", i.getStringExtra("table"));
        assertEquals("Math", i.getStringExtra("subject"));

        // the clear button brings every subject back
        a.findViewById(R.id.search_clear).performClick();
        // The clear button restores all 12 subjects, with the view looked up again from the
        // activity.
        assertEquals(12, ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void eachSectionNameRoutesItsTilesToItsOwnScreen() {
        // name the home grid sends, heading shown, screen a tile opens, its title and table
        Object[][] cases = {
                {"E Books", "Academic Reader", Academic_Books.class, "Academic Book", "workbook"},
                {"Video Sessions", "Live Video", Videobook_books_Activity.class, null, null},
                {"K-12 Worksheet", "K-12 Worksheet", Worksheet_Activity.class, "k-12 Worksheet", null},
                {"NCERT", "NCERT", Workbook_books_Activity.class, "NCERT", "interactive_book"},
                {"ICSE", "ICSE", Workbook_books_Activity.class, "ICSE", "workbook"},
        };
        // Each case holds the name sent, the heading shown, the screen a tile opens, and its title
        // and table extras; a null means the extra is absent, since getStringExtra then returns
        // null.
        for (Object[] c : cases) {
            Academic_Subject_Filter_Activity a = picker((String) c[0]);
            assertEquals(c[1], text(a, R.id.title));
            // Position 2 is English in every section's grid, so each started intent carries
            // subject English.
            row(a.findViewById(R.id.recyclerview), 2).performClick();
            Intent i = next(a, (Class<?>) c[2]);
            assertEquals("English", i.getStringExtra("subject"));
            assertEquals(c[3], i.getStringExtra("title"));
            assertEquals(c[4], i.getStringExtra("table"));
        }
    }
}
