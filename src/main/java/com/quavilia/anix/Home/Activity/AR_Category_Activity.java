/*
 * Shows the sub-categories of one home-screen category as a two-column icon grid. onCreate reads
 * the background, title and image extras from the launching intent and passes the title to
 * conditionCheck. conditionCheck maps each known title to one categoryN method, which fills its
 * own pair of title and icon lists and hands them to recyclerSetup. recyclerSetup attaches an
 * AR_Category_Home_Adapter that also receives the static title_name and BACKGROUND values. The
 * background extra, the title extra and the grid's adapter therefore must agree on the same
 * category.
 */
package com.quavilia.anix.Home.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.anix.Home.Adapter.AR_Category_Home_Adapter;
import com.quavilia.anix.R;

import java.util.ArrayList;
import java.util.List;

public class AR_Category_Activity extends AppCompatActivity {
    ImageView imageView, iv_back, iv_background;
    /**
     * Static, so these two values are shared by every instance of this activity; each onCreate
     * overwrites them before recyclerSetup reads them.
     */
    static String title_name;
    static int BACKGROUND;
    TextView title;
    RecyclerView recyclerView, recyclerViewBook;
    RecyclerView.Adapter adapter;
    GridLayoutManager manager;
    Activity activity;

    /**
     * Each category has a title list and an icon list, which are filled in the same index order so
     * that position i pairs title i with icon i.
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
    String ar_color = "#199c48";
    String youtube_color = "#eb3b30";
    String letslearn_color = "#795aa1";
    String worksheet_color_color = "#44a299";
    String library_color = "#f9bb3d";
    String education_color = "#e74698";
    String mixbag_color = "#914c37";
    String test_generator_color = "#aa4894";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_r__category_);

        activity = AR_Category_Activity.this;
        imageView = findViewById(R.id.imageview);
        title = findViewById(R.id.title);
        iv_back = findViewById(R.id.iv_back);
        iv_background = findViewById(R.id.iv_background);
        ScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        // The "layout" extra is a drawable resource id; when it is absent the default of 0 is
        // passed to setBackgroundResource.
        iv_background.setBackgroundResource(getIntent().getIntExtra("layout", 0));

        BACKGROUND = getIntent().getIntExtra("background", 0);
        title_name = getIntent().getStringExtra("title");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when "resId" is absent.
            int resId = extras.getInt("resId");
            imageView.setImageResource(resId);
            // This null check also guards conditionCheck, because a switch on a null String throws
            // NullPointerException.
            if (getIntent().getStringExtra("title") != null) {
                title.setText(getIntent().getStringExtra("title"));
                conditionCheck(getIntent().getStringExtra("title"));
            }
        }
    }

    public void conditionCheck(String string) {
        // The title must match a case label exactly; any other title, such as "Anistock", matches
        // no case, so no adapter is attached and the grid stays empty.
        switch (string) {
            case "AR/VR Integrated Books":
                category0();
                break;
            case "Youtube Section":
                category1();
                break;
            case "Lets Learn":
                category2();
                break;
            case "Worksheets":
                category3();
                break;
            case "Library Books":
                category4();
                break;
            case "Educational Games":
                category5();
                break;
            case "Mixed Bag":
                category6();
                break;
            case "Test Generator":
                category7();
                break;
        }
    }

    public void category0() {

        // Adding at indices 0, 1, 2 in order is the same as appending; each categoryN runs once
        // per onCreate, so the lists do not grow twice.
        title_list0.add(0, "AR / VR Books");
        title_list0.add(1, "3D Alphabet Books");
        title_list0.add(2, "3D Human Body");
        title_list0.add(3, "3D Human Heat");

        icon_list0.add(0, R.drawable.icon001);
        icon_list0.add(1, R.drawable.icon002);
        icon_list0.add(2, R.drawable.icon004);
        icon_list0.add(3, R.drawable.icon003);

        // All four titles line up with the four icons by index, so position 3 pairs "3D Human
        // Heat" with icon003.
        recyclerSetup(title_list0, icon_list0);
    }

    public void category1() {

        title_list1.add(0, "Stories");
        title_list1.add(1, "Rhymes");
        title_list1.add(2, "Art and Craft");


        icon_list1.add(0, R.drawable.icon102);
        icon_list1.add(1, R.drawable.icon101);
        icon_list1.add(2, R.drawable.icon103);

        recyclerSetup(title_list1, icon_list1);
    }

    public void category2() {

        title_list2.add(0, "Academic Reader");
        title_list2.add(1, "Academic Video");
        title_list2.add(2, "Live Video");

        icon_list2.add(0, R.drawable.icon201);
        icon_list2.add(1, R.drawable.icon202);
        icon_list2.add(2, R.drawable.icon203);

        recyclerSetup(title_list2, icon_list2);
    }

    public void category3() {

        title_list3.add(0, "K-12 Worksheet");


        icon_list3.add(0, R.drawable.icon302);

        recyclerSetup(title_list3, icon_list3);
    }

    public void category4() {

        // Twelve titles at indices 0 to 11; icon_list4 is not filled in this method.
        title_list4.add(0, "2 in 1 Stories");
        title_list4.add(1, "Andersen Tales");
        title_list4.add(2, "All About Dinosaur");
        title_list4.add(3, "Aesop Fables");
        title_list4.add(4, "Early Learning Series");
        title_list4.add(5, "Encyclopedia");
        title_list4.add(6, "Fairy Tales");
        title_list4.add(7, "Just So Stories");
        title_list4.add(8, "Magical Words");
        title_list4.add(9, "Panchtantra Tales");
        title_list4.add(10, "Seasons");
        title_list4.add(11, "Dadi Nani Kahaniya");

        recyclerSetup(title_list4, icon_list4);
    }

    public void category5() {

        // Two games, each matched to its icon by the same index.
        title_list5.add(0, "Lets Learn Colours");
        title_list5.add(1, "Alphabet Game");


        icon_list5.add(0, R.drawable.icon501);
        icon_list5.add(1, R.drawable.icon502);

        recyclerSetup(title_list5, icon_list5);
    }

    public void category6() {

        title_list6.add(0, "School Management");
        title_list6.add(1, "School Magazine");
        title_list6.add(2, "Anistock");

        icon_list6.add(0, R.drawable.icon601);
        icon_list6.add(1, R.drawable.icon602);
        icon_list6.add(2, R.drawable.icon603);

        recyclerSetup(title_list6, icon_list6);
    }

    public void category7() {

        title_list7.add(0, "Online Quiz");
        title_list7.add(1, "Self Test");


        icon_list7.add(0, R.drawable.icon701);
        icon_list7.add(1, R.drawable.icon702);

        recyclerSetup(title_list7, icon_list7);
    }

    public void recyclerSetup(List<String> title_list, List<Integer> icon_list) {
        // The adapter, the layout manager and the fixed-size flag are set on every call, but each
        // onCreate reaches this method at most once.
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // A span count of 2 gives two tiles per row; for example, the three Youtube tiles fill one
        // full row and half of the next.
        manager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new AR_Category_Home_Adapter(activity, title_list, icon_list, title_name, BACKGROUND);
        recyclerView.setAdapter(adapter);
    }

}
