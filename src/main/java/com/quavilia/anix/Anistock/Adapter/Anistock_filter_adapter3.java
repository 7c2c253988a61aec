package com.quavilia.anix.Anistock.Adapter;

import android.app.Activity;

import com.quavilia.anix.Anistock.Model.Anistock_model;

import java.util.List;

/**
 * The details screen's third row: the images that share one of the shown image's tags,
 * shown and opened as Anistock_filter_adapter1 does.
 */
public class Anistock_filter_adapter3 extends Anistock_filter_adapter1 {

    public Anistock_filter_adapter3(Activity activity, List<Anistock_model> list) {
        super(activity, list);
    }
}
