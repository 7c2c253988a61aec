/*
 * Holds one book page: its id, optional book and publisher ids, a target image name, a page URL
 * and five source values. The ten-argument constructor takes its arguments in field order. The
 * eight-argument constructor takes them in a different order, with source1 before
 * traget_image_name and page_url.
 */
package com.quavilia.anix.ui.ActivityList.Model;

/**
 * One page of a book as the server sends it (the key "traget_image_name" is spelled so).
 * The eight-value form leaves book_id and publisher_id null.
 */
public class Book_Page_Model {
    /**
     * The fields are public and mutable as well as readable through getters; publisher_id has no
     * getter.
     */
    public String id, book_id, publisher_id, traget_image_name, source1, source2, source3, source4,
            source5, page_url;

    public Book_Page_Model(String id, String book_id, String publisher_id, String traget_image_name,
            String source1, String source2, String source3, String source4, String source5,
            String page_url) {
        this.id = id;
        this.book_id = book_id;
        this.publisher_id = publisher_id;
        this.traget_image_name = traget_image_name;
        this.source1 = source1;
        this.source2 = source2;
        this.source3 = source3;
        this.source4 = source4;
        this.source5 = source5;
        this.page_url = page_url;
    }

    /**
     * The argument order is id, source1, target image name, page url, then sources 2 to 5. All
     * arguments are Strings, so swapping two of them still compiles and silently stores wrong
     * values.
     */
    public Book_Page_Model(String id, String source1, String traget_image_name, String page_url,
            String source2, String source3, String source4, String source5) {
        this.id = id;
        this.source1 = source1;
        this.traget_image_name = traget_image_name;
        this.page_url = page_url;
        this.source2 = source2;
        this.source3 = source3;
        this.source4 = source4;
        this.source5 = source5;
    }

    public String getId() {
        return id;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getTraget_image_name() {
        return traget_image_name;
    }

    public String getPage_url() {
        return page_url;
    }

    public String getSource1() {
        return source1;
    }

    public String getSource2() {
        return source2;
    }

    public String getSource3() {
        return source3;
    }

    public String getSource4() {
        return source4;
    }

    public String getSource5() {
        return source5;
    }
}
