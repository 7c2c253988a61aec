/*
 * Stand-in for android.support.v4.app.FragmentActivity of the old support library (not served):
 * only its name and base class, which Glide 3's Glide.with(FragmentActivity) overload carries,
 * so that javac can pick the overload for an Activity. The app's activities are androidx ones.
 */
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
