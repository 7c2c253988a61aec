/*
 * Builds, on every call, a new map from three school-stage headings to the class names under each,
 * for use as the group and child data of an expandable list.
 */
package com.quavilia.anix.ui.ActivityList.NCERTworksheet.Expandable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListDataPump {

    public static HashMap<String, List<String>> getData() {
        // A HashMap does not keep insertion order, so a caller reading its key set gets the three
        // headings in no guaranteed order.
        HashMap<String, List<String>> expandableListDetail = new HashMap<String, List<String>>();

        List<String> option1 = new ArrayList<String>();
        option1.add("class 6th");
        option1.add("class 7th");
        option1.add("class 8th");
        option1.add("class 9th");
        option1.add("class 10th");
        option1.add("class 11th");
        option1.add("class 12th");


        List<String> option2 = new ArrayList<String>();

        option2.add("class 1st");
        option2.add("class 2nd");
        option2.add("class 3rd");
        option2.add("class 4th");
        option2.add("class 5th");

        List<String> option3 = new ArrayList<String>();
        option3.add("Nursery");
        option3.add("LKG");
        option3.add("UKG");

        expandableListDetail.put("Secondary", option1);
        expandableListDetail.put("Primary", option2);
        expandableListDetail.put("Pre Primary", option3);
        return expandableListDetail;
    }
}
