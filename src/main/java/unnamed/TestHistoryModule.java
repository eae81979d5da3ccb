/*
 * Provides the TestHistoryView2 given to the constructor, a DownloadPresenter over a
 * SwingPlanRepository as the DownloadContract, and a TestHistoryPresenter combining the view with
 * that contract.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class TestHistoryModule {

    private TestHistoryView2 context;

    public TestHistoryModule(TestHistoryView2 context) {
        this.context = context;
    }

    @Provides
    public TestHistoryView2 provideBase() {
        return context;
    }

    @Provides
    public TestHistoryView provideComposite(TestHistoryView2 context, DownloadContract wrapper) {
        return new TestHistoryPresenter(context, wrapper);
    }

    @Provides
    public DownloadContract provideWrapper(SwingPlanRepository contract) {
        return new DownloadPresenter(contract);
    }
}
