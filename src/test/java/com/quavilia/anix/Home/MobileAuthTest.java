/*
 * Logs in through Mobile_Auth_Activity against the Backend started once for the class, then reads
 * the outcome back from the "user_details" prefs. submit fills both fields and clicks submit. A
 * correct login finishes the activity after starting HomeActivity and saving the user's fields. A
 * wrong password leaves an error dialog and saves nothing. An empty field is refused locally with
 * a toast, before any dialog appears.
 */
package com.quavilia.anix.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.quavilia.anix.Backend;
import com.quavilia.anix.Home.Activity.HomeActivity;
import com.quavilia.anix.R;
import com.quavilia.anix.ui.ActivityList.User_Details.Mobile_Auth_Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Login with mobile number and password against the backend's users. */
@RunWith(RobolectricTestRunner.class)
public class MobileAuthTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same prefs file the activity writes the logged-in user to.
     */
    private final SharedPreferences user = app.getSharedPreferences("user_details", 0);

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /** As AnistockDeeplinkActivity opens it when no user is saved, then typed into and submitted. */
    private Activity submit(String mobile, String password) {
        // setup completes the lifecycle before the fields are typed into, so the views exist.
        Activity a = Robolectric.buildActivity(Mobile_Auth_Activity.class, new Intent(app, Mobile_Auth_Activity.class)).setup().get();
        ((EditText) a.findViewById(R.id.register_mobile)).setText(mobile);
        ((EditText) a.findViewById(R.id.register_password)).setText(password);
        a.findViewById(R.id.submit).performClick();
        return a;
    }

    @Test
    public void loginStoresTheUserAndOpensHome() {
        Activity a = submit("9000000001", "asha123");
        // The request runs asynchronously, and the activity finishing marks its end.
        Backend.idleUntil(a::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Every stored value comes from the backend's record for this number; with "" as the
        // default, a missing key would fail the check.
        assertEquals("1", user.getString("user_id", ""));
        assertEquals("Asha", user.getString("name", ""));
        assertEquals("1", user.getString("age", ""));
        assertEquals("class 1st", user.getString("standard", ""));
        assertEquals("asha.png", user.getString("profile_image", ""));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        Activity a = submit("9000000001", "asha124");
        // While the request runs, the latest dialog is a ProgressDialog; once another dialog
        // replaces it, the answer has arrived.
        Backend.idleUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog status = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Wrong mobile number or password", ((TextView) status.findViewById(R.id.login_error)).getText().toString());
        // The finish button only dismisses the dialog: the activity stays open, nothing is
        // started, and user_id stays unset.
        status.findViewById(R.id.login_error_finish).performClick();
        assertTrue(!status.isShowing() && !a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", user.getString("user_id", ""));
    }

    @Test
    public void emptyFieldsAreNotSent() {
        Activity a = submit("9000000001", "");
        // An empty password is caught before any request is sent, so no dialog appears at all, not
        // even the progress one.
        assertEquals("Enter your mobile number and password", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(!a.isFinishing());
    }
}
