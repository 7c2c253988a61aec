/*
 * Holds one game's id, name, image and game address as strings. The id is stored but has no
 * getter, so only the other three can be read.
 */
package com.quavilia.anix.EducationGames;

public class GameModel {
    private String id, name, game_image, game_url;

    public GameModel(String id, String name, String game_image, String game_url) {
        this.id = id;
        this.name = name;
        this.game_image = game_image;
        this.game_url = game_url;
    }

    public String getName() {
        return name;
    }

    public String getGame_image() {
        return game_image;
    }

    public String getGame_url() {
        return game_url;
    }
}
