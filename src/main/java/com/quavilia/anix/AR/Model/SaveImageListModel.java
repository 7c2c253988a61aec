/*
 * Keeps two shared lists of Book_model in static fields, a full list and a filtered list. Any code
 * can set or read them through the static accessors without an instance, and each setter replaces
 * the stored reference.
 */
package com.quavilia.anix.AR.Model;

import com.quavilia.anix.ui.ActivityList.Model.Book_model;

import java.util.List;

public class SaveImageListModel {
    public static List<Book_model> list;
    public static List<Book_model> getList() {
        return list;
    }
    public static void setList(List<Book_model> list){
        SaveImageListModel.list = list;
    }
    public static List<Book_model> filterList;
    public static List<Book_model> getFilterList() {
        return filterList;
    }
    public static void setFilterList(List<Book_model> filterList){
        SaveImageListModel.filterList = filterList;
    }
}
