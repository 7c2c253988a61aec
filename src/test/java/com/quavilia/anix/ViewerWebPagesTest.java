/*
 * Starts each page-showing viewer through Robolectric with the extras its caller sends, then
 * checks the URL its WebView last loaded, the orientation it asked for, and whether it finishes
 * when its input is missing. The write helper puts a small HTML file under the app's external data
 * folder, so the file-based viewers have a real page to open or an archive to remove. The start
 * helper builds an activity and runs it through setup, and loaded reads the last loaded URL from
 * the WebView's shadow. A missing connection is simulated by clearing the active network on the
 * shadow ConnectivityManager before the activity starts.
 */
package com.quavilia.anix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.quavilia.anix.Anistock.Activity.PptViewerWebviewActivity;
import com.quavilia.anix.ui.ActivityList.AfterScanActivities.HTMLActivityShow;
import com.quavilia.anix.ui.ActivityList.NCERTworksheet.Webview_Landscape;
import com.quavilia.anix.ui.ActivityList.PackageInstaller;
import com.quavilia.anix.ui.ActivityList.Panaroma360.PanaromaWebPlayer;
import com.quavilia.anix.ui.ActivityList.URLPlayer;
import com.quavilia.anix.ui.ActivityList.WebView_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** The viewers that show a page: each started with the intent its caller sends. */
@RunWith(RobolectricTestRunner.class)
public class ViewerWebPagesTest {

    /**
     * Robolectric's application, used to build every intent and to reach the connectivity service
     * and shared preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Gives the app's folder on external storage, for example
     * <storage>/Android/data/com.quavilia.anix, under which the tests place pages and archives.
     */
    static String appDir() {
        return Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.quavilia.anix";
    }

