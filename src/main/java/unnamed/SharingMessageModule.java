/*
 * Wires the sharing-message graph: the SharingContext given to the constructor, a
 * SharingMessagePresenter built over a SharingMessageRepository as the contract, and a
 * SharingMessagePresenter2 combining the context with that contract.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class SharingMessageModule {

    private SharingContext context;

    public SharingMessageModule(SharingContext context) {
        this.context = context;
    }

    @Provides
    public SharingContext provideBase() {
        return context;
    }

    @Provides
    public SharingMessageView provideComposite(SharingContext context, SharingMessageContract wrapper) {
        return new SharingMessagePresenter2(context, wrapper);
    }

    @Provides
    public SharingMessageContract provideWrapper(SharingMessageRepository contract) {
        return new SharingMessagePresenter(contract);
    }
}
