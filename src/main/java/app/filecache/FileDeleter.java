/*
 * Deletes one file, named at construction, from the app's private files directory through the
 * Context it holds.
 */
package app.filecache;

import android.content.Context;

import java.util.HashMap;

/**
 * Deletes a file from the app's private storage.
 */
public final class FileDeleter {
  public static final HashMap cache = new HashMap<>();
  public final Context context;
  public final String fileName;


  public FileDeleter(Context context, String fileName) {
    this.context = context;
    this.fileName = fileName;
  }

  public synchronized void deleteCachedFile() {
    // The boolean from deleteFile is dropped, so a missing file fails silently.
    context.deleteFile(fileName);
  }
}
