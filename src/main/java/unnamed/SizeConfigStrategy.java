/*
 * A bitmap reuse pool keyed by byte size and Bitmap.Config. release files a bitmap in groupedMap
 * under a (size, config) key and adds one to that size's count in a per-config sorted map. acquire
 * computes the bytes needed, asks findBestKey for the smallest pooled size that fits, takes a
 * bitmap by that key, lowers the count and reconfigures the bitmap to the requested dimensions.
 * Key objects are reused through KeyPool. The counts in sortedSizes must track groupedMap: release
 * adds one, and acquire and takeAny subtract one for each bitmap returned.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * The KITKAT target matches Bitmap.reconfigure, which acquire uses and which was added at that API
 * level.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class SizeConfigStrategy implements BitmapPool2 {

    /**
     * An ARGB_8888 request may also take a pooled bitmap whose config is null. acquire then
     * reconfigures it as ARGB_8888.
     */
    private static final Bitmap.Config[] ARGB_8888_CONFIGS = new Bitmap.Config[]{
            Bitmap.Config.ARGB_8888,
            null};

    private static final Bitmap.Config[] RGB_565_CONFIGS = new Bitmap.Config[]{
            Bitmap.Config.RGB_565};
    private static final Bitmap.Config[] ARGB_4444_CONFIGS = new Bitmap.Config[]{
            Bitmap.Config.ARGB_4444};
    private static final Bitmap.Config[] ALPHA_8_CONFIGS = new Bitmap.Config[]{
            Bitmap.Config.ALPHA_8};

    private final KeyPool keyPool = new KeyPool();
    private final GroupedLinkedMap<Key, Bitmap> groupedMap = new GroupedLinkedMap<Key, Bitmap>();
    /**
     * For each config, a sorted map from byte size to the number of pooled bitmaps of that size.
     * ceilingKey on it finds the smallest size that fits.
     */
    private final Map<Bitmap.Config, NavigableMap<Integer, Integer>> sortedSizes =
            new HashMap<Bitmap.Config, NavigableMap<Integer, Integer>>();

    @Override
    public void release(Bitmap bitmap) {
        int size = ThreadChecker.getBitmapByteSize(bitmap);
        Key key = keyPool.get(size, bitmap.getConfig());

        groupedMap.put(key, bitmap);

        final NavigableMap<Integer, Integer> sizes = getSizes(bitmap.getConfig());
        Integer current = sizes.get(key.size);
        // Counts the bitmap under its size. Two 4,000-byte ARGB_8888 releases give {4000=2} for
        // ARGB_8888.
        sizes.put(key.size, current == null ? 1 : current + 1);
    }

    @Override
    public Bitmap acquire(int width, int height, Bitmap.Config config) {
        int size = ThreadChecker.getBitmapByteSize(width, height, config);
        Key bestKey = findBestKey(keyPool.get(size, config), size, config);

        // A hit is counted down under the pooled bitmap's own size, which may be larger than
        // requested. It keeps its config through reconfigure, with null becoming ARGB_8888.
        Bitmap result = groupedMap.get(bestKey);
        if (result != null) {
            decrementCount(ThreadChecker.getBitmapByteSize(result), result.getConfig());
            result.reconfigure(width, height, result.getConfig() != null ? result.getConfig() : Bitmap.Config.ARGB_8888);
        }
        return result;
    }

    /**
     * Tries the allowed configs in order and takes the first one that has a pooled size of at
     * least size and at most 8 × size. Example: a request for 40,000 bytes of ARGB_8888 with
     * 48,000 pooled picks 48,000. With only 400,000 pooled, the 320,000 limit rejects it and the
     * null config is tried next. If nothing fits, the requested key comes back unchanged.
     */
    private Key findBestKey(Key key, int size, Bitmap.Config bestConfig) {
        Key possibleKey = key;
        Bitmap.Config[] allowedConfigSizes = getConfigs(bestConfig);
        for (Bitmap.Config possibleConfig : allowedConfigSizes) {
            Integer possibleSize = getSizes(possibleConfig).ceilingKey(size);
            if (possibleSize != null && possibleSize <= size * 8) {
                if (possibleSize != size
                        || (possibleConfig == null ? bestConfig != null : !possibleConfig.equals(bestConfig))) {
                    // The requested key goes back to the pool before a replacement is taken, so
                    // the key in use is always the one returned.
                    keyPool.offer(key);
                    possibleKey = keyPool.get(possibleSize, possibleConfig);
                }
                break;
            }
        }
        return possibleKey;
    }

    @Override
    public Bitmap takeAny() {
        // Takes whichever bitmap groupedMap yields from removeLast, regardless of size, and keeps
        // the counts in step.
        Bitmap removed = groupedMap.removeLast();
        if (removed != null) {
            decrementCount(ThreadChecker.getBitmapByteSize(removed), removed.getConfig());
        }
        return removed;
    }

    private void decrementCount(Integer bitmapSize, Bitmap.Config config) {
        NavigableMap<Integer, Integer> sizes = getSizes(config);
        Integer current = sizes.get(bitmapSize);
        // An entry whose count reaches zero is removed, so ceilingKey never returns a size with no
        // bitmaps behind it.
        if (current == 1) {
            sizes.remove(bitmapSize);
        } else {
            sizes.put(bitmapSize, current - 1);
        }
    }

    /**
     * Creates a config's size map on first use, so callers never get null.
     */
    private NavigableMap<Integer, Integer> getSizes(Bitmap.Config config) {
        NavigableMap<Integer, Integer> sizes = sortedSizes.get(config);
        if (sizes == null) {
            sizes = new TreeMap<Integer, Integer>();
            sortedSizes.put(config, sizes);
        }
        return sizes;
    }

    @Override
    public String keyOf(Bitmap bitmap) {
        // keyOf and keyFor produce the same format, for example "[40000](ARGB_8888)", so a held
        // bitmap and a request of equal size and config produce equal strings.
        return keyToString(ThreadChecker.getBitmapByteSize(bitmap), bitmap.getConfig());
    }

    @Override
    public String keyFor(int width, int height, Bitmap.Config config) {
        return keyToString(ThreadChecker.getBitmapByteSize(width, height, config), config);
    }

    @Override
    public int sizeOf(Bitmap bitmap) {
        return ThreadChecker.getBitmapByteSize(bitmap);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder()
                .append("SizeConfigStrategy{groupedMap=")
                .append(groupedMap)
                .append(", sortedSizes=(");
        for (Map.Entry<Bitmap.Config, NavigableMap<Integer, Integer>> entry : sortedSizes.entrySet()) {
            sb.append(entry.getKey()).append('[').append(entry.getValue()).append("], ");
        }
        if (!sortedSizes.isEmpty()) {
            // Removes the trailing ", " left by the last entry.
            sb.replace(sb.length() - 2, sb.length(), "");
        }
        return sb.append(")}").toString();
    }

    private static String keyToString(int size, Bitmap.Config config) {
        return "[" + size + "](" + config + ")";
    }

    static class KeyPool extends AbstractPool<Key> {

        /**
         * Reinitialises a pooled Key so it carries no old size or config.
         */
        public Key get(int size, Bitmap.Config config) {
            Key result = take();
            result.init(size, config);
            return result;
        }

        @Override
        protected Key create() {
            return new Key(this);
        }
    }

    /**
     * Equality and hash use only size and a possibly null config, so a newly initialised key finds
     * entries stored under a different Key instance.
     */
    static final class Key implements Poolable {

        private final KeyPool keyPool;
        private int size;
        private Bitmap.Config config;

        public Key(KeyPool keyPool) {
            this.keyPool = keyPool;
        }

        public void init(int size, Bitmap.Config config) {
            this.size = size;
            this.config = config;
        }

        @Override
        public void offer() {
            keyPool.offer(this);
        }

        @Override
        public String toString() {
            return keyToString(size, config);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Key) {
                Key other = (Key) o;
                return size == other.size
                        && (config == null ? other.config == null : config.equals(other.config));
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = size;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }
    }

    /**
     * The four listed configs map to fixed candidate lists, and only ARGB_8888 has a fallback. Any
     * other config matches only itself.
     */
    private static Bitmap.Config[] getConfigs(Bitmap.Config config) {
        final Bitmap.Config[] result;
        switch (config) {
            case ARGB_8888:
                result = ARGB_8888_CONFIGS;
                break;
            case RGB_565:
                result = RGB_565_CONFIGS;
                break;
            case ARGB_4444:
                result = ARGB_4444_CONFIGS;
                break;
            case ALPHA_8:
                result = ALPHA_8_CONFIGS;
                break;
            default:
                result = new Bitmap.Config[]{
                        config};
        }
        return result;
    }
}
