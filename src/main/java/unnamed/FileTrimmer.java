/*
 * Deletes matching files in a directory until at most maxFiles remain, removing those that sort
 * first under the given comparator.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

final class FileTrimmer {

    private FileTrimmer() {
    }

    public static void trimFiles(File root, FilenameFilter filter, int maxFiles, Comparator<File> comparator) {
        File[] files = root.listFiles(filter);
        if (files == null || files.length <= maxFiles) {
            return;
        }

        Arrays.sort(files, comparator);

        // Deletion starts at the front of the sorted array, e.g. 7 files with maxFiles 5 deletes
        // the first 2; count drops even when a delete fails.
        int count = files.length;
        for (File file : files) {
            if (count <= maxFiles) {
                break;
            }

            file.delete();
            --count;
        }
    }
}
