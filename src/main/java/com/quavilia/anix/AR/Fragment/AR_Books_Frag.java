/*
 * Lists the saved books in a three-column staggered grid and lets the user narrow the list by
 * typing, by picking a subject, by scanning a barcode or by speaking a title. The books are copied
 * from SaveImageListModel when the view is created. The Book_Adapter, the autocomplete suggestions
 * and the text watcher exist only if that copy is non-empty. Every input path ends in the
 * adapter's name filter or subject filter: typed text goes through the watcher, while scan and
 * speech results arrive in onActivityResult, which also writes them into the search box. The
 * scanner opens only when a network is available.
 */
package com.quavilia.anix.AR.Fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quavilia.anix.AR.Model.SaveImageListModel;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.Adapter.Book_Adapter;
import com.quavilia.anix.ui.ActivityList.Barcode_Scanner.ScannedBarcodeActivity;
import com.quavilia.anix.ui.ActivityList.Model.Book_model;
import com.quavilia.anix.ui.ActivityList.Model.CheckConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AR_Books_Frag extends Fragment {

    /**
     * Request codes that tell the scan result apart from the speech result in onActivityResult.
     */
    private static final int QR_CODE = 0;
    private static final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * Extra key under which the scanner activity returns the scanned book name.
     */
    static String BOOKNAME = "bookname";

    static String BOOK_NAME = "ACEDMIC_BOOK";
    Book_Adapter adapter;
    RecyclerView recyclerView;
    AutoCompleteTextView actv;
    ProgressBar bar;
    LinearLayout internetLayout;
    Activity activity;
    ImageView filterbtn;

    List<Book_model> list = new ArrayList<>();
    List<String> suggestion = new ArrayList<>();

    ImageView scaneBar, voiceInput;
    Spinner subject_spinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_books_, container, false);

        intiView(view);
        // A new list is built from the shared one, so adding or removing entries here leaves
        // SaveImageListModel's list as it is.
        list = new ArrayList<>(SaveImageListModel.getList());
        // actv must be found before setUpRecyclerView, which calls getSuggestion on it.
        // subject_spinner must be found before spinnerSetup.
        actv = view.findViewById(R.id.autoCompleteTextView);
        subject_spinner = view.findViewById(R.id.subject_spinner);
        setUpRecyclerView();
        spinnerSetup();
        return view;
    }

    public void spinnerSetup() {

        subject_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // An empty book list builds no adapter, so there is nothing to filter.
                if (adapter == null)
                    return;
                String subject = subject_spinner.getSelectedItem().toString();
                // The "All Subject" entry sends an empty constraint instead of its own label.
                if (!subject.equals("All Subject"))
                    adapter.getSubjectFilter().filter(subject);
                else {
                    adapter.getSubjectFilter().filter("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void intiView(View view) {

        recyclerView = view.findViewById(R.id.book_recyclerview);
        bar = view.findViewById(R.id.book_progress);
        internetLayout = view.findViewById(R.id.internet_layout);
        filterbtn = view.findViewById(R.id.button_filter);
        scaneBar = view.findViewById(R.id.button_start);
        voiceInput = view.findViewById(R.id.btnSpeak);

        scaneBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scaneMe();
            }
        });

        filterbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter icon only opens the spinner's drop-down. The chosen subject is
                // handled by the listener in spinnerSetup.
                subject_spinner.performClick();
            }
        });


        voiceInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoiceInput();
            }
        });


    }


    public void setUpRecyclerView() {

        recyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // With no books, the adapter stays null and getSuggestion never runs, so the search box
        // gets neither suggestions nor a text watcher.
        if (list.size() > 0) {

            adapter = new Book_Adapter(activity, list);
            recyclerView.setAdapter(adapter);

            suggestion.clear();
            for (int i = 0; i < list.size(); i++) {
                Book_model model = list.get(i);
                // Suggestions follow the book order, with one name per book at the same index.
                suggestion.add(i, model.getBook_name());
                Log.d("resposne", i + "=" + suggestion.get(i));
            }
            getSuggestion();
        }


    }

    @Override
    public void onResume() {
        super.onResume();

    }



    @Override
    public void onStart() {
        super.onStart();

    }



    public void getSuggestion() {

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, suggestion);
        // A threshold of 1 shows suggestions from the first typed character.
        actv.setThreshold(1);
        actv.setAdapter(arrayAdapter);
        actv.setTextColor(Color.BLACK);
        actv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only non-empty text is filtered, so clearing the box keeps the last result. The
                // adapter is non-null here because this watcher is added only after the adapter
                // has been built.
                if (s.toString().length() > 0) {
                    adapter.getFilter().filter(s.toString());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("result", "requestCode" + requestCode + "\nResultCode" + resultCode);
        switch (requestCode) {
            case QR_CODE:
                try {
                    // When the watcher is attached, setText also fires it, so the same name is
                    // filtered again there. A null data or a null adapter raises a
                    // NullPointerException, which is caught and leaves the list unchanged.
                    actv.setText(data.getStringExtra(BOOKNAME));
                    adapter.getFilter().filter(data.getStringExtra(BOOKNAME));
                    adapter.notifyDataSetChanged();
                } catch (NullPointerException e) {
                }

                break;
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled recognition, missing data or an absent adapter does nothing.
                if (resultCode == Activity.RESULT_OK && null != data && adapter != null) {

                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (result != null) {
                        // Only the first recognition result is used, and only if it is non-empty.
                        if (result.get(0).length() > 0) {

                            actv.setText(result.get(0));
                            adapter.getFilter().filter(result.get(0));
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            }
        }
    }

    public void scaneMe() {

        // When offline, a toast is shown and the scanner is not opened.
        if (CheckConnection.isNetworkAvailable(activity)) {
            startActivityForResult(new Intent(getActivity(), ScannedBarcodeActivity.class), QR_CODE);
        } else {
            Toast.makeText(activity, "No Connection", Toast.LENGTH_SHORT).show();
        }
    }


    private void startVoiceInput() {

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Up Book Name.");
        try {
            // If no app handles speech recognition, ActivityNotFoundException is caught and the
            // tap has no effect.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {

        }
    }


}
