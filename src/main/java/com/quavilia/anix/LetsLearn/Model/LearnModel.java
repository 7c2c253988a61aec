package com.quavilia.anix.LetsLearn.Model;

import com.quavilia.anix.ui.ActivityList.Model.Book_model;

/**
 * A static holder for the Learn & Practice book that LearnPracticePagesActivity shows.
 */
public class LearnModel {
    public static Book_model model;

    public static Book_model getModel() {
        return model;
    }

    public static void setModel(Book_model model) {
        LearnModel.model = model;
    }
}
