/*
 * Builds one vertical block of the side menu in a LinearLayout of the given width. An optional
 * grey title row and an optional light-grey separator come first, then each item in the order it
 * is added. Text and switch items both pass their command number to
 * SampleAppMenuInterface.menuProcess. A text item then asks the parent SampleAppMenu to hide. A
 * switch uses the boolean result and puts itself back when the command reports failure.
 */
package com.quavilia.anix.ui.SampleAppMenu;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * One titled block of the side menu. A text item runs its command and closes the menu; a switch
 * item runs its command on each change and flips back when the command fails.
 */
public class SampleAppMenuGroup {
    /**
     * Receives every item's command; its boolean result matters only to switch items.
     */
    private final SampleAppMenuInterface mMenuInterface;
    private final Activity mActivity;
    /**
     * Parent menu, used only so that a tapped text item can close it.
     */
    private final SampleAppMenu mSampleAppMenu;
    private final LinearLayout mLayout;

    public SampleAppMenuGroup(SampleAppMenuInterface menuInterface, Activity activity, SampleAppMenu parent,
                              boolean hasSeparator, String title, int width) {
        mMenuInterface = menuInterface;
        mActivity = activity;
        mSampleAppMenu = parent;
        mLayout = new LinearLayout(activity);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        // The caller sets the width, and the height wraps the rows, so the block grows with each
        // added item.
        mLayout.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (title != null) {
            TextView titleView = newRow(title);
            titleView.setTextColor(Color.GRAY);
            mLayout.addView(titleView);
        }
        if (hasSeparator) {
            View separator = new View(activity);
            // The separator fills the width and is 2 pixels tall.
            separator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
            separator.setBackgroundColor(Color.LTGRAY);
            mLayout.addView(separator);
        }
    }

    public LinearLayout getMenuLayout() {
        return mLayout;
    }

    public View addTextItem(String text, final int command) {
        TextView item = newRow(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The command runs before the menu hides, whatever menuProcess returns.
                mMenuInterface.menuProcess(command);
                mSampleAppMenu.hideMenu();
            }
        });
        mLayout.addView(item);
        return item;
    }

    public View addSelectionItem(String text, final int command, boolean on) {
        SwitchCompat item = new SwitchCompat(mActivity);
        item.setText(text);
        item.setTextSize(18);
        item.setPadding(24, 24, 24, 24);
        // The initial state is set before the listener exists, so building the switch does not run
        // its command.
        item.setChecked(on);
        item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!mMenuInterface.menuProcess(command)) {
                    // The listener is detached while the switch is turned back. Otherwise
                    // setChecked would fire it again and run the command a second time for the
                    // undo.
                    button.setOnCheckedChangeListener(null);
                    button.setChecked(!isChecked);
                    button.setOnCheckedChangeListener(this);
                }
            }
        });
        mLayout.addView(item);
        return item;
    }

    /**
     * Shared look of the title and text rows: 18sp black text with 24-pixel padding. The
     * constructor then turns the title grey.
     */
    private TextView newRow(String text) {
        TextView row = new TextView(mActivity);
        row.setText(text);
        row.setTextSize(18);
        row.setTextColor(Color.BLACK);
        row.setPadding(24, 24, 24, 24);
        return row;
    }
}
