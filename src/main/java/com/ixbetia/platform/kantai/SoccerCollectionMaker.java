/*
 * Java front for a native soccer collection maker. Six builders each take their own parameter type
 * plus a shared CollectionTemplateConfig and an output string, and return the native result as a
 * boolean; cancel reaches the same native object. The nested proxy holds one native handle,
 * forwards every call with it, and frees it at most once.
 */
package com.ixbetia.platform.kantai;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SoccerCollectionMaker {
    /**
     * All six make methods share the shape (params, templateConfig, output) returning boolean.
     * They differ only in the parameter type and the native entry point they forward to.
     */
    public abstract boolean makeTeamCollection(SoccerTeamTemplateParams params, CollectionTemplateConfig templateConfig, String output);
    public abstract boolean makePlayerCollection(SoccerPlayerTemplateParams params, CollectionTemplateConfig templateConfig, String output);
    public abstract boolean makeManualGameCollection(SoccerManualGameTemplateParams params, CollectionTemplateConfig templateConfig, String output);
    public abstract boolean makeManualPersonalCollection(SoccerManualPersonalTemplateParams params, CollectionTemplateConfig templateConfig, String output);
    public abstract boolean makeTeamPracticeCollection(SoccerTeamPracticeTemplateParams params, CollectionTemplateConfig templateConfig, String output);
    public abstract boolean makePlayerPracticeCollection(SoccerPlayerPracticeTemplateParams params, CollectionTemplateConfig templateConfig, String output);
    /** Cancel */
    public abstract void cancel();

    static final class CppProxy extends SoccerCollectionMaker
    {
        /**
         * Opaque native handle, fixed at construction and never zero; it is passed as the first
         * argument of every native_ method.
         */
        private final long nativeRef;
        /**
         * Shared by destroy and the per-call assertions; once set to true it never goes back to
         * false.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet returns the previous flag. When destroy runs twice, or once explicitly and
            // again from finalize, only the first call reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable
        {
            // Calling destroy before super.finalize frees the native object when the proxy is
            // collected without an explicit destroy. If destroy already ran, this call does
            // nothing native.
            destroy();
            super.finalize();
        }

        @Override
        public boolean makeTeamCollection(SoccerTeamTemplateParams params, CollectionTemplateConfig templateConfig, String output)
        {
            // Runs only with JVM assertions enabled; without them, a call after destroy still goes
            // to native code with the stored handle.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The boolean comes straight from the native side. No Java-side check of params or
            // output happens first, so null arguments reach native code as they are.
            return native_makeTeamCollection(this.nativeRef, params, templateConfig, output);
        }
        private native boolean native_makeTeamCollection(long _nativeRef, SoccerTeamTemplateParams params, CollectionTemplateConfig templateConfig, String output);

        @Override
        public boolean makePlayerCollection(SoccerPlayerTemplateParams params, CollectionTemplateConfig templateConfig, String output)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_makePlayerCollection(this.nativeRef, params, templateConfig, output);
        }
        private native boolean native_makePlayerCollection(long _nativeRef, SoccerPlayerTemplateParams params, CollectionTemplateConfig templateConfig, String output);

        @Override
        public boolean makeManualGameCollection(SoccerManualGameTemplateParams params, CollectionTemplateConfig templateConfig, String output)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_makeManualGameCollection(this.nativeRef, params, templateConfig, output);
        }
        private native boolean native_makeManualGameCollection(long _nativeRef, SoccerManualGameTemplateParams params, CollectionTemplateConfig templateConfig, String output);

        @Override
        public boolean makeManualPersonalCollection(SoccerManualPersonalTemplateParams params, CollectionTemplateConfig templateConfig, String output)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_makeManualPersonalCollection(this.nativeRef, params, templateConfig, output);
        }
        private native boolean native_makeManualPersonalCollection(long _nativeRef, SoccerManualPersonalTemplateParams params, CollectionTemplateConfig templateConfig, String output);

        @Override
        public boolean makeTeamPracticeCollection(SoccerTeamPracticeTemplateParams params, CollectionTemplateConfig templateConfig, String output)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_makeTeamPracticeCollection(this.nativeRef, params, templateConfig, output);
        }
        private native boolean native_makeTeamPracticeCollection(long _nativeRef, SoccerTeamPracticeTemplateParams params, CollectionTemplateConfig templateConfig, String output);

        @Override
        public boolean makePlayerPracticeCollection(SoccerPlayerPracticeTemplateParams params, CollectionTemplateConfig templateConfig, String output)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_makePlayerPracticeCollection(this.nativeRef, params, templateConfig, output);
        }
        private native boolean native_makePlayerPracticeCollection(long _nativeRef, SoccerPlayerPracticeTemplateParams params, CollectionTemplateConfig templateConfig, String output);

        @Override
        public void cancel()
        {
            // cancel goes through the same handle and the same destroyed check as the make
            // methods.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_cancel(this.nativeRef);
        }
        private native void native_cancel(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
