package com.quavilia.anix.ui.ActivityList;

/**
 * The app's shared constants. Side_Adapter keeps an instance; it reads no member of it yet.
 */
public class Constants {
}
