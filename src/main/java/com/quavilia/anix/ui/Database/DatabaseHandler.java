/*
 * Keeps a SQLite table target_details in the database "contactsManager", separate from the book
 * database, and maps its rows to and from Database_constant. Each row holds book_id, page_id,
 * book_name, a target image name, five source columns and a page URL. Inserts and reads catch
 * SQLite exceptions and carry on, so a failure shows up only as a missing row, a null result or a
 * short list. Updates, deletes and counts let exceptions reach the caller. Reads use the
 * create-statement positions: id 0, book_id 1, page_id 2, book_name 3, target_image_name 4,
 * source1 to source5 at 5 to 9, page_url 10.
 */
package com.quavilia.anix.ui.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this value makes onUpgrade drop target_details with all its rows and create it
     * empty.
     */
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "contactsManager";

    // Contacts table name
    private static final String TABLE_NAME = "target_details";

    // Contacts Table Columns names
    private static final String KEY_ID = "id";
    /**
     * These names must match the columns in the create statement, since inserts and updates put
     * values under them.
     */
    private static final String BOOK_ID = "book_id";
    private static final String PAGE_ID= "page_id";
    private static final String BOOK_NAME = "book_name";
    private static final String TARGET_IMAGE_NAME= "target_image_name";
    private static final String SOURCE1 = "source1";
    private static final String SOURCE2 = "source2";
    private static final String SOURCE3 = "source3";
    private static final String SOURCE4 = "source4";
    private static final String SOURCE5 = "source5";
    private static final String PAGE_URL = "page_url";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY, so SQLite assigns it on insert; page_id and the other
        // fields are plain text with no uniqueness, so the same page can be stored more than once.
        String CREATE_CONTACTS_TABLE = "create table target_details (id integer primary key, book_id text,page_id text,book_name text,target_image_name text, source1 text,source2 text,source3 text,source4 text,source5 text,page_url text)";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }
    /**
     * Empties the table but keeps its definition.
     */
    public void deleteTable(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from target_details");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);
    }
    // Adding new contact
    public void addContact(Database_constant contact) {
        // An SQLiteException from opening or inserting is swallowed, so an error here is not
        // reported to the caller; the connection is closed only after the insert call returns.
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(BOOK_ID, contact.getBook_id());
            values.put(PAGE_ID, contact.getPage_id());
            values.put(BOOK_NAME, contact.getBook_name());
            values.put(TARGET_IMAGE_NAME, contact.getTarget_image_name());
            values.put(SOURCE1, contact.getSource1());
            values.put(SOURCE2, contact.getSource2());
            values.put(SOURCE3, contact.getSource3());
            values.put(SOURCE4, contact.getSource4());
            values.put(SOURCE5, contact.getSource5());
            values.put(PAGE_URL, contact.getPage_url());

            db.insert(TABLE_NAME, null, values);
            db.close(); // Closing database connection
        }catch (SQLiteException e)
        {

        }
    }

    // Getting single contact
    public Database_constant getContact(String id) {
        // Stays null unless a row is found whose book_id is non-empty, so callers get null both
        // for no match and for a caught error.
        Database_constant contact=null;
        try {
            Log.d("response","id=" + id);
            SQLiteDatabase db = this.getReadableDatabase();

            try {
                // The argument is matched against page_id, not the primary key id, and only the
                // first matching row is used.
                Cursor cursor = db.query(TABLE_NAME, new String[]{KEY_ID,
                                BOOK_ID, PAGE_ID, BOOK_NAME, TARGET_IMAGE_NAME, SOURCE1, SOURCE2, SOURCE3, SOURCE4, SOURCE5,
                                PAGE_URL}, "page_id=?",
                        new String[]{id}, null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    // With no matching row, moveToFirst leaves the cursor before the first row and
                    // this getString throws CursorIndexOutOfBoundsException, which the outer catch
                    // turns into a null result.
                    Log.d("response", "id=" + cursor.getString(2));
                    if(!TextUtils.isEmpty(cursor.getString(1))) {
                        contact = new Database_constant(Integer.parseInt(cursor.getString(0)),
                                cursor.getString(1), cursor.getString(2), cursor.getString(3),
                                cursor.getString(4), cursor.getString(5), cursor.getString(6),
                                cursor.getString(7), cursor.getString(8), cursor.getString(9),
                                cursor.getString(10));
                    }
                    }
            }catch (SQLiteException e){

            }

        }catch (CursorIndexOutOfBoundsException e)
        {

        }
        // return contact
        return contact;
    }

    // all The contacts in the list
    public List<Database_constant> getAllContacts() {
        List<Database_constant> contactList = new ArrayList<Database_constant>();
        // Select All Query
        try {
            String selectQuery = "SELECT  * FROM " + TABLE_NAME;

            // An SQLiteException while querying or reading ends the loop and returns the rows
            // collected so far, or an empty list if the query itself failed.
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding
            // to list
            if (cursor.moveToFirst()) {
                do {
                    Database_constant contact = new Database_constant();
                    // Positions follow the create-statement column order, with the integer id read
                    // as text and parsed back into an int.
                    contact.setId(Integer.parseInt(cursor.getString(0)));
                    contact.setBook_id(cursor.getString(1));
                    contact.setPage_id(cursor.getString(2));
                    contact.setBook_name(cursor.getString(3));
                    contact.setTarget_image_name(cursor.getString(4));
                    contact.setSource1(cursor.getString(5));
                    contact.setSource2(cursor.getString(6));
                    contact.setSource3(cursor.getString(7));
                    contact.setSource4(cursor.getString(8));
                    contact.setSource5(cursor.getString(9));
                    contact.setPage_url(cursor.getString(10));
                    contactList.add(contact);
                } while (cursor.moveToNext());
            }
        }catch (SQLiteException e){

        }

        // return contact list
        return contactList;
    }

    public List<Database_constant> getAllContactsByBookId(String book_id){
        // Returns every row for one book, mapped by the same positions as getAllContacts; an
        // unknown book_id gives an empty list.
        List<Database_constant> contactList = new ArrayList<Database_constant>();
        // a null id matches no row
        if (book_id == null) {
            return contactList;
        }

        try {
            // book_id is bound through the placeholder rather than joined into the SQL, so its
            // text is compared as a value, quotes included.
            String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE book_id=?";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{book_id});
            // looping through all rows and adding
            // to list
            if (cursor.moveToFirst()) {
                do {
                    Database_constant contact = new Database_constant();
                    contact.setId(Integer.parseInt(cursor.getString(0)));
                    contact.setBook_id(cursor.getString(1));
                    contact.setPage_id(cursor.getString(2));
                    contact.setBook_name(cursor.getString(3));
                    contact.setTarget_image_name(cursor.getString(4));
                    contact.setSource1(cursor.getString(5));
                    contact.setSource2(cursor.getString(6));
                    contact.setSource3(cursor.getString(7));
                    contact.setSource4(cursor.getString(8));
                    contact.setSource5(cursor.getString(9));
                    contact.setPage_url(cursor.getString(10));
                    contactList.add(contact);
                } while (cursor.moveToNext());
            }
        }catch (SQLiteException e){

        }

        // return contact list
        return contactList;
    }

    // Updating single contact
    public int updateContact(Database_constant contact) {
        // Unlike the reads, errors here are not caught. The row is matched by integer id, and the
        // return is the count of rows changed, 0 if no row has that id.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(BOOK_ID, contact.getBook_id());
        values.put(PAGE_ID, contact.getPage_id());
        values.put(BOOK_NAME, contact.getBook_name());
        values.put(TARGET_IMAGE_NAME, contact.getTarget_image_name());
        values.put(SOURCE1, contact.getSource1());
        values.put(SOURCE2, contact.getSource2());
        values.put(SOURCE3, contact.getSource3());
        values.put(SOURCE4, contact.getSource4());
        values.put(SOURCE5, contact.getSource5());
        values.put(PAGE_URL, contact.getPage_url());

        // updating row
        return db.update(TABLE_NAME, values, KEY_ID + " = ?",
                new String[] { String.valueOf(contact.getId()) });
    }

    // Deleting single contact
    public void deleteContact(Database_constant contact) {
        // Deletes by integer id and then closes this connection.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, KEY_ID + " = ?",
                new String[] { String.valueOf(contact.getId()) });
        db.close();
    }


    // Getting contacts Count
    public int getContactsCount() {
        // Counts by fetching all rows and reading the cursor's count; an empty table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

}
