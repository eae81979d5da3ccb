/*
 * Exposes the SharingContext kept by a SharingMessageModule as a Dagger Factory, re-reading the
 * module on every get() call.
 */
package unnamed;

import dagger.internal.Factory;

public final class SharingMessageBaseFactory implements Factory<SharingContext> {
    private final SharingMessageModule module;

    public SharingMessageBaseFactory(SharingMessageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SharingContext get() {
        SharingContext value = module.provideBase();
        // Reached whenever the module was constructed with a null context, so injection fails here
        // instead of receiving null.
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<SharingContext> create(SharingMessageModule module) {
        return new SharingMessageBaseFactory(module);
    }
}
