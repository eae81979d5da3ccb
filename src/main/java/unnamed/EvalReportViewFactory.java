/*
 * Returns the EvalReportView that EvalReportModule was built with, so every get() yields that same
 * instance. A module built with a null view makes get() throw a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Returns the EvalReportView held by the module.
 */
public final class EvalReportViewFactory implements Factory<EvalReportView> {
    private final EvalReportModule module;

    public EvalReportViewFactory(EvalReportModule module) {
        this.module = module;
    }

    @Override
    public EvalReportView get() {
        EvalReportView value = module.provideView();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<EvalReportView> create(EvalReportModule module) {
        return new EvalReportViewFactory(module);
    }
}
