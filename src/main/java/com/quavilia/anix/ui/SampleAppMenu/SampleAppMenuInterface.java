package com.quavilia.anix.ui.SampleAppMenu;

/**
 * Receives the command of a tapped menu item. Returns false when the command could not be done,
 * so a switch item goes back to its old state.
 */
public interface SampleAppMenuInterface {
    boolean menuProcess(int command);
}
