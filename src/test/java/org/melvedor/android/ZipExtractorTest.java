/*
 * Builds a small zip in a temporary folder and extracts its entries one at a time with
 * ZipExtractor.extractEntry into a folder named out. A directory entry and a nested file must land
 * under out with their content intact. Three entries whose names climb out with ../ must each
 * throw IOException and leave nothing behind. The TemporaryFolder rule gives each run a fresh root
 * and deletes it afterwards.
 */
package org.melvedor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.zip.ZipExtractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipExtractorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void extractsFilesAndDirectoriesAndRefusesEntriesOutsideTarget() throws IOException {
        File zip = folder.newFile("book.zip");
        // No closeEntry is needed, because putNextEntry closes the entry before it. The three ../
        // entries stay empty, since only their names matter.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("pages/"));
            // No entry exists for pages/one/, so extractEntry must create the missing parent
            // folders itself for this file to be written.
            out.putNextEntry(new ZipEntry("pages/one/page1.txt"));
            out.write("Once upon a time".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.putNextEntry(new ZipEntry("../out-x/sibling.txt"));
            out.putNextEntry(new ZipEntry("../above/"));
        }
        // The out folder is not created beforehand, so the first extraction has to make it.
        String target = new File(folder.getRoot(), "out").getPath();
        ZipExtractor extractor = new ZipExtractor();

        try (ZipFile archive = new ZipFile(zip)) {
            extractor.extractEntry(archive, archive.getEntry("pages/"), target);
            assertTrue(new File(target, "pages").isDirectory());
            extractor.extractEntry(archive, archive.getEntry("pages/one/page1.txt"), target);
            assertEquals("Once upon a time", new String(Files.readAllBytes(new File(target, "pages/one/page1.txt").toPath()), StandardCharsets.UTF_8));

            // ../evil.txt resolves to the temporary root, one level above out. In the case after
            // it, <root>/out-x/sibling.txt begins with the text <root>/out, so only a check on
            // whole path components refuses it.
            assertThrows(IOException.class, () -> extractor.extractEntry(archive, archive.getEntry("../evil.txt"), target));
            // A sibling folder whose name merely starts with the target's is outside it too.
            assertThrows(IOException.class, () -> extractor.extractEntry(archive, archive.getEntry("../out-x/sibling.txt"), target));
            // A directory entry outside the target must be refused as well, not only file entries.
            assertThrows(IOException.class, () -> extractor.extractEntry(archive, archive.getEntry("../above/"), target));
        }
        // The throws alone do not show that nothing was written first. These checks confirm that
        // no file or folder appeared outside out.
        assertFalse(new File(folder.getRoot(), "evil.txt").exists());
        assertFalse(new File(folder.getRoot(), "out-x").exists());
        assertFalse(new File(folder.getRoot(), "above").exists());
    }
}
