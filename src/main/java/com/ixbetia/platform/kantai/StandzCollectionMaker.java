/*
 * Declares an abstract API for producing collection output files from template parameters, with
 * CppProxy as the implementation that forwards every call to native code through a stored handle.
 * Each make method takes a parameter object, a template config and an output path, and returns the
 * native result as a boolean; cancel is a separate call on the same handle. The handle must stay
 * valid for these calls and is released once, either by destroy or by finalization.
 */
package com.ixbetia.platform.kantai;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StandzCollectionMaker {

    public abstract boolean makeGameRecapCollection(StandzGameRecapTemplateParams templateParams, CollectionTemplateConfig templateConfig, String outputFile, CollectionSportType collectionSportType);

    public abstract boolean makeCrossSessionCollection(StandzCrossSessionTemplateParams templateParams, CollectionTemplateConfig templateConfig, String outputFile);

    public abstract boolean makeBasketballCollection(StandzBasketballTemplateParams templateParams, CollectionTemplateConfig templateConfig, String outputFile);

    public abstract void cancel();

    static final class CppProxy extends StandzCollectionMaker
    {
        /**
         * Opaque handle passed as the first argument to every native call; zero is rejected at
         * construction, so a proxy never holds an empty handle.
         */
        private final long nativeRef;
        /**
         * Guards release of the handle; once set to true it is never cleared.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet makes release happen once: if destroy runs twice, or concurrently with
            // finalize, only the call that flips false to true reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Releases the handle if destroy was never called; after an explicit destroy, the flag
         * turns this into a no-op.
         */
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public boolean makeGameRecapCollection(StandzGameRecapTemplateParams templateParams, CollectionTemplateConfig templateConfig, String outputFile, CollectionSportType collectionSportType)
        {
            // This check runs only when Java assertions are enabled; without them the call goes on
            // to the native method regardless of the flag.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_makeGameRecapCollection(this.nativeRef, templateParams, templateConfig, outputFile, collectionSportType);
        }
        private native boolean native_makeGameRecapCollection(long _nativeRef, StandzGameRecapTemplateParams templateParams, CollectionTemplateConfig templateConfig, String outputFile, CollectionSportType collectionSportType);

        @Override
        public boolean makeCrossSessionCollection(StandzCrossSessionTemplateParams templateParams, CollectionTemplateConfig templateConfig, String outputFile)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_makeCrossSessionCollection(this.nativeRef, templateParams, templateConfig, outputFile);
        }
        private native boolean native_makeCrossSessionCollection(long _nativeRef, StandzCrossSessionTemplateParams templateParams, CollectionTemplateConfig templateConfig, String outputFile);

        @Override
        public boolean makeBasketballCollection(StandzBasketballTemplateParams templateParams, CollectionTemplateConfig templateConfig, String outputFile)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_makeBasketballCollection(this.nativeRef, templateParams, templateConfig, outputFile);
        }
        private native boolean native_makeBasketballCollection(long _nativeRef, StandzBasketballTemplateParams templateParams, CollectionTemplateConfig templateConfig, String outputFile);

        @Override
        public void cancel()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_cancel(this.nativeRef);
        }
        private native void native_cancel(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
