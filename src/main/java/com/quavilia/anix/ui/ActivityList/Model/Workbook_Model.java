/*
 * Immutable record of one workbook with seven string fields, all set once in the constructor;
 * category and standard are stored but have no getter, so nothing in this class reads them back.
 */
package com.quavilia.anix.ui.ActivityList.Model;

public class Workbook_Model {
    private String id, category, standard, subject, name, source, book_activity;

    /**
     * Arguments are taken in the same order as the fields and stored as given, nulls included.
     */
    public Workbook_Model(String id, String category, String standard, String subject, String name,
            String source, String book_activity) {
        this.id = id;
        this.category = category;
        this.standard = standard;
        this.subject = subject;
        this.name = name;
        this.source = source;
        this.book_activity = book_activity;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getSubject() {
        return subject;
    }

    public String getBook_activity() {
        return book_activity;
    }
}
