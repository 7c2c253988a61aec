/*
 * Shows the locally stored pages of one book in a two-column grid. The book is the model read from
 * a book_transfer instance when the activity object is built. Its name becomes the toolbar title
 * and its id selects rows through DatabaseHandler. recentHsitory rebuilds the list and adapter
 * from the database. It runs from onCreate, onStart and onResume, so a fresh launch queries three
 * times and every return to the screen reloads.
 */
package com.quavilia.anix.AR.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Adapter.Book_Page_Adapter;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.ActivityList.Model.book_transfer;
import com.quavilia.anix.ui.Database.DatabaseHandler;
import com.quavilia.anix.ui.Database.Database_constant;

import java.util.ArrayList;
import java.util.List;

public class Book_Pages_Activity extends AppCompatActivity {

    book_transfer transfer = new book_transfer();
    /**
     * Read once at construction, before onCreate, so this screen keeps this reference even if
     * book_transfer is later given another model; a null model makes the title and query steps
     * throw.
     */
    Book_model model = transfer.getModel();


    RecyclerView recyclerView;
    /**
     * Empty-state message, shown only when the book has no stored rows.
     */
    TextView msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book__pages_);

        msg = findViewById(R.id.msg);
        initToolbar();

        recentHsitory();
    }
    private void initToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText(model.getBook_name());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    /**
     * The Up arrow (android.R.id.home) closes this screen; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the grid, queries every stored row for the current book id and attaches a new
     * adapter, so each call shows the database as it is at that moment.
     */
    public void recentHsitory(){

        List<Database_constant> contactList = new ArrayList<>();
        recyclerView = findViewById(R.id.book_details_recycler);
        GridLayoutManager grid = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(grid);

        DatabaseHandler db = new DatabaseHandler(this);

        // Replaces the empty list created above; the size check below assumes the handler returns
        // a list, not null.
        contactList = db.getAllContactsByBookId(model.getBook_id());

        // With zero rows the message shows; with one or more it is removed from layout so the grid
        // takes the space.
        if (contactList.size() < 1){
            msg.setVisibility(View.VISIBLE);
        }else{
            msg.setVisibility(View.GONE);
        }


        // A new adapter on each call resets the grid to its first row.
        Book_Page_Adapter adapter = new Book_Page_Adapter(this, contactList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        recentHsitory();
    }

    /**
     * onStart runs before onResume, so both reloads happen on each return to the screen.
     */
    @Override
    protected void onStart() {
        super.onStart();

        recentHsitory();
    }
}
