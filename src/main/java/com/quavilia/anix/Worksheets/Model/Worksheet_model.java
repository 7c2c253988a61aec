/*
 * Holds one worksheet page, with its name, image and topic id fixed at construction. A static list
 * lets any screen set and read a set of pages without an intent extra.
 */
package com.quavilia.anix.Worksheets.Model;

import java.util.List;

/**
 * One worksheet page. The static list hands the pages of the topic grid to
 * Worksheet_PageView_Activity.
 */
public class Worksheet_model {
    public static List<Worksheet_model> list;

    public static List<Worksheet_model> getList() {
        return list;
    }

    public static void setList(List<Worksheet_model> list) {
        // Stores the caller's list object itself, so later changes to that list show through
        // getList.
        Worksheet_model.list = list;
    }

    private String page_name, page_image, page_topic_id;

    public Worksheet_model(String page_name, String page_image, String page_topic_id) {
        this.page_name = page_name;
        this.page_image = page_image;
        this.page_topic_id = page_topic_id;
    }

    public String getPage_name() {
        return page_name;
    }

    public String getPage_image() {
        return page_image;
    }

    public String getPage_topic_id() {
        return page_topic_id;
    }
}
