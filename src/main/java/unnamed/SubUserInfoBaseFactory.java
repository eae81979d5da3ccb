/*
 * Returns the SubUserInfoContext that a SubUserInfoModule was built with, reading it from the
 * module on each get() call.
 */
package unnamed;

import dagger.internal.Factory;

public final class SubUserInfoBaseFactory implements Factory<SubUserInfoContext> {
    private final SubUserInfoModule module;

    public SubUserInfoBaseFactory(SubUserInfoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SubUserInfoContext get() {
        SubUserInfoContext value = module.provideBase();
        // Triggered on every call when the module holds a null context, so a missing context fails
        // at injection time.
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<SubUserInfoContext> create(SubUserInfoModule module) {
        return new SubUserInfoBaseFactory(module);
    }
}
