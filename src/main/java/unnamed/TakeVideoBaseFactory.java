/*
 * Returns the SwingRecordView held by a TakeVideoModule as a binding, reading it from the module
 * on every get().
 */
package unnamed;

import dagger.internal.Factory;

public final class TakeVideoBaseFactory implements Factory<SwingRecordView> {
    private final TakeVideoModule module;

    public TakeVideoBaseFactory(TakeVideoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SwingRecordView get() {
        SwingRecordView value = module.provideBase();
        // A module created with a null view makes every call land here, so the null never reaches
        // an injected field.
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<SwingRecordView> create(TakeVideoModule module) {
        return new TakeVideoBaseFactory(module);
    }
}
