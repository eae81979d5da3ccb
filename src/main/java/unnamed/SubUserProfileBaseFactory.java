/*
 * Supplies the UserProfileView2 that a SubUserProfileModule was created with, consulting the
 * module anew on each get() call.
 */
package unnamed;

import dagger.internal.Factory;

public final class SubUserProfileBaseFactory implements Factory<UserProfileView2> {
    private final SubUserProfileModule module;

    public SubUserProfileBaseFactory(SubUserProfileModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserProfileView2 get() {
        UserProfileView2 value = module.provideBase();
        // Hit on every call when the module was given a null view, turning a missing view into an
        // injection-time failure.
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<UserProfileView2> create(SubUserProfileModule module) {
        return new SubUserProfileBaseFactory(module);
    }
}
