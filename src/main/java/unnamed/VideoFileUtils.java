/*
 * Locates and deletes per-user video files under the app's private files directory.
 * getVideoDirectory picks <filesDir>/<user id>/video, or its temp subfolder, from the current
 * camera mode and creates it on demand. deleteVideoFile looks the name up there with
 * findFileByName, which scans one folder level for an exact name. The path builders produce .mp4
 * paths under the same per-user root from explicit ids.
 */
package unnamed;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.eagle.video_recorder.CameraMode;

import java.io.File;

public class VideoFileUtils {
    private static final String TAG = VideoFileUtils.class.getSimpleName();

    public static void deleteVideoFile(String filename) {
        // Does nothing when the directory cannot be resolved or no file has that name. The delete
        // result is only logged.
        String path = VideoFileUtils.findFileByName(getVideoDirectory(), filename);

        if (null != path) {
            File file = new File(path);
            boolean result = file.delete();
            Logger2.i(TAG, "delete file; path=" + path + ", result=" + result);
        }
    }

    /**
     * Search the target file under the directory. If the file is finded, the method will return
     * the full file path.
     *
     * @param directory target
     * @param filename  target
     * @return the full file path
     */
    public static String findFileByName(File directory, String filename) {
        String path = null;
        if (null != directory) {
            // Only direct children are checked, and names are compared exactly, so a null,
            // unlistable or empty directory gives null. A null filename throws
            // NullPointerException once there is a file to compare.
            File[] files = directory.listFiles();

            if (null != files && files.length >= 1) {
                for (File file : files) {
                    if (filename.equals(file.getName())) {
                        path = file.toString();
                        break;
                    }
                }
            }
        }

        return path;
    }

    public static File getVideoDirectory() {
        File result = null;
        // Returns null for a camera mode other than MANUAL or AUTO, or when mkdirs fails. The user
        // id comes from UserManager's current user.
        CameraMode mode = CameraModeHolder.getInstance().getMode();

        File file = null;
        if (mode == CameraMode.MANUAL) {
            file = new File(ZeppApplication.getContext().getFilesDir(), UserManager.getInstance().getUser().getId() + File.separator + "video");
        } else if (mode == CameraMode.AUTO) {
            file = new File(ZeppApplication.getContext().getFilesDir(), UserManager.getInstance().getUser().getId() + File.separator + "video" + File.separator + "temp");
        }

        if (null != file) {
            if (!file.exists()) {
                boolean mkdir = file.mkdirs();
                if (!mkdir) {
                    Logger2.e("ClipUtil", "failed to create directory");
                } else {
                    result = file;
                }
            } else {
                result = file;
            }
        }

        return result;
    }

    private static String getUserVideoRoot(long userId) {
        return ZeppApplication.getContext().getFilesDir() + File.separator + String.valueOf(userId) + File.separator + "video";
    }

    public static String getTempVideoPath(long userId, long videoId) {
        // Here "temp" is a filename prefix, not the temp folder getVideoDirectory uses: user 5 and
        // video 9 give <filesDir>/5/video/temp9.mp4.
        return getUserVideoRoot(userId) + File.separator + "temp" + String.valueOf(videoId) + ".mp4";
    }

    public static String getVideoPath(long userId, long videoId) {
        return getUserVideoRoot(userId) + File.separator + String.valueOf(videoId) + ".mp4";
    }
}
