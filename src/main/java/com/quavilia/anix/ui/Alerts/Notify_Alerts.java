/*
 * Two static helpers that build and show a dialog on the given Activity; neither returns it nor
 * closes the Activity. noInternet uses a standard AlertDialog with an OK button, and printalerts
 * shows the alert_print_error layout with a close icon.
 */
package com.quavilia.anix.ui.Alerts;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.quavilia.anix.R;

/**
 * Dialogs shown by several screens.
 */
public class Notify_Alerts {
    /**
     * Tells the user there is no connection; the screen stays open.
     */
    public static void noInternet(Activity activity) {
        // Cancelable, so Back or a tap outside also closes it, as OK does.
        new AlertDialog.Builder(activity)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows the printing help (alert_print_error); its close icon dismisses it.
     */
    public static void printalerts(Activity activity) {
        // A plain Dialog with a custom layout; setContentView must come before findViewById, or
        // the close icon is not found.
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.alert_print_error);
        dialog.setCancelable(true);
        // The printcancel id must exist in alert_print_error, or cancel is null.
        ImageView cancel = dialog.findViewById(R.id.printcancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
