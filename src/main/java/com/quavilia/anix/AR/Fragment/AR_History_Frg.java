/*
 * Lists the books stored in the local book database in a one-column grid through
 * RecentbookAdapter, in the reverse of the order the database returns them. The list is loaded
 * once during view creation, because findviews calls recyclerSetup, and nothing here reloads it
 * afterwards.
 */
package com.quavilia.anix.AR.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.AR.Adapter.Book_search_adapter;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Adapter.RecentbookAdapter;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.Database.Book_DatabaseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AR_History_Frg extends Fragment {

    public RecyclerView recyclerView;
    ProgressBar progressBar;
    SharedPreferences sp;
    SharedPreferences.Editor ed;
    List<Book_model> searchlist = new ArrayList<>();
    Book_search_adapter searchAdapter;
    // Shared Prefs Name
    public static final String PREFS_NAME = "LoginPrefs";
    // Code To Allow Or Not
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
    public final static String CAMERA_PREF = "camera_pref";
    public final static String ALLOW_KEY = "ALLOWED";
    RecentbookAdapter adapter;

    public ProgressDialog loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ar__home__frg, container, false);

        //find views
        findviews(view);

        // Keep the soft keyboard hidden
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        sp = getActivity().getSharedPreferences("data",Context.MODE_PRIVATE);
        ed = sp.edit();

        return view;
    }

    private void findviews(View v)
    {
        recyclerView = v.findViewById(R.id.recent_recyerlview);
        progressBar = v.findViewById(R.id.search_bar);
        // Setup runs as soon as recyclerView has been found, while onCreateView is still running.
        recyclerSetup();
    }


    public void recyclerSetup() {
        // A span count of 1 gives a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        Book_DatabaseHandler databaseHandler = new Book_DatabaseHandler(getActivity());
        List<Book_model> contactList = databaseHandler.getAllBooks();

        // Most recent books first
        Collections.reverse(contactList);


        // With no stored books, no adapter is set and the list stays empty.
        if (contactList.size() > 0) {
            adapter = new RecentbookAdapter(getActivity(), contactList);
            recyclerView.setAdapter(adapter);
        }
    }


}
