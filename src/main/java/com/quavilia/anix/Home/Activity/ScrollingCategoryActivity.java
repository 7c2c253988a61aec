/*
 * Builds a two-column grid of sub-category tiles for the category whose name arrives in the
 * "title" intent extra. onCreate shows that title in the collapsing toolbar and passes it to
 * conditionCheck. conditionCheck maps the exact string to one categoryN method, which fills a
 * title list and an icon list by index and hands both to recyclerSetup. recyclerSetup attaches an
 * AR_Category_Home_Adapter that gets the same title and the "background" extra, so tap handling
 * relies on the title also matching the adapter's switch labels. If the title is missing or
 * matches no case, no adapter is set and the grid stays empty.
 */
package com.quavilia.anix.Home.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Home.Adapter.AR_Category_Home_Adapter;
import com.quavilia.anix.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class ScrollingCategoryActivity extends AppCompatActivity {

    GridLayoutManager manager;
    RecyclerView.Adapter adapter;
    Activity activity;
    /**
     * Each title_listN/icon_listN pair belongs to categoryN, and entries at the same index
     * describe one tile.
     */
    List<String> title_list0 = new ArrayList<>();
    List<Integer> icon_list0 = new ArrayList<>();
    List<String> title_list1 = new ArrayList<>();
    List<Integer> icon_list1 = new ArrayList<>();
    List<String> title_list2 = new ArrayList<>();
    List<Integer> icon_list2 = new ArrayList<>();
    List<String> title_list3 = new ArrayList<>();
    List<Integer> icon_list3 = new ArrayList<>();
    List<String> title_list4 = new ArrayList<>();
    List<Integer> icon_list4 = new ArrayList<>();
    List<String> title_list5 = new ArrayList<>();
    List<Integer> icon_list5 = new ArrayList<>();
    List<String> title_list6 = new ArrayList<>();
    List<Integer> icon_list6 = new ArrayList<>();
    List<String> title_list7 = new ArrayList<>();
    List<Integer> icon_list7 = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Static, so it is shared by every instance of this activity and holds the "title" extra of
     * the latest one created with extras; recyclerSetup hands it to the adapter as the category
     * that drives click routing.
     */
    static String title_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.toolbar_layout);
        collapsingToolbar.setTitle(getIntent().getStringExtra("title"));
        collapsingToolbar.setExpandedTitleColor(Color.WHITE);
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // recyclerSetup uses this as the context for the layout manager and adapter, so it must be
        // set before conditionCheck runs below.
        activity = this;

        // getExtras returns null when the launching intent carried no extras; in that case nothing
        // is loaded.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            bundle.getInt("resId");
            title_name = getIntent().getStringExtra("title");
            // A switch on a null String throws NullPointerException, so conditionCheck is only
            // reached with a non-null title.
            if(getIntent().getStringExtra("title") != null)
            {
                conditionCheck(getIntent().getStringExtra("title"));
            }
        }
    }

    public void conditionCheck(String title)
    {
        // Labels must match the incoming text exactly, including case and spacing: "Ar / Vr
        // Technology" selects category0, while "AR / VR Technology" matches nothing and leaves the
        // grid empty.
        switch(title)
        {
            case "Ar / Vr Technology"  :category0();
                break;
            case "Youtube Section"  :category1();
                break;
            case "Lets Learn"  :category2();
                break;
            case "Worksheets"  :category3();
                break;
            case "Library Books"  :category4();
                break;
            case "Educational Games"  :category5();
                break;
            case "Mix Bag" :category6();
                break;
            case "Test Generator" :category7();
                break;
        }

    }

    /**
     * The explicit indexes fix tile order, and the adapter's clickSetup routes by that position:
     * tile 0 opens the AR home screen and tiles 1 to 3 launch separate apps. Icons are paired by
     * index, so position 2 shows icon004 and position 3 shows icon003.
     */
    public void category0() {
        title_list0.add(0, "AR / VR Books");
        title_list0.add(1,"3D Alphabet Books");
        title_list0.add(2, "3D Human Body");
        title_list0.add(3, "3D Human Heat");
        icon_list0.add(0,R.drawable.icon001);
        icon_list0.add(1, R.drawable.icon002);
        icon_list0.add(2, R.drawable.icon004);
        icon_list0.add(3, R.drawable.icon003);
        recyclerSetup(title_list0,icon_list0);
    }

    public void category1()
    {
        title_list1.add(0, "Stories");
        title_list1.add(1, "Rhymes");
        title_list1.add(2, "Art and Craft");
        icon_list1.add(0, R.drawable.icon102);
        icon_list1.add(1, R.drawable.icon101);
        icon_list1.add(2, R.drawable.icon103);
        recyclerSetup(title_list1,icon_list1);

    }

    public void category2()
    {
        title_list2.add(0, "Academic Reader");
        title_list2.add(1, "Academic Video");
        title_list2.add(2, "Live Video");
        icon_list2.add(0, R.drawable.icon201);
        icon_list2.add(1, R.drawable.icon202);
        icon_list2.add(2, R.drawable.icon203);
        recyclerSetup(title_list2,icon_list2);

    }

    public void category3()
    {
        title_list3.add(0, "NCERT");
        title_list3.add(1, "K-12 Worksheet");
        icon_list3.add(0, R.drawable.icon301);
        icon_list3.add(1, R.drawable.icon302);
        recyclerSetup(title_list3,icon_list3);

    }

    /**
     * Only titles are added here, and the adapter sets an image only where the icon list reaches
     * that position, so these twelve tiles show text without an icon.
     */
    public void category4()
    {
        title_list4.add(0, "2 in 1 Stories");
        title_list4.add(1,"Andersen Tales");
        title_list4.add(2, "All About Dinosaur");
        title_list4.add(3, "Aesop Fables");
        title_list4.add(4, "Early Learning Series");
        title_list4.add(5, "Encyclopedia");
        title_list4.add(6, "Fairy Tales");
        title_list4.add(7, "Just So Stories");
        title_list4.add(8,"Magical Words");
        title_list4.add(9, "Panchtantra Tales");
        title_list4.add(10, "Seasons");
        title_list4.add(11, "Dadi Nani Kahaniya");
        recyclerSetup(title_list4,icon_list4);
    }

    public void category5()
    {
        title_list5.add(0, "Lets Learn Colours");
        title_list5.add(1, "Alphabet Game");
        icon_list5.add(0, R.drawable.icon501);
        icon_list5.add(1, R.drawable.icon502);
        recyclerSetup(title_list5,icon_list5);
    }

    public void category6()
    {
        title_list6.add(0, "School Management");
        title_list6.add(1, "School Magazine");
        title_list6.add(2, "Anistock");
        icon_list6.add(0, R.drawable.icon601);
        icon_list6.add(1, R.drawable.icon602);
        icon_list6.add(2, R.drawable.icon603);
        recyclerSetup(title_list6,icon_list6);
    }

    public void category7()
    {
        title_list7.add(0, "Online Quiz");
        title_list7.add(1, "Self Test");
        icon_list7.add(0, R.drawable.icon701);
        icon_list7.add(1, R.drawable.icon702);
        recyclerSetup(title_list7,icon_list7);
    }

    /**
     * Looks up the RecyclerView and replaces its layout manager and adapter on each call. The item
     * count follows the title list, so with two spans the twelve Library Books titles fill six
     * rows. The "background" extra falls back to 0 when the intent lacks it.
     */
    public void recyclerSetup(List<String> title,List<Integer> icon)
    {
        Log.d("response",title.size()+"=title / icon="+icon.size());
        recyclerView = findViewById(R.id.recyclerview) ;
        // The lists are not changed after this call, so the RecyclerView can skip re-measuring
        // itself for adapter updates.
        recyclerView.setHasFixedSize(true);
        manager = new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        adapter = new AR_Category_Home_Adapter(activity,title,icon,title_name,getIntent().getIntExtra("background",0));
        recyclerView.setAdapter(adapter);
    }
}
