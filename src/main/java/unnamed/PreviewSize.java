package unnamed;

import android.hardware.Camera;

/**
 * Orders sizes so the best candidate sorts last. Sizes whose short side exceeds 720 rank lowest;
 * among the rest, exact 16:9 sizes rank above others, and larger area ranks higher within a group.
 * For example, 1280x720 sorts after 640x480 and after 960x540.
 */
public class PreviewSize implements Comparable {
    int width;
    int height;
    Camera.Size size;

    private String tag = PreviewSize.class.getSimpleName();

    @Override
    public int compareTo(Object o) {
        return compareSizes((PreviewSize) o);
    }

    /**
     * Only this object's dimensions choose the branch, so the result need not be the negation of
     * aw.compareSizes(this); sort order can depend on input order.
     */
    public int compareSizes(PreviewSize aw) {
        if (width == aw.width && height == aw.height) {
            Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,0", width, height, aw.width, aw.height));
            return 0;
        } else {
            if (width >= height) {
                if (height > 720) {
                    Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,-1", width, height, aw.width, aw.height));
                    return -1;
                } else if (aw.height > 720) {
                    Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,1", width, height, aw.width, aw.height));
                    return 1;
                } else {
                    if (width * 9 == height * 16
                            && aw.width * 9 == aw.height * 16) {
                        Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d, compare", width, height, aw.width, aw.height));
                        return width * height <= aw.width * aw.height ? -1 : 1;
                    } else if (width * 9 == height * 16) {
                        Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,1", width, height, aw.width, aw.height));
                        return 1;
                    } else {
                        Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,-1", width, height, aw.width, aw.height));
                        return width * height <= aw.width * aw.height ? -1 : 1;
                    }
                }
            } else {
                if (height > width) {
                    if (width > 720) {
                        Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,-1", width, height, aw.width, aw.height));
                        return -1;
                    } else if (aw.width > 720) {
                        Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,1", width, height, aw.width, aw.height));
                        return 1;
                    } else {
                        if (height * 9 == width * 16
                                && aw.height * 9 == aw.width * 16) {
                            Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,com", width, height, aw.width, aw.height));
                            return height * width <= aw.height * aw.width ? -1 : 1;
                        } else if (height * 9 == width * 16) {
                            Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,1", width, height, aw.width, aw.height));
                            return 1;
                        } else {
                            Logger2.d(tag, String.format("w,h, aw,ah, return = %d,%d,%d,%d,-1", width, height, aw.width, aw.height));
                            return width * height <= aw.width * aw.height ? -1 : 1;
                        }
                    }
                } else {
                    // Equal width and height with a different size from aw still count as equal.
                    return 0;
                }
            }
        }
    }
}
