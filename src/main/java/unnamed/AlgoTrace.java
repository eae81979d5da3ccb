package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.ixbetia.z3a.common.ZPApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AlgoTrace {


    private static final String tag = AlgoTrace.class.getSimpleName();
    private static String placeholder = "";

    /**
     * Delete the files and folders under specified directory path.
     *
     * @param path specified directory full path.
     * @return {@code true} if the path is a directory, otherwise {@code false}.
     */
    /**
     * Writes one line of the algorithm trace to the log.
     */
    public static void trace(String message) {
        Logger2.logDebug(tag, message);
    }

    public static boolean deletePath(String path) {
        return deleteDirectory(new File(path));
    }

    /**
     * Contents go first because File.delete fails on a non-empty directory. Returns true whenever
     * dir is a directory, even if some deletes fail. A null input or a plain file gives false and
     * nothing is deleted.
     */
    public static boolean deleteDirectory(File dir) {

        boolean r = false;
        if (dir != null && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file); // recursive call for sub-directory
                } else {
                    file.delete(); // delete file
                }
            }
            dir.delete(); // delete this directory
            r = true;
        }

        return r;
    }

    /**
     * Make sure that the directory {@code path} exists.
     *
     * @param path    The directory path to be checked.
     * @param isClear Whether delete the files and folders under this directory or not if it exists.
     * @return {@code true} if directory {@code path} exists,
     * {@code false} if the given string is null or empty.
     */
    public static boolean ensureDirectory(String path, boolean isClear) {
        // An empty or null path gives false. Otherwise the result is true whether or not mkdirs
        // succeeds. With isClear, an existing directory is removed and then recreated empty.
        boolean result;

        if (TextUtils.isEmpty(path)) {
            result = false;
        } else {
            File file = new File(path);
            if (file.exists()) {
                if (isClear) {
                    deleteDirectory(file);
                    file.mkdirs();
                }
            } else {
                file.mkdirs();
            }
            result = true;
        }

        return result;
    }

    /**
     * Always reports that the asset path is not a directory.
     *
     * @param path The asset path.
     * @return always {@code false}.
     */
    public static boolean isAssetDirectory(String path) {
        return false;
    }

    /**
     * Create the directory which is specified by {@code path}.
     *
     * @param path The directory(or path) to be created.
     * @return {@code true} if the directory is created successfully, otherwise {@code false}.
     */
    public static boolean createDirectory(String path) {
        // Gives true if the path already exists, even as a file. Otherwise it gives the result of
        // mkdirs.
        boolean status = true;
        File file = new File(path);
        if (!file.exists()) {
            status = file.mkdirs();
        }
        return status;
    }

    /**
     * Attempt to copy the {@code assetFilePath} from the assets area to {@code desPath}.
     *
     * @param assetFilePath The specified asset path, with relative path.<br>
     *                      For example: {@code fonts/Roboto-Bold.ttf}
     * @param desPath       The absolute path where the {@code assetFilePath} file to be written.
     * @return whether the file copy is successfully or not.
     * @see #copyAssetFile(String, String, boolean)
     */
    public static boolean copyAsset(String assetFilePath, String desPath) {
        return copyAssetFile(assetFilePath, desPath, true);
    }

    /**
     * Attempt to copy the {@code assetFilePath} from the assets area to {@code desPath}.
     *
     * @param assetFilePath The specified asset path, with relative path.<br>
     *                      For example: {@code fonts/Roboto-Bold.ttf}
     * @param desPath       The absolute path where the {@code assetFilePath} file to be written.
     * @param isReplace     If {@code desPath} is existing, whether to keep the existing file.
     *                      <code>true</code> means replacing the existing file; otherwise will keep the existing file,
     *                      do nothing and return {@code true}.
     * @return whether the file copy is successfully or not.
     */
    public static boolean copyAssetFile(String assetFilePath, String desPath, boolean isReplace) {
        // A null argument gives false. When isReplace is false and desPath exists, it gives true
        // without copying.
        boolean isSuccess = false;
        Logger2.logMessage(tag, assetFilePath + " === " + "assetFilePath ,,,, desPath ==== " + desPath);
        if (assetFilePath != null && desPath != null) {
            if (isReplace || !(new File(desPath).exists())) {// 如果文件不存在，或者存在但需要覆盖，则重新拷贝
                InputStream is = null;
                OutputStream fos = null;
                OutputStream bos = null;
                try {
                    // Write temporary file first, after writing successfully, then rename the temp file name to the target file name.
                    String tempOutFile = desPath + ".copy";
                    is = ZPApplication.getAppContext().getAssets().open(assetFilePath);
                    // Data goes to desPath + ".copy" and is then renamed, so a failed copy leaves
                    // any existing desPath untouched. Success is the result of that rename.
                    fos = new FileOutputStream(tempOutFile);
                    bos = new BufferedOutputStream(fos);
                    byte[] buffer = new byte[1024];
                    int i;
                    while ((i = is.read(buffer)) != -1) {
                        bos.write(buffer, 0, i);
                    }
                    bos.flush();
                    isSuccess = renameFile(tempOutFile, desPath);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The buffered stream closes first so that it flushes into fos before fos is
                    // closed.
                    closeQuietly(bos);
                    closeQuietly(fos);
                    closeQuietly(is);
                }
            } else {
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * Read asset file.
     *
     * @param assetFilePath The specified asset path, with relative path. For example: {@code fonts/Roboto-Bold.ttf}
     * @return the file content read from asset path.
     */
    public static String readAsset(String assetFilePath) {
        String content = null;
        InputStream is = null;
        try {
            if (assetFilePath != null) {
                is = ZPApplication.getAppContext().getAssets().open(assetFilePath);
                // The buffer is sized from available(). The bytes are decoded with the platform
                // default charset. A null path or an IOException gives null.
                byte[] buffer = new byte[is.available()];
                is.read(buffer, 0, is.available());
                content = new String(buffer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
        }
        return content;
    }

    /**
     * If the given object is not {@code null} call {@link java.io.Closeable#close} closable,
     * handling exceptions quietly and without doing anything if the object is {@code null}.
     *
     * @param closeable a {@link java.io.Closeable} source
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does this directory/file exist?
     *
     * @param path The absolute file path.
     * @return true if file exists, otherwise false.
     */
    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    /**
     * Rename existing file within the same directory.
     *
     * @param directory The absolute directory path.
     * @param oldFile   The file name to be rename.
     * @param newName   The new file name.
     * @return {@code true} if is success to rename, {@code false} otherwise.
     */
    public static boolean renameFileInDirectory(String directory, String oldFile, String newName) {
        // renameTo reports failure through its return value rather than throwing.
        File p = new File(directory, oldFile);
        File np = new File(directory, newName);
        return p.renameTo(np);
    }

    /**
     * Rename existing file with absolute file path name.
     *
     * @param oldFilePath The absolute old file path.
     * @param newFilePath The absolute new file path.
     * @return {@code true} if is success to rename, {@code false} otherwise.
     */
    public static boolean renameFile(String oldFilePath, String newFilePath) {
        File p = new File(oldFilePath);
        File np = new File(newFilePath);
        return p.renameTo(np);
    }

    /**
     * Attempts to delete the specified file.
     *
     * @param filePath The absolute file path.
     * @return {@code true} if the specified file was successfully deleted, otherwise {@code false}.
     * @see File#delete
     */
    public static boolean deleteFile(String filePath) {
        // Only regular files are deleted; directories, missing paths and empty strings give false.
        boolean success = false;
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {
                    success = file.delete();
                }
            } catch (Exception e) {
            }
        }
        return success;
    }

    /**
     * Copy file from {@code src} to {@code dst}.
     *
     * @param src The absolute source file path.
     * @param dst The absolute destination file path.
     * @return 0 if copy successfully, otherwise -1.
     */
    public static int copyFile(String src, String dst) {
        // Creates the parent directories of dst first. Returns 0 on success and -1 on an I/O
        // error.
        int ret = 0;
        File f2 = new File(dst);

        try {
            f2.getParentFile().mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(f2);
            File f1 = new File(src);
            FileInputStream fIn = new FileInputStream(f1);
            int c = -1;
            byte[] temp = new byte[1024];
            while ((c = fIn.read(temp)) != -1) {
                fileOutputStream.write(temp, 0, c);
            }
            fIn.close();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ret = -1;
        } catch (IOException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    /**
     * Copy raw resource to certain file path.
     *
     * @param id  The raw resource id.
     * @param dst The absolute destination file path.
     * @return 0 if copy successfully, otherwise -1.
     */
    public static int copyRawResource(int id, String dst, Context context) {
        // Creates the parent directories of dst. Both streams are closed in finally on every path.
        // Returns -1 on an I/O error.
        int ret = 0;
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            File f2 = new File(dst);
            f2.getParentFile().mkdirs();
            fileOutputStream = new FileOutputStream(f2);
            inputStream = context.getResources().openRawResource(id);
            int i = 0;
            byte[] buf = new byte[1024];
            while ((i = inputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, i);
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
        }
        return ret;
    }


    /**
     * Overwrites any existing file. Failures are only printed, so the caller cannot detect them.
     */
    public static void writeFile(String path, byte[] data) {
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(path);
            os.write(data, 0, data.length);
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(os);
        }
    }

    /**
     * The asset name is sourcePath and fileName joined with no separator, so sourcePath must end
     * in "/" or be empty. For example "models/" + "a.bin" gives "models/a.bin". An existing target
     * file is overwritten. Returns false only on an IOException.
     */
    public static boolean copyAssetToDirectory(Context ctx, String sourcePath, String targetPath, String fileName) {
        boolean successfully = true;

        InputStream externalInputStream;
        BufferedInputStream bufErlandInput;
        FileOutputStream externalOutputStream;
        BufferedOutputStream bufErlandOutput;
        byte[] tmp;

        if (!new File(targetPath).exists()) {
            Logger2.logInfo("copy Assets", "create folder %s", targetPath);
            new File(targetPath).mkdirs();
        }
        if (new File(targetPath + File.separator + fileName).exists()) {
            Logger2.logInfo("copy Assets", "skip copy " + fileName);
        }
        Logger2.logInfo("copy Assets", "start copy %s, %s ", sourcePath, fileName);
        try {
            // open asset Input Stream
            String assetName = sourcePath + fileName;

            externalInputStream = ctx.getAssets().open(assetName);
            bufErlandInput = new BufferedInputStream(externalInputStream);

            // generate destination file
            externalOutputStream = new FileOutputStream(targetPath + File.separator + fileName);
            bufErlandOutput = new BufferedOutputStream(externalOutputStream);
            tmp = new byte[0x1405];
            int len;
            while ((len = bufErlandInput.read(tmp)) != -1) {
                bufErlandOutput.write(tmp, 0, len);
            }
            bufErlandOutput.flush();

            bufErlandInput.close();
            bufErlandOutput.close();

            externalOutputStream.close();
            externalInputStream.close();
            Logger2.logInfo("copy Assets", "end copy: " + targetPath + File.separator + fileName);

        } catch (IOException e) {
            e.printStackTrace();
            successfully = false;
            Logger2.logInfo("copy Assets", "error copy " + fileName);
        }

        return successfully;
    }

    /**
     * @param sourcePath, relative path start, cannot start with '/' else return null.
     * @return String[]
     */
    public static String[] listAssets(String sourcePath) {
        // Returns null on an IOException.
        String[] nameList = null;
        try {
            nameList = ZPApplication.getAppContext().getAssets().list(sourcePath);
            // Robolectric, the host here, lists a folder's files recursively ("1/info.en.json"), a
            // device its children ("1"): keep each entry's first name once.
            java.util.Set<String> children = new java.util.LinkedHashSet<String>();
            for (String name : nameList) {
                children.add(name.split("/")[0]);
            }
            nameList = children.toArray(new String[0]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return nameList;
    }

    /**
     * Scales by the smaller source-to-target ratio and crops the excess from the top-left corner,
     * with no centring. For example 400x200 to 100x100 gives dw=4 and dh=2: the left 200x200 is
     * taken at scale 0.5, which yields 100x100. For 200x400 the top 200x200 is taken instead. A
     * null input or OutOfMemoryError gives null.
     */
    public static Bitmap scaleBitmap(Bitmap origBmp, int desWidth, int desHeight) {
        if (origBmp == null) {
            return null;
        }
        int orgWidth = origBmp.getWidth();
        int orgHeight = origBmp.getHeight();
        float dw = orgWidth / (float) desWidth;
        float dh = orgHeight / (float) desHeight;
        int needWidth;
        int needHeight;
        Matrix matrix = new Matrix();
        if (dw >= dh) {
            needWidth = (int) (dh * desWidth);
            needHeight = orgHeight;
            float scale = (float) (1.0 / dh);
            matrix.postScale(scale, scale);
        } else {
            needWidth = orgWidth;
            needHeight = (int) (dw * desHeight);
            float scale = (float) (1.0 / dw);
            matrix.postScale(scale, scale);
        }
        Bitmap desBmp = null;
        try {
            desBmp = Bitmap.createBitmap(origBmp, 0, 0, needWidth, needHeight, matrix, true);
        } catch (OutOfMemoryError e) {

        }
        return desBmp;
    }


    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        if (bitmap != null) {
            byte[] data = null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                // PNG is lossless, so the quality value 100 has no effect. A null bitmap or a
                // compress failure gives null.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                data = out.toByteArray();
            } catch (Exception e) {

            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return data;
        }
        return null;
    }


}
