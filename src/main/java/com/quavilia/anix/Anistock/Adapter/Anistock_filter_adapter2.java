package com.quavilia.anix.Anistock.Adapter;

import android.app.Activity;

import com.quavilia.anix.Anistock.Model.Anistock_model;

import java.util.List;

/**
 * The details screen's second row: the images that share the shown image's category,
 * shown and opened as Anistock_filter_adapter1 does.
 */
public class Anistock_filter_adapter2 extends Anistock_filter_adapter1 {

    public Anistock_filter_adapter2(Activity activity, List<Anistock_model> list) {
        super(activity, list);
    }
}
