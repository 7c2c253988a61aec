/*
 * One playlist video as YoutubeApi parses it: the id used for watch links and the player, the
 * title, the description (empty when the API sends none) and the default thumbnail URL, all fixed
 * at construction.
 */
package com.quavilia.anix.YoutubeSection.Model;

public class PlayList_Model {
    private String video_id, title, description, thumbnail;

    public PlayList_Model(String video_id, String title, String description, String thumbnail) {
        this.video_id = video_id;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
