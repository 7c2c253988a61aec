/*
 * Keeps a local SQLite table of book records, one row per book, in the database "anistudyr", and
 * maps rows to and from Book_model. The data methods open the database through the
 * SQLiteOpenHelper getters. Those getters create the table via onCreate when the database does not
 * exist yet, and rebuild it via onUpgrade when the stored version is older than DATABASE_VERSION.
 * Inserts and updates name columns by string, while reads use positions fixed by the create
 * statement: id at 0, book_id at 1, through update_status at 15. Single reads match on book_id,
 * but updates and deletes match on the integer id.
 */
package com.quavilia.anix.ui.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.quavilia.anix.ui.ActivityList.Model.Book_model;

import java.util.ArrayList;
import java.util.List;

public class Book_DatabaseHandler extends SQLiteOpenHelper{


    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database, which
     * here drops book_details and every row in it.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "anistudyr";

    private static final String TABLE_NAME = "book_details";
    private static final String KEY_ID="id";
    public Book_DatabaseHandler(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // id is an INTEGER PRIMARY KEY, so SQLite assigns it when addBook inserts without one;
        // every other column is text, int_page included.
        String sCreateTable = "create table book_details(id integer primary key, book_id text ,"
                +"publisher_id text,book_name text,int_page text,activity text, description text,"
                +"book_image text,standard text,subject text,board text,language text,book_type text,isbn_no text,"
                +"ar_url text,update_status text)";
        db.execSQL(sCreateTable);
    }
    /**
     * Removes every row but keeps the table, so later inserts work without recreating it.
     */
    public void deleteTable(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from book_details");
    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drop older table if existed
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(sqLiteDatabase);
    }
    /**
     * Writes every Book_model field except id as a new row. The row id that insert returns is not
     * used, so a failed insert is not reported to the caller. Duplicate book_id values are
     * accepted because that column has no unique constraint.
     */
    public void addBook(Book_model book_model){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("book_id",book_model.getBook_id());
        values.put("publisher_id",book_model.getPublisher_id());
        values.put("book_name",book_model.getBook_name());
        values.put("int_page",book_model.getInt_page());
        values.put("activity",book_model.getActivity());
        values.put("description",book_model.getDescription());
        values.put("book_image",book_model.getBook_image());
        values.put("standard",book_model.getStandard());
        values.put("subject",book_model.getSubject());
        values.put("board",book_model.getBoard());
        values.put("language",book_model.getLanguage());
        values.put("book_type",book_model.getBook_type());
        values.put("isbn_no",book_model.getIsbn_no());
        values.put("ar_url",book_model.getAr_url());
        values.put("update_status",book_model.getUpdate_status());
        db.insert(TABLE_NAME,null,values);
        db.close();
    }
    /**
     * Only the first row matching book_id is read, even if several rows share it.
     */
    public Book_model getBookById(String book_id){
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_NAME, new String[] {"id",
                "book_id", "publisher_id","book_name","int_page","activity","description","book_image","standard","subject","board","language","book_type","isbn_no","ar_url","update_status" }, "book_id=?",
                new String[] { book_id }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        Book_model contact=null;
        // No row, or a row whose book_id is null or empty, gives null, not a model.
        if(cursor.getCount() > 0 && !TextUtils.isEmpty(cursor.getString(1))) {
            // Positions 0 to 14 follow the projection order above; getString(0) returns the
            // integer id as text, so parseInt turns it back into an int.
            contact = new Book_model(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6),
                    cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10),
                    cursor.getString(11), cursor.getString(12), cursor.getString(13),
                    cursor.getString(14));
        }
        return contact;
    }
    // All the books in the list
    public List<Book_model> getAllBooks() {
        List<Book_model> contactList = new ArrayList<Book_model>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_NAME;

        // SELECT * returns columns in create-statement order, so the indices below depend on it;
        // an empty table makes moveToFirst false and the method returns an empty list.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list

        if (cursor.moveToFirst()) {
            do {
                Book_model contact = new Book_model();
                contact.setId(Integer.parseInt(cursor.getString(0)));
                contact.setBook_id(cursor.getString(1));
                contact.setPublisher_id(cursor.getString(2));
                contact.setBook_name(cursor.getString(3));
                contact.setInt_page(cursor.getString(4));
                contact.setActivity(cursor.getString(5));
                contact.setDescription(cursor.getString(6));
                contact.setBook_image(cursor.getString(7));
                contact.setStandard(cursor.getString(8));
                contact.setSubject(cursor.getString(9));
                contact.setBoard(cursor.getString(10));
                contact.setLanguage(cursor.getString(11));
                contact.setBook_type(cursor.getString(12));
                contact.setIsbn_no(cursor.getString(13));
                contact.setAr_url(cursor.getString(14));
                contact.setUpdate_status(cursor.getString(15));


                contactList.add(contact);
            } while (cursor.moveToNext());
        }

        // return book list
        return contactList;
    }
    // Updating single book
    public int updateBook(Book_model book_model) {
        // Matches the row by its integer id, not by book_id, and returns the number of rows
        // changed, which is 0 when no row has that id.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("book_id",book_model.getBook_id());
        values.put("publisher_id",book_model.getPublisher_id());
        values.put("book_name",book_model.getBook_name());
        values.put("int_page",book_model.getInt_page());
        values.put("activity",book_model.getActivity());
        values.put("description",book_model.getDescription());
        values.put("book_image",book_model.getBook_image());
        values.put("standard",book_model.getStandard());
        values.put("subject",book_model.getSubject());
        values.put("board",book_model.getBoard());
        values.put("language",book_model.getLanguage());
        values.put("book_type",book_model.getBook_type());
        values.put("isbn_no",book_model.getIsbn_no());
        values.put("update_status",book_model.getUpdate_status());

        // updating row
        return db.update(TABLE_NAME, values, KEY_ID + " =?",
                new String[]{String.valueOf(book_model.getId())});
    }
    // Deleting single book
    public void deleteBook(Book_model contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by integer id; if no row has that id, nothing is removed and no error is raised.
        db.delete(TABLE_NAME, KEY_ID + " =?",
                new String[]{String.valueOf(contact.getId())});

    }
    // Getting books count
    public int getBookCount() {
        // Counts by fetching every row and reading the cursor's row count, which gives 0 for an
        // empty table.
        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // return count
        return count;
    }
}
