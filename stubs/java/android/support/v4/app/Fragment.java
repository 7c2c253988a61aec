/*
 * Stand-in for android.support.v4.app.Fragment of the old support library (not served): only
 * its name, which Glide 3's Glide.with(...) overloads carry, so that javac can pick the
 * overload for an Activity or Context. The app never makes one.
 */
package android.support.v4.app;

public class Fragment {
}
