/*
 * onCreateView inflates the layout, reads every stored book once from Book_DatabaseHandler, and
 * hands them to Book_Offline_Adapter. Each edit of the text box is forwarded to the adapter's
 * Filter, which narrows the shown rows.
 */
package com.quavilia.anix.AR.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Adapter.Book_Offline_Adapter;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.Database.Book_DatabaseHandler;

import java.util.List;

/**
 * The downloaded books from Book_DatabaseHandler with their details, narrowed by the typed name.
 * A long press on a book offers to delete it with its pages.
 */
public class AR_MyBook_Frg extends Fragment {

    RecyclerView recyclerView;
    AutoCompleteTextView actv;
    Book_Offline_Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a_r__my_book_, container, false);
        recyclerView = view.findViewById(R.id.mybook_recycler);
        actv = view.findViewById(R.id.autoCompleteTextView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The database is read once per view creation, so books stored later appear only after the
        // view is rebuilt.
        List<Book_model> list = new Book_DatabaseHandler(getActivity()).getAllBooks();
        adapter = new Book_Offline_Adapter(getActivity(), list);
        recyclerView.setAdapter(adapter);

        // The AutoCompleteTextView works only as a text box here, since no dropdown adapter is
        // given to it.
        actv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter runs on every edit, and an empty text passes "".
                adapter.getFilter().filter(s.toString());
            }
        });
        return view;
    }
}
