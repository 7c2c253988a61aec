/*
 * Inflates the layout through its view binding, loads every stored page from
 * DatabaseHandler.getAllContacts() into Recent_History_Adapter, and sends each edit of the search
 * box to that adapter's Filter.
 */
package com.quavilia.anix.AR.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavilia.anix.databinding.FragmentArMyPageFrgBinding;
import com.quavilia.anix.ui.ActivityList.Adapter.Recent_History_Adapter;
import com.quavilia.anix.ui.Database.DatabaseHandler;

/**
 * The downloaded pages from DatabaseHandler, narrowed by the typed name. A tap opens a page's
 * source, the row icon deletes it.
 */
public class AR_MyPage_Frg extends Fragment {

    /**
     * The binding exposes the layout's views as fields named from their ids, so recent_recyerlview
     * becomes recentRecyerlview.
     */
    FragmentArMyPageFrgBinding binding;
    Recent_History_Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentArMyPageFrgBinding.inflate(inflater, container, false);

        binding.recentRecyerlview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The stored pages are read once, when the view is created.
        adapter = new Recent_History_Adapter(getActivity(), new DatabaseHandler(getActivity()).getAllContacts());
        binding.recentRecyerlview.setAdapter(adapter);

        binding.autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit, including when the box is cleared to "".
                adapter.getFilter().filter(s.toString());
            }
        });
        return binding.getRoot();
    }
}
