/*
 * Immutable record of one workbook page: its own id, the id of its book, a name, a source and a
 * page image value, all set once in the constructor and only read afterwards.
 */
package com.quavilia.anix.ui.ActivityList.Model;

public class Workbook_Page_Model {
    private String page_id, name, source, book_id, page_image;

    public Workbook_Page_Model(String page_id, String name, String source, String book_id,
            String page_image) {
        this.page_id = page_id;
        this.name = name;
        this.source = source;
        this.book_id = book_id;
        this.page_image = page_image;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getPage_image() {
        return page_image;
    }
}
