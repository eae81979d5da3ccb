/*
 * Java front for a native collection maker. It builds either a game-recap or a personal-highlight
 * collection from a parameter object and a CollectionTemplateConfig into an output directory, and
 * reports success as a boolean. The nested proxy holds the native handle, forwards each call with
 * it, and frees the native object once, on destroy or on finalization.
 */
package com.ixbetia.platform.kantai;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class KantaiCollectionMaker {
    /**
     * Only the game-recap path takes a CollectionSportType; the personal-highlight path has no
     * sport argument.
     */
    public abstract boolean makeGameRecapCollection(GameRecapTemplateParams params, CollectionTemplateConfig templateConfig, String outputDir, CollectionSportType sportType);
    public abstract boolean makePersonalHighlightCollection(PersonalHighlightTemplateParams params, CollectionTemplateConfig templateConfig, String outputDir);
    /** Cancel */
    public abstract void cancel();

    static final class CppProxy extends KantaiCollectionMaker
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused up front with a RuntimeException, so no proxy is ever built
            // around one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // Atomic test-and-set: repeated or concurrent destroy calls, including the one from
            // finalize, reach nativeDestroy only once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public boolean makeGameRecapCollection(GameRecapTemplateParams params, CollectionTemplateConfig templateConfig, String outputDir, CollectionSportType sportType)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_makeGameRecapCollection(this.nativeRef, params, templateConfig, outputDir, sportType);
        }
        private native boolean native_makeGameRecapCollection(long _nativeRef, GameRecapTemplateParams params, CollectionTemplateConfig templateConfig, String outputDir, CollectionSportType sportType);

        @Override
        public boolean makePersonalHighlightCollection(PersonalHighlightTemplateParams params, CollectionTemplateConfig templateConfig, String outputDir)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_makePersonalHighlightCollection(this.nativeRef, params, templateConfig, outputDir);
        }
        private native boolean native_makePersonalHighlightCollection(long _nativeRef, PersonalHighlightTemplateParams params, CollectionTemplateConfig templateConfig, String outputDir);

        @Override
        public void cancel()
        {
            // cancel goes through the same handle as the make calls. The assertion guards against
            // use after destroy only when assertions are enabled.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_cancel(this.nativeRef);
        }
        private native void native_cancel(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
