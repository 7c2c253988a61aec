/*
 * Collects a mobile number and password, posts them as form fields and reacts to the plain-text
 * reply. The click handler checks that neither field is empty and then calls login, which shows a
 * blocking progress dialog and sends the request. The reply is checked for "0" first, then parsed;
 * only a parsed user is saved and leads to HomeActivity, while a "0" reply or a parse failure
 * opens loginStatus and keeps this screen. Network errors show a toast instead.
 */
package com.quavilia.anix.ui.ActivityList.User_Details;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavilia.anix.Home.Activity.HomeActivity;
import com.quavilia.anix.databinding.ActivityMobileAuthBinding;
import com.quavilia.anix.databinding.DialogLoginstatusBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Login with mobile number and password (key=login). The backend answers the user as a one-row
 * JSON array, or "0" for an unknown number or a wrong password. The user is kept in the
 * "user_details" preferences (user_id, name, age, standard, profile_image), which HomeActivity,
 * the deep links and the book lists read; then HomeActivity opens.
 */
public class Mobile_Auth_Activity extends AppCompatActivity {

    /**
     * Kept so that the anonymous listeners and dialogs use this screen as their context.
     */
    Activity activity;
    ActivityMobileAuthBinding binding;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMobileAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        // Opened here so the response listener can write the user to it without opening it again.
        sp = getSharedPreferences("user_details", Context.MODE_PRIVATE);

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the number is trimmed; the password is sent exactly as typed, spaces
                // included.
                String mobile = binding.registerMobile.getText().toString().trim();
                String password = binding.registerPassword.getText().toString();
                // A number made only of spaces is empty after the trim, so it is refused here
                // before any request.
                if (mobile.isEmpty() || password.isEmpty()) {
                    Toast.makeText(activity, "Enter your mobile number and password", Toast.LENGTH_SHORT).show();
                } else {
                    login(mobile, password);
                }
            }
        });
    }

    public void login(final String mobile, final String password) {
        // The last argument makes the dialog not cancelable, so it stays until one of the two
        // listeners dismisses it.
        final ProgressDialog dialog = ProgressDialog.show(activity, "Loading..", "Please Wait..", false, false);
        // Each login call creates its own request queue.
        RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest request = new StringRequest(Request.Method.POST, "https://app-host.example/login/android_api/model.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", "login = " + response);
                dialog.dismiss();
                // Trimming lets a reply such as "0" followed by a newline still count as a failed
                // login.
                if (response.trim().equals("0")) {
                    loginStatus("Wrong mobile number or password");
                    return;
                }
                try {
                    // Only the first element is read; a reply that is not a JSON array, is empty
                    // or lacks one of the five keys throws JSONException and ends in the generic
                    // message.
                    JSONObject user = new JSONArray(response).getJSONObject(0);
                    // apply changes the preferences in memory at once and writes to disk later, so
                    // HomeActivity can read the values straight away.
                    sp.edit()
                            .putString("user_id", user.getString("user_id"))
                            .putString("name", user.getString("name"))
                            .putString("age", user.getString("age"))
                            .putString("standard", user.getString("standard"))
                            .putString("profile_image", user.getString("profile_image"))
                            .apply();
                    // finish removes this screen, so Back from HomeActivity does not come back to
                    // the login form.
                    startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    loginStatus("Something went wrong please try again!");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                // Timeouts and HTTP error codes arrive here as well, and all of them get this one
                // connection message.
                Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("key", "login");
                params.put("mobile", mobile);
                params.put("password", password);
                return params;
            }
        };
        // Each attempt may take up to 30000 ms, a 30 second timeout; the retry count and backoff
        // multiplier are Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    // Says why the login failed; OK closes the dialog and leaves the fields for another try.
    public void loginStatus(String message) {
        DialogLoginstatusBinding status = DialogLoginstatusBinding.inflate(getLayoutInflater());
        // A new view and dialog are built on each call, so repeated failures never reuse an old
        // dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(status.getRoot()).create();
        status.loginError.setText(message);
        status.loginErrorFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
