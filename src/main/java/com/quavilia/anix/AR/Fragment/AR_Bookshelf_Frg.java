/*
 * Shows the books stored under the app's external storage folder as a grid and, on a tap, launches
 * the ImageTargets activity for that book. Each subfolder of ConfigData/ItsAllRelative becomes a
 * cell when it holds a .jpg whose name after the first underscore matches the folder name. The
 * cell shows that image and the book_name read from the .json file beside it. A tap turns the
 * image path into an .xml database path passed as an extra, stores the lower-cased folder name and
 * the image base name in LoginPrefs, and then finishes the host activity. The username and
 * publisher identity come from the host Intent's extras, with the stored publisher name as the
 * fallback.
 */
package com.quavilia.anix.AR.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavilia.anix.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class AR_Bookshelf_Frg extends Fragment {

    private GridView bookGridMe;
    private SimpleAdapter simpleAdapter;
    /**
     * One map per book cell, each with a single "key" entry holding the full image path.
     * print_all_file_names fills it, and both the adapter and the click handler read it by
     * position.
     */
    private ArrayList<HashMap<String,String>> transferRecordMaps;
    /**
     * Scratch value shared across view-binder calls. It is reset from the bound text at the start
     * of each call.
     */
    private String currentPath;

    //shared preferences
    public static final String PREFS_NAME = "LoginPrefs";

    /**
     * Package name and fully qualified class name of the ImageTargets activity. They are built in
     * onCreateView and used by the click handler to launch it by name.
     */
    private String mClassToLaunch;
    private String mClassToLaunchPackage;

    //Strings for which user info is retrieved and stored
    private String logged_username;
    private String publishers_identity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_ar__bookshelf__frg, container, false);

        // Get Username And Name Of Publisher
        Bundle extras = requireActivity().getIntent().getExtras();

        // Find Views
        this.findviews(v);

        // Get Logged Username And User Name of Publisher
        SharedPreferences settings = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String log = settings.getString("logged", "");
        // Used as the publisher identity when the extras lack name_of_book_user_is_searching_for.
        String pub_name = settings.getString("publisher_name", "");


        // Checks
        if (extras != null) {
            String usernme = (String) extras.get("username");
            String pub_ident = (String) extras.get("name_of_book_user_is_searching_for");

            // A missing username extra leaves logged_username unchanged. Only a missing extras
            // bundle sets it to empty, and in that case publishers_identity is not assigned.
            if (usernme != null) {
                logged_username = usernme;
            }
            if (pub_ident != null) {
                publishers_identity = pub_ident;
            }
            else{
                publishers_identity = pub_name;
            }
        } else {
            logged_username = "";
        }

        transferRecordMaps = new ArrayList<HashMap<String, String>>();
        // Collect the book images stored on the device
        print_all_file_names();

        //Gets The Package Name
        mClassToLaunchPackage = this.getActivity().getPackageName();
        //Finds the right launchable activity based on your need
        mClassToLaunch = mClassToLaunchPackage + ".ImageTargets.ImageTargets";

        // Make a new Array List
        transferRecordMaps = new ArrayList<HashMap<String, String>>();

        // Collect the book images stored on the device
        print_all_file_names();

        // Initialize UI
        InitUI();

        return v;
    }

    //Initializes views
    private void InitUI(){
        // Make a new SimpleAdapter
        simpleAdapter = new SimpleAdapter(
                getActivity() ,
                transferRecordMaps,
                R.layout.bucket_item,
                new String[]{"key", "key", "key"},
                new int[]{R.id.key, R.id.keyname, R.id.visible_me});
        // New View Binder
        SimpleAdapter.ViewBinder viewBinder = new SimpleAdapter.ViewBinder() {

            // All three target views are bound to the same "key" image path, so the view id
            // decides what each one shows. Returning true tells SimpleAdapter that the view is
            // handled; false lets it bind the view itself.
            public boolean setViewValue(View view, Object data, String textRepresentation) {

                currentPath = textRepresentation;

                int id = view.getId();
                // Glide loads the local file path with full disk caching and scales the image to
                // 400 by 400.
                if (id == R.id.key) {
                    ImageView imageView = (ImageView) view;
                    Glide.with(getActivity().getApplicationContext())
                            .load(currentPath)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(400, 400)
                            .into(imageView);
                    return true;

                } else if (id == R.id.keyname) {
                    TextView text = (TextView) view;
                    // The book's metadata sits next to its image as a .json file
                    currentPath = currentPath.replace(".jpg",".json");
                    JSONParser jsonParser = new JSONParser();
                    try {
                        JSONObject jsonObject = (JSONObject) jsonParser.parse(
                                new FileReader(currentPath));

                        // A read or parse failure prints the stack trace and leaves the title as
                        // the layout had it, while the view is still reported as handled.
                        String book_name = jsonObject.get("book_name").toString();
                        System.out.println(book_name);
                        text.setText(book_name);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return true;

                } else if (id == R.id.visible_me) {
                    TextView txt = (TextView) view;
                    txt.setVisibility(View.VISIBLE);
                    // The tag holds the image path, because currentPath was reset to the bound
                    // text at the start of this call.
                    txt.setTag(currentPath);
                    txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    return true;
                }
                return false;
            }
        };
        // Set the View Binder
        simpleAdapter.setViewBinder(viewBinder);
        // Set Adapter to bookGridMe
        bookGridMe.setAdapter(simpleAdapter);
        // Set OnClickListener for moving to next window
        bookGridMe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view,
                    int position,
                    long id) {

                Intent intent = new Intent();
                // Set the intent to launch the ImageTargets activity
                intent.setClassName(mClassToLaunchPackage, mClassToLaunch);
                SharedPreferences settings = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();

                String tag = transferRecordMaps.get(position).get("key");

                // For the key "<root>/physics/cover_physics.jpg", the folder is "<root>/physics"
                // and the real name is "cover_physics". That gives the database
                // "<root>/physics/cover_physics.xml" and the stored book name "physics".
                String imageFolderName = tag.substring(0, tag.lastIndexOf("/"));
                String imageRealName = tag.substring(tag.lastIndexOf('/')+1);
                imageRealName = imageRealName.replace(".jpg", "");

                String databaseLocationFinal = imageFolderName + "/" + imageRealName + ".xml";
                intent.putExtra("database_location",databaseLocationFinal);
                String bookname = imageFolderName.substring(imageFolderName.lastIndexOf("/")+1);
                bookname = bookname.replace(".jpg","");
                bookname = bookname.toLowerCase();

                editor.putString("book_name_by_aws",bookname);
                editor.putString("ImageRealName",imageRealName);

                startActivity(intent);
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply();
                // Call finish
                getActivity().finish();
            }
        });
    }

    //Prints all the files names
    private void print_all_file_names()
    {
        // Root folder under the app's directory on external storage. Each child entry is treated
        // as one book folder.
        String Path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getActivity().getApplicationContext().getPackageName() + "/ConfigData/ItsAllRelative/";
        Log.d("Files", "Path: " + Path);
        // Cleared first so that repeated calls rebuild the list instead of appending to it.
        transferRecordMaps.clear();
        File directory = new File(Path);
        // A missing directory leaves the list, and so the grid, empty.
        if (directory.exists())
        {
            File[] files = directory.listFiles();
            Log.d("Files", "Size: " + files.length);

            for (File file : files)
            {
                String filePath = Path + file.getName();
                HashMap<String, String> map;
                map = new HashMap<String, String>();
                // key is null when the folder holds no matching image; such a folder is no book
                // the viewer can open, so it gets no cell.
                map.put("key", FindImages(filePath));
                if (map.get("key") != null)
                    transferRecordMaps.add(map);
            }
            Log.d("Files", "Size: "+ transferRecordMaps.size());
        }
    }

    /**
     * Returns the full path of the first .jpg whose name, taken after its first underscore with
     * ".jpg" removed and lower-cased, equals the folder name; otherwise it returns null. For
     * example, folder "physics" holding "cover_Physics.jpg" reduces the file name to "physics" and
     * matches. The folder name itself is not lower-cased, so a folder named "Physics" never
     * matches. A name with no underscore gives indexOf -1, so the whole name is compared.
     */
    String FindImages(String filePath)
    {
        String shortFileName = filePath.substring(filePath.lastIndexOf("/")+1);

        File directory2 = new File(filePath);
        File[] files = directory2.listFiles();
        Log.d("Files", "Size: " + files.length);
        for (int i = 0; i < files.length; i++)
        {
            // contains is used rather than endsWith, so any name with ".jpg" anywhere in it is
            // checked.
            if (files[i].getName().contains(".jpg"))
            {
                String fileName = filePath + "/" + files[i].getName();
                Log.d("Files", "Size: " + files[i].getName());
                String fileFirstName = files[i].getName();
                fileFirstName = fileFirstName.substring(fileFirstName.indexOf("_")+1);
                fileFirstName = fileFirstName.replace(".jpg","");
                fileFirstName = fileFirstName.toLowerCase();

                if(shortFileName.equals(fileFirstName)) {
                    return fileName;
                }
            }
        }
        return null;
    }

    //Finds views
    private void findviews(View v) {
        bookGridMe = v.findViewById(R.id.grid_view_for_books);
    }
}