    /**
     * Creates the parent folders first because FileWriter cannot create missing directories, then
     * writes a fixed one-line page; returns the file so callers can pass its path or check whether
     * it still exists.
     */
    static File write(String path) throws IOException {
        File f = new File(path);
        f.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(f)) {
            w.write("<html>page</html>");
        }
        return f;
    }

    /**
     * setup() runs create, start and resume, so onCreate has already chosen what to load before
     * the test reads the WebView.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns null when the WebView has loaded nothing, which the no-connection test relies on;
     * the view with that id must be a WebView or the cast throws.
     */
    private static String loaded(Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    @Test
    public void webViewActivityShowsTheGamesPageInLandscape() {
        // AR_Category_Home_Adapter, Educational Games, second tile
        String url = "https://www.cbc.ca/kidscbc2/content/games/alphabetter/index.html";
        // Type "h" is expected to give a landscape screen, while the next test sends "v" and
        // expects portrait.
        Activity a = start(WebView_Activity.class, new Intent(app, WebView_Activity.class)
                .putExtra("url", url).putExtra("type", "h"));
        assertEquals(url, loaded(a, R.id.horizontal_web));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals(View.GONE, a.findViewById(R.id.hori_nointernet).getVisibility());
    }

    @Test
    public void webViewActivityWithoutConnectionShowsNoInternet() {
        // With no active network, any connectivity check in the activity sees no connection, so
        // the page should not load.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity a = start(WebView_Activity.class, new Intent(app, WebView_Activity.class)
                .putExtra("url", "https://www.learning-portal.example/TG/student-login").putExtra("type", "v"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertEquals(View.VISIBLE, a.findViewById(R.id.hori_nointernet).getVisibility());
        assertNull(loaded(a, R.id.horizontal_web));
    }

    @Test
    public void htmlActivityShowOpensTheUnpackedGame() throws IOException {
        File page = write(appDir() + "/games/gamify/index.html");
        Activity a = start(HTMLActivityShow.class, new Intent(app, HTMLActivityShow.class)
                .putExtra("darth_vader", page.getPath()));
        assertEquals("file:///" + page.getPath(), loaded(a, R.id.my_webb));
        // Pages opened from a file URL must not be allowed to read other file URLs.
        assertFalse(((WebView) a.findViewById(R.id.my_webb)).getSettings().getAllowFileAccessFromFileURLs());
    }

    @Test
    public void htmlActivityShowWithoutThePageDropsTheArchiveAndCloses() throws IOException {
        // Only the archive exists and the unpacked index.html does not, so the viewer is expected
        // to delete the zip and close.
        File zip = write(appDir() + "/games/gamify.zip");
        Activity a = start(HTMLActivityShow.class, new Intent(app, HTMLActivityShow.class)
                .putExtra("darth_vader", appDir() + "/games/gamify/index.html"));
        assertFalse(zip.exists());
        assertTrue(a.isFinishing());
        // started with no path at all
        assertTrue(start(HTMLActivityShow.class, new Intent(app, HTMLActivityShow.class)).isFinishing());
    }

    @Test
    public void webviewLandscapeOpensTheUnpackedLesson() throws IOException {
        // Acedmic_Page_Adapter: a zip source unpacked under acedmic_video/<page>/
        File page = write(appDir() + "/acedmic_video/7/index.html");
        Activity a = start(Webview_Landscape.class, new Intent(app, Webview_Landscape.class)
                .putExtra("darth_vader", page.getPath()));
        assertEquals("file:///" + page.getPath(), loaded(a, R.id.my_webb));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
    }

    @Test
    public void webviewLandscapeWithoutAPathCloses() {
        // Without the path extra the activity finishes during setup instead of loading anything.
        assertTrue(start(Webview_Landscape.class, new Intent(app, Webview_Landscape.class)).isFinishing());
    }

    @Test
    public void panoramaPlayerShowsItsStoryAsset() throws IOException {
        // Started without extras, because the page comes from a fixed asset path.
        Activity a = start(PanaromaWebPlayer.class, new Intent(app, PanaromaWebPlayer.class));
        assertEquals("file:///android_asset/htmlworks/story_html5.html", loaded(a, R.id.teensoosaath));
        // Confirms the asset is packaged, so the loaded URL points at a real file.
        assertNotNull(a.getAssets().open("htmlworks/story_html5.html"));
    }

    @Test
    public void urlPlayerOpensThePackOfTheScannedBook() {
        // commit() writes synchronously, so the book name is stored before onCreate reads it; the
        // expected URL then joins "animals" from the preference and "lion" from the extra.
        app.getSharedPreferences("LoginPrefs", 0).edit().putString("book_name_by_aws", "animals").commit();
        Activity a = start(URLPlayer.class, new Intent(app, URLPlayer.class).putExtra("darth_vader", "lion"));
        assertEquals("https://content-store.example/animals/lion/a3t9packone/index.html", loaded(a, R.id.my_wb));
        // a link that no installed app opens
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView web = a.findViewById(R.id.my_wb);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "whatsapp://send?text=hi"));
    }

    @Test
    public void urlPlayerWithoutExtrasSaysFileNotFound() {
        Activity a = start(URLPlayer.class, new Intent(app, URLPlayer.class));
        // With neither extra the player shows this toast and stays open until back is pressed.
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pptViewerShowsItsPresentation() {
        // Recent_History_Adapter starts it with no extras
        Activity a = start(PptViewerWebviewActivity.class, new Intent(app, PptViewerWebviewActivity.class));
        // Only the prefix is checked, because the rest of the URL carries the address of the
        // presented document.
        assertTrue(loaded(a, R.id.webview).startsWith("http://docs.google.com/viewer?url="));
    }

    @Test
    public void packageInstallerAsksToInstallTheApk() {
        String apk = appDir() + "/apk/alphabet.apk";
        Activity a = start(PackageInstaller.class, new Intent(app, PackageInstaller.class).putExtra("apk", apk));
        // getNextStartedActivity removes and returns the intent the activity started during setup.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, next.getAction());
        // a content URI the installer may read: a file URI throws FileUriExposedException on Android 7+
        assertEquals("content", next.getData().getScheme());
        // Without the read grant the installer could not open the content URI it is given.
        assertTrue((next.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("application/vnd.android.package-archive", next.getType());
    }
}
