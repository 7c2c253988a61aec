/*
 * Checks Book_DatabaseHandler from insert to delete, using the same model fields the app's screens
 * use.
 */
package com.quavilia.anix.ui.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quavilia.anix.ui.ActivityList.Model.Book_model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The book store: a downloaded book added as AR_Book_Details adds it, listed as the history
 * screen lists it, read back by book id, and deleted as the offline list deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class Book_DatabaseHandlerTest {

    @Test
    public void bookIsAddedListedReadBackAndDeleted() {
        Book_DatabaseHandler db = new Book_DatabaseHandler(RuntimeEnvironment.getApplication());
        // The fifteen constructor values fill the row; the getters below show that book id, name,
        // image, AR url and update status come back unchanged.
        db.addBook(new Book_model("12", "3", "Maths One", "24", "5", "Maths%20Book+One",
                "12/1.jpg", "2", "Math", "CBSE", "English", "AR", "978-0", "books/12.zip", "1"));

        List<Book_model> books = db.getAllBooks();
        assertEquals(1, books.size());
        Book_model listed = books.get(0);
        assertEquals("12", listed.getBook_id());
        assertEquals("Maths One", listed.getBook_name());
        assertEquals("12/1.jpg", listed.getBook_image());
        assertEquals("books/12.zip", listed.getAr_url());
        assertEquals("1", listed.getUpdate_status());

        Book_model byId = db.getBookById("12");
        // The row found by book id is the same row the list returned, because its generated id
        // matches.
        assertEquals(listed.getId(), byId.getId());
        assertEquals("3", byId.getPublisher_id());
        assertEquals("Math", byId.getSubject());
        assertEquals("978-0", byId.getIsbn_no());
        assertEquals("books/12.zip", byId.getAr_url());

        // After the delete the list is empty, the count is zero, and a lookup by id returns null.
        db.deleteBook(listed);
        assertEquals(0, db.getAllBooks().size());
        assertEquals(0, db.getBookCount());
        assertNull(db.getBookById("12"));
    }
}
