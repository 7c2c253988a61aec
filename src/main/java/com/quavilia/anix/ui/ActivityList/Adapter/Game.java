package com.quavilia.anix.ui.ActivityList.Adapter;

/**
 * One image of AudioImageSlider: its position in the folder listing and its file path.
 */
public class Game {
    private int id;
    private String name;

    public Game(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
