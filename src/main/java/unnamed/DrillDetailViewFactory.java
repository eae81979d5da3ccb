/*
 * Supplies the drill-detail screen's presenter. Each get() calls
 * DrillDetailModule.providePresenter, which builds a new DrillCompletePresenter on the module's
 * DrillDetailView. The factory throws a NullPointerException if that call returns null.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for DrillView that delegates to providePresenter and refuses a null result.
 */
public final class DrillDetailViewFactory implements Factory<DrillView> {
    private final DrillDetailModule module;

    public DrillDetailViewFactory(DrillDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DrillView get() {
        DrillView value = module.providePresenter();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<DrillView> create(DrillDetailModule module) {
        return new DrillDetailViewFactory(module);
    }
}
