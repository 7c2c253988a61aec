/*
 * A plain mutable record for a book: one int id and fifteen string fields, each with a getter and
 * setter. The empty constructor leaves everything to the setters. The fifteen-string constructor
 * takes server data including update_status. The constructor taking id plus fourteen strings sets
 * id but has no update_status.
 */
package com.quavilia.anix.ui.ActivityList.Model;

/**
 * One book of the book list (server fields book_id ... update_status). id is the row id in
 * book_details and is only set for books read back from Book_DatabaseHandler.
 */
public class Book_model {
    /**
     * Stays 0 unless the id constructor or setId sets it.
     */
    private int id;
    /**
     * All values are kept as strings, including numeric-looking ones such as int_page and the ids;
     * no parsing happens here.
     */
    private String book_id, publisher_id, book_name, int_page, activity, description, book_image,
            standard, subject, board, language, book_type, isbn_no, ar_url, update_status;

    /**
     * Leaves id at 0 and every string null, for filling field by field through setters.
     */
    public Book_model() {
    }

    /**
     * Arguments follow field order; id is not among them and stays 0.
     */
    public Book_model(String book_id, String publisher_id, String book_name, String int_page,
            String activity, String description, String book_image, String standard, String subject,
            String board, String language, String book_type, String isbn_no, String ar_url,
            String update_status) {
        this.book_id = book_id;
        this.publisher_id = publisher_id;
        this.book_name = book_name;
        this.int_page = int_page;
        this.activity = activity;
        this.description = description;
        this.book_image = book_image;
        this.standard = standard;
        this.subject = subject;
        this.board = board;
        this.language = language;
        this.book_type = book_type;
        this.isbn_no = isbn_no;
        this.ar_url = ar_url;
        this.update_status = update_status;
    }

    /**
     * Takes no update_status, so that field stays null until setUpdate_status is called.
     */
    public Book_model(int id, String book_id, String publisher_id, String book_name,
            String int_page, String activity, String description, String book_image,
            String standard, String subject, String board, String language, String book_type,
            String isbn_no, String ar_url) {
        this.id = id;
        this.book_id = book_id;
        this.publisher_id = publisher_id;
        this.book_name = book_name;
        this.int_page = int_page;
        this.activity = activity;
        this.description = description;
        this.book_image = book_image;
        this.standard = standard;
        this.subject = subject;
        this.board = board;
        this.language = language;
        this.book_type = book_type;
        this.isbn_no = isbn_no;
        this.ar_url = ar_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getPublisher_id() {
        return publisher_id;
    }

    public void setPublisher_id(String publisher_id) {
        this.publisher_id = publisher_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    /**
     * Returned exactly as stored, with no conversion to a number.
     */
    public String getInt_page() {
        return int_page;
    }

    public void setInt_page(String int_page) {
        this.int_page = int_page;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBook_image() {
        return book_image;
    }

    public void setBook_image(String book_image) {
        this.book_image = book_image;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getBook_type() {
        return book_type;
    }

    public void setBook_type(String book_type) {
        this.book_type = book_type;
    }

    public String getIsbn_no() {
        return isbn_no;
    }

    public void setIsbn_no(String isbn_no) {
        this.isbn_no = isbn_no;
    }

    public String getAr_url() {
        return ar_url;
    }

    public void setAr_url(String ar_url) {
        this.ar_url = ar_url;
    }

    /**
     * Null for objects built by the id constructor or the empty constructor, unless a setter
     * filled it.
     */
    public String getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }
}
