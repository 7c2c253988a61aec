/*
 * Exercises DatabaseHandler when the activity is created: it inserts one row of placeholder
 * strings, then reads back every row and logs page_id, page_url and source1 for each.
 */
package com.quavilia.anix.ui.Database;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.anix.R;

import java.util.List;

public class Database_Testing extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_database__testing);

        DatabaseHandler db = new DatabaseHandler(this);

// Inserting Contacts
        Log.d("Insert: ", "Inserting ..");
        Log.d("Insert: ", "Inserting ..");
        // Each launch adds another row, because ids are assigned on insert and no column rejects
        // duplicates, so the logged list grows from run to run.
        db.addContact(new Database_constant("book_id","page_id","book_name","target_image_name","source1","source2","source3","source4","source5","page_url"));

// Reading all contacts
        Log.d("Reading: ", "Reading all contacts..");
        List<Database_constant> contacts = db.getAllContacts();

        for (Database_constant cn : contacts) {
            String log = "Id: "+cn.getPage_id()+" ,Name: " + cn.getPage_url() +
                    " ,Phone: " + cn.getSource1();
            // Writing Contacts to log
            Log.d("Name: ", "Database Value"+log);
        }
    }
}
