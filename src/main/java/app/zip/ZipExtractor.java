/*
 * Extracts single ZIP entries into a target directory, creating directories as needed. Any entry
 * whose resolved path leaves that directory is rejected with an IOException. ensureDirectory
 * serves both directory entries and the parent folders of file entries. File contents are copied
 * through a 4096-byte buffer, and the streams are closed when copying ends or fails.
 */
package app.zip;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {

  public final void ensureDirectory(File directory) {

    // An existing path is left as is, so extracting again into the same tree does not fail here.
    if (directory.exists()) return;

    Log.v("ZipManager", "Creating dir " + directory.getName());
    if (!directory.mkdirs()) {
      throw new RuntimeException("Can not create dir " + directory);
    }
  }

  public final void extractEntry(ZipFile archive, ZipEntry entryFile, String outputDirectory) throws IOException {

    BufferedInputStream inputStream;

    if (entryFile.isDirectory()) {
      // A directory entry may name the output directory itself, but nothing outside it.
      if (!(new File(outputDirectory, entryFile.getName()).getCanonicalPath() + File.separator).startsWith(new File(outputDirectory).getCanonicalPath() + File.separator)) {
        throw new IOException("Entry is outside of the target dir: " + entryFile.getName());
      }
      ensureDirectory(new File(outputDirectory, entryFile.getName()));
      return;
    }

    // Unlike the directory check, no separator is appended to the file's own path, so an entry
    // resolving to the output directory itself is rejected. With /data/out, the entry ../x
    // resolves to /data/x and fails. /data/out2/x also fails, because the prefix tested is
    // /data/out/.
    File outputFile = new File(outputDirectory, entryFile.getName());
    // Entries must not be written outside the output directory
    if (!outputFile.getCanonicalPath().startsWith(new File(outputDirectory).getCanonicalPath() + File.separator)) {
      throw new IOException("Entry is outside of the target dir: " + entryFile.getName());
    }
    if (!outputFile.getParentFile().exists()) {
      ensureDirectory(outputFile.getParentFile());
    }

    Log.v("ZipManager", "Extracting: " + entryFile);
    inputStream = new BufferedInputStream(archive.getInputStream(entryFile));

    BufferedOutputStream outputStream;
    try {
      // If the output file cannot be opened, the input stream opened above is closed before the
      // exception propagates.
      outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
    } catch (IOException e) {
      inputStream.close();
      throw e;
    }

    try {

      byte[] buffer = new byte[0x1000];
      int length;

      // read returns -1 only at end of entry. Only length bytes are written, since the last chunk
      // can be shorter than the buffer.
      while ((length = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, length);
      }
    } finally {
      outputStream.close();
      inputStream.close();
    }
  }
}
