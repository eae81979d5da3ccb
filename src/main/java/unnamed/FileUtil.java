/*
 * Provides file-system helpers around a shared instance. The instance's Context must be set
 * through setContext before any method that reads the stored Context runs; the static helpers need
 * no instance. getExternalCacheDirectory feeds existsInExternalCache and externalCacheFile, and
 * clearContext drops the stored Context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileUtil {

  private static FileUtil instance;
  private Context context;

  private FileUtil() {
  }

  public static FileUtil getInstance() {
    if (instance == null) {
      instance = new FileUtil();
    }
    return instance;
  }

  public FileUtil setContext(Context context) {
    this.context = context;
    // Returns the shared instance, so the call can be chained after getInstance().
    return instance;
  }



  public String getExternalCacheDirectory() {
    File dir = context.getExternalCacheDir();
    return dir == null ? null : dir.getAbsolutePath();
  }

  /**
   * Reads the Context passed in rather than the stored one, so it works before setContext is
   * called.
   */
  public String getInternalCacheDirectory(Context context) {
    return context.getCacheDir().getAbsolutePath();
  }



  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Rename a file.
   *
   * @param oldFullName old file name
   * @param newFullName rename to this name
   * @return true, if rename was successful
   */
  public static boolean renameFile(String oldFullName, String newFullName) {
    File oldFile = new File(oldFullName);
    File newFile = new File(newFullName);

    return oldFile.renameTo(newFile);
  }


  public static boolean deleteFile(String fileFullName) {
    boolean result = false;
    try {
      if (!TextUtils.isEmpty(fileFullName)) {
        File file = new File(fileFullName);
        // Only regular files are deleted; an empty name, a missing path or a directory leaves
        // result false.
        if (file.exists() && file.isFile()) {
          result = file.delete();
        }
      }
    } catch (Exception e) {
      // ignore
    }

    return result;
  }

  public boolean existsInExternalCache(String filename) {
    // When the external cache is unavailable the parent is null, and File then falls back to
    // filename alone.
    File file = new File(getExternalCacheDirectory(), filename);

    // A zero-length file counts as absent.
    return file.exists() && file.length() > 0;
  }

  public boolean existsNonEmpty(String filename) {
    File file = new File(filename);

    return file.exists() && file.length() > 0;
  }

  public File externalCacheFile(String filename) {
    return new File(getExternalCacheDirectory(), filename);
  }



  public void clearContext() {
    if (context != null) {
      context = null;
    }
  }
}
