/*
 * Checks the E Books path: Academic_Books lists a subject's books from the "workbook" table, a
 * cover tap opens Workbook_Page_Activity with the book's id and table, typing in its search box
 * narrows the pages, and a page tap opens that page online. A second test starts the book list
 * with no subject and expects every book and a hidden not-found view.
 */
package com.quavilia.anix.LetsLearn;

import static com.quavilia.anix.LetsLearn.Learn.app;
import static com.quavilia.anix.LetsLearn.Learn.list;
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
import com.quavilia.anix.LetsLearn.Activity.Workbook_Page_Activity;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.WebView_Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E Books: a subject's academic books, a book's pages with their search, a page read online. */
@RunWith(RobolectricTestRunner.class)
public class EBooksTest {

    /**
     * Runs once before both tests; their list requests rely on the server it starts.
     */
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Test
    public void aBookOpensItsPagesAndASearchedPageOpensInTheWebView() {
        // the subject picker's E Books tile
        Academic_Books a = start(Academic_Books.class, new Intent(app(), Academic_Books.class)
                .putExtra("title", "Academic Book").putExtra("table", "workbook").putExtra("subject", "Math"));
        // The "title" extra becomes the screen heading.
        assertEquals("Academic Book", text(a, R.id.title));
        View book = row(list(a, R.id.workbook_recylerview, 1), 0);
        assertEquals("Maths Workbook 1", text(book, R.id.workbook_name));
        book.findViewById(R.id.workbook_image).performClick();
        // The page screen gets book id 201 and the "workbook" table passed through unchanged from
        // the book list's own extras.
        Intent pagesIntent = next(a, Workbook_Page_Activity.class);
        assertEquals("201", pagesIntent.getStringExtra("id"));
        assertEquals("workbook", pagesIntent.getStringExtra("table"));

        Workbook_Page_Activity p = start(Workbook_Page_Activity.class, pagesIntent);
        assertEquals("Maths Workbook 1", text(p, R.id.title));
        // Book 201 has 2 pages; the search is typed into the AutoCompleteTextView, and "add" must
        // match "Adding" regardless of case.
        RecyclerView pages = list(p, R.id.workbook_recylerview, 2);
        ((AutoCompleteTextView) p.findViewById(R.id.autoCompleteTextView)).setText("add");
        // The filtered count is reached after the text change rather than at once, so the test
        // waits on the adapter's item count.
        Backend.idleUntil(() -> pages.getAdapter().getItemCount() == 1);
        View page = row(pages, 0);
        assertEquals("Adding", text(page, R.id.page_name));
        page.findViewById(R.id.page_image).performClick();
        assertEquals("https://portal.example/login/extract/ebook2012/index.html",
                next(p, WebView_Activity.class).getStringExtra("url"));
    }

    @Test
    public void theHomeGridsAcademicBookWithoutASubjectListsEveryAcademicBook() {
        // Home_Click_Event "20" sends no subject
        Academic_Books a = start(Academic_Books.class, new Intent(app(), Academic_Books.class)
                .putExtra("title", "Academic Book").putExtra("table", "workbook"));
        // Without a subject the list holds 2 books, more than the single Math book, and the
        // not-found view stays GONE.
        list(a, R.id.workbook_recylerview, 2);
        assertEquals(View.GONE, a.findViewById(R.id.booknotfound).getVisibility());
    }
}
