/*
 * File-system helpers built mostly on the app's private files directory, plus zip extraction, text
 * reading, subtitle paths and rename or delete wrappers. Bitmaps are saved and loaded as PNG under
 * a per-name folder from getFilesSubDir, and the share image goes to one fixed file. unzip passes
 * every entry path through zipEntryFile before writing it. Most methods catch exceptions, print
 * the stack trace and report failure through a null, -1, false or partial return value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileHelper extends AlgoTrace {

    private static final String TAG = FileHelper.class.getCanonicalName();

    /**
     * 创建目录
     */
    public static void makeDirs(String dirPath) {
        File file = new File(dirPath);
        file.mkdirs();
    }

    /**
     * Returns <filesDir>/<subdir> as a string and creates that folder first if it is missing, so
     * callers can write into it straight away.
     */
    public static String getFilesSubDir(String subdir) {
        Context context = ZeppApplication.getContext();

        File file = context.getFilesDir();
        String path = file.getPath() + File.separator + subdir;
        File out = new File(path);
        if (!out.exists()) {
            out.mkdirs();
        }
        return path;
    }

    /**
     * The name is used twice, once for the sub-folder and once for the file, so the image lands at
     * files/<fileName>/<fileName>. Returns 0 on success and -1 when the bitmap is null or any step
     * throws.
     */
    public static int saveBitmap(Bitmap bitmap, String fileName) {
        int result = -1;
        if (bitmap == null) {
            return result;
        }
        FileOutputStream out = null;
        try {
            File file = new File(FileHelper.getFilesSubDir(fileName), fileName);
            if (file != null && file.exists()) {
                file.delete();
            }
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            result = 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
            return result;
        }
    }

    /**
     * Overwrites share.png in BaseballStorage.SHARE_DIR and returns its path. The path is returned
     * whenever the File object was built, even if compressing or writing threw; a null bitmap
     * throws inside the try.
     */
    public static String saveShareImage(Bitmap bitmap) {
        String filePath = null;
        File file = null;
        FileOutputStream out = null;
        try {
            file = new File(BaseballStorage.SHARE_DIR, "share.png");

            if (file.exists()) {
                file.delete();
            } else {
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
            }
            out = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
            out = null;
        }

        if (file != null) {
            filePath = file.toString();
        }

        return filePath;
    }

    /**
     * Reads from files/<fileName>/<fileName>, the same place saveBitmap writes. Returns null when
     * the file is missing or cannot be decoded.
     */
    public static Bitmap loadBitmap(String fileName) {
        Bitmap bitmap = null;
        FileInputStream in = null;
        try {
            File f = new File(FileHelper.getFilesSubDir(fileName), fileName);
            in = new FileInputStream(f);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            return bitmap;
        }
    }

    /**
     * Does nothing for null and prints an IOException instead of throwing it, so it can sit in
     * finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null)
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Builds files/<subdir>/<subdir>, one level deeper than getFilesSubDir, and creates both
     * levels if needed.
     */
    public static String getOrCreateSubDir(String subdir) {
        String path = getFilesSubDir(subdir) + File.separator + subdir;
        File out = new File(path);
        if (!out.exists()) {
            out.mkdirs();
        }
        return path;
    }

    /**
     * Uses the same files/<subdir>/<subdir> path but returns it only when it exists as a regular
     * file, otherwise null. Only the first folder level is created on the way.
     */
    public static String getExistingFilePath(String subdir) {
        String path = getFilesSubDir(subdir) + File.separator + subdir;
        File out = new File(path);
        if (out.exists() && !out.isDirectory()) {
            return path;
        } else {
            return null;
        }
    }

    /**
     * Each entry name is appended straight onto outputPath, so outputPath normally ends with a
     * separator. Returns true only when the whole archive was read without an IOException,
     * including the one zipEntryFile throws for an entry that resolves outside the output folder.
     */
    public static boolean unzip(String zip, String outputPath) {
        boolean result = false;
        try {
            FileInputStream fis = new FileInputStream(zip);
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
            ZipEntry entry;
            byte[] buffer = new byte[1024];
            int count;
            // write the files to the disk
            while ((entry = zis.getNextEntry()) != null) {
                String name = entry.getName();
                if (entry.isDirectory()) {
                    File directory = zipEntryFile(outputPath, name);
                    directory.mkdirs();
                    Logger2.debug(TAG, "unpack zip mkdir=" + directory.getAbsolutePath());
                } else {
                    FileOutputStream fos = new FileOutputStream(zipEntryFile(outputPath, name));
                    while ((count = zis.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }
                    fos.close();
                    Logger2.debug(TAG, "unpack zip create file=" + outputPath + name);
                    zis.closeEntry();
                }
            }
            zis.close();
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Checks that the canonical path of outputPath + name lies inside a base directory. The base
     * is outputPath itself when it is empty or ends with a separator; otherwise it is outputPath's
     * parent, since plain concatenation then lands beside it. Example: with "/data/out/" and
     * "../x" the target resolves to /data/x, which is outside /data/out/, so an IOException is
     * thrown.
     */
    private static File zipEntryFile(String outputPath, String name) throws IOException {
        File target = new File(outputPath + name);
        File base = (outputPath.isEmpty() || outputPath.endsWith("/") || outputPath.endsWith(File.separator))
                ? new File(outputPath) : new File(outputPath).getAbsoluteFile().getParentFile();
        String basePath = base.getCanonicalPath();
        // The prefix ends with a separator so that a sibling such as /data/outer is not taken as
        // lying inside /data/out.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry outside of output directory: " + name);
        }
        return target;
    }

    /**
     * Joins the lines with " \r\n " and adds no trailing separator, so lines "a" and "b" give "a
     * \r\n b". A missing file returns the initial value, and a read error partway through returns
     * the text read so far.
     */
    public static String readTextFile(String path, String filename) {
        File file = new File(path, filename);
        String result = "";
        BufferedReader reader = null;
        try {
            FileReader fileReader = new FileReader(file);
            reader = new BufferedReader(fileReader);
            String line = "";
            boolean first = true;
            while ((line = reader.readLine()) != null) {
                if (!first) {
                    line = " \r\n " + line;
                } else {
                    first = false;
                }
                result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Any locale value containing "Hans" becomes "zh", and any containing "Hant" becomes "zh-TW".
     * For example, "intro" with "en" gives training_center/subtitles/en/intro.en.xml.
     */
    public static String getSubtitlePath(String fileName) {
        String language = ZeppApplication.getContext().getString(R.string.trainingCenterLocale);
        if (language.contains("Hans")) {
            language = "zh";
        } else if (language.contains("Hant")) {
            language = "zh-TW";
        }
        StringBuilder builder = new StringBuilder("training_center/subtitles/");
        builder.append(language).append(File.separator);
        builder.append(fileName);
        builder.append(".");
        builder.append(language);
        builder.append(".xml");
        return builder.toString();
    }

    /**
     * Unlike getFilesSubDir, this only builds the absolute path and creates nothing.
     */
    public static String getFilesPath(String dirName) {
        return ZeppApplication.getContext().getFilesDir().getAbsolutePath() + File.separator + dirName;
    }

    /**
     * Renames dir/oldName to dir/newName; true when the rename took place.
     */
    public static boolean renameFolder(String dir, String oldName, String newName) {
        return renameFile(dir + File.separator + oldName, dir + File.separator + newName);
    }

    public static boolean renameFile(String from, String to) {
        return new File(from).renameTo(new File(to));
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deletePath(String path) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        // Children are deleted first because File.delete fails on a non-empty folder.
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deletePath(child.getAbsolutePath());
            }
        }
        return file.delete();
    }

}
