/*
 * Two tests start each web-portal activity through the GamesTest start helper. Each checks, from
 * the WebView's shadow, the last URL it loaded.
 */
package com.quavilia.anix.TG;

import static com.quavilia.anix.EducationGames.GamesTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.quavilia.anix.R;
import com.quavilia.anix.TG.Activity.TestGenerator;
import com.quavilia.anix.ui.SchoolManagement.SchoolManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Test Generator and School Management: each its portal page in a WebView. */
@RunWith(RobolectricTestRunner.class)
public class PortalPagesTest {

    /**
     * Application context used to build each launch intent.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void testGeneratorShowsTheStudentLogin() {
        TestGenerator tg = start(TestGenerator.class, new Intent(app, TestGenerator.class));
        // Robolectric's WebView loads nothing; its shadow only records the URL the activity passed
        // to loadUrl.
        assertEquals("https://www.learning-portal.example/TG/student-login",
                shadowOf((WebView) tg.findViewById(R.id.tg_web)).getLastLoadedUrl());
    }

    @Test
    public void schoolManagementShowsItsPage() {
        SchoolManagement sm = start(SchoolManagement.class, new Intent(app, SchoolManagement.class));
        // The School Management screen uses its own WebView id, my_web, unlike Test Generator's
        // tg_web.
        assertEquals("https://www.learning-portal.example/SM/login",
                shadowOf((WebView) sm.findViewById(R.id.my_web)).getLastLoadedUrl());
    }
}
