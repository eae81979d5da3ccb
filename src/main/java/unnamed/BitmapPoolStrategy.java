/*
 * Pools Android bitmaps under keys built from width, height and config. release files a bitmap
 * under the key taken from its own dimensions and config, acquire looks up whatever is stored
 * under an equal key, and takeAny removes the last entry from the store whatever its key. Keys
 * come from a BitmapKeyPool, which reuses key objects by resetting their fields.
 */
package unnamed;

import android.graphics.Bitmap;

class BitmapPoolStrategy implements BitmapPool2 {
    private final BitmapKeyPool keyPool = new BitmapKeyPool();
    private final GroupedLinkedMap<BitmapKey, Bitmap> bitmapStore = new GroupedLinkedMap<>();

    @Override
    public void release(Bitmap bitmap) {
        // The key is filled from the bitmap itself, so a later acquire with the same width, height
        // and config builds an equal key and can find this bitmap.
        BitmapKey key = keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        bitmapStore.put(key, bitmap);
    }

    @Override
    public Bitmap acquire(int width, int height, Bitmap.Config config) {
        BitmapKey key = keyPool.get(width, height, config);

        return bitmapStore.get(key);
    }


    @Override
    public Bitmap takeAny() {
        return bitmapStore.removeLast();
    }

    @Override
    public String keyOf(Bitmap bitmap) {
        return bitmapDescription(bitmap);
    }

    @Override
    public String keyFor(int width, int height, Bitmap.Config config) {
        return describe(width, height, config);
    }

    @Override
    public int sizeOf(Bitmap bitmap) {
        return ThreadChecker.getBitmapByteSize(bitmap);
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + bitmapStore;
    }

    private static String bitmapDescription(Bitmap bitmap) {
        return describe(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    private static String describe(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }
	/**
	 * create binds each new key to this pool so that its release can hand it back through offer;
	 * get calls set on every obtained key, overwriting all three fields so no earlier values carry
	 * over.
	 */
	static class BitmapKeyPool extends AbstractKeyPool<BitmapKey> {
		public BitmapKey get(int width, int height, Bitmap.Config config) {
			BitmapKey result = obtain();
			result.set(width, height, config);
			return result;
		}

		@Override
		protected BitmapKey create() {
			return new BitmapKey(this);
		}
	}

	static class BitmapKey implements CacheKey{
		private final BitmapKeyPool pool;
		private int width;
		private int height;
		private Bitmap.Config config;

		public BitmapKey(BitmapKeyPool pool) {
			this.pool = pool;
		}

		public void set(int width, int height, Bitmap.Config config) {
			this.width = width;
			this.height = height;
			this.config = config;
		}


		@Override
		public boolean equals(Object o) {
			boolean result = false;
			if (o instanceof BitmapKey) {
				BitmapKey other = (BitmapKey) o;
				// Configs are compared by reference, which is enough because Bitmap.Config is an
				// enum.
				result = width == other.width && height == other.height && config == other.config;
			}
			return result;
		}

		@Override
		public int hashCode() {
			// Uses the same three fields that equals compares; for example, 100x50 with a null
			// config gives 31*100+50 = 3150.
			int result = width;
			result = 31 * result + height;
			result = 31 * result + (config != null ? config.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			return describe(width, height, config);
		}

		@Override
		public void release() {
			pool.offer(this);
		}

	}
}
