package com.quavilia.anix.ui.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The page store: a target_details row stored from a page's values, as the scanner stores a
 * downloaded page, then read back by page id and by book, and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void pageRowIsStoredReadBackAndDeleted() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.addContact(new Database_constant("12", "45", "Maths One", "12/45/45.jpg",
                "12/45/451/451.mp4", "null", "null", "null", "null", ""));
        db.addContact(new Database_constant("13", "46", "Science", "13/46/46.jpg",
                "13/46/461/461.zip", "null", "null", "null", "null", ""));

        Database_constant page = db.getContact("45");
        assertEquals("12", page.getBook_id());
        assertEquals("Maths One", page.getBook_name());
        assertEquals("12/45/45.jpg", page.getTarget_image_name());
        assertEquals("12/45/451/451.mp4", page.getSource1());
        assertEquals("null", page.getSource2());
        assertEquals("", page.getPage_url());

        List<Database_constant> ofBook = db.getAllContactsByBookId("12");
        assertEquals(1, ofBook.size());
        assertEquals("45", ofBook.get(0).getPage_id());

        db.deleteContact(ofBook.get(0));
        // An unknown page gives null: the scanner then fetches the page from the server.
        assertNull(db.getContact("45"));
        assertEquals(0, db.getAllContactsByBookId("12").size());
        assertEquals(1, db.getContactsCount());
    }
}
