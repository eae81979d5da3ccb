/*
 * Yields a SwingControlView by calling TaskDetailModule.provideProduct on every get(), so each
 * call returns a new DrillPresenter from the module.
 */
package unnamed;

import dagger.internal.Factory;

public final class TaskDetailProductFactory implements Factory<SwingControlView> {
    private final TaskDetailModule module;

    public TaskDetailProductFactory(TaskDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SwingControlView get() {
        // provideProduct takes no parameters and reads the module's own context field, so no
        // providers are needed here.
        SwingControlView value = module.provideProduct();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<SwingControlView> create(TaskDetailModule module) {
        return new TaskDetailProductFactory(module);
    }
}
