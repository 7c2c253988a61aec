/*
 * Pairs each subject tile's name with a drawable and builds the fixed list of tiles.
 * getSubjectList uses no instance state. Any instance, including one from the no-argument
 * constructor, therefore returns the same twelve subjects in the same order.
 */
package com.quavilia.anix.LetsLearn.Model;

import com.quavilia.anix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A subject tile of the subject picker: its name and a drawable id.
 */
public class Subject_Model {
    private String name;
    private int icon;

    /**
     * Leaves name null and icon 0, which is enough for calling getSubjectList.
     */
    public Subject_Model() {
    }

    public Subject_Model(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * A new list on each call: the picker's filter clears and refills the list it is given.
     */
    public List<Subject_Model> getSubjectList() {
        List<Subject_Model> list = new ArrayList<>();
        list.add(new Subject_Model("Computer", R.drawable.ic_baseline_menu_book_24));
        list.add(new Subject_Model("Drawing", R.drawable.ic_baseline_menu_book_24));
        // English is the only entry with its own icon; every other subject shares the book icon.
        list.add(new Subject_Model("English", R.drawable.icon_subject_english));
        list.add(new Subject_Model("EVS", R.drawable.ic_baseline_menu_book_24));
        list.add(new Subject_Model("GK", R.drawable.ic_baseline_menu_book_24));
        list.add(new Subject_Model("Grammer", R.drawable.ic_baseline_menu_book_24));
        list.add(new Subject_Model("Hindi", R.drawable.ic_baseline_menu_book_24));
        list.add(new Subject_Model("Math", R.drawable.ic_baseline_menu_book_24));
        list.add(new Subject_Model("Science", R.drawable.ic_baseline_menu_book_24));
        list.add(new Subject_Model("Social", R.drawable.ic_baseline_menu_book_24));
        list.add(new Subject_Model("World Around Us", R.drawable.ic_baseline_menu_book_24));
        list.add(new Subject_Model("Vyakaran", R.drawable.ic_baseline_menu_book_24));
        return list;
    }
}
