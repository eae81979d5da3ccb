/*
 * Exposes the TestHistoryView2 stored in a TestHistoryModule as a Dagger Factory, asking the
 * module again on every get().
 */
package unnamed;

import dagger.internal.Factory;

public final class TestHistoryBaseFactory implements Factory<TestHistoryView2> {
    private final TestHistoryModule module;

    public TestHistoryBaseFactory(TestHistoryModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TestHistoryView2 get() {
        TestHistoryView2 value = module.provideBase();
        // Reached on each call if the module was built with a null view, so injection fails rather
        // than receiving null.
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<TestHistoryView2> create(TestHistoryModule module) {
        return new TestHistoryBaseFactory(module);
    }
}
