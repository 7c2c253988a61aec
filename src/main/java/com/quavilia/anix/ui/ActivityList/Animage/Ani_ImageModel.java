/*
 * Holds one image row parsed from the backend's image list: its id, display name and image value.
 * Ani_subcategory_adapter.showImages builds these and hands the list to Ani_Image_Adapter.
 */
package com.quavilia.anix.ui.ActivityList.Animage;

public class Ani_ImageModel {
    private String image_id, name, image;

    public Ani_ImageModel(String image_id, String name, String image) {
        this.image_id = image_id;
        this.name = name;
        this.image = image;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
