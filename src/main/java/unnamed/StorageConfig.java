package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Root folder of the app's files on external storage; ends with a separator so file names can be
 * appended directly.
 */
public interface StorageConfig {
    /**
     * Evaluated once, when the interface is first used, so a later storage change is not seen.
     */
    String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zepp" + File.separator;
}
