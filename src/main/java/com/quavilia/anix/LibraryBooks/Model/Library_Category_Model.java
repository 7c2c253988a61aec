package com.quavilia.anix.LibraryBooks.Model;

/**
 * One library category: its name, its picture and how many books it holds.
 */
public class Library_Category_Model {
    private String category, image, numofbooks;

    public Library_Category_Model(String category, String image, String numofbooks) {
        this.category = category;
        this.image = image;
        this.numofbooks = numofbooks;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

    public String getNumofbooks() {
        return numofbooks;
    }
}
