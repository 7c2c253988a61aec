/*
 * Builds real zip archives under the app directory, runs UnzipperFile.unzip on them and reads back
 * the files it wrote. One test checks nested entries land beside the archive even when a second
 * unzipper was made in between. The other checks an entry whose name climbs out with .. is not
 * written while the rest are.
 */
package com.quavilia.anix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavilia.anix.ui.ActivityList.UnzipperFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A downloaded page archive is unpacked in the folder it was saved in. */
@RunWith(RobolectricTestRunner.class)
public class UnzipperFileTest {

    /**
     * Arguments alternate entry name and content, so their count must be even or the loop indexes
     * past the end. A name with empty text, such as "js/", becomes a directory entry with no
     * bytes.
     */
    private static File zip(String path, String... namesAndTexts) throws IOException {
        File f = new File(path);
        f.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes());
                out.closeEntry();
            }
        }
        return f;
    }

    @Test
    public void pageArchiveIsUnpackedInPlace() throws IOException {
        // ImageTargetRenderer: ar/<book>/<page>/<page><slot>/<page><slot>.zip
        String dir = ViewerWebPagesTest.appDir() + "/ar/12/45/451";
        // css/ has no entry of its own
        File archive = zip(dir + "/451.zip", "index.html", "<html>page</html>", "js/", "", "js/app.js", "go();",
                "css/site.css", "b{}");
        // The extraction folder comes from the archive's own path, so the files should land in dir
        // beside 451.zip.
        UnzipperFile page = new UnzipperFile(RuntimeEnvironment.getApplication(), archive.getPath());
        // A second unzipper is constructed but never run, to check it does not redirect the first.
        new UnzipperFile(RuntimeEnvironment.getApplication(), ViewerWebPagesTest.appDir() + "/games/gamify.zip");
        assertTrue(page.unzip()); // into its own folder, not the one given to the later unzipper
        assertEquals("<html>page</html>", new String(Files.readAllBytes(new File(dir, "index.html").toPath())));
        assertEquals("go();", new String(Files.readAllBytes(new File(dir, "js/app.js").toPath())));
        assertEquals("b{}", new String(Files.readAllBytes(new File(dir, "css/site.css").toPath())));
    }

    @Test
    public void entryLeadingOutsideTheFolderIsSkipped() throws IOException {
        String dir = ViewerWebPagesTest.appDir() + "/workbook/3maths";
        // The escaping entry comes first, so unzip must skip it and still go on to index.html.
        File archive = zip(dir + "/0.zip", "../evil.html", "x", "index.html", "ok");
        assertTrue(new UnzipperFile(RuntimeEnvironment.getApplication(), archive.getPath()).unzip());
        // Nothing was written one level above the archive's folder.
        assertFalse(new File(dir + "/../evil.html").exists());
        assertTrue(new File(dir, "index.html").exists());
    }
}
