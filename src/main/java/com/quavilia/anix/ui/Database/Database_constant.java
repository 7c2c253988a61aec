/*
 * Plain data holder for one target_details row, a page target of a book with up to five sources, a
 * page URL and an integer id. It has three constructors: one with no arguments, then filled by
 * setters; one without the id, leaving it 0; and one with every column including the id. Every
 * field has both a getter and a setter, and values are stored as given, the text "null" for a
 * missing source included.
 */
package com.quavilia.anix.ui.Database;

/**
 * One row of target_details: a page target of a book with up to five sources. A missing
 * source is stored as the string "null".
 */
public class Database_constant {
    /**
     * The int id is 0 until the full constructor or setId gives it a value, so 0 can mean the row
     * has no id yet.
     */
    private int id;
    private String book_id, page_id, book_name, target_image_name, source1, source2, source3,
            source4, source5, page_url;

    /**
     * Leaves every string null and the id 0 until the setters fill them.
     */
    public Database_constant() {
    }

    /**
     * Takes every column but the id, so the id stays 0.
     */
    public Database_constant(String book_id, String page_id, String book_name,
            String target_image_name, String source1, String source2, String source3,
            String source4, String source5, String page_url) {
        this.book_id = book_id;
        this.page_id = page_id;
        this.book_name = book_name;
        this.target_image_name = target_image_name;
        this.source1 = source1;
        this.source2 = source2;
        this.source3 = source3;
        this.source4 = source4;
        this.source5 = source5;
        this.page_url = page_url;
    }

    /**
     * Takes every column, the id first, in the same order as the constructor without the id.
     */
    public Database_constant(int id, String book_id, String page_id, String book_name,
            String target_image_name, String source1, String source2, String source3,
            String source4, String source5, String page_url) {
        this.id = id;
        this.book_id = book_id;
        this.page_id = page_id;
        this.book_name = book_name;
        this.target_image_name = target_image_name;
        this.source1 = source1;
        this.source2 = source2;
        this.source3 = source3;
        this.source4 = source4;
        this.source5 = source5;
        this.page_url = page_url;
    }

    public int getId() {
        return id;
    }

    /**
     * Nothing here checks the id; any int, negative or zero, is stored as given.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getTarget_image_name() {
        return target_image_name;
    }

    public void setTarget_image_name(String target_image_name) {
        this.target_image_name = target_image_name;
    }

    public String getSource1() {
        return source1;
    }

    public void setSource1(String source1) {
        this.source1 = source1;
    }

    public String getSource2() {
        return source2;
    }

    public void setSource2(String source2) {
        this.source2 = source2;
    }

    public String getSource3() {
        return source3;
    }

    public void setSource3(String source3) {
        this.source3 = source3;
    }

    public String getSource4() {
        return source4;
    }

    public void setSource4(String source4) {
        this.source4 = source4;
    }

    public String getSource5() {
        return source5;
    }

    public void setSource5(String source5) {
        this.source5 = source5;
    }

    public String getPage_url() {
        return page_url;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }
}
