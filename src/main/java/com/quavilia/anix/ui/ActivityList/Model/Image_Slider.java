/*
 * Holds one image address for a slider; it is set once and read through getUrl.
 */
package com.quavilia.anix.ui.ActivityList.Model;

public class Image_Slider {
    private String url;

    public Image_Slider(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
