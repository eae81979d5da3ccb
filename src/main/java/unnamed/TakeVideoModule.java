/*
 * Provides the SwingRecordView passed in, a SwingDataPresenter over a SwingAnalysisService as the
 * SwingDataContract, and a SwingRecordPresenter combining that view with the contract.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class TakeVideoModule {

    private SwingRecordView context;

    public TakeVideoModule(SwingRecordView context) {
        this.context = context;
    }

    @Provides
    public SwingRecordView provideBase() {
        return context;
    }

    @Provides
    public SwingAnalysisView provideComposite(SwingRecordView context, SwingDataContract wrapper) {
        return new SwingRecordPresenter(context, wrapper);
    }

    @Provides
    public SwingDataContract provideWrapper(SwingAnalysisService contract) {
        return new SwingDataPresenter(contract);
    }
}
