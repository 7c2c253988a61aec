/*
 * Holds values in public static fields so that any class in the process can set them and read them
 * back later. Each field has a plain getter and setter, and the fields can also be written
 * directly. Every value is null until something sets it, and it lasts as long as the class stays
 * loaded. There is no synchronization. The getters return the stored list and array themselves, so
 * a caller's changes to them are seen by every other reader.
 */
package com.quavilia.anix.ui.ActivityList.Model;

import com.quavilia.anix.Anistock.Model.Anistock_model;

import java.util.List;

public class Transfer_model {
    /**
     * Kept separate from deeplink_anistock_model, so setting one never overwrites the other.
     */
    public static Anistock_model anistock_model;

    public static Anistock_model getAnistock_model() {
        return anistock_model;
    }

    public static void setAnistock_model(Anistock_model anistock_model) {
        Transfer_model.anistock_model = anistock_model;
    }
    public static Anistock_model deeplink_anistock_model;

    public static Anistock_model getDeeplink_anistock_model() {
        return deeplink_anistock_model;
    }

    public static void setDeeplink_anistock_model(Anistock_model deeplink_anistock_model) {
        Transfer_model.deeplink_anistock_model = deeplink_anistock_model;
    }

    public static String limit;

    public static String getLimit() {
        return limit;
    }

    public static void setLimit(String limit) {
        Transfer_model.limit = limit;
    }

    public static int[] icon;

    public static int[] getIcon() {
        return icon;
    }

    public static void setIcon(int[] icon) {
        Transfer_model.icon = icon;
    }

    public static String title;

    public static String getTitle() {
        return title;
    }

    public static void setTitle(String title) {
        Transfer_model.title = title;
    }


    public static String mobile;

    public static String getMobile() {
        return mobile;
    }

    public static void setMobile(String mobile) {
        Transfer_model.mobile = mobile;
    }

    public static String user_id;

    public static String getUser_id() {
        return user_id;
    }

    public static void setUser_id(String user_id) {
        Transfer_model.user_id = user_id;
    }

    public static String country;

    public static String getCountry() {
        return country;
    }

    public static void setCountry(String country) {
        Transfer_model.country = country;
    }
    /**
     * The list reference is stored as given, so later changes to the caller's list show up here
     * too.
     */
    public static List<String> stringlist;

    public static List<String> getStringlist() {
        return stringlist;
    }

    public static void setStringlist(List<String> stringlist) {
        Transfer_model.stringlist = stringlist;
    }
}
