/*
 * A plain holder for Anistock items, filled by whichever constructor fits the item's kind. Fields
 * a constructor does not take stay null, so only the matching getters hold values for each kind.
 */
package com.quavilia.anix.Anistock.Model;

/**
 * One Anistock item: a category (category_id, name, image), a subcategory (sub_category_id,
 * name, category_id, image) or an image with its ten server fields.
 */
public class Anistock_model {
    private String image_id, sub_category_id, name, image, date, subcategory_name, category_name,
            tags, publisher_name, description, category_id;

    public Anistock_model() {
    }

    /**
     * Three strings build a category. Four build a subcategory, with the id first and category_id
     * third.
     */
    public Anistock_model(String category_id, String name, String image) {
        this.category_id = category_id;
        this.name = name;
        this.image = image;
    }

    public Anistock_model(String sub_category_id, String name, String category_id, String image) {
        this.sub_category_id = sub_category_id;
        this.name = name;
        this.category_id = category_id;
        this.image = image;
    }

    /**
     * This image form never sets category_id, so getCategory_id returns null for an image.
     */
    public Anistock_model(String image_id, String sub_category_id, String name, String image,
            String date, String subcategory_name, String category_name, String tags,
            String publisher_name, String description) {
        this.image_id = image_id;
        this.sub_category_id = sub_category_id;
        this.name = name;
        this.image = image;
        this.date = date;
        this.subcategory_name = subcategory_name;
        this.category_name = category_name;
        this.tags = tags;
        this.publisher_name = publisher_name;
        this.description = description;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getSubcategory_name() {
        return subcategory_name;
    }

    public String getTags() {
        return tags;
    }
}
