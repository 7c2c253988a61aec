/*
 * Holds one category or subcategory entry. Aniimage_Activity fills category_id, name and image and
 * passes an empty sub_category_id. Ani_subcategory_adapter reads name and sub_category_id.
 */
package com.quavilia.anix.ui.ActivityList.Animage;

public class Ani_model {
    private String category_id, name, image, sub_category_id;

    public Ani_model(String category_id, String name, String image, String sub_category_id) {
        this.category_id = category_id;
        this.name = name;
        this.image = image;
        this.sub_category_id = sub_category_id;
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

    public String getSub_category_id() {
        return sub_category_id;
    }
}
