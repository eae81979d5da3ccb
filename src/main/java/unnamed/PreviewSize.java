/*
 * Wraps a camera size with its width and height so a list of sizes can be sorted by a fixed
 * preference. Sizes whose shorter side exceeds 720 sort first, then sizes that are not 16:9, then
 * 16:9 sizes, with area deciding within each group. CameraManager.selectVideoSize takes the last
 * element after sorting.
 */
package unnamed;

import android.hardware.Camera;

public class PreviewSize implements Comparable {
    int width;
    int height;
    /**
     * Original camera size, handed back once sorting is done.
     */
    Camera.Size size;

    private String tag = PreviewSize.class.getSimpleName();

    @Override
    public int compareTo(Object o) {
        // The raw Comparable means the argument must be a PreviewSize, or the cast throws
        // ClassCastException.
        return compareSizes((PreviewSize) o);
    }

    /**
     * Group of a size: 0 when the short side is over 720, otherwise 2 for an exact 16:9 ratio and
     * 1 for the rest. For example, 1920x1080 gives 0, 1280x720 gives 2 and 640x480 gives 1.
     */
    private static int rank(PreviewSize s) {
        int shortSide = Math.min(s.width, s.height);
        if (shortSide > 720) {
            return 0;
        }
        return Math.max(s.width, s.height) * 9 == shortSide * 16 ? 2 : 1;
    }

    /**
     * This object's dimensions choose the branch, but aw is ranked whatever its orientation, so the
     * result is the negation of aw.compareSizes(this); sort order does not depend on input order.
     */
    public int compareSizes(PreviewSize aw) {
        // Equal dimensions compare as equal whatever their group.
        if (width == aw.width && height == aw.height) {
            Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,0", width, height, aw.width, aw.height));
            return 0;
        } else {
            if (width >= height) {
                // Here this size is in group 0. It sorts before any other group, and by area
                // against another group-0 size.
                if (height > 720) {
                    Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,-1", width, height, aw.width, aw.height));
                    return rank(aw) == 0 ? Integer.compare(width * height, aw.width * aw.height) : -1;
                } else if (rank(aw) == 0) {
                    Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,1", width, height, aw.width, aw.height));
                    return 1;
                } else {
                    // Both sizes are 16:9 and within 720, so the larger area sorts later; for
                    // example, 1280x720 comes after 1024x576.
                    if (width * 9 == height * 16
                            && rank(aw) == 2) {
                        Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d, compare", width, height, aw.width, aw.height));
                        return Integer.compare(width * height, aw.width * aw.height);
                    } else if (width * 9 == height * 16) {
                        Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,1", width, height, aw.width, aw.height));
                        return 1;
                    } else {
                        // This size is in group 1: it sorts before any 16:9 argument and by area
                        // otherwise, so 640x480 comes before 800x600.
                        Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,-1", width, height, aw.width, aw.height));
                        return rank(aw) == 2 ? -1 : Integer.compare(width * height, aw.width * aw.height);
                    }
                }
            } else {
                // Portrait sizes follow the same rules with width as the short side, so 720x1280
                // ranks like 1280x720.
                if (height > width) {
                    if (width > 720) {
                        Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,-1", width, height, aw.width, aw.height));
                        return rank(aw) == 0 ? Integer.compare(width * height, aw.width * aw.height) : -1;
                    } else if (rank(aw) == 0) {
                        Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,1", width, height, aw.width, aw.height));
                        return 1;
                    } else {
                        if (height * 9 == width * 16
                                && rank(aw) == 2) {
                            Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,com", width, height, aw.width, aw.height));
                            return Integer.compare(height * width, aw.height * aw.width);
                        } else if (height * 9 == width * 16) {
                            Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,1", width, height, aw.width, aw.height));
                            return 1;
                        } else {
                            Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,-1", width, height, aw.width, aw.height));
                            return rank(aw) == 2 ? -1 : Integer.compare(width * height, aw.width * aw.height);
                        }
                    }
                } else {
                    // A square size is never 16:9; it ranks by its short side and area like any other.
                    return rank(this) != rank(aw) ? Integer.compare(rank(this), rank(aw))
                            : Integer.compare(width * height, aw.width * aw.height);
                }
            }
        }
    }
}
