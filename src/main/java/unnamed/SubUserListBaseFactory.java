/*
 * Exposes the SubUserListView held by a SubUserListModule, so the view itself becomes an
 * injectable binding, re-read from the module on each get().
 */
package unnamed;

import dagger.internal.Factory;

public final class SubUserListBaseFactory implements Factory<SubUserListView> {
    private final SubUserListModule module;

    public SubUserListBaseFactory(SubUserListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SubUserListView get() {
        SubUserListView value = module.provideBase();
        // A module built around a null view reaches this throw on every call.
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<SubUserListView> create(SubUserListModule module) {
        return new SubUserListBaseFactory(module);
    }
}
