/*
 * Returns the text after the last slash, so "a/b/c.mp4" gives "c.mp4".
 */
package unnamed;

public class PathUtil {

    private static String TAG = PathUtil.class.getSimpleName();

    public static String getLastPathSegment(String path) {
        if (path == null) {
            return "";
        }
        String[] segments = path.split("/");
        // split drops trailing empty strings, so "/" yields no segments.
        if (segments.length == 0) {
            return "";
        }
        return segments[segments.length - 1];
    }


}
