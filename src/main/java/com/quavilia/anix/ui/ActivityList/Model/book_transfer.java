/*
 * Shares one Book_model and one Database_constant through static fields that any class can read
 * and set. The one-argument constructor writes the static field, so creating an instance replaces
 * the value seen by all callers. The no-argument constructor changes nothing.
 */
package com.quavilia.anix.ui.ActivityList.Model;

import com.quavilia.anix.ui.Database.Database_constant;

public class book_transfer {
    public static Book_model getModel() {
        return model;
    }

    public static void setModel(Book_model model) {
        book_transfer.model = model;
    }

    public static Book_model model;

    /**
     * this.database_constant refers to the static field, so this constructor sets the shared
     * value.
     */
    public book_transfer(Database_constant database_constant) {
        this.database_constant = database_constant;
    }

    public static Database_constant getDatabase_constant() {
        return database_constant;
    }

    public static void setDatabase_constant(Database_constant database_constant) {
        book_transfer.database_constant = database_constant;
    }

    public book_transfer() {
    }

    public static Database_constant database_constant;
}
